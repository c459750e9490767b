package za.co.immedia.alchemy.viewholder.profile;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.ProfileFieldOptions;

/**
 * View holder of a "Date" profile field. The field is not typed into: tapping it opens the
 * adapter's date picker, which writes the chosen date (yyyy/MM/dd) into it.
 */
public class ListItemDateField extends RecyclerView.ViewHolder {

    public final EditText mDateField;

    public final TextInputLayout mTextInputLayout;

    public ListItemDateField(View itemView) {
        super(itemView);
        mDateField = itemView.findViewById(R.id.date_field);
        mTextInputLayout = itemView.findViewById(R.id.profile_field_layout);
    }

    /**
     * Sets the field up for {@code profileFieldItem}. A date field has no options to offer, so
     * {@code profileFieldOptions} is not shown.
     */
    public void initDate(List<ProfileFieldOptions> profileFieldOptions, ProfileFieldItem profileFieldItem) {
        mDateField.setFocusable(false);
        mDateField.setFocusableInTouchMode(false);
        mDateField.setCursorVisible(false);
        mDateField.setLongClickable(false);
        mDateField.setClickable(true);
        mTextInputLayout.setHint(profileFieldItem.name);
    }
}
