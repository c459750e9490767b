/*
 * Connects ChatMessageFragment's view fields to views found under a root view and routes the send
 * button's clicks to submitChat. The constructor looks up each id under source and casts the
 * result; a missing view or one of the wrong class makes the lookup throw, so the layout must
 * contain every listed id. unbind reverses the work: it nulls every bound field, detaches the
 * click listener and marks the binding as cleared, so it can run only once per binding.
 */
package za.co.immedia.alchemy.ui.chat.information;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public class ChatMessageFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind call is detected.
   */
  private ChatMessageFragment target;

  /**
   * Keeps the send button's view separately because unbind nulls mButtonSend before it removes the
   * listener, so the listener must be reached through this reference.
   */
  private View view2131296347;

  public ChatMessageFragment_ViewBinding(final ChatMessageFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the error message if the view is missing or has
    // the wrong type.
    target.mChatEditText = Utils.findRequiredViewAsType(source, R.id.activity_chat_message_edit_text, "field 'mChatEditText'", EmojiconEditText.class);
    target.mChatRecyclerView = Utils.findRequiredViewAsType(source, com.magic828.magic828.R.id.recycler_view, "field 'mChatRecyclerView'", RecyclerListView.class);
    target.mChatSendContainer = Utils.findRequiredViewAsType(source, R.id.chat_send_btm_layout, "field 'mChatSendContainer'", RelativeLayout.class);
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.id_main_container, "field 'mMainContainer'", RelativeLayout.class);
    target.mSmoothProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_chat_smooth_progress_bar, "field 'mSmoothProgressBar'", SmoothProgressBar.class);
    // Here the lookup and the cast are split, so the raw View can be kept for unbind and given the
    // listener; the message names both the field and submitChat because either would fail without
    // this view.
    view = Utils.findRequiredView(source, R.id.activity_chat_button_send, "field 'mButtonSend' and method 'submitChat'");
    target.mButtonSend = Utils.castView(view, R.id.activity_chat_button_send, "field 'mButtonSend'", ImageButton.class);
    view2131296347 = view;
    // A debouncing listener drops a second click that arrives before the main thread's next pass,
    // so a quick double tap calls submitChat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the constructor's final target, not the field, so it would still reach the
        // fragment after unbind nulls this.target; removing the listener in unbind is what stops
        // it.
        target.submitChat();
      }
    });
    target.mPodcastAnimatedRecordButton = Utils.findRequiredViewAsType(source, R.id.id_android_button_record, "field 'mPodcastAnimatedRecordButton'", ImageButton.class);
    target.cancelRecordingChevron = Utils.findRequiredViewAsType(source, R.id.id_recording_cancel_chevron, "field 'cancelRecordingChevron'", RelativeLayout.class);
    target.mRecordingStatus = Utils.findRequiredViewAsType(source, R.id.recording_status, "field 'mRecordingStatus'", RelativeLayout.class);
    target.mRecordingContainer = Utils.findRequiredViewAsType(source, R.id.id_podcast_recorder_container, "field 'mRecordingContainer'", RelativeLayout.class);
    target.mRecordingImageBeep = Utils.findRequiredViewAsType(source, R.id.id_recording_beep_image, "field 'mRecordingImageBeep'", ImageView.class);
    target.mCancelChevron1 = Utils.findRequiredViewAsType(source, R.id.id_cancel_1, "field 'mCancelChevron1'", ImageView.class);
    target.mCancelChevron2 = Utils.findRequiredViewAsType(source, R.id.id_cancel_2, "field 'mCancelChevron2'", ImageView.class);
    target.mCancelTextView = Utils.findRequiredViewAsType(source, R.id.id_cancel_text, "field 'mCancelTextView'", TextView.class);
    target.mCameraChatButton = Utils.findRequiredViewAsType(source, R.id.id_camera_chat_button, "field 'mCameraChatButton'", ImageButton.class);
    target.filePickerButton = Utils.findRequiredViewAsType(source, R.id.attach_button, "field 'filePickerButton'", ImageButton.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.mRecordTimerTextView = Utils.findRequiredViewAsType(source, R.id.id_timer_text_view, "field 'mRecordTimerTextView'", TextView.class);
    target.mCampaignPromptTextView = Utils.findRequiredViewAsType(source, R.id.id_campaign_text_prompt, "field 'mCampaignPromptTextView'", TextView.class);
    target.tv_chat_read_only = Utils.findRequiredViewAsType(source, R.id.tv_chat_read_only, "field 'tv_chat_read_only'", TextView.class);
    target.unreadFloaterView = Utils.findRequiredViewAsType(source, R.id.unread_floating_indicator, "field 'unreadFloaterView'", TextView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.activity_chat_loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChatMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the method goes on with its local copy, so the binding
    // counts as cleared even while the remaining steps run.
    this.target = null;

    // Dropping every view reference means the fragment no longer holds the old view hierarchy once
    // its views are gone.
    target.mChatEditText = null;
    target.mChatRecyclerView = null;
    target.mChatSendContainer = null;
    target.mMainContainer = null;
    target.mSmoothProgressBar = null;
    target.mButtonSend = null;
    target.mPodcastAnimatedRecordButton = null;
    target.cancelRecordingChevron = null;
    target.mRecordingStatus = null;
    target.mRecordingContainer = null;
    target.mRecordingImageBeep = null;
    target.mCancelChevron1 = null;
    target.mCancelChevron2 = null;
    target.mCancelTextView = null;
    target.mCameraChatButton = null;
    target.filePickerButton = null;
    target.bottomSheetLayout = null;
    target.mRecordTimerTextView = null;
    target.mCampaignPromptTextView = null;
    target.tv_chat_read_only = null;
    target.unreadFloaterView = null;
    target.loadingIndicator = null;

    // After this the button no longer points back to the fragment through the listener, and the
    // saved view is released as well.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
