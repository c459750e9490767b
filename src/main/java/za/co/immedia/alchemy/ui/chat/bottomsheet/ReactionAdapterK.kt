/*
 * Shows a grid of reaction options for one chat message. Each cell shows the option's emoji and an
 * underline when the user has already reacted with it. Tapping a cell sends the message id, that
 * option's unicode and the message's current user reaction to the listener given to
 * setReactionListener.
 */
package za.co.immedia.alchemy.ui.chat.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.databinding.GridItemReactionOptionBinding
import za.co.immedia.alchemy.models.chat.ChatItemResponse

class ReactionAdapterK(
    private val options: List<ReactionOption>,
    val chatItemResponse: ChatItemResponse
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Stays null until setReactionListener is called; the safe call in the click handler turns
     * taps into no-ops before then.
     */
    private var reactionSelectedListener: ReactionSelectedListener? = null

    interface ReactionSelectedListener {
        fun onReactionSelected(chatId: String, unicode: String, userReaction: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val from = LayoutInflater.from(parent.context)
        val adapterBinding = GridItemReactionOptionBinding.inflate(from, parent, false)
        return ViewHolder(adapterBinding)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = options[position]
        
        val reactionUnicode = currentItem.emojiUnicode
        holder.binding.emojiTextView.text = currentItem.getReactionEmoji(reactionUnicode)
        // INVISIBLE rather than GONE keeps the underline's layout space, so selected and
        // unselected cells take the same room.
        holder.binding.selectionUnderline.visibility =
            if (currentItem.userReacted) View.VISIBLE else View.INVISIBLE
        // Every cell reports the same chat id and userReaction; only reactionUnicode differs from
        // one position to the next.
        holder.itemView.setOnClickListener {
            reactionSelectedListener?.onReactionSelected(
                chatItemResponse.id, 
                reactionUnicode, 
                chatItemResponse.userReaction
            )
        }
    }

    fun setReactionListener(reactionListener: ReactionSelectedListener) {
        this.reactionSelectedListener = reactionListener
    }
}
