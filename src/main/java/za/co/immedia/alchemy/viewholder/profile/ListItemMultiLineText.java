package za.co.immedia.alchemy.viewholder.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import za.co.immedia.alchemy.R;

/**
 * View holder of a "Paragraph" profile field: a label above a multi-line text area.
 */
public class ListItemMultiLineText extends RecyclerView.ViewHolder {

    public final EditText input;

    public final TextView label;

    public ListItemMultiLineText(View itemView) {
        super(itemView);
        input = itemView.findViewById(R.id.text_area_input);
        label = itemView.findViewById(R.id.text_area_label);
    }
}
