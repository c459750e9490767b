/*
 * Binds the chat fragment layout's views to typed fields, so callers can reach them without
 * repeated lookups. The inflate overloads turn the layout resource into a view tree and pass its
 * root to bind. bind searches that tree for each required id in a fixed order, stops at the first
 * one it cannot find, and throws a NullPointerException that names that id. When every view is
 * found, bind hands them all to the private constructor, so each public field holds a non-null
 * view for the life of the binding. The root is a BottomSheetLayout, and one included layout is
 * exposed through its own nested binding rather than as a bare view.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * The inflated tree's root, returned by getRoot; bind casts the view it receives to this type,
   * so binding a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final AppCompatImageButton activityChatButtonSend;

  @NonNull
  public final ProgressBar activityChatLoadingIndicator;

  @NonNull
  public final EmojiconEditText activityChatMessageEditText;

  @NonNull
  public final SmoothProgressBar activityChatSmoothProgressBar;

  @NonNull
  public final ImageButton attachButton;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself instead of
   * searching for it by id.
   */
  @NonNull
  public final BottomSheetLayout bottomsheet;

  @NonNull
  public final RelativeLayout chatSendBtmLayout;

  @NonNull
  public final AppCompatImageButton idAndroidButtonRecord;

  @NonNull
  public final ImageButton idCameraChatButton;

  @NonNull
  public final TextView idCampaignTextPrompt;

  @NonNull
  public final ImageView idCancel1;

  @NonNull
  public final ImageView idCancel2;

  @NonNull
  public final TextView idCancelText;

  @NonNull
  public final RelativeLayout idMainContainer;

  @NonNull
  public final RelativeLayout idPodcastRecorderContainer;

  @NonNull
  public final ImageView idRecordingBeepImage;

  @NonNull
  public final RelativeLayout idRecordingCancelChevron;

  @NonNull
  public final TextView idTimerTextView;

  @NonNull
  public final RelativeLayout recordingStatus;

  @NonNull
  public final RecyclerListView recyclerView;

  @NonNull
  public final RelativeLayout rlytBottom;

  @NonNull
  public final TextView tvChatReadOnly;

  /**
   * Nested binding for an included layout; bind finds the include's root view by id and stores the
   * wrapping binding instead of that bare view.
   */
  @NonNull
  public final ListItemChatUnreadFloaterBinding unreadFloatingIndicator;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private FragmentChatBinding(@NonNull BottomSheetLayout rootView,
      @NonNull AppCompatImageButton activityChatButtonSend,
      @NonNull ProgressBar activityChatLoadingIndicator,
      @NonNull EmojiconEditText activityChatMessageEditText,
      @NonNull SmoothProgressBar activityChatSmoothProgressBar,
      @NonNull ImageButton attachButton, @NonNull BottomSheetLayout bottomsheet,
      @NonNull RelativeLayout chatSendBtmLayout,
      @NonNull AppCompatImageButton idAndroidButtonRecord,
      @NonNull ImageButton idCameraChatButton, @NonNull TextView idCampaignTextPrompt,
      @NonNull ImageView idCancel1, @NonNull ImageView idCancel2, @NonNull TextView idCancelText,
      @NonNull RelativeLayout idMainContainer, @NonNull RelativeLayout idPodcastRecorderContainer,
      @NonNull ImageView idRecordingBeepImage,
      @NonNull RelativeLayout idRecordingCancelChevron, @NonNull TextView idTimerTextView,
      @NonNull RelativeLayout recordingStatus, @NonNull RecyclerListView recyclerView,
      @NonNull RelativeLayout rlytBottom, @NonNull TextView tvChatReadOnly,
      @NonNull ListItemChatUnreadFloaterBinding unreadFloatingIndicator) {
    this.rootView = rootView;
    this.activityChatButtonSend = activityChatButtonSend;
    this.activityChatLoadingIndicator = activityChatLoadingIndicator;
    this.activityChatMessageEditText = activityChatMessageEditText;
    this.activityChatSmoothProgressBar = activityChatSmoothProgressBar;
    this.attachButton = attachButton;
    this.bottomsheet = bottomsheet;
    this.chatSendBtmLayout = chatSendBtmLayout;
    this.idAndroidButtonRecord = idAndroidButtonRecord;
    this.idCameraChatButton = idCameraChatButton;
    this.idCampaignTextPrompt = idCampaignTextPrompt;
    this.idCancel1 = idCancel1;
    this.idCancel2 = idCancel2;
    this.idCancelText = idCancelText;
    this.idMainContainer = idMainContainer;
    this.idPodcastRecorderContainer = idPodcastRecorderContainer;
    this.idRecordingBeepImage = idRecordingBeepImage;
    this.idRecordingCancelChevron = idRecordingCancelChevron;
    this.idTimerTextView = idTimerTextView;
    this.recordingStatus = recordingStatus;
    this.recyclerView = recyclerView;
    this.rlytBottom = rlytBottom;
    this.tvChatReadOnly = tvChatReadOnly;
    this.unreadFloatingIndicator = unreadFloatingIndicator;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    // Returns the BottomSheetLayout that bind received, which is also the object held by
    // bottomsheet.
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout parameters from a container,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given, so inflate returns the layout's
    // own root (the view bind needs) rather than the parent; the parent here only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // With attachToParent true, the root is added as the parent's last child before binding, so a
    // parent must be given in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before searching, so when a search returns null the break leaves this
    // labeled block with id still naming that view; only a complete run reaches the return inside.
    // For example, if the loading indicator is absent, id holds
    // R.id.activity_chat_loading_indicator at the break, and the send button found just before it
    // is discarded.
    missingId: {
      id = R.id.activity_chat_button_send;
      // findViewById searches the root and all its descendants, so the id may sit anywhere in the
      // tree; if an id repeats, the first match found is used.
      AppCompatImageButton activityChatButtonSend = rootView.findViewById(R.id.activity_chat_button_send);
      if (activityChatButtonSend == null) {
        break missingId;
      }

      id = R.id.activity_chat_loading_indicator;
      ProgressBar activityChatLoadingIndicator = rootView.findViewById(R.id.activity_chat_loading_indicator);
      if (activityChatLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.activity_chat_message_edit_text;
      EmojiconEditText activityChatMessageEditText = rootView.findViewById(R.id.activity_chat_message_edit_text);
      if (activityChatMessageEditText == null) {
        break missingId;
      }

      id = R.id.activity_chat_smooth_progress_bar;
      SmoothProgressBar activityChatSmoothProgressBar = rootView.findViewById(R.id.activity_chat_smooth_progress_bar);
      if (activityChatSmoothProgressBar == null) {
        break missingId;
      }

      id = R.id.attach_button;
      ImageButton attachButton = rootView.findViewById(R.id.attach_button);
      if (attachButton == null) {
        break missingId;
      }

      // The root is used directly for this field and id is left unchanged, so this step never
      // breaks to the throw. A root of another type fails here with a ClassCastException, before
      // the remaining lookups run.
      BottomSheetLayout bottomsheet = (BottomSheetLayout) rootView;

      id = R.id.chat_send_btm_layout;
      RelativeLayout chatSendBtmLayout = rootView.findViewById(R.id.chat_send_btm_layout);
      if (chatSendBtmLayout == null) {
        break missingId;
      }

      id = R.id.id_android_button_record;
      AppCompatImageButton idAndroidButtonRecord = rootView.findViewById(R.id.id_android_button_record);
      if (idAndroidButtonRecord == null) {
        break missingId;
      }

      id = R.id.id_camera_chat_button;
      ImageButton idCameraChatButton = rootView.findViewById(R.id.id_camera_chat_button);
      if (idCameraChatButton == null) {
        break missingId;
      }

      id = R.id.id_campaign_text_prompt;
      TextView idCampaignTextPrompt = rootView.findViewById(R.id.id_campaign_text_prompt);
      if (idCampaignTextPrompt == null) {
        break missingId;
      }

      id = R.id.id_cancel_1;
      ImageView idCancel1 = rootView.findViewById(R.id.id_cancel_1);
      if (idCancel1 == null) {
        break missingId;
      }

      id = R.id.id_cancel_2;
      ImageView idCancel2 = rootView.findViewById(R.id.id_cancel_2);
      if (idCancel2 == null) {
        break missingId;
      }

      id = R.id.id_cancel_text;
      TextView idCancelText = rootView.findViewById(R.id.id_cancel_text);
      if (idCancelText == null) {
        break missingId;
      }

      id = R.id.id_main_container;
      RelativeLayout idMainContainer = rootView.findViewById(R.id.id_main_container);
      if (idMainContainer == null) {
        break missingId;
      }

      id = R.id.id_podcast_recorder_container;
      RelativeLayout idPodcastRecorderContainer = rootView.findViewById(R.id.id_podcast_recorder_container);
      if (idPodcastRecorderContainer == null) {
        break missingId;
      }

      id = R.id.id_recording_beep_image;
      ImageView idRecordingBeepImage = rootView.findViewById(R.id.id_recording_beep_image);
      if (idRecordingBeepImage == null) {
        break missingId;
      }

      id = R.id.id_recording_cancel_chevron;
      RelativeLayout idRecordingCancelChevron = rootView.findViewById(R.id.id_recording_cancel_chevron);
      if (idRecordingCancelChevron == null) {
        break missingId;
      }

      id = R.id.id_timer_text_view;
      TextView idTimerTextView = rootView.findViewById(R.id.id_timer_text_view);
      if (idTimerTextView == null) {
        break missingId;
      }

      id = R.id.recording_status;
      RelativeLayout recordingStatus = rootView.findViewById(R.id.recording_status);
      if (recordingStatus == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.recycler_view;
      RecyclerListView recyclerView = rootView.findViewById(com.magic828.magic828.R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlyt_bottom;
      RelativeLayout rlytBottom = rootView.findViewById(R.id.rlyt_bottom);
      if (rlytBottom == null) {
        break missingId;
      }

      id = R.id.tv_chat_read_only;
      TextView tvChatReadOnly = rootView.findViewById(R.id.tv_chat_read_only);
      if (tvChatReadOnly == null) {
        break missingId;
      }

      id = R.id.unread_floating_indicator;
      // The include is found as a plain View, then passed to
      // ListItemChatUnreadFloaterBinding.bind, and that result is what the field stores.
      View unreadFloatingIndicator = rootView.findViewById(R.id.unread_floating_indicator);
      if (unreadFloatingIndicator == null) {
        break missingId;
      }
      ListItemChatUnreadFloaterBinding binding_unreadFloatingIndicator = ListItemChatUnreadFloaterBinding.bind(unreadFloatingIndicator);

      // Reached only when all lookups succeeded; the root is passed twice, once as rootView and
      // once as bottomsheet.
      return new FragmentChatBinding((BottomSheetLayout) rootView, activityChatButtonSend,
          activityChatLoadingIndicator, activityChatMessageEditText, activityChatSmoothProgressBar,
          attachButton, bottomsheet, chatSendBtmLayout, idAndroidButtonRecord, idCameraChatButton,
          idCampaignTextPrompt, idCancel1, idCancel2, idCancelText, idMainContainer,
          idPodcastRecorderContainer, idRecordingBeepImage, idRecordingCancelChevron,
          idTimerTextView, recordingStatus, recyclerView, rlytBottom, tvChatReadOnly,
          binding_unreadFloatingIndicator);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry text, so the message names the absent view, for example one ending in
    // id/attach_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views end in this exception rather than a returned null, so a caller never receives
    // a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
