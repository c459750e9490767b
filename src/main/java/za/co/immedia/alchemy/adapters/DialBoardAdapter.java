/*
 * Binds each dial board item's name and icon. The icon is loaded with Glide, which shows the
 * placeholder drawable while it loads and when it fails. A tap passes the item's contact number,
 * id and name to the listener registered through setOnContactClickInteractor; until one is set,
 * taps do nothing. The list is kept as given and read directly on each bind.
 */
package za.co.immedia.alchemy.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ListItemDialboardBinding;
import za.co.immedia.alchemy.models.dialboard.DialBoardItem;

/**
 * The tenant contacts of the dial board: icon and name; a tap hands the contact to the listener.
 */
public class DialBoardAdapter extends RecyclerView.Adapter<DialBoardAdapter.ViewHolder> {

    /**
     * Kept as passed in; when it is null the adapter shows no rows.
     */
    private final List<DialBoardItem> dialBoardItems;
    /**
     * Read at tap time, not at bind time.
     */
    private onContactSelectedInterface onContactSelectedListener;

    public DialBoardAdapter(List<DialBoardItem> dialBoardItems) {
        this.dialBoardItems = dialBoardItems;
    }

    public void setOnContactClickInteractor(onContactSelectedInterface onContactSelectedListener) {
        this.onContactSelectedListener = onContactSelectedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(ListItemDialboardBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DialBoardItem dialBoardItem = dialBoardItems.get(position);

        holder.binding.titleTextView.setText(dialBoardItem.name);
        // The request is bound to the image view, so a recycled view's earlier request is replaced
        // by this one.
        Glide.with(holder.binding.iconImageView)
                .load(dialBoardItem.iconUrl)
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .into(holder.binding.iconImageView);

        // Because the listener field is read inside the click, a listener set after binding still
        // receives the tap.
        holder.itemView.setOnClickListener(v -> {
            if (onContactSelectedListener != null) {
                onContactSelectedListener.setSelectedContact(dialBoardItem.contactNumber, dialBoardItem.id, dialBoardItem.name);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return dialBoardItems == null ? 0 : dialBoardItems.size();
    }

    public interface onContactSelectedInterface {
        void setSelectedContact(String contactNumber, String id, String contactName);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ListItemDialboardBinding binding;

        ViewHolder(ListItemDialboardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
