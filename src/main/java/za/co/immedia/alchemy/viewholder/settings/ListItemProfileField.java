package za.co.immedia.alchemy.viewholder.settings;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import za.co.immedia.alchemy.R;

/**
 * View holder of a free-text profile field (list_item_profile_field). The adapter also wraps the
 * date and dropdown rows with it to reach their input layout, so both views may be missing.
 */
public class ListItemProfileField extends RecyclerView.ViewHolder {

    @Nullable
    public final EditText editText;

    @Nullable
    public final TextInputLayout inputLayout;

    public ListItemProfileField(View itemView) {
        super(itemView);
        editText = itemView.findViewById(R.id.profile_field);
        inputLayout = itemView.findViewById(R.id.profile_field_layout);
    }
}
