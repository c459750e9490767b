/*
 * Shows news cards whose JSON payload is parsed with Gson at bind time, plus blank placeholder
 * rows. Each NewsItemType's type string picks the view: "news" becomes a news card, and "blank" or
 * anything else becomes a blank row. Pages are appended with addNewsItems, which first drops a
 * trailing blank entry so that a placeholder remains only at the end. setCustomTabIntent must be
 * called before a card with a URL is tapped, because the tap opens the link in that custom tab.
 */
package za.co.immedia.alchemy.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.news.NewsItem;
import za.co.immedia.alchemy.models.news.NewsItemType;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.viewholder.blankplaceholder.BlankItem;
import za.co.immedia.alchemy.viewholder.news.ListItemNews;
import za.co.immedia.android.analytics.AnalyticsTracker;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * View types are these constants' ordinals, and onCreateViewHolder maps a view type back to a
     * constant with values()[viewType].
     */
    private enum NewsItemObjectType {
        NORMAL,
        BLANK
    }
    
    /**
     * If this is still null when the constructor runs, the constructor creates a default Gson.
     */
    @Inject
    Gson mGson;

    private AnalyticsTracker mAnalyticsTracker;
    private List<NewsItemType> mNewsItems;
    private ResourceHelper mResourceHelper;
    private Context mContext;

    private CustomTabsIntent customTabsIntent;

    public NewsAdapter(AnalyticsTracker analyticsTracker, ResourceHelper helper) {
        mAnalyticsTracker = analyticsTracker;
        mResourceHelper = helper;
        if (null == mGson) {
            mGson = new GsonBuilder().create();
        }
    }

    public void setCustomTabIntent(CustomTabsIntent customTabIntent, Context context) {
        this.customTabsIntent = customTabIntent;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        
        // viewType comes from getItemViewType, which only returns 0 or 1.
        NewsItemObjectType itemObjectType = NewsItemObjectType.values()[viewType];
        switch (itemObjectType) {
            case NORMAL:
                return new ListItemNews(inflater.inflate(R.layout.list_item_news, parent, false));
            case BLANK:
                return new BlankItem(inflater.inflate(R.layout.list_item_blank, parent, false));
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (null != mNewsItems) {
            NewsItemType newsItemType = mNewsItems.get(position);

            if ("news".equalsIgnoreCase(newsItemType.type)) {
                return NewsItemObjectType.NORMAL.ordinal();
            } else if ("blank".equalsIgnoreCase(newsItemType.type)) {
                return NewsItemObjectType.BLANK.ordinal();
            }
        }
        return NewsItemObjectType.BLANK.ordinal();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        // Blank rows need no binding.
        if (viewType == NewsItemObjectType.NORMAL.ordinal()) {
            NewsItemType newsItemType = mNewsItems.get(position);
            // The payload is parsed again on every bind, and a malformed payload fails here.
            final NewsItem newsItem = mGson.fromJson(newsItemType.data, NewsItem.class);

            ListItemNews listItemNews = (ListItemNews) holder;

            listItemNews.setImage(newsItem.imageUrl);
            listItemNews.setTitleText(newsItem.title);
            listItemNews.setDateText(newsItem.createdAt);
            listItemNews.setDescriptionText(newsItem.description);

            // Cards without a URL have their listener cleared, so a recycled holder does not open
            // an old link.
            if (!TextUtils.isEmpty(newsItem.url)) {
                listItemNews.setCardViewOnClickListener(v -> {
                    // Both analytics events are sent before the link opens.
                    if (mAnalyticsTracker != null) {
                        mAnalyticsTracker.sendEventNews(newsItem.url);
                        mAnalyticsTracker.sendEventLatest(newsItem.url);
                    }
                    Context context = holder.itemView.getContext();
                    Uri uri = Uri.parse(newsItem.url);
                    if (context != null && uri != null) {
                        customTabsIntent.launchUrl(context, uri);
                    }
                });
            } else {
                listItemNews.setCardViewOnClickListener(null);
            }

            // When the has_news_feed_images resource is false, the card switches to its expanded
            // layout.
            if (!mResourceHelper.getBoolean(R.bool.has_news_feed_images)) {
                listItemNews.setLayoutExpand();
            }
        }
    }

    @Override
    public int getItemCount() {
        if (null == mNewsItems) {
            return 0;
        }
        return mNewsItems.size();
    }

    /**
     * Example: a list of [news, news, blank] plus [news, blank] becomes [news, news, news, blank].
     * Only the last existing entry is checked, and the new list is appended as given.
     */
    public void addNewsItems(List<NewsItemType> newsItems) {
        if (null == mNewsItems) {
            mNewsItems = new ArrayList<>();
        }

        if (!mNewsItems.isEmpty()) {
            if ("blank".equalsIgnoreCase(mNewsItems.get(mNewsItems.size() - 1).type)) {
                mNewsItems.remove(mNewsItems.get(mNewsItems.size() - 1));
            }
        }
        mNewsItems.addAll(newsItems);
        notifyDataSetChanged();
    }

    /**
     * Keeps the same list object, after which getItemCount returns 0.
     */
    public void clearNewsItems() {
        if (null != mNewsItems) {
            mNewsItems.clear();
            notifyDataSetChanged();
        }
    }
}
