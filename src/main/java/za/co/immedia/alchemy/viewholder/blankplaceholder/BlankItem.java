package za.co.immedia.alchemy.viewholder.blankplaceholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The empty row at the end of a feed, so its last card can scroll clear of whatever overlays the
 * bottom of the screen.
 */
public class BlankItem extends RecyclerView.ViewHolder {

    public BlankItem(@NonNull View itemView) {
        super(itemView);
    }
}
