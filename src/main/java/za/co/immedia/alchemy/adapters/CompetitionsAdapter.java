/*
 * Shows competitions from typed items, each carrying a type tag and a JSON data string that is
 * parsed into a CompetitionItem on every bind. Rows whose type is "blank", in any case, become
 * BlankItem placeholders, and all others become cards. Pages come in through addCompetitionItems,
 * which keeps a single trailing blank row, and clearCompetitionItems empties the list before a
 * reload. Taps open pages only once setCustomTabIntent has been called.
 */
package za.co.immedia.alchemy.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ListItemCompetitionBinding;
import za.co.immedia.alchemy.models.competitions.CompetitionItem;
import za.co.immedia.alchemy.models.competitions.CompetitionItemType;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.viewholder.blankplaceholder.BlankItem;
import za.co.immedia.alchemy.viewholder.news.ListItemNews;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * The competitions feed: a card per competition (its image and date shown as the tenant's
 * has_competition_feed_images / has_competition_item_date allow, see {@link TenantConfig}) and a
 * blank row at the end. A tap on a card opens the competition's page in a Custom Tab.
 */
public class CompetitionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_COMPETITION = 0;
    private static final int VIEW_TYPE_BLANK = 1;

    /**
     * One Gson instance, reused to parse each row's data string.
     */
    private final Gson mGson = new Gson();
    private final ImageLoader mImageLoader = new ImageLoader();
    private final AnalyticsTracker mAnalyticsTracker;
    private final List<CompetitionItemType> mCompetitionItems = new ArrayList<>();

    /**
     * Null until setCustomTabIntent is called; while it is null, a tap only sends the analytics
     * event.
     */
    private CustomTabsIntent mCustomTabsIntent;

    /** The tenant flags come from {@link TenantConfig}; {@code resourceHelper} is not needed for them. */
    public CompetitionsAdapter(AnalyticsTracker analyticsTracker, ResourceHelper resourceHelper) {
        mAnalyticsTracker = analyticsTracker;
    }

    public void setCustomTabIntent(CustomTabsIntent customTabsIntent) {
        mCustomTabsIntent = customTabsIntent;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_BLANK) {
            return new BlankItem(inflater.inflate(R.layout.list_item_blank, parent, false));
        }
        return new CompetitionViewHolder(ListItemCompetitionBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison ignores case, so "BLANK" and "Blank" are placeholders too;
        // addCompetitionItems uses the same check.
        return "blank".equalsIgnoreCase(mCompetitionItems.get(position).type) ? VIEW_TYPE_BLANK : VIEW_TYPE_COMPETITION;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Blank placeholders have nothing to bind.
        if (!(holder instanceof CompetitionViewHolder)) {
            return;
        }
        ListItemCompetitionBinding binding = ((CompetitionViewHolder) holder).binding;
        // The JSON is parsed again each time the row is bound; the parsed item is not cached.
        final CompetitionItem competitionItem = mGson.fromJson(mCompetitionItems.get(position).data, CompetitionItem.class);

        binding.listItemCompetitionTitleTextView.setText(competitionItem.title);
        binding.listItemCompetitionDescriptionTextView.setText(competitionItem.description);

        // Visibility is set in both branches because a recycled holder keeps the previous row's
        // visibility.
        if (TenantConfig.hasCompetitionFeedImages()) {
            binding.listItemCompetitionImageView.setVisibility(View.VISIBLE);
            mImageLoader.load(competitionItem.imageUrl, binding.listItemCompetitionImageView);
        } else {
            binding.listItemCompetitionImageView.setVisibility(View.GONE);
        }

        if (TenantConfig.hasCompetitionItemDate()) {
            binding.listItemCompetitionDateTextView.setVisibility(View.VISIBLE);
            binding.listItemCompetitionDateTextView.setText(ListItemNews.formatDate(competitionItem.createdAt));
        } else {
            binding.listItemCompetitionDateTextView.setVisibility(View.GONE);
        }

        // With no url, the listener and clickability left by a recycled card are cleared, so an
        // older row's link cannot be opened from this card.
        if (TextUtils.isEmpty(competitionItem.url)) {
            binding.listItemCompetitionCardView.setOnClickListener(null);
            binding.listItemCompetitionCardView.setClickable(false);
        } else {
            binding.listItemCompetitionCardView.setOnClickListener(v -> {
                if (mAnalyticsTracker != null) {
                    mAnalyticsTracker.sendEventCompetitions(competitionItem.url);
                }
                // The context is taken at tap time from the holder's own view.
                Context context = holder.itemView.getContext();
                if (context != null && mCustomTabsIntent != null) {
                    mCustomTabsIntent.launchUrl(context, Uri.parse(competitionItem.url));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCompetitionItems.size();
    }

    /** Appends a page; the blank row that ended the previous page moves to the end of the new one. */
    public void addCompetitionItems(List<CompetitionItemType> competitionItems) {
        // Example: the list holds [a, b, blank] and the page [c, blank] arrives. The old blank is
        // dropped and the list becomes [a, b, c, blank]. An empty page leaves the old blank in
        // place.
        if (!competitionItems.isEmpty() && !mCompetitionItems.isEmpty()
                && "blank".equalsIgnoreCase(mCompetitionItems.get(mCompetitionItems.size() - 1).type)) {
            mCompetitionItems.remove(mCompetitionItems.size() - 1);
        }
        mCompetitionItems.addAll(competitionItems);
        // The whole list is redrawn rather than only the inserted range being notified.
        notifyDataSetChanged();
    }

    public void clearCompetitionItems() {
        mCompetitionItems.clear();
        notifyDataSetChanged();
    }

    static class CompetitionViewHolder extends RecyclerView.ViewHolder {
        final ListItemCompetitionBinding binding;

        CompetitionViewHolder(ListItemCompetitionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
