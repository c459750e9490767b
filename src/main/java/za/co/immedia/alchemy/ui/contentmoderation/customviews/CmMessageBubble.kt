/*
 * Inflates the cm_message_bubble layout into itself and fills in a chat-message preview: a
 * username row with avatar and trust badge, the message text, and an icon and thumbnail for the
 * first attachment. Callers use setUsername, setTrustedStatus and setMessage independently and in
 * any order. Most setters only show views and never hide them again. Child views are reached
 * through synthetic accessors or through findViewById on usernameLayout.
 */
package za.co.immedia.alchemy.ui.contentmoderation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.cm_message_bubble.view.*

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.models.chat.Attachment
import za.co.immedia.alchemy.models.chat.UrlPreviewData
import za.co.immedia.alchemy.ui.RoundedImageView
import za.co.immedia.alchemy.viewholder.chat.ProfileHelper
import za.co.immedia.alchemy.viewholder.chat.ReplyHelper

class CmMessageBubble @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :

    ConstraintLayout(context, attrs, defStyleAttr){
    /**
     * Inflation has to finish before any setter runs, because every synthetic view property and
     * findViewById call looks up children inside this layout.
     */
    init {
        View.inflate(context, R.layout.cm_message_bubble, this)
    }

    /**
     * Makes the username row visible. Nothing in this class hides it again, so a reused bubble
     * keeps the row once it has been set.
     */
    fun setUsername(username: String, avatarUrl: String?) {
        usernameLayout.visibility = View.VISIBLE
        usernameLayout.findViewById<TextView>(R.id.list_item_chat_username_text_view).text = username
        setAvatar(username, avatarUrl)
    }

    fun setTrustedStatus(isTrusted: Boolean) {
        usernameLayout.findViewById<ImageView>(R.id.list_item_chat_trusted_user_icon_image)
            .visibility = if (isTrusted) View.VISIBLE else View.GONE
    }

    /**
     * When the URL is non-null and non-empty, the image avatar is loaded with a progress
     * indicator; otherwise a text avatar is built from the username. A new ProfileHelper is made
     * from the row's views on every call.
     */
    private fun setAvatar(username: String, avatarUrl: String?) {
        val imageView = usernameLayout.findViewById<RoundedImageView>(R.id.avatar_image_view)
        val textView = usernameLayout.findViewById<TextView>(R.id.avatar_text_view)
        val loader = usernameLayout.findViewById<ProgressBar>(R.id.profile_avatar_loading_indicator)
        val profileHelper = ProfileHelper(imageView, textView)
        if (!avatarUrl.isNullOrEmpty()) {
            profileHelper.setAvatarForImage(avatarUrl, context, loader)
        } else {
            profileHelper.setAvatarForText(username, context, false)
        }
    }

    /**
     * A null or empty message leaves the current text unchanged. The attachment branch runs
     * second, so if both are given, the attachment's default text replaces the message. Only the
     * first attachment in the list is used.
     */
    fun setMessage(message: String? = null, attachments: List<Attachment>? = null, urlPreviewData: UrlPreviewData? = null) {
        message?.takeIf { it.isNotEmpty() }?.run {
            messageTextView.text = this
        }
        attachments?.takeIf { it.isNotEmpty() }?.run {
            initAttachment(this[0])
        }
    }

    /**
     * Overwrites the message text with the helper's default text for this attachment type. A null
     * thumbnail leaves the preview view in whatever state it was already in.
     */
    private fun initAttachment(attachment: Attachment) {
        val helper = ReplyHelper(context)
        messageTextView.text = helper.getDefaultText(attachment.attachmentType)
        setAttachmentIcon(helper.getIconForAttachment(attachment.attachmentType))
        attachment.thumbnail?.run {
            setPreviewImage(this)
        }
    }

    /**
     * A negative icon value skips setImageResource, but the view is still made visible, so it
     * shows whatever drawable it already had.
     */
    private fun setAttachmentIcon(icon: Int) {
        val attachmentIconImageView = attachmentIconImageView
        if (icon >= 0) {
            attachmentIconImageView.setImageResource(icon)
        }
        attachmentIconImageView.visibility = View.VISIBLE
    }

    /**
     * Glide loads the URL asynchronously, using the preview view's own context.
     */
    private fun setPreviewImage(imageUrl: String) {
        attachmentPreviewImageView.visibility = View.VISIBLE
        Glide.with(attachmentPreviewImageView.context)
            .load(imageUrl)
            .into(attachmentPreviewImageView)
    }
}
