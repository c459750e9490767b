/*
 * Shows a pop-up window that previews an attachment or a message being replied to, collects
 * caption or reply text, and hands it back to the calling screen as an activity result. onCreate
 * reads the intent extras and inflates a preview layout chosen by the content type.
 * addContentViewToPopUp wraps that layout in a base or reply frame and sizes the window, and a
 * type-specific initializer then fills the preview. The audio controls share one MediaPlayer
 * field, which is released and nulled on stop, on completion and on close. In the reply path,
 * getReplyPopUp builds the SendChatRequest that the send button later fills with the typed text.
 */
package za.co.immedia.alchemy.ui.chat.attachmentpopup

import android.app.Activity
import android.graphics.Color
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Chronometer
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.content.Intent

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.DrawableCompat

import com.bumptech.glide.Glide

import java.io.Serializable
import java.util.Locale
import java.util.concurrent.TimeUnit

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.SendChatRequest
import za.co.immedia.alchemy.models.chat.enums.AttachmentType
import za.co.immedia.alchemy.ui.RoundedImageView
import za.co.immedia.alchemy.ui.chat.information.ChatActivity
import za.co.immedia.alchemy.utils.Utility
import za.co.immedia.alchemy.viewholder.chat.ReplyHelper

class AttachmentPopUp : Activity() {

    /**
     * The content-type, URI and file-name fields are read from intent extras in onCreate; a null
     * content type gets a toast and no layout.
     */
    var contentType: String? = null
    var mediaContent: String? = null
    var mediaFileName: String? = null
    /**
     * Holds a player only while audio is loaded or playing; it is set to null once released, so
     * every use goes through a null check.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Base background for the send button, which is wrapped and tinted again on each enable or
     * disable; the !! there requires this resource to have resolved.
     */
    var unwrappedDrawable: Drawable? = null
    /**
     * Set only by getReplyPopUp, so only the reply path can dereference it.
     */
    var sendChatRequest: SendChatRequest? = null
    var utility = Utility()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras: Intent = intent

        contentType = extras.getStringExtra("extra_media_content_type")
        mediaContent = extras.getStringExtra("extra_media_uri")
        mediaFileName = extras.getStringExtra("file_name")
        unwrappedDrawable = AppCompatResources.getDrawable(
            applicationContext,
            R.drawable.drawable_background_send_button
        )

        // Must run before setContentView, which happens later in addContentViewToPopUp; Android
        // rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        if (contentType != null) {

            // Inflation and filling are split into two when blocks because the initializers use
            // the activity's findViewById, which finds preview views only after they are attached
            // to the content view.
            val customDialogView: View = when (contentType) {

                "attachment_image" -> {
                    layoutInflater.inflate(R.layout.include_attachment_layout_thumbnail, null)
                }

                "attachment_audio" -> {
                    layoutInflater.inflate(R.layout.include_attachment_layout_audio, null)
                }

                "attachment_gif" -> {
                    layoutInflater.inflate(R.layout.include_attachment_layout_thumbnail, null)
                }

                "attachment_video" -> {
                    layoutInflater.inflate(R.layout.include_attachment_layout_thumbnail, null)
                }

                "attachment_file" -> {
                    layoutInflater.inflate(R.layout.include_attachment_layout_file, null)
                }

                "attachment_reply" -> {

                    // The cast throws if the extra is absent or is not a ChatItemResponse.
                    val reply = intent.getSerializableExtra("reply_object")
                    getReplyPopUp(reply as ChatItemResponse)
                }

                else -> {
                    // Returns before any content view or window size is set.
                    Toast.makeText(this, "Unable to show dialog", Toast.LENGTH_SHORT).show()
                    return
                }
            }

            addContentViewToPopUp(customDialogView)

            // The reply type has no branch here because getReplyPopUp already filled its view
            // while inflating it.
            when (contentType) {

                "attachment_image" -> {
                    initThumbnailPopUp(false, mediaContent)
                }

                "attachment_audio" -> {
                    initAudioPopUp(mediaContent)
                }

                "attachment_gif" -> {
                    initThumbnailPopUp(false, mediaContent)
                }

                "attachment_video" -> {
                    initThumbnailPopUp(true, mediaContent)
                }

                "attachment_file" -> {
                    findViewById<TextView>(R.id.attachment_file_name_text_view).text =
                        mediaFileName
                }
            }

        } else {
            Toast.makeText(this, "Unable to show dialog", Toast.LENGTH_SHORT).show()
            return
        }
    }

    private fun addContentViewToPopUp(contentView: View) {

        // In the reply frame the send button gets no click listener until text has been typed.
        if (contentType.equals("attachment_reply")) {

            setContentView(R.layout.custom_input_dialog_reply)

            // For each edit, beforeTextChanged disables the button and the later callbacks
            // re-enable it only when text remains, so clearing the field leaves it disabled.
            findViewById<EditText>(R.id.attachment_edit_text).addTextChangedListener(object :
                TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotEmpty()) {
                        enableSendButton()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    disableSendButton()
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.toString().isNotEmpty()) {
                        enableSendButton()
                    }
                }
            })

            findViewById<EditText>(R.id.attachment_edit_text).setHint(R.string.label_attachment_reply_pop_up)

        } else {

            // In the base frame the send button works at once, so an empty caption can be sent.
            setContentView(R.layout.custom_input_dialog_base)

            // The result is set before finish so that it reaches the caller.
            findViewById<AppCompatImageButton>(R.id.attachment_send_button).setOnClickListener {
                sendAttachmentWithText(
                    findViewById<EditText>(R.id.attachment_edit_text).text.toString(),
                    contentType,
                    mediaContent
                )
                finish()
            }

            findViewById<EditText>(R.id.attachment_edit_text).setHint(R.string.label_attachment_pop_up)
        }

        // Both frames provide attachment_parent_layout, which receives the preview inflated in
        // onCreate.
        findViewById<LinearLayout>(R.id.attachment_parent_layout).addView(contentView)

        // Stops playing audio before closing so the player is released rather than left running.
        findViewById<ImageButton>(R.id.ic_close_image_view).setOnClickListener {

            if (mediaPlayer?.isPlaying == true) {
                stopMediaPlayer()
            }

            finish()
        }

        // The window is 95% of the screen width and 60% of its height, pinned to the top; for
        // example, 1080x1920 gives 1026x1152.
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels.toDouble()
        val height = dm.heightPixels.toDouble()
        window.setGravity(Gravity.TOP)
        window.setLayout((width * 0.95).toInt(), (height * 0.6).toInt())

    }

    /**
     * Each call sets the listener again; the listener copies the typed text into sendChatRequest
     * and returns it as the result.
     */
    private fun enableSendButton() {

        findViewById<AppCompatImageButton>(R.id.attachment_send_button).isClickable = true

        val wrappedDrawable: Drawable = DrawableCompat.wrap(unwrappedDrawable!!)

        DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#FF33B5E5"))

        findViewById<AppCompatImageButton>(R.id.attachment_send_button).background = wrappedDrawable

        findViewById<AppCompatImageButton>(R.id.attachment_send_button).setOnClickListener {

            // The !! holds because enableSendButton is reached only from the reply frame's text
            // watcher, and getReplyPopUp has set the request by then.
            sendChatRequest!!.message =
                findViewById<EditText>(R.id.attachment_edit_text).text.toString()
            sendReplyWithMessage()
            finish()
        }
    }

    /**
     * Clearing isClickable blocks taps while leaving any listener attached; greys the button.
     */
    private fun disableSendButton() {
        findViewById<AppCompatImageButton>(R.id.attachment_send_button).isClickable = false

        val wrappedDrawable: Drawable = DrawableCompat.wrap(unwrappedDrawable!!)

        DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#C6C6C6"))

        findViewById<AppCompatImageButton>(R.id.attachment_send_button).background = wrappedDrawable
    }

    private fun initAudioPopUp(mediaContent: String?) {

        // This first player is used only to read the duration for the label; the !! throws if
        // create returns null because the URI cannot be prepared.
        mediaPlayer = MediaPlayer.create(this, Uri.parse(mediaContent))
        findViewById<TextView>(R.id.time_duration_text_view).text = getTimeString(
            mediaPlayer!!.duration
        )

        // Sets the play and stop icons on the audio controls.
        findViewById<ImageView>(R.id.audio_control_play).setImageResource(R.drawable.ic_audio_attachment_play)
        findViewById<ImageView>(R.id.audio_control_stop).setImageResource(R.drawable.ic_attachment_audio_stop)


        findViewById<ImageView>(R.id.audio_control_play).setOnClickListener {
            // Any earlier player, including the one used for the duration, is released so that
            // each tap starts from zero with a fresh instance.
            mediaPlayer?.release()
            // If create returns null, mediaPlayer becomes null and the controls stay in the
            // stopped state.
            mediaPlayer = MediaPlayer.create(this, Uri.parse(mediaContent))?.apply {
                // On completion, resets the controls and releases this player; the identity check
                // keeps a newer player from a later tap from being cleared.
                setOnCompletionListener {
                    onAudioStopped()
                    it.release()
                    // A released player must not be touched again
                    if (mediaPlayer === it) {
                        mediaPlayer = null
                    }
                }
                // The controls switch before start, and the progress ring is given the full
                // duration in milliseconds.
                onAudioStarted(duration)
                start()
            }
        }

        // Stops playback and resets the controls.
        findViewById<ImageView>(R.id.audio_control_stop).setOnClickListener {
            stopMediaPlayer()
        }
    }

    /**
     * With no player present, only the control reset runs.
     */
    private fun stopMediaPlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        onAudioStopped()
    }

    /**
     * Resetting the chronometer base to the current time makes the elapsed display count from
     * 00:00.
     */
    private fun onAudioStarted(audioDuration: Int) {
        findViewById<ImageView>(R.id.audio_control_play).visibility = View.GONE
        findViewById<ImageView>(R.id.audio_control_stop).visibility = View.VISIBLE
        findViewById<CircularProgressBar>(R.id.audio_control_progress).visibility = View.VISIBLE
        findViewById<CircularProgressBar>(R.id.audio_control_progress).start(audioDuration)
        findViewById<Chronometer>(R.id.time_elapsed_text_view).base = SystemClock.elapsedRealtime()
        findViewById<Chronometer>(R.id.time_elapsed_text_view).start()
    }

    /**
     * INVISIBLE keeps the progress ring's layout space, and resetting the base shows zero elapsed
     * time until the next start.
     */
    private fun onAudioStopped() {
        findViewById<ImageView>(R.id.audio_control_play).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.audio_control_stop).visibility = View.GONE
        findViewById<CircularProgressBar>(R.id.audio_control_progress).visibility = View.INVISIBLE
        findViewById<Chronometer>(R.id.time_elapsed_text_view).stop()
        findViewById<Chronometer>(R.id.time_elapsed_text_view).base = SystemClock.elapsedRealtime()
    }

    /**
     * Builds the preview of the message being replied to, and as a side effect stores the
     * SendChatRequest that the send button later completes.
     */
    private fun getReplyPopUp(replyObject: ChatItemResponse): View {

        val customDialogView: View = layoutInflater.inflate(R.layout.include_attachment_layout_reply, null)

        val helper = ReplyHelper(applicationContext)

        customDialogView.findViewById<View>(R.id.include_list_item_username)
            .findViewById<TextView>(R.id.list_item_chat_username_text_view).text =
            replyObject.sender.username

        // Shows the trusted marker only for trusted senders.
        if (replyObject.sender.trustedSender) {
            customDialogView.findViewById<AppCompatImageView>(R.id.attachment_reply_trusted_image_view).visibility =
                View.VISIBLE
        } else {
            customDialogView.findViewById<AppCompatImageView>(R.id.attachment_reply_trusted_image_view).visibility =
                View.GONE
        }

        // ReplyHelper supplies the preview text for the replied message.
        customDialogView.findViewById<TextView>(R.id.attachment_reply_message_text_view).text =
            helper.getReplyText(replyObject)

        //Thumbnails and icons
        if (replyObject.attachments.size > 0) {

            val attachment = replyObject.attachments[0]

            // Pictures, videos and GIFs show a Glide-loaded thumbnail; the other types hide the
            // card and the image.
            val isThumbnail = when (attachment.attachmentType) {
                AttachmentType.PICTURE,
                AttachmentType.VIDEO,
                AttachmentType.GIF -> true
                else -> false
            }

            if (!isThumbnail) {
                customDialogView.findViewById<CardView>(R.id.attachment_reply_thumbnail_card_view).visibility =
                    View.GONE
                customDialogView.findViewById<ImageView>(R.id.attachment_reply_thumbnail_image_view).visibility =
                    View.GONE
            } else {
                Glide.with(customDialogView.findViewById<ImageView>(R.id.attachment_reply_thumbnail_image_view).context)
                    .load(attachment.thumbnail)
                    .placeholder(R.drawable.bg_placeholder)
                    .into(
                        customDialogView.findViewById<ImageView>(R.id.attachment_reply_thumbnail_image_view)
                    )

                customDialogView.findViewById<CardView>(R.id.attachment_reply_thumbnail_card_view).visibility =
                    View.VISIBLE
                customDialogView.findViewById<ImageView>(R.id.attachment_reply_thumbnail_image_view).visibility =
                    View.VISIBLE
            }

            // Audio and files also get a type icon; any other type hides the icon and its spacer.
            val isIconAttachment = when (attachment.attachmentType) {
                AttachmentType.PICTURE,
                AttachmentType.VIDEO,
                AttachmentType.GIF,
                AttachmentType.AUDIO,
                AttachmentType.FILE -> true

                else -> false
            }

            if (!isIconAttachment) {
                customDialogView.findViewById<ImageView>(R.id.attachment_reply_icon_image_view).visibility =
                    View.GONE
                customDialogView.findViewById<View>(R.id.horizontal_spacer).visibility = View.GONE
            } else {
                customDialogView.findViewById<ImageView>(R.id.attachment_reply_icon_image_view)
                    .setImageResource(helper.getIconForAttachment(attachment.attachmentType!!))
                customDialogView.findViewById<ImageView>(R.id.attachment_reply_icon_image_view).visibility =
                    View.VISIBLE
                customDialogView.findViewById<View>(R.id.horizontal_spacer).visibility =
                    View.VISIBLE
            }
        }

        // Starts with an empty message, filled in on send, and uses the replied message's group id
        // and id.
        val sendChat = SendChatRequest(
            "", replyObject.groupId, replyObject.id
        )

        sendChatRequest = sendChat

        return customDialogView
    }

    private fun initThumbnailPopUp(isVideo: Boolean, mediaContent: String?) {
        // Video previews take a full-screen frame from mediaContent read as a file path; a null
        // bitmap leaves the image empty. The play overlay is then shown.
        if (isVideo) {

            val bitmap: Bitmap? = ThumbnailUtils.createVideoThumbnail(
                mediaContent!!,
                MediaStore.Video.Thumbnails.FULL_SCREEN_KIND
            )

            findViewById<RoundedImageView>(R.id.attachment_image_view).setImageBitmap(bitmap)
            findViewById<ImageView>(R.id.attachment_video_overlay).visibility = View.VISIBLE

        } else {
            // Images and GIFs are loaded by Glide, centre-cropped, with a placeholder shown while
            // loading.
            Glide.with(this)
                .load(mediaContent)
                .centerCrop()
                .placeholder(R.drawable.bg_chat_group_placeholder)
                .into(findViewById<ImageView>(R.id.attachment_image_view))
        }
    }

    /**
     * Puts the caption, type and URI under the same keys the caller sent; with a null type no
     * result is set, so the caller receives the default cancelled result.
     */
    private fun sendAttachmentWithText(
        message: String,
        contentType: String?,
        attachmentValue: String?
    ) {
        if (contentType != null) {
            val returnIntent = Intent(this, ChatActivity::class.java)
            returnIntent.putExtra("extra_caption_text", message)
            returnIntent.putExtra("extra_media_content_type", contentType)
            returnIntent.putExtra("extra_media_uri", attachmentValue)
            setResult(Activity.RESULT_OK, returnIntent)
        }
    }

    /**
     * Returns the completed SendChatRequest under the same "reply_object" key that carried the
     * incoming ChatItemResponse.
     */
    private fun sendReplyWithMessage() {
        val returnIntent = Intent(this, ChatActivity::class.java)
        returnIntent.putExtra("reply_object", sendChatRequest as Serializable?)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Formats milliseconds as mm:ss, taking the seconds left after whole minutes; for example,
     * 125000 gives 2 minutes and 125 − 120 = 5 seconds, so "02:05". Minute counts above 99 print
     * with more digits.
     */
    private fun getTimeString(millis: Int): String {
        return String.format(
            Locale.ENGLISH,
            "%02d:%02d",

            TimeUnit.MILLISECONDS.toMinutes(millis.toLong()),
            TimeUnit.MILLISECONDS.toSeconds(millis.toLong()) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    millis.toLong()
                )
            )
        )
    }
}
