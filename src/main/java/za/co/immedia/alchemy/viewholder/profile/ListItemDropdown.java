package za.co.immedia.alchemy.viewholder.profile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.ProfileFieldOptions;

/**
 * View holder of a "Dropdown" profile field: a hint above a spinner of the field's options,
 * shown by their display names. The field's value is the id of the chosen option.
 */
public class ListItemDropdown extends RecyclerView.ViewHolder {

    public final AppCompatSpinner mSpinner;

    private final TextView mDropdownHint;

    private ISelectedSpinnerValue mSpinnerSelectedListener;

    public ListItemDropdown(View itemView) {
        super(itemView);
        mSpinner = itemView.findViewById(R.id.profile_spinner);
        mDropdownHint = itemView.findViewById(R.id.dropdown_hint);
    }

    public void setSpinnerSelectedListener(ISelectedSpinnerValue spinnerSelectedListener) {
        mSpinnerSelectedListener = spinnerSelectedListener;
    }

    /**
     * Fills the spinner with {@code profileFieldOptions} and selects the option whose id is the
     * field's current value. Choosing an option reports (field id, option id) to the listener.
     */
    public void initDropDown(final List<ProfileFieldOptions> profileFieldOptions,
                             final ProfileFieldItem profileFieldItem) {
        mDropdownHint.setText(profileFieldItem.name);

        List<String> displayNames = new ArrayList<>();
        int selection = 0;
        for (int i = 0; i < profileFieldOptions.size(); i++) {
            ProfileFieldOptions option = profileFieldOptions.get(i);
            displayNames.add(option.getDisplayname());
            if (option.id != null && option.id.equals(profileFieldItem.getValue())) {
                selection = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mSpinner.getContext(),
                R.layout.list_item_profile_dropdown_resource, R.id.tv_spinner, displayNames);
        mSpinner.setAdapter(adapter);
        mSpinner.setSelection(selection, false);

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (mSpinnerSelectedListener != null) {
                    mSpinnerSelectedListener.onSpinnerValueSelected(profileFieldItem.id,
                            profileFieldOptions.get(position).id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public interface ISelectedSpinnerValue {
        void onSpinnerValueSelected(String key, String value);
    }
}
