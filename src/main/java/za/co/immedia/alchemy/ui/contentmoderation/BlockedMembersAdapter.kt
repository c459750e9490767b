/*
 * Holds the blocked members in a list that grows a page at a time and shrinks a row at a time, and
 * tells RecyclerView about each change with a matching range or item notice. Pages come in through
 * addMembers. A tap on a row's unblock button passes that member and its current position to the
 * callback, and the caller later takes the row off with removeMember.
 */
package za.co.immedia.alchemy.ui.contentmoderation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemBlockedMemberBinding
import za.co.immedia.alchemy.models.contentmoderation.BlockedUsers

/**
 * The members the user blocked, page after page, each with an unblock button.
 */
class BlockedMembersAdapter(
    private val onUnblockMember: (member: BlockedUsers, position: Int) -> Unit
) : RecyclerView.Adapter<BlockedMembersAdapter.BlockedMemberViewHolder>() {

    private val members: MutableList<BlockedUsers> = ArrayList()

    class BlockedMemberViewHolder(val binding: ListItemBlockedMemberBinding) : RecyclerView.ViewHolder(binding.root)

    /** Adds a page of members, less those already on the list. */
    fun addMembers(page: List<BlockedUsers>) {
        // The ids are collected once, before the page is added, so each new member is checked
        // against the list as it stood. Example: with ids a and b listed and a page of a, c and d,
        // c and d go in at positions 2 and 3 under one notice (start 2, count 2). An empty or
        // fully known page gives a notice of count 0.
        val shown = members.mapTo(HashSet()) { it.id }
        val newMembers = page.filter { it.id !in shown }
        val start = members.size
        members.addAll(newMembers)
        notifyItemRangeInserted(start, newMembers.size)
    }

    /** Takes the member at [position] off the list; null if there is none there. */
    fun removeMember(position: Int): BlockedUsers? {
        // A stale position, such as one for a row already removed, returns null and sends no
        // notice.
        if (position !in members.indices) {
            return null
        }
        val member = members.removeAt(position)
        notifyItemRemoved(position)
        return member
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockedMemberViewHolder {
        return BlockedMemberViewHolder(
            ListItemBlockedMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = members.size

    override fun onBindViewHolder(holder: BlockedMemberViewHolder, position: Int) {
        val member = members[position]
        holder.binding.blockedMemberUsername.text = memberName(holder.itemView.context, member)
        holder.binding.unblockMemberButton.setOnClickListener {
            // The position is read when the tap happens, not when the row is bound, because
            // removals shift the rows below without rebinding them. NO_POSITION, given while a
            // change is still being laid out, makes the tap do nothing.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                onUnblockMember(members[current], current)
            }
        }
    }

    companion object {
        fun memberName(context: Context, member: BlockedUsers): String {
            // A null, empty or whitespace-only name shows the unknown-member string.
            return member.fullName?.takeIf { it.isNotBlank() } ?: context.getString(R.string.cm_member_unknown_name)
        }
    }
}
