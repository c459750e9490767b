/*
 * Shows video streams as tappable cards with a thumbnail and a stream name. Tapping a card passes
 * the video's id to the selection listener. addVideoItems replaces the whole list, and the
 * listener may be left unset.
 */
package za.co.immedia.alchemy.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.video.VideoItem;
import za.co.immedia.alchemy.viewholder.video.ListItemTv;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VideoItem> mVideoItems;
    private VideoSelectedListener mVideoSelectedListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ListItemTv(inflater.inflate(R.layout.list_item_tv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final VideoItem model = mVideoItems.get(position);
        ListItemTv listItemTv = (ListItemTv) holder;
        listItemTv.setImage(model.getThumbnailUrl());
        listItemTv.setTitle(model.getStreamName());

        // The listener is checked when the card is tapped, so taps before setVideoSelectedListener
        // do nothing.
        listItemTv.setCardViewOnClickListener(view -> {
            if(mVideoSelectedListener != null)
                mVideoSelectedListener.onStartPlayback(model.getId());
        });
    }

    @Override
    public int getItemCount() {
        return mVideoItems == null ? 0 : mVideoItems.size();
    }

    public void addVideoItems(List<VideoItem> videoItems) {
        // A new list is built on every call, so items replace the old ones rather than appending,
        // and later changes to the caller's list do not affect the adapter.
        mVideoItems = new ArrayList<>();
        mVideoItems.addAll(videoItems);
        notifyDataSetChanged();
    }

    public void setVideoSelectedListener(VideoSelectedListener videoSelectedListener) {
        mVideoSelectedListener = videoSelectedListener;
    }

    public interface VideoSelectedListener{
        void onStartPlayback(String videoId);
    }
}
