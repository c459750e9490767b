/*
 * Lists chat groups in a RecyclerView, one row each with the group's name and a circular image
 * loaded by Glide. A tap on a row passes that row's ChatGroup to the GroupSelectedListener given
 * to setInterface.
 */
package za.co.immedia.alchemy.ui.chat.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup

class SendToChatGroupsAdapter(private val chatGroupItemResponse: ArrayList<ChatGroup>) :
    RecyclerView.Adapter<SendToChatGroupsAdapter.ViewHolder>() {
    /**
     * Because this field is lateinit, setInterface must run before the first row click, or reading
     * it throws.
     */
    private lateinit var groupListener: GroupSelectedListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.list_item_forward_message, parent,
                    false
                )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return chatGroupItemResponse.size
    }

    /**
     * Looks up the image and name views once per holder, so rebinding a recycled row skips the
     * findViewById calls.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val chatGroupImage: ImageView
        val chatGroupName: TextView

        init {
            chatGroupImage = view.findViewById(R.id.forward_group_image_view)
            chatGroupName = view.findViewById(R.id.forward_group_name)
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.chatGroupName.setText(chatGroupItemResponse[position].name)
        // Glide loads imageUrl with DiskCacheStrategy.ALL, which caches both the source and the
        // transformed image on disk, and crops the result to a circle.
        Glide
            .with(viewHolder.chatGroupImage.context)
            .load(chatGroupItemResponse[position].imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions.circleCropTransform())
            .into(viewHolder.chatGroupImage)
        // The lambda keeps the position it was bound with and looks up the group in the list when
        // the row is clicked.
        viewHolder.itemView.setOnClickListener {
            groupListener.onGroupSelected(chatGroupItemResponse[position])
        }
    }

    fun setInterface(groupListener: GroupSelectedListener) {
        this.groupListener = groupListener
    }

    interface GroupSelectedListener {
        fun onGroupSelected(chatGroup: ChatGroup)
    }
}
