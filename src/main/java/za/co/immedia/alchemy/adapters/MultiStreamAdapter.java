/*
 * Lists live streams by icon and name, and highlights the row whose id matches the one last passed
 * to setSelectedStreamBackground. A tap hands that stream's LiveStreamResponse list and id to the
 * registered StreamClickedListener, if one is set.
 */
package za.co.immedia.alchemy.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.color.MaterialColors;

import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ListItemStreamBinding;
import za.co.immedia.alchemy.models.websocket.livestreamresponse.LiveStreamResponse;
import za.co.immedia.alchemy.models.websocket.livestreamresponse.MultiStreamResponse;
import za.co.immedia.alchemy.utils.ui.ColorFilterUtil;

public class MultiStreamAdapter extends RecyclerView.Adapter<MultiStreamAdapter.ViewHolder> {

    /**
     * Kept by reference rather than copied, so the caller's later changes to the list appear after
     * a notify.
     */
    private final List<MultiStreamResponse> streamResponses;
    private StreamClickedListener streamClickedListener;
    private String savedStreamId;

    public MultiStreamAdapter(List<MultiStreamResponse> streamResponses) {
        this.streamResponses = streamResponses;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(ListItemStreamBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Context context = holder.itemView.getContext();
        MultiStreamResponse streamResponse = streamResponses.get(position);

        // A tinted album icon serves as both placeholder and error image, so a missing or failing
        // icon URL still shows something.
        Drawable dImage = ContextCompat.getDrawable(context, R.drawable.ic_album);
        int color = ContextCompat.getColor(context, R.color.color_on_surface_variant);
        ColorFilterUtil.setColorFilter(dImage, color);

        Glide.with(context)
                .load(streamResponse.getIconUrl())
                .placeholder(dImage)
                .error(dImage)
                .circleCrop()
                .into(holder.binding.iconImageView);

        // Matching ignores case, and an empty or null saved id selects nothing. The selected row
        // gets the highlight colour at alpha 15 out of 255. Other rows get the selectable
        // background back, so a recycled row loses an old highlight.
        if (!TextUtils.isEmpty(savedStreamId) && savedStreamId.equalsIgnoreCase(streamResponse.getId())) {
            int selectedHighlightColor = ContextCompat.getColor(context, R.color.selected_highlight);
            holder.binding.getRoot().setBackgroundColor(MaterialColors.compositeARGBWithAlpha(selectedHighlightColor, 15));
        } else
            holder.binding.getRoot().setBackground(ContextCompat.getDrawable(context, R.drawable.selectable_background));

        holder.binding.titleTextView.setText(streamResponse.getName());

        // The null check runs at tap time, so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (streamClickedListener != null)
                streamClickedListener.onStreamSelected(streamResponse.getLiveStreamResponseList(), streamResponse.getId());
        });
    }

    /**
     * Rebinds every row because both the previously selected row and the new one need redrawing.
     */
    public void setSelectedStreamBackground(String streamId) {
        savedStreamId = streamId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return streamResponses.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ListItemStreamBinding binding;

        public ViewHolder(ListItemStreamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setStreamClickedListener(StreamClickedListener streamClickedListener) {
        this.streamClickedListener = streamClickedListener;
    }

    public interface StreamClickedListener {
        void onStreamSelected(List<LiveStreamResponse> liveStreamResponses, String streamId);
    }
}
