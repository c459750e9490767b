/*
 * Shows an alert dialog with a title, a message, an optional checkbox and positive and negative
 * buttons, and reports button clicks and checkbox changes to a CustomMessageListener. The texts
 * travel through the arguments Bundle filled by newInstance and are read back into fields in
 * onCreate, so they survive recreation of the fragment. onCreateDialog then builds the AlertDialog
 * from those fields. The listener comes either from setCustomMessageListener or, in onAttach, from
 * a hosting context that implements the interface, and it is cleared again in onDetach.
 */
package za.co.immedia.alchemy.ui.video;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import za.co.immedia.alchemy.R;

public class CustomMessageDialogFragment extends DialogFragment {

    public static final String ARG_TITLE = "CustomMessageDialogFragment.Title";
    public static final String ARG_MESSAGE = "CustomMessageDialogFragment.Message";
    public static final String ARG_POSITIVE_TEXT = "CustomMessageDialogFragment.PositiveText";
    public static final String ARG_NEGATIVE_TEXT = "CustomMessageDialogFragment.NegativeText";
    public static final String ARG_CHECKBOX_TEXT = "fragments.CustomMessageDialogFragment.CheckboxText";

    /**
     * Tag under which callers such as VideosFragment add this dialog to a FragmentManager.
     */
    public static final String TAG_CUSTOM_MESSAGE_DIALOG = "CustomMessageDialogFragment.Tag";


    /**
     * onCheckChanged receives the checkbox's new checked state each time the user toggles it.
     */
    public interface CustomMessageListener {
        void onPositive();
        void onNegative();
        void onCheckChanged(boolean value);
    }

    /**
     * Every callback is guarded by a null check, so clicks made while no listener is set are
     * dropped without error.
     */
    private CustomMessageListener mListener;

    private String mTitle;
    private String mMessage;
    private String mCheckboxMessage;
    private String mPositiveText;
    private String mNegativeText;


    /**
     * Any argument may be null; a null checkboxText hides the checkbox, and a null button text
     * passed to AlertDialog.Builder leaves that button out.
     */
    public static CustomMessageDialogFragment newInstance(String title, String message,
                                                          String positiveText, String negativeText,
                                                          String checkboxText) {
        CustomMessageDialogFragment fragment = new CustomMessageDialogFragment();
        Bundle args = new Bundle();

        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_POSITIVE_TEXT, positiveText);
        args.putString(ARG_NEGATIVE_TEXT, negativeText);
        args.putString(ARG_CHECKBOX_TEXT, checkboxText);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance; every text
        // field then stays null.
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
            mMessage = getArguments().getString(ARG_MESSAGE);
            mCheckboxMessage = getArguments().getString(ARG_CHECKBOX_TEXT);
            mPositiveText = getArguments().getString(ARG_POSITIVE_TEXT);
            mNegativeText = getArguments().getString(ARG_NEGATIVE_TEXT);
        }
    }

    public void setCustomMessageListener(CustomMessageListener customMessageListener) {
        this.mListener = customMessageListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Runs after setCustomMessageListener when the dialog is shown, so a host context that
        // implements the interface replaces the listener set earlier.
        if (context instanceof CustomMessageListener) {
            this.mListener = (CustomMessageListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Clearing the reference stops callbacks from reaching a host the fragment is no longer
        // attached to.
        if (this.mListener != null) {
            this.mListener = null;
        }

        super.onDetach();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        View view = View.inflate(getActivity(), R.layout.dialog_custom_message_with_checkbox, null);
        CheckBox checkBox = view.findViewById(R.id.dialog_custom_message_checkbox);
        TextView textView = view.findViewById(R.id.dialog_custom_message_message);

        // Attached before any text is set, so it fires only when the checked state actually
        // changes, not on first display.
        checkBox.setOnCheckedChangeListener((compoundButton, value) -> {
            if (this.mListener != null) {
                this.mListener.onCheckChanged(value);
            }
        });

        // Only null hides the checkbox; an empty string still shows it, just without a label.
        if (mCheckboxMessage != null) {
            checkBox.setText(mCheckboxMessage);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        textView.setText(mMessage);

        // The negative handler calls the fragment's dismiss() after notifying the listener, but
        // the positive handler does not.
        Dialog dialog = dialogBuilder.setView(view)
                .setTitle(mTitle)
                .setPositiveButton(mPositiveText, (dialogInterface, i) -> {
                    if (this.mListener != null) {
                        this.mListener.onPositive();
                    }
                })
                .setNegativeButton(mNegativeText, (dialogInterface, i) -> {
                    if (this.mListener != null) {
                        this.mListener.onNegative();
                    }

                    this.dismiss();
                })
                .create();

        // The dialog is shown before its buttons are recoloured because AlertDialog.getButton
        // returns null until the dialog has been created.
        dialog.show();
        ((AlertDialog)dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        ((AlertDialog)dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        return dialog;
    }


}
