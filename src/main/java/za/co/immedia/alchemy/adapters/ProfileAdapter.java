/*
 * Renders a form of profile fields in a RecyclerView, choosing one of four row layouts for each
 * item from its field-type string. It writes what the user types, selects or picks as a date back
 * into the held ProfileFieldItem list. Each bind wires focus, text and selection listeners on the
 * row; these set the item's value, show or clear required-field errors, and call
 * OnFieldChangedListener so the host can enable or disable its action. lastActiveView is shared
 * across rows so that a newly focused input first clears the previous one. setProfileFieldItems
 * must run before rows are shown, and the listener should be set before editing begins, since some
 * callbacks call it unconditionally.
 */
package za.co.immedia.alchemy.adapters;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.ProfileFieldOptions;
import za.co.immedia.alchemy.utils.edittext.EditTextInputTypeHelper;
import za.co.immedia.alchemy.viewholder.profile.ListItemDateField;
import za.co.immedia.alchemy.viewholder.profile.ListItemDropdown;
import za.co.immedia.alchemy.viewholder.profile.ListItemMultiLineText;
import za.co.immedia.alchemy.viewholder.settings.ListItemProfileField;

public class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        ListItemDropdown.ISelectedSpinnerValue {

    /**
     * Field-type strings matched case-insensitively in getItemViewType; any other string falls
     * back to a single-line text row, so TYPE_TEXT itself is never compared.
     */
    private static final String TYPE_TEXT = "Text";
    private static final String TYPE_DROP_DOWN = "Dropdown";
    private static final String TYPE_DATE = "Date";
    private static final String TYPE_MULTILINE_TEXT = "Paragraph";
    /**
     * Filled by onSpinnerValueSelected with the key and value that each dropdown row reports; a
     * repeated key keeps only the latest value.
     */
    Map<String, String> profileMap = new HashMap<>();
    /**
     * The input that last took focus or was tapped, across all rows; a newly focused field clears
     * it first, so only one field holds focus at a time.
     */
    View lastActiveView;
    private List<ProfileFieldItem> profileFieldItems;
    private OnFieldChangedListener mOnFieldChangedListener;
    /**
     * Keyed by date field view, so when a row view is recycled its previous watcher is removed
     * before a new one is added; without this a reused view would also run a watcher bound to an
     * older position.
     */
    private final Map<View, TextWatcher> dateWatchers = new HashMap<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // viewType is the ordinal returned by getItemViewType, so the enum's declaration order
        // must match the cases below.
        ProfileFieldType profileFieldType = ProfileFieldType.values()[viewType];
        switch (profileFieldType) {
            case TEXT:
                return new ListItemProfileField(layoutInflater
                        .inflate(R.layout.list_item_profile_field, parent, false));
            case DROPDOWN:
                ListItemDropdown listItemDropdown = new ListItemDropdown(layoutInflater
                        .inflate(R.layout.list_item_profile_dropdown, parent, false));
                // Dropdown rows report their selections back into profileMap through
                // onSpinnerValueSelected.
                listItemDropdown.setSpinnerSelectedListener(this);
                return listItemDropdown;
            case DATE:
                return new ListItemDateField(layoutInflater
                        .inflate(R.layout.list_item_date_field, parent, false));
            case MULTILINE_TEXT:
                return new ListItemMultiLineText(layoutInflater
                        .inflate(R.layout.list_item_multiline_input, parent, false));
            default:
                // Every enum value has its own case, so view types produced by getItemViewType
                // never reach this branch.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        final ProfileFieldItem profileField = profileFieldItems.get(position);
        // This wrapper is built for every row type; the dropdown and date branches below also use
        // its inputLayout, for a context and for error display.
        ListItemProfileField listItemProfileField = new ListItemProfileField(holder.itemView);
        if (viewType == ProfileFieldType.TEXT.ordinal()) {
            // The text row is wired only when both the edit text and its input layout are present
            // in the row.
            if (listItemProfileField.editText != null && listItemProfileField.inputLayout != null) {

                // Runs on both gaining and losing focus: the previous field is cleared either way,
                // and this field becomes the last active one only when it gains focus.
                listItemProfileField.editText.setOnFocusChangeListener((view, hasFocus) -> {
                    if (lastActiveView != null) {
                        lastActiveView.clearFocus();
                    }
                    if (hasFocus) {
                        lastActiveView = listItemProfileField.editText;
                    }
                });
                listItemProfileField.editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (mOnFieldChangedListener != null) {
                            // Only when every required field already holds a value does typing
                            // here change the action: non-empty text enables it and emptied text
                            // disables it.
                            if (requiredFieldsPopulated()) {
                                mOnFieldChangedListener.onFieldChanged(!charSequence.toString().equalsIgnoreCase(""));
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Uses the holder's current position instead of the bound one, so a row
                        // that has moved since binding still writes to the item it now shows.
                        int position = holder.getAdapterPosition();
                        ProfileFieldItem profileItem =
                                profileFieldItems.get(position);
                        // Trimmed before storing, so text made only of spaces counts as empty for
                        // the required check.
                        String enetered = listItemProfileField.editText.getText().toString().trim();
                        profileItem.setValue(enetered);
                        // Removing and reinserting the same object at the same index leaves the
                        // list order unchanged.
                        profileFieldItems.remove(position);
                        profileFieldItems.add(position, profileItem);
                        // afterTextChanged runs after onTextChanged, so the enable or disable call
                        // made here is the one that stands for this edit.
                        if (profileItem.isRequired() && enetered.isEmpty()) {
                            listItemProfileField.inputLayout.setErrorEnabled(true);
                            listItemProfileField.inputLayout
                                    .setError(listItemProfileField.inputLayout.getContext()
                                            .getString(R.string.error_field_required));
                            if (mOnFieldChangedListener != null) {
                                mOnFieldChangedListener.onFieldChanged(false);
                            }
                        } else {
                            listItemProfileField.inputLayout.setErrorEnabled(false);

                            listItemProfileField.inputLayout.setError(null);
                            if (mOnFieldChangedListener != null) {
                                mOnFieldChangedListener.onFieldChanged(true);
                            }
                            // After the error is cleared, the layout's second child is hidden
                            // whenever the layout holds exactly two children.
                            if (listItemProfileField.inputLayout.getChildCount() == 2) {
                                listItemProfileField.inputLayout.getChildAt(1)
                                        .setVisibility(View.GONE);
                            }
                        }
                    }
                });
                // The watcher is already attached, so setting the stored text here runs
                // afterTextChanged during binding, writing the value back and calling the
                // listener.
                if (profileField.getValue() != null) {
                    listItemProfileField.editText.setText(profileField.value);
                } else {
                    listItemProfileField.editText.setText("");
                }
                listItemProfileField.inputLayout.setHint(profileField.name);

                // The icon is loaded into a 100 by 100 target and placed at the start of the
                // field; a row without an icon URL has any earlier drawable cleared, which matters
                // when a row view is reused.
                if(profileField.iconUrl!=null){
                    Glide.with(listItemProfileField.editText.getContext()).load(profileField.iconUrl).into(new SimpleTarget<Drawable>(100, 100) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            listItemProfileField.editText.setCompoundDrawablesWithIntrinsicBounds( resource, null, null, null);
                        }
                    });
                } else {
                    listItemProfileField.editText.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null);

                }

                // The keyboard input type is derived from the item's field-type string.
                int inputType = EditTextInputTypeHelper
                        .getEditTextInputType(profileField.getFieldType());
                listItemProfileField.editText.setInputType(inputType);
            }
        } else if (viewType == ProfileFieldType.DROPDOWN.ordinal()) {
            ListItemDropdown listItemDropdown = new ListItemDropdown(holder.itemView);
            // The options list gains a blank default at index 0, so a row with no choice made
            // shows an empty entry.
            listItemDropdown.initDropDown(
                    insertDefaultOption(profileFieldItems.get(position).getProfileFieldOptions()),
                    profileFieldItems.get(position));
            // Focusable in touch mode lets a tap give the spinner focus, so the listener below
            // opens it and it takes part in the lastActiveView chain.
            listItemDropdown.mSpinner.setFocusableInTouchMode(true);
            listItemDropdown.mSpinner.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    if (lastActiveView != null) {
                        lastActiveView.clearFocus();
                    }
                    // The list is opened only while the spinner is attached to a window, which a
                    // non-null window token shows.
                    if (listItemDropdown.mSpinner.getWindowToken() != null) {
                        listItemDropdown.mSpinner.performClick();
                        lastActiveView = listItemDropdown.mSpinner;
                    }
                }
            });


            listItemDropdown.mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                    if (lastActiveView != null) {
                        lastActiveView.clearFocus();
                    }

                    // A required field with no stored value, or with the empty item selected, has
                    // the shown selection's text replaced by the required-field error in red at
                    // size 14.
                    if (profileField.isRequired() && profileField.getValue() == null) {
                        TextView selectedItem = (TextView) listItemDropdown.mSpinner.getSelectedView();
                        selectedItem.setTextColor(Color.RED);
                        selectedItem.setTextSize(14);
                        selectedItem.setText(listItemProfileField.inputLayout.getContext()
                                .getString(R.string.error_field_required));
                    }else if(profileField.isRequired() && listItemDropdown.mSpinner.getSelectedItem().equals("")
                            ){
                        TextView selectedItem = (TextView) listItemDropdown.mSpinner.getSelectedView();
                        selectedItem.setTextColor(Color.RED);
                        selectedItem.setTextSize(14);
                        selectedItem.setText(listItemProfileField.inputLayout.getContext()
                                .getString(R.string.error_field_required));

                    }

                    // The selection's text is passed to the host, then matched case-insensitively
                    // against option display names; the first match's id becomes the field's
                    // value, and with no match the value is left unchanged.
                    String selection = adapterView.getItemAtPosition(pos).toString();

                    mOnFieldChangedListener.onSpinnerSelected(selection);
                    for (ProfileFieldOptions item : profileFieldItems.get(position).getProfileFieldOptions()) {
                        if (selection.equalsIgnoreCase(item.getDisplayname())) {
                            profileFieldItems.get(position).setValue(item.id);
                            break;
                        }
                    }

                    // Every selection, including the blank default, enables the action.
                    mOnFieldChangedListener.onFieldChanged(true);

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else if (viewType == ProfileFieldType.DATE.ordinal()) {
            final ListItemDateField listItemDropdown = new ListItemDateField(holder.itemView);
            listItemDropdown.initDate(profileFieldItems.get(position).getProfileFieldOptions(),
                    profileFieldItems.get(position));
            // The calendar starts at the current time and is shared by the dialog and the callback
            // above, so each pick overwrites it.
            final Calendar myCalendar = Calendar.getInstance();
            final DatePickerDialog.OnDateSetListener date = (datePicker, year, monthOfYear, dayOfMonth) -> {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DATE, dayOfMonth);
                // Formats with US locale digits as year/month/day, e.g. year Y, month index 2 and
                // day 5 become Y/03/05; setting the text runs the date watcher, which stores the
                // value.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
                listItemDropdown.mDateField.setText(sdf.format(myCalendar.getTime()));
            };

            // One dialog is built per bind; it opens on today unless a stored value moves it
            // first.
            DatePickerDialog dialog = new DatePickerDialog(listItemDropdown.mDateField.getContext(),
                    DatePickerDialog.THEME_HOLO_LIGHT,
                    date,
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            // The upper limit is the current time, so no future date can be chosen.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            listItemDropdown.mDateField.setOnClickListener((view)->{
                    if(lastActiveView!=null){
                        lastActiveView.clearFocus();
                    }
                    lastActiveView=listItemDropdown.mDateField;

                    // The stored value must have three slash-separated numbers in year/month/day
                    // order, or parsing throws; the month is one-based in the text and zero-based
                    // in the dialog, so Y/03/05 opens at month index 2, day 5.
                    if (profileField.getValue() != null && !TextUtils.isEmpty(profileField.getValue())) {
                        String chosenDate = profileField.getValue();
                        String[] dateSeparated = chosenDate.split("/");
                        int day = Integer.parseInt(dateSeparated[2]);
                        int month = Integer.parseInt(dateSeparated[1]);
                        int year = Integer.parseInt(dateSeparated[0]);
                        dialog.updateDate(year, month - 1, day);
                    }
                    dialog.show();
            });


            // Detaches the watcher added when this view was last bound, keeping one watcher per
            // date field.
            TextWatcher oldDateWatcher = dateWatchers.remove(listItemDropdown.mDateField);
            if (oldDateWatcher != null) {
                listItemDropdown.mDateField.removeTextChangedListener(oldDateWatcher);
            }
            TextWatcher dateWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This watcher uses the position captured at bind time, unlike the text rows,
                    // which read the holder's current position.
                    String value = listItemDropdown.mDateField.getText().toString().trim();
                    profileField.setValue(value);
                    profileFieldItems.remove(position);
                    profileFieldItems.add(position, profileField);
                    // The action is enabled first, and the required check below may disable it
                    // again, so the later call wins.
                    mOnFieldChangedListener.onFieldChanged(true);
                    if (profileField.isRequired() && value.isEmpty()) {
                        listItemProfileField.inputLayout.setErrorEnabled(true);
                        listItemProfileField.inputLayout
                                .setError(listItemProfileField.inputLayout.getContext()
                                        .getString(R.string.error_field_required));
                        if (mOnFieldChangedListener != null) {
                            mOnFieldChangedListener.onFieldChanged(false);
                        }
                    } else {
                        listItemProfileField.inputLayout.setErrorEnabled(false);

                        listItemProfileField.inputLayout.setError(null);
                        if (mOnFieldChangedListener != null) {
                            mOnFieldChangedListener.onFieldChanged(true);
                        }
                        if (listItemProfileField.inputLayout.getChildCount() == 2) {
                            listItemProfileField.inputLayout.getChildAt(1)
                                    .setVisibility(View.GONE);
                        }
                    }
                }
            };
            dateWatchers.put(listItemDropdown.mDateField, dateWatcher);
            listItemDropdown.mDateField.addTextChangedListener(dateWatcher);

            // Set after the watcher is attached, so binding re-saves the stored value and notifies
            // the listener.
            if (profileField.getValue() != null) {
                listItemDropdown.mDateField.setText(profileField.getValue());
            } else {
                listItemDropdown.mDateField.setText("");
            }
            listItemDropdown.mTextInputLayout.setHint(profileField.name);


        } else if (viewType == ProfileFieldType.MULTILINE_TEXT.ordinal()) {
            final ListItemMultiLineText listItemMultiLineText = new ListItemMultiLineText(holder.itemView);
            // Unlike the single-line text rows, losing focus here leaves lastActiveView untouched.
            listItemMultiLineText.input.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    if (lastActiveView != null) {
                        lastActiveView.clearFocus();
                    }
                    lastActiveView = listItemMultiLineText.input;
                }
            });
            listItemMultiLineText.input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (mOnFieldChangedListener != null) {
                        if (requiredFieldsPopulated()) {
                            mOnFieldChangedListener.onFieldChanged(!s.toString().equalsIgnoreCase(""));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    int position = holder.getAdapterPosition();
                    ProfileFieldItem listItem = profileFieldItems.get(position);
                    // Not trimmed, unlike the single-line text rows, so text made only of spaces
                    // counts as content for the required check.
                    String enetered = listItemMultiLineText.input.getText().toString();
                    listItem.setValue(enetered);
                    profileFieldItems.remove(position);
                    profileFieldItems.add(position, listItem);
                    // A required but empty field sets the error on the label and turns it red; any
                    // other value clears the error and sets the label to dark gray.
                    if (listItem.isRequired() && enetered.isEmpty()) {
                        listItemMultiLineText.label
                                .setError(listItemMultiLineText.label.getContext().
                                        getString(R.string.error_field_required)
                                );
                        listItemMultiLineText.label
                                .setTextColor(Color.RED);
                        if (mOnFieldChangedListener != null) {
                            mOnFieldChangedListener.onFieldChanged(false);
                        }
                    } else {
                        listItemMultiLineText.label
                                .setTextColor(Color.DKGRAY);
                        listItemMultiLineText.label.setError(null);
                        if (mOnFieldChangedListener != null) {
                            mOnFieldChangedListener.onFieldChanged(true);
                        }
                    }
                }
            });
            if (profileField.getValue() != null) {
                listItemMultiLineText.input.setText(profileField.getValue());
            } else {
                listItemMultiLineText.input.setText("");
            }
            listItemMultiLineText.label.setText(profileField.name);

            // As in text rows, a missing icon URL clears any drawable left from a recycled row.
            if(profileField.iconUrl!=null){
                Glide.with(listItemMultiLineText.input.getContext()).load(profileField.iconUrl).into(new SimpleTarget<Drawable>(100, 100) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        listItemMultiLineText.input.setCompoundDrawablesWithIntrinsicBounds( resource, null, null, null);
                    }
                });
            } else {
                listItemMultiLineText.input.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null);

            }

        }
    }


    /**
     * Inserts a blank option with id -1 at index 0 of the given list in place, unless the list
     * already starts with one, so rebinding the same row adds no second default; an empty list
     * ends up with the default as its only entry.
     */
    private List<ProfileFieldOptions> insertDefaultOption(List<ProfileFieldOptions> profileFieldOptions) {
        if (!profileFieldOptions.isEmpty() && "-1".equals(profileFieldOptions.get(0).id)) {
            return profileFieldOptions;
        }
        ProfileFieldOptions defaultOption = new ProfileFieldOptions();
        defaultOption.setId("-1");
        defaultOption.setDisplayname("");
        defaultOption.setOrder(0);
        defaultOption.setProfilefieldid("-1");
        profileFieldOptions.add(0, defaultOption);
        return profileFieldOptions;
    }


    @Override
    public int getItemCount() {
        return profileFieldItems != null ? profileFieldItems.size() : 0;
    }

    public List<ProfileFieldItem> getProfileFieldItems() {
        return profileFieldItems;
    }

    /**
     * The adapter holds this same list and writes values straight into it, so the caller and
     * getProfileFieldItems both see each edit.
     */
    public void setProfileFieldItems(List<ProfileFieldItem> profileFieldItems) {
        this.profileFieldItems = profileFieldItems;
        notifyDataSetChanged();
    }

    public void setOnFieldChangedListener(OnFieldChangedListener onFieldChangedListener) {
        this.mOnFieldChangedListener = onFieldChangedListener;
    }

    /**
     * Matches the item's field-type string case-insensitively, e.g. date gives DATE and its
     * ordinal 2, Paragraph gives MULTILINE_TEXT, and anything unmatched gives TEXT.
     */
    @Override
    public int getItemViewType(int position) {
        ProfileFieldType type = null;
        if (profileFieldItems.get(position).getFieldType().equalsIgnoreCase(TYPE_DROP_DOWN)) {
            type = ProfileFieldType.DROPDOWN;
        } else if (profileFieldItems.get(position).getFieldType().equalsIgnoreCase(TYPE_DATE)) {
            type = ProfileFieldType.DATE;
        } else if (profileFieldItems.get(position).getFieldType().equalsIgnoreCase(TYPE_MULTILINE_TEXT)) {
            type = ProfileFieldType.MULTILINE_TEXT;
        } else {
            type = ProfileFieldType.TEXT;
        }
        return type.ordinal();
    }

    /**
     * Returns false at the first required item whose value is null or empty; a null list or a list
     * with no required items gives true.
     */
    private boolean requiredFieldsPopulated() {
        if (profileFieldItems != null) {
            for (ProfileFieldItem profileFieldItem : profileFieldItems) {
                if (profileFieldItem.isRequired()) {
                    if (profileFieldItem.getValue() == null || profileFieldItem.getValue().equalsIgnoreCase("")) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onSpinnerValueSelected(String key, String value) {
        profileMap.put(key, value);
    }

    /**
     * Declaration order fixes each ordinal and so each view type used by onCreateViewHolder and
     * onBindViewHolder.
     */
    private enum ProfileFieldType {
        TEXT, DROPDOWN, DATE, MULTILINE_TEXT
    }


    /**
     * onFieldChanged carries whether the host's action should be enabled, and onSpinnerSelected
     * receives the raw text of a dropdown selection.
     */
    public interface OnFieldChangedListener {
        void onFieldChanged(boolean enabled);

        void onSpinnerSelected(String value);
    }
}
