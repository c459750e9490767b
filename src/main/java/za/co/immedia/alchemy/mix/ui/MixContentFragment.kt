/*
 * Shows one mix tab's feed in pages and keeps it in step with home's search text, a chosen
 * category and one of that category's tags. Every filter change goes through reload, which
 * restarts at page 0. loadNextPage asks the view model for a page, and onFeedPage, fed by the view
 * model's LiveData, merges that page into feedList, inserts advert rows and fills the trending
 * strip. loadingPage, nextPage and reloadWhenLoaded together keep at most one page request in
 * flight. Taps on items pass through withPremiumAccess to openContent, audio goes to the
 * activity's PlaybackFragment, and player callbacks and broadcasts mark rows as playing or
 * changed.
 */
package za.co.immedia.alchemy.mix.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rajat.pdfviewer.PdfViewerActivity

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.MixCategoryViewBinding
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.factory.GsonFactory
import za.co.immedia.alchemy.mix.listeners.MixCategoryActionListener
import za.co.immedia.alchemy.mix.listeners.MixContentItemActionListener
import za.co.immedia.alchemy.mix.listeners.MixContentTrendItemActionListener
import za.co.immedia.alchemy.mix.listeners.MixTagCheckChangeListener
import za.co.immedia.alchemy.mix.model.MixType
import za.co.immedia.alchemy.mix.ui.adapters.MixFeedAdapter
import za.co.immedia.alchemy.mix.ui.adapters.MixTagAdapter
import za.co.immedia.alchemy.mix.ui.adapters.MixTrendAdapter
import za.co.immedia.alchemy.mix.ui.bottomsheets.MixCategoriesBottomSheet
import za.co.immedia.alchemy.mix.ui.holders.MixViewHolder
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.mix.viewmodels.MixContentViewModel
import za.co.immedia.alchemy.mix.viewmodels.SharedViewModel
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.models.TelemetryOriginAction
import za.co.immedia.alchemy.models.TelemetryPlatform
import za.co.immedia.alchemy.models.websocket.livestreamresponse.LiveStreamResponse
import za.co.immedia.alchemy.remote.model.mix.AdvertModel
import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModelResult
import za.co.immedia.alchemy.remote.model.mix.MixContentReaction
import za.co.immedia.alchemy.remote.model.mix.MixReactionResponse
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ
import za.co.immedia.alchemy.rewind.listeners.RewindPlayerStateListener
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper
import za.co.immedia.alchemy.subscriptions.ui.bottomsheets.SubscriptionPurchaseBottomSheet
import za.co.immedia.alchemy.telemetry.database.entities.QueuedTelemetry
import za.co.immedia.alchemy.telemetry.viewmodels.TelemetryViewModelV2
import za.co.immedia.alchemy.ui.ImagePagerActivity
import za.co.immedia.alchemy.ui.VideoPlayerActivityV2
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.bottomsheets.ActionsBottomSheetDialog
import za.co.immedia.alchemy.ui.components.CustomDialog
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView
import za.co.immedia.alchemy.ui.home.HomeActivity
import za.co.immedia.alchemy.ui.listeners.OnDismissDialogListener
import za.co.immedia.alchemy.ui.playback.PlaybackFragment
import za.co.immedia.alchemy.utils.Device
import za.co.immedia.alchemy.utils.DocumentFileType
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.FileUtils
import za.co.immedia.alchemy.utils.PlayerActivity
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.helperkit.helper.DateHelper
import za.co.immedia.helperkit.telemetry.models.TelemetryModel
import za.co.immedia.helperkit.utils.NetworkUtils

/**
 * A mix tab: the tab's feed, paged, searched with home's search bar and narrowed to a category and one of its
 * tags; the trending strip; play, open, like, share and download items; premium items need a subscription.
 */
class MixContentFragment : BaseFragment(), MixContentItemActionListener, MixContentTrendItemActionListener,
    MixCategoryActionListener, MixTagCheckChangeListener, RewindPlayerStateListener {

    /**
     * Created in onCreate, so it outlives the view; its LiveData is observed again for each new
     * view in onViewCreated.
     */
    private lateinit var viewModel: MixContentViewModel
    private lateinit var telemetryViewModel: TelemetryViewModelV2
    /**
     * Read from the arguments that newInstance sets. It is null only for an instance built without
     * them, and then onViewCreated and loadNextPage do nothing.
     */
    private val mixTab: MixedTabSettings? get() = arguments?.getSerializable(ARG_MIX_TAB) as MixedTabSettings?

    private lateinit var recyclerView: RecyclerListView
    private lateinit var emptyView: View
    private lateinit var tagsView: RecyclerView
    private lateinit var trendingTitle: View
    private lateinit var trendingView: RecyclerView
    private lateinit var categoryView: MixCategoryViewBinding

    private var adapter: MixFeedAdapter? = null
    /**
     * The rows of the feed adapter, including advert rows. The list lives on the fragment, so it
     * survives a rebuilt view. The adapter reads it in place, so every change here is followed by
     * a notify call.
     */
    private val feedList = ArrayList<MixContentModel>()
    /**
     * Items flagged trending from the fetched pages; the horizontal strip's adapter reads this
     * list in place.
     */
    private val trendingList = ArrayList<MixContentModel>()
    /**
     * The list that onCategoriesRetrieved last gave, passed back to the category sheet each time
     * it opens.
     */
    private var categories: List<CategoriesDataModel> = emptyList()

    /**
     * The trimmed search text in force; an empty string means no search.
     */
    private var query = ""
    /**
     * When this is set, pages come from the category request instead of the tab's feed.
     */
    private var categoryId: String? = null
    /**
     * One tag of the selected category, or null for the whole category.
     */
    private var tag: String? = null
    /** The page being fetched, and the next one to fetch (null after the last page). */
    private var loadingPage: Int? = null
    /**
     * Starts at 0, so the first reload or scroll asks for page 0; afterwards it is set from each
     * result's nextPage.
     */
    private var nextPage: Int? = 0
    /** The search, category or tag changed while a page was in flight: that page is dropped and the list fetched anew. */
    private var reloadWhenLoaded = false
    /** The item whose reaction is being sent. */
    private var reactingItem: MixContentModel? = null

    /**
     * The streams last handed to the player, either [advert, item] or [item]; checkForStreamData
     * reads it to move past the advert.
     */
    private var streamResponseList: List<LiveStreamResponse>? = null
    /**
     * True from the player's start or resume callback until its pause or stop callback.
     */
    private var isPlayingAudio = false
    /**
     * The content id, not the row position, of the item given to the player, so its row can be
     * found again after the list changes.
     */
    private var playingAudioItemId: String? = null

    /**
     * Main-thread scope for downloads; the SupervisorJob keeps one failed child from cancelling
     * the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** A download list deleted an item or played one: show its state here too. */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without an id are ignored; the row is matched by content id.
            val contentId = intent.getStringExtra(EXTRA_MIX_ITEM_ID) ?: return
            val position = feedList.indexOfFirst { MixContentUtil.getContent(it)?.id == contentId }
            if (position == -1) return
            // Without the playing extra, the row is only redrawn.
            if (intent.hasExtra(EXTRA_MIX_ITEM_PLAYING)) {
                feedList[position].setPlaying(intent.getBooleanExtra(EXTRA_MIX_ITEM_PLAYING, false))
            }
            adapter?.notifyItemChanged(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MixContentViewModel::class.java)
        telemetryViewModel = ViewModelProvider(this).get(TelemetryViewModelV2::class.java)
        // Registered from onCreate to onDestroy rather than with the view, so feedList stays
        // current while the downloads list replaces this view.
        registerReceiver(broadcastReceiver, IntentFilter(ACTION_NOTIFY_ITEM_CHANGED))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mix_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without tab settings nothing is bound, and the lateinit views stay unset.
        val tab = mixTab ?: return
        recyclerView = view.findViewById(R.id.mix_recycler_view)
        emptyView = view.findViewById(R.id.mix_empty_view)
        tagsView = view.findViewById(R.id.mix_tags_recycler_view)
        trendingTitle = view.findViewById(R.id.mix_trending_title)
        trendingView = view.findViewById(R.id.mix_trending_recycler_view)
        categoryView = MixCategoryViewBinding.bind(view.findViewById(R.id.mix_category_view))
        tagsView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        trendingView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The strip's adapter holds trendingList itself, so onFeedPage only has to notify it.
        trendingView.adapter = MixTrendAdapter(trendingList, this)

        categoryView.titleTextView.setText(R.string.mix_all_categories)
        categoryView.root.setOnClickListener { showCategories() }
        val downloadsButton = view.findViewById<TextView>(R.id.mix_downloads_button)
        // The tab's downloads flag controls this button, the row label passed below and the
        // Download option.
        downloadsButton.visibility = if (tab.downloads) View.VISIBLE else View.GONE
        downloadsButton.setOnClickListener { showDownloads(tab) }

        adapter = MixFeedAdapter(feedList, tab.UI, tab.feedId, showSubheader = true, showLabel = tab.downloads, listener = this)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // When the last visible row is within two of the end, the next page is asked for.
                // loadNextPage ignores the call while a page is in flight or after the last page.
                // With an empty list, findLastVisibleItemPosition gives -1, which is still >= -2,
                // so a scroll asks then too.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (layoutManager.findLastVisibleItemPosition() >= feedList.size - 2) loadNextPage()
            }
        })

        // Observed with the view's lifecycle. A value redelivered to a rebuilt view reaches
        // onFeedPage and the reaction handlers, which ignore it when nothing of theirs is in
        // flight.
        viewModel.resultData.observe(viewLifecycleOwner) { onFeedPage(it) }
        viewModel.categoryData.observe(viewLifecycleOwner) { onCategory(it) }
        viewModel.reactionResponseData.observe(viewLifecycleOwner) { onReaction(it) }
        viewModel.reactionData.observe(viewLifecycleOwner) { onReactionRemoved(it) }
        // The first active advert becomes the shared pre-roll; when none is active, it is reset to
        // a blank AdvertModel.
        viewModel.mixAdvert.observe(viewLifecycleOwner) { adverts ->
            mixAdvert = adverts?.firstOrNull { it.active == true } ?: AdvertModel()
        }
        // The advert is fetched only for tabs with pre-roll.
        if (tab.preroll) viewModel.getAdvert()

        // Activity-scoped, so home's search box reaches this tab. The first delivery of the
        // unchanged empty text changes nothing in search.
        ViewModelProvider(requireActivity()).get(SharedViewModel::class.java).searchText
            .observe(viewLifecycleOwner) { text -> search(text ?: "") }
        // A fragment that comes back from the back stack already has its rows, so it only restores
        // the empty view instead of fetching again.
        if (feedList.isEmpty()) reload() else showEmptyView()
    }

    override fun onResume() {
        super.onResume()
        (activity as? HomeActivity)?.showSearchOptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player listener is dropped with the view, because its callbacks update the adapter's
        // rows.
        RewindMediaPlayerJ.getInstance().removePodcastPlayerStateListener(this)
    }

    override fun onDestroy() {
        // Matches the registration in onCreate.
        unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    // region feed

    private fun search(text: String) {
        // Trimmed, so " jazz " and "jazz" count as one search; an unchanged search causes no
        // fetch.
        val trimmed = text.trim()
        if (trimmed == query) return
        query = trimmed
        reload()
    }

    /** Fetches the list anew from its first page, for the search, category and tag in force. */
    private fun reload() {
        // Reset even while a page is in flight; onFeedPage calls reload again once that page
        // arrives.
        nextPage = 0
        if (loadingPage != null) {
            reloadWhenLoaded = true
            return
        }
        loadNextPage()
    }

    /**
     * Sends one page request. With a category chosen, it goes by category with the tag and search;
     * otherwise it goes by the tab's feed with the search. Nothing is sent without tab settings,
     * after the last page, or while another page is in flight.
     */
    private fun loadNextPage() {
        val tab = mixTab ?: return
        val page = nextPage ?: return
        if (loadingPage != null) return
        // Recorded before the request, so onFeedPage knows which page the answer belongs to; page
        // 0 replaces the list.
        loadingPage = page
        val category = categoryId
        if (category != null) {
            viewModel.getByCategoryId(category, tag, query, page)
        } else {
            viewModel.getByFeedId(tab.feedId, page, query)
        }
    }

    private fun onFeedPage(result: MixContentModelResult?) {
        // An answer that arrives while no request is recorded, such as a value redelivered to a
        // new view, is ignored.
        val page = loadingPage ?: return
        loadingPage = null
        // Example: page 0 for "jaz" is in flight when the search becomes "jazz". reload only sets
        // this flag, so the "jaz" page is dropped here and page 0 for "jazz" is requested.
        if (reloadWhenLoaded) {
            reloadWhenLoaded = false
            reload()
            return
        }
        // On failure nextPage is left as it was, so the next scroll asks for the same page again.
        if (result == null) {
            Toast.makeText(applicationContext, R.string.error_general, Toast.LENGTH_SHORT).show()
            showEmptyView()
            return
        }
        // The lists are cleared only when page 0 arrives, so the old rows stay on screen until the
        // new ones replace them.
        if (page == 0) {
            feedList.clear()
            trendingList.clear()
        }
        val items = result.result ?: emptyList()
        for (model in items) {
            // count is the number of real items already in the list, earlier pages included. An
            // advert row goes before the item when count is 1 or a positive multiple of 3. Items
            // A, B, C and D give A, advert_1, B, C, advert_3, D.
            val count = feedList.count { it.contentType != MixType.ADVERT.name }
            if (TenantConfig.hasAdmobMixed() && ((count != 0 && count % 3 == 0) || count == 1)) {
                // The id carries the count, so each advert row is distinct.
                feedList.add(MixContentModel("advert_$count", MixType.ADVERT.name, false, false, false, false, false,
                    null, null, null, null, false, null, null, null, false, false, false, false, 2))
            }
            feedList.add(model)
        }
        if (mixTab?.trending == true) {
            // Only this page's items are added; for page 0 the strip was cleared above.
            trendingList.addAll(items.filter { it.trending })
        }
        // A null nextPage marks the last page, and loadNextPage then stops.
        nextPage = result.nextPage
        adapter?.notifyDataSetChanged()
        trendingView.adapter?.notifyDataSetChanged()
        // The strip shows only for the unfiltered feed: no search and no category.
        val showTrending = trendingList.isNotEmpty() && query.isEmpty() && categoryId == null
        trendingTitle.visibility = if (showTrending) View.VISIBLE else View.GONE
        trendingView.visibility = if (showTrending) View.VISIBLE else View.GONE
        showEmptyView()
        // The rows may be new models, so the playing mark is applied again from the player's
        // state.
        checkIfAudioIsPlayingOnReload()
    }

    private fun showEmptyView() {
        // Kept hidden while a page is loading, so a search shows the empty view only once its
        // answer is empty.
        emptyView.visibility = if (feedList.isEmpty() && loadingPage == null) View.VISIBLE else View.GONE
    }

    // endregion

    // region categories and tags

    private fun showCategories() {
        MixCategoriesBottomSheet.newBuilder(baseActivity)
            .setCancelable(true)
            .setCategories(categories)
            .setCategorySelectedListener(this)
            .show()
    }

    override fun onCategoriesRetrieved(categories: List<CategoriesDataModel>) {
        this.categories = categories
    }

    override fun onCategorySelected(name: String, id: String) {
        // The old category's tag no longer applies, so it is cleared. The tag row stays hidden
        // until this category's details arrive in onCategory.
        categoryId = id
        tag = null
        categoryView.titleTextView.text = name
        tagsView.visibility = View.GONE
        viewModel.getCategoryById(id)
        reload()
    }

    /** The selected category's tags filter its items. */
    private fun onCategory(category: CategoriesDataModel?) {
        // A late answer for a category that is no longer selected is ignored.
        if (category == null || category.id != categoryId) return
        val tags = category.tags ?: emptyList()
        tagsView.adapter = MixTagAdapter(tags, false, this)
        tagsView.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onTagCheckChanged(tag: String, isChecked: Boolean) {
        // Unchecking clears the tag, which shows the whole category again.
        this.tag = if (isChecked) tag else null
        reload()
    }

    // endregion

    // region items

    override fun onClick(position: Int, model: MixContentModel) {
        withPremiumAccess(model) { openContent(model, position) }
    }

    override fun onClickTrendingItem(model: MixContentModel) {
        // Gives -1 when the trending item is not in the feed; openContent then always starts audio
        // anew instead of toggling it.
        val position = feedList.indexOf(model)
        withPremiumAccess(model) { openContent(model, position) }
    }

    /** Runs the action on a premium item only for a subscriber; others are offered a subscription first. */
    private fun withPremiumAccess(model: MixContentModel, action: () -> Unit) {
        if (!MixContentUtil.isPremiumContent(model)) {
            action()
            return
        }
        SubscriptionHelper.checkSubscription(baseActivity) { isSubscribed: Boolean ->
            if (isSubscribed) {
                action()
            } else {
                // If the sheet is closed and no subscription is found, nothing opens.
                SubscriptionPurchaseBottomSheet.newBuilder(baseActivity)
                    .setOnDismissDialogListener(object : OnDismissDialogListener {
                        override fun onDismiss() {
                            // open the content if a subscription was bought while the sheet was shown
                            SubscriptionHelper.checkSubscription(baseActivity) { subscribed: Boolean ->
                                if (subscribed) action()
                            }
                        }
                    })
                    .show()
            }
        }
    }

    override fun onClickOptionsButton(model: MixContentModel, holder: MixViewHolder) {
        val tab = mixTab ?: return
        // Decides whether the sheet offers Download or Delete download.
        val downloaded = MixContentUtil.isDownloaded(model)
        ActionsBottomSheetDialog.newBuilder(baseActivity)
            .add(R.string.action_share, R.drawable.ic_share, MixContentUtil.canBeShared(model)) {
                MixContentUtil.share(baseActivity, model)
            }
            .add(R.string.action_download, R.drawable.ic_mix_download,
                tab.downloads && !downloaded && MixContentUtil.canBeDownloaded(model)) {
                withPremiumAccess(model) { download(model, tab.feedId) }
            }
            .add(R.string.delete_download, R.drawable.ic_delete_outline, downloaded) {
                confirmDeleteDownload(model)
            }
            .add(R.string.mix_dislike, R.drawable.ic_like_gray, TenantConfig.hasDislikeReaction() && model.reactable) {
                onReact(model, false)
            }
            .show()
    }

    private fun download(model: MixContentModel, feedId: String) {
        Toast.makeText(applicationContext, R.string.downloading, Toast.LENGTH_SHORT).show()
        // The application context is taken before launching, so the toast and broadcast after the
        // download do not depend on the fragment's view.
        val context = applicationContext
        scope.launch {
            val downloaded = withContext(Dispatchers.IO) {
                try {
                    MixContentUtil.download(context, model, feedId, null)
                    true
                } catch (e: Exception) {
                    // A failure is logged and reported with a toast; no broadcast is sent and the
                    // row is not redrawn.
                    FileLog.e("Unable to download mix item {}: {}", model.id, e.message)
                    false
                }
            }
            Toast.makeText(context, if (downloaded) R.string.mix_download_complete else R.string.mix_download_failed,
                Toast.LENGTH_SHORT).show()
            if (downloaded) {
                // Announces that offline content changed, then redraws this row so its download
                // state shows.
                context.sendBroadcast(Intent(ACTION_UPDATE_OFFLINE_CONTENT))
                notifyItemChanged(model)
            }
        }
    }

    private fun confirmDeleteDownload(model: MixContentModel) {
        CustomDialog.newBuilder(baseActivity)
            .setTitle(R.string.confirm_delete)
            .setMessage(R.string.delete_content_message)
            .setNegativeButton(R.string.action_cancel) { dialog: DialogFragment -> dialog.dismiss() }
            .setPositiveButton(R.string.action_delete) { _ ->
                val contentId = MixContentUtil.getContent(model)?.id ?: return@setPositiveButton
                val playback = playbackFragment
                // A playing audio item is stopped before its stored entry is removed.
                if (playback != null && playback.isPlaying && playback.podcastId == contentId) {
                    playback.stopPlayback(false)
                }
                // When there is no stored entry, nothing is removed, but the broadcast still goes
                // out.
                OfflineContentDbCache.getInstance().getByContentId(contentId)?.let {
                    OfflineContentDbCache.getInstance().remove(it)
                }
                val intent = Intent(ACTION_NOTIFY_ITEM_REMOVED)
                intent.putExtra(EXTRA_MIX_ITEM_ID, contentId)
                sendBroadcast(intent)
                notifyItemChanged(model)
            }
            .show()
    }

    /**
     * Returns false when no reaction is sent: the user is signed out, or another reaction is still
     * waiting for its answer. Repeating the reaction the item already has removes it, as with a
     * like on a liked item. Otherwise the new reaction is sent.
     */
    override fun onReact(model: MixContentModel, liked: Boolean): Boolean {
        if (!mUserAccountInteractor.isUserSignedIn()) {
            Toast.makeText(applicationContext, R.string.mix_sign_in_to_react, Toast.LENGTH_SHORT).show()
            return false
        }
        // Only one reaction is in flight at a time; the item is held until its answer arrives.
        if (reactingItem != null) return false
        reactingItem = model
        if ((liked && model.liked) || (!liked && model.disliked)) {
            viewModel.deleteReaction(model.id)
        } else {
            viewModel.react(model.id, MixContentReaction(liked))
        }
        return true
    }

    private fun onReaction(response: MixReactionResponse?) {
        // Both reaction observers share reactingItem, and whichever answer arrives clears it so
        // the next reaction can be sent.
        val model = reactingItem ?: return
        reactingItem = null
        if (response != null) {
            // Both flags are taken from the answer rather than set locally.
            model.liked = response.liked
            model.disliked = response.disliked
        } else {
            Toast.makeText(applicationContext, R.string.alert_react_failed, Toast.LENGTH_SHORT).show()
        }
        notifyItemChanged(model)
    }

    private fun onReactionRemoved(reaction: MixContentReaction?) {
        val model = reactingItem ?: return
        reactingItem = null
        if (reaction != null) {
            // A removed reaction leaves the item neither liked nor disliked.
            model.liked = false
            model.disliked = false
        } else {
            Toast.makeText(applicationContext, R.string.alert_react_failed, Toast.LENGTH_SHORT).show()
        }
        notifyItemChanged(model)
    }

    private fun notifyItemChanged(model: MixContentModel) {
        // indexOf finds the model only while it is still in feedList; once a reload has replaced
        // the rows, nothing is redrawn.
        val position = feedList.indexOf(model)
        if (position != -1) adapter?.notifyItemChanged(position)
    }

    private fun showDownloads(tab: MixedTabSettings) {
        // Replaces this fragment in its own container and adds the change to the back stack, so
        // Back returns to this instance with its feedList.
        parentFragmentManager.beginTransaction()
            .replace(id, MixContentDLCFragment.newInstance(tab))
            .addToBackStack(null)
            .commit()
    }

    // endregion

    // region opening content

    private fun openContent(model: MixContentModel, position: Int) {
        val content = MixContentUtil.getContent(model)
        val url = content?.let { MixContentUtil.getContentUrl(it) }
        // An item without content or a URL is refused before the type switch, audio included.
        if (content == null || url == null) {
            Toast.makeText(applicationContext, R.string.toast_unable_to_open_content, Toast.LENGTH_SHORT).show()
            return
        }
        when (model.contentType) {
            "Audio" -> {
                // A tap on the row already given to a playing player toggles pause and resume. Any
                // other row, or an item not in the feed (position -1), starts playback anew.
                if (position != -1 && content.id == playingAudioItemId && playbackFragment?.isPlaying == true) {
                    if (isPlayingAudio) pauseAudio() else playbackFragment?.resumePodcastPlayback()
                } else {
                    playAudio(model)
                }
                // Audio returns early because playAudio posts its own telemetry.
                return
            }
            "Video" -> {
                // Pauses mix audio so it does not play under the video.
                pauseAudio()
                val intent = Intent(baseActivity, VideoPlayerActivityV2::class.java)
                val downloaded = OfflineContentDbCache.getInstance().getByContentId(content.id ?: "")
                // A stored copy plays from its decrypted path; otherwise the URL is streamed.
                if (downloaded != null) {
                    intent.putExtra(VideoPlayerActivityV2.EXTRA_FILE_PATH, downloaded.decryptedPath)
                } else {
                    intent.putExtra(VideoPlayerActivityV2.EXTRA_URL, url)
                }
                intent.putExtra(VideoPlayerActivityV2.EXTRA_TITLE, MixContentUtil.getTitle(baseActivity, model))
                startActivity(intent)
            }
            "Image" -> {
                val intent = Intent(baseActivity, ImagePagerActivity::class.java)
                intent.putExtra("za.co.immedia.alchemy.extra.TITLE", content.title)
                intent.putExtra("za.co.immedia.alchemy.extra.PHOTO_URLS", arrayOf(url))
                intent.putExtra("za.co.immedia.alchemy.extra.DESCRIPTION", model.meta?.description)
                intent.putExtra("za.co.immedia.alchemy.extra.ENABLE_SAVE", false)
                intent.putExtra("za.co.immedia.alchemy.extra.ENABLE_SHARE", false)
                startActivity(intent)
            }
            "GIF" -> {
                val intent = Intent(context, PlayerActivity::class.java)
                intent.action = PlayerActivity.ACTION_VIEW_LIST
                intent.putExtra(PlayerActivity.EXTRA_URI_LIST, arrayOf(url))
                startActivity(intent)
            }
            "File" -> {
                val downloaded = OfflineContentDbCache.getInstance().getByContentId(content.id ?: "")
                val mimeType = content.mimeType
                // An item that is not stored opens its URL. A stored PDF opens in the PDF viewer,
                // and any other stored file is offered to an app that opens it.
                if (downloaded == null) {
                    launchUrl(url)
                } else if (mimeType != null && DocumentFileType.PDF == DocumentFileType.getType(mimeType)) {
                    startActivity(PdfViewerActivity.launchPdfFromPath(baseActivity, downloaded.decryptedPath,
                        content.title, "", false))
                } else {
                    FileUtils.openWith(baseActivity, File(downloaded.decryptedPath))
                }
            }
            else -> launchUrl(url)
        }
        // Each type except audio reaches this call and is logged as a mix-item view.
        postTelemetry(model.id, false)
    }

    private fun playAudio(model: MixContentModel) {
        val fragment = playbackFragment
        val stream = MixContentUtil.getPodcastStream(model)
        // Needs the activity's PlaybackFragment and a stream for the item; otherwise it shows a
        // toast and does nothing.
        if (fragment == null || stream == null) {
            Toast.makeText(applicationContext, R.string.toast_unable_to_play_audio, Toast.LENGTH_SHORT).show()
            return
        }
        // Whatever played before is stopped, and its row is unmarked before the new id is set and
        // marked.
        if (isPlayingAudio || fragment.isPlaying) {
            fragment.stopPlayback()
        }
        notifyAudioItemChange(playingAudioItemPosition(), false)
        playingAudioItemId = MixContentUtil.getContent(model)?.id
        RewindMediaPlayerJ.getInstance().addPodcastPlayerStateListener(this)
        fragment.setPodcastId(playingAudioItemId)
        notifyAudioItemChange(playingAudioItemPosition(), true)

        val streams = ArrayList<LiveStreamResponse>()
        // A pre-roll needs the tab setting, an active advert and a network connection; streams is
        // then [advert, item].
        if (mixTab?.preroll == true && mixAdvert.active == true && NetworkUtils.isOnline(applicationContext)) {
            streams.add(MixContentUtil.getAdvertStream(mixAdvert))
        }
        streams.add(stream)
        streamResponseList = streams
        val local = stream.hlsUrl?.startsWith("file:") == true
        // Playback starts at index 0, which is the advert when there is one. The third argument is
        // true only for a local file item with no advert.
        fragment.startPlayback(streams, false, local && streams.size == 1, 0)
        postTelemetry(model.id, true)
    }

    private fun pauseAudio() {
        // Does nothing unless this fragment's audio is playing.
        if (!isPlayingAudio) return
        isPlayingAudio = false
        notifyAudioItemChange(playingAudioItemPosition(), false)
        playbackFragment?.pausePlayback()
    }

    private fun playingAudioItemPosition(): Int {
        val id = playingAudioItemId ?: return -1
        return feedList.indexOfFirst { MixContentUtil.getContent(it)?.id == id }
    }

    private fun notifyAudioItemChange(position: Int, isPlaying: Boolean) {
        // Ignores -1 and positions past the end, such as after the list has shrunk.
        if (position == -1 || position >= feedList.size) return
        feedList[position].setPlaying(isPlaying)
        adapter?.notifyItemChanged(position)
    }

    /** After the list is fetched again, marks the item the player is playing. */
    private fun checkIfAudioIsPlayingOnReload() {
        // Nothing is marked unless the player has a podcast id, is playing, and that item is in
        // the current feed. The listener is then attached again so later pauses and stops reach
        // this fragment.
        val fragment = playbackFragment ?: return
        val podcastId = fragment.podcastId ?: return
        if (!fragment.isPlaying) return
        val position = feedList.indexOfFirst { MixContentUtil.getContent(it)?.id == podcastId }
        if (position == -1) return
        RewindMediaPlayerJ.getInstance().addPodcastPlayerStateListener(this)
        isPlayingAudio = true
        playingAudioItemId = podcastId
        notifyAudioItemChange(position, true)
    }

    /**
     * Looked up by tag in the activity's fragment manager; when it is null, audio cannot play.
     */
    private val playbackFragment: PlaybackFragment?
        get() = activity?.supportFragmentManager?.findFragmentByTag(PlaybackFragment.TAG) as PlaybackFragment?

    override fun onStartPlayback() {
        isPlayingAudio = true
        notifyAudioItemChange(playingAudioItemPosition(), true)
    }

    override fun onResumePlayback() {
        // Resume is handled the same way as start.
        onStartPlayback()
    }

    override fun onPausePlayback() {
        isPlayingAudio = false
        notifyAudioItemChange(playingAudioItemPosition(), false)
    }

    override fun onStopPlayback() {
        onPausePlayback()
        // The id is cleared only after onPausePlayback has used it to find and unmark the row.
        playingAudioItemId = null
        RewindMediaPlayerJ.getInstance().removePodcastPlayerStateListener(this)
    }

    override fun onPlaybackError() {
        showToast(R.string.toast_audio_not_available)
    }

    /** After the pre-roll advert, plays the item. */
    override fun checkForStreamData(streamType: RewindPlaybackState.StreamType): Boolean {
        val streams = streamResponseList ?: return false
        val fragment = playbackFragment ?: return false
        // Acts only when the advert stream has ended and an item stream follows it. Playback then
        // restarts at index 1, the item, and the method returns true; otherwise it returns false.
        if (streamType != RewindPlaybackState.StreamType.ADVERT || streams.size < 2) return false
        fragment.startPlayback(streams, false, true, 1)
        return true
    }

    // endregion

    private fun postTelemetry(originId: String, isPlayingSound: Boolean) {
        // Posted only for tabs with telemetry turned on.
        if (mixTab?.telemetry != true) return
        // Audio plays are reported with the Podcast origin and everything else as a mix item; each
        // enum is sent as its ordinal.
        val origin = if (isPlayingSound) TelemetryOrigin.Podcast.ordinal else TelemetryOrigin.MixedContentItem.ordinal
        val model = TelemetryModel(Device.getId(applicationContext), origin, TelemetryOriginAction.Viewed.ordinal,
            originId, TelemetryPlatform.Android.ordinal, DateHelper.getGMTTImeStamp())
        // Serialised to JSON and queued through the telemetry view model.
        telemetryViewModel.queue(QueuedTelemetry(GsonFactory.getInstance().toJson(model)))
    }

    companion object {
        /**
         * This fragment's receiver takes this action. EXTRA_MIX_ITEM_ID names the content, and
         * EXTRA_MIX_ITEM_PLAYING, when present, gives its playing state.
         */
        const val ACTION_NOTIFY_ITEM_CHANGED = "za.co.immedia.alchemy.action.NOTIFY_ITEM_CHANGED"
        const val ACTION_NOTIFY_ITEM_REMOVED = "za.co.immedia.alchemy.action.NOTIFY_ITEM_REMOVED"
        const val ACTION_UPDATE_OFFLINE_CONTENT = "za.co.immedia.alchemy.UPDATE_OFFLINE_CONTENT"
        const val EXTRA_MIX_ITEM_ID = "za.co.immedia.alchemy.extra.MIX_ITEM_ID"
        const val EXTRA_MIX_ITEM_PLAYING = "za.co.immedia.alchemy.extra.MIX_ITEM_PLAYING"
        private const val ARG_MIX_TAB = "arg_mix_tab"

        /** The tenant's pre-roll advert for mix audio (inactive until the backend sends an active one). */
        @JvmStatic
        var mixAdvert = AdvertModel()

        /**
         * The settings travel in the arguments as a Serializable, so a fragment the system
         * rebuilds keeps its tab.
         */
        @JvmStatic
        fun newInstance(mixTab: MixedTabSettings): MixContentFragment {
            val fragment = MixContentFragment()
            val args = Bundle()
            args.putSerializable(ARG_MIX_TAB, mixTab)
            fragment.arguments = args
            return fragment
        }
    }
}
