/*
 * Shows the mix items saved offline for one feed as a searchable list, opens each item by its
 * type, and keeps the playing marker on audio rows in step with the shared PlaybackFragment.
 * populateContent rebuilds feedList from the offline cache (contentList) and inserts advert rows
 * when they are enabled. searchFilterApply builds a separate searchedContentList and swaps in a
 * new adapter. Position lookups use searchedContentList when it is non-empty and feedList
 * otherwise, so the shown adapter and that list must stay index-aligned. Broadcasts and
 * RewindPlayerStateListener callbacks update playingAudioItemId and the row state; the receiver
 * lives from onViewCreated to onDestroyView.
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
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.rajat.pdfviewer.PdfViewerActivity

import java.io.File
import java.util.Locale

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.FragmentDlcListBinding
import za.co.immedia.alchemy.dlc.ContentType
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.dlc.database.entities.OfflineContent
import za.co.immedia.alchemy.factory.GsonFactory
import za.co.immedia.alchemy.mix.listeners.MixContentItemActionListener
import za.co.immedia.alchemy.mix.model.MixType
import za.co.immedia.alchemy.mix.ui.adapters.MixFeedAdapter
import za.co.immedia.alchemy.mix.ui.holders.MixViewHolder
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.mix.viewmodels.SharedViewModel
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.models.TelemetryOriginAction
import za.co.immedia.alchemy.models.TelemetryPlatform
import za.co.immedia.alchemy.models.podcasts.model.PodcastStreamItem
import za.co.immedia.alchemy.models.websocket.livestreamresponse.LiveStreamResponse
import za.co.immedia.alchemy.remote.model.mix.Content
import za.co.immedia.alchemy.remote.model.mix.Image
import za.co.immedia.alchemy.remote.model.mix.Meta
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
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
 * Acts as the adapter's item listener and as a podcast player state listener; it subscribes to the
 * player only when it starts or finds its own audio playing.
 */
class MixContentDLCFragment : BaseFragment(), MixContentItemActionListener, RewindPlayerStateListener {

    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var binding: FragmentDlcListBinding
    private lateinit var telemetryViewModel: TelemetryViewModelV2
    /**
     * The last stream list passed to startPlayback, kept so checkForStreamData can start its
     * second entry after an advert.
     */
    private var streamResponseList: List<LiveStreamResponse>? = null

    /**
     * True while a row of this list is playing or resumed, false after pause or stop; it gates
     * pauseAudio and onStopPlayback.
     */
    private var isPlayingAudio = false
    /**
     * Holds the content id (meta content[0].id), not the MixContentModel id; every row position
     * for playback is found by searching for this value.
     */
    private var playingAudioItemId: String? = null

    private var adapter: MixFeedAdapter? = null
    /**
     * Read fresh from the arguments on every access, so it is null when the fragment was not built
     * through newInstance.
     */
    private val mixTab: MixedTabSettings? get() = arguments?.getSerializable(ARG_MIX_TAB) as MixedTabSettings?

    private var searchedQuery = ""
    // list of all the saved content
    private val contentList = ArrayList<OfflineContent>()
    /**
     * Rows shown when no search is active; advert rows are mixed in, so its indices do not match
     * contentList indices.
     */
    private val feedList = ArrayList<MixContentModel>()
    /**
     * An empty list means positions are taken from feedList; a search with no matches also leaves
     * it empty.
     */
    private var searchedContentList = ArrayList<MixContentModel>()

    /**
     * Only used to number the playback callback log lines in call order.
     */
    private var playbackSequence = 0
    // tracks position of item that was being paused or stopped when playback was triggered
    // E.g previous podcast was paused and new one was playing
    private var previousPlayingAudioItemPosition = -1

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without an action are ignored.
            val action = intent.action ?: return
            when (action) {
                "za.co.immedia.alchemy.action.NOTIFY_ITEM_REMOVED" -> {
                    // The extra is compared with the content id of each feed row, not with the
                    // row's own id.
                    val mixContentId = intent.getStringExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID")
                    // The return inside this inline run leaves onReceive at the first match,
                    // before removeAt shifts the indices still to be visited.
                    run {
                        for (i in feedList.indices) {
                            if (feedList[i].meta != null) {
                                val id = feedList[i].meta?.getContent()?.get(0)?.id
                                if (id == mixContentId) {
                                    feedList.removeAt(i)
                                    val index = contentList.indexOfFirst { it.id == mixContentId }
                                    if(index != -1) {
                                        OfflineContentDbCache.getInstance().remove(contentList[index])
                                        contentList.removeAt(index)
                                    }
                                    // The notified index is a feedList index, so it lines up only
                                    // while the adapter shows feedList.
                                    adapter!!.notifyItemRemoved(i)
                                    return
                                }
                            }
                        }
                    }
                    return
                }
                "za.co.immedia.alchemy.UPDATE_OFFLINE_CONTENT" -> {
                    // Rebuilding creates new models whose playing flags are unset, so the playing
                    // row is marked again after the full refresh.
                    populateContent()
                    adapter!!.notifyDataSetChanged()
                    checkIfAudioIsPlayingOnReload()
                    return
                }
                "za.co.immedia.alchemy.UPDATE_MIX_PLAYING_ITEM_ID" -> {
                    playingAudioItemId = intent.getStringExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID")
                    // The row is looked up by the new id in whichever list is visible; -1 makes
                    // notifyAudioItemChange do nothing.
                    notifyAudioItemChange(getOfflinePlayingAudioItemPosition(), true)
                    return
                }
                "za.co.immedia.alchemy.service.MediaPlayerService.action.playback.started", "action_resume" -> {
                    // update the mix content state only if the playback state is currently for a podcast or advert
                    if (RewindPlaybackState.getInstance().isPodcastOrAdvertStreamType) {
                        notifyAudioItemChange(getOfflinePlayingAudioItemPosition(), true)
                    }
                    return
                }
                "action_pause" -> {
                    // Live-stream pauses are ignored; only podcast or advert playback clears the
                    // row marker.
                    if (RewindPlaybackState.getInstance().isPodcastOrAdvertStreamType) {
                        notifyAudioItemChange(getOfflinePlayingAudioItemPosition(), false)
                    }
                    return
                }
            }
        }
    }

    /**
     * Unregisters the receiver registered in onViewCreated, so broadcasts never reach a destroyed
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterReceiver(broadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The cast requires the fragment to be hosted in HomeActivity; any other host throws here.
        val homeActivity = activity as HomeActivity
        homeActivity.showSearchOptions()
        // Playback may have changed while the fragment was paused, so the playing row is found and
        // marked again.
        checkIfAudioIsPlayingOnReload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so telemetry queuing lives as long as the fragment instance.
        telemetryViewModel = ViewModelProvider(this).get(TelemetryViewModelV2::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDlcListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intentFilter = IntentFilter()
        intentFilter.addAction("za.co.immedia.alchemy.UPDATE_OFFLINE_CONTENT")
        intentFilter.addAction("za.co.immedia.alchemy.action.NOTIFY_ITEM_REMOVED")
        intentFilter.addAction("za.co.immedia.alchemy.service.MediaPlayerService.action.playback.started")
        intentFilter.addAction("action_resume")
        intentFilter.addAction("action_pause")
        // Registration happens before the tab check, so onDestroyView always has a matching
        // registration to remove.
        registerReceiver(broadcastReceiver, intentFilter)
        // Without tab arguments no adapter is made; later methods that check the adapter then
        // return early.
        val mixedTab = mixTab ?: return
        // contentList survives view recreation while the fragment instance lives, so the cache is
        // read only the first time.
        if (contentList.isEmpty()) {
            populateContent()
        }
        // The adapter holds feedList by reference; later changes to feedList must be followed by
        // notify calls.
        adapter = MixFeedAdapter(feedList, mixedTab.UI, mixedTab.feedId, showSubheader = false, showLabel = true, listener = this)
        binding.recyclerView.setEmptyView(binding.emptyView)
        binding.recyclerView.setHideIfEmpty(true)
        binding.recyclerView.setAnimateEmptyView(true, 1)
        binding.recyclerView.adapter = adapter
        checkIfAudioIsPlayingOnReload()

        // The model is shared at activity level, so search text typed in the activity's search
        // options reaches this list; LiveData also delivers the latest value when observing
        // starts.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        sharedViewModel.searchText.observe(viewLifecycleOwner) {
            searchFilterApply(it)
        }
    }

    private fun searchFilterApply(query: String) {
        // A fresh result list is started on every call, including calls that go on to skip
        // rebuilding.
        searchedContentList = ArrayList<MixContentModel>()

        if (query.isNotEmpty()) {
            // A repeated non-empty query does not rebuild the results or the adapter.
            if (searchedQuery != query) {
                searchedQuery = query
                for (model in feedList) {
                    // Matches are case-insensitive substrings of the first content's title or of
                    // the meta description.
                    val title = model.meta?.getContent()?.get(0)?.title?.lowercase(Locale.ROOT)
                    val description =  model.meta?.description?.lowercase(Locale.ROOT)
                    if ((title != null && title.contains(searchedQuery.lowercase(Locale.ROOT))) || (description != null && description.contains(searchedQuery.lowercase(Locale.ROOT)))) {
                        if (TenantConfig.hasAdmobMixed() && searchedContentList.isNotEmpty() && searchedContentList.size != 4) {
                            // Trace: an advert is added when the list size is 1 or 3, 7, 11 and so
                            // on, so adverts sit at indices 1, 3, 7, 11 between matches, each with
                            // its index in its id.
                            if (searchedContentList.size == 1 || (searchedContentList.size + 1) % 4 == 0) {
                                val id = "advert_" + searchedContentList.size
                                val contentType = MixType.ADVERT.name
                                // Placeholder advert row; its id only records where in the result
                                // list it was inserted.
                                val advertModel = MixContentModel(id, contentType, false, false, false, false, false, null,
                                    null, null, null, false, null, null, null, false, false, false, false, 2)
                                searchedContentList.add(advertModel)
                            }
                        }
                        searchedContentList.add(model)
                    }
                }

                // The observer is only registered after onViewCreated passed the tab check, so the
                // tab is present here.
                val mixTab = mixTab!!

                // A new adapter is needed because the adapter holds the list object, and the
                // results are a new list.
                adapter = MixFeedAdapter(
                    searchedContentList,
                    mixTab.UI,
                    mixTab.feedId,
                    showSubheader = false,
                    showLabel = true,
                    listener = this
                )
                binding.recyclerView.adapter = adapter
            }
        } else {
            // An empty query only acts if a search was active; the feed is rebuilt from the cache
            // and shown again.
            if(searchedQuery.isNotEmpty()){
                searchedQuery = query
                populateContent()

                val mixTab = mixTab!!
                adapter = MixFeedAdapter(
                    feedList,
                    mixTab.UI,
                    mixTab.feedId,
                    showSubheader = false,
                    showLabel = true,
                    listener = this
                )

                binding.recyclerView.adapter = adapter
            }
        }

        // Marks the playing row in whichever list is now shown, since rebuilt or newly shown rows
        // start unmarked.
        checkIfAudioIsPlayingOnReload()
    }

    /**
     * Finds the row whose content id equals the playback fragment's podcastId, subscribes to the
     * player, and marks that row playing; only the first match is marked.
     */
    private fun checkIfAudioIsPlayingOnReload() {
        if (adapter == null) return
        // With no adapter or no playback fragment there is nothing to mark.
        val fragment = playbackFragment ?: return
        if (fragment.isPlaying) {
            val podcastId = fragment.podcastId
            if (podcastId != null) {
                val list =
                    if (searchedContentList.isNotEmpty()) searchedContentList else feedList
                val size = list.size
                for (i in 0 until size) {
                    val item = list[i]
                    val id = item.meta?.getContent()?.get(0)?.id
                    if (id == podcastId) {
                        // Subscribes again so later pause and stop callbacks reach this fragment
                        // after a reload.
                        RewindMediaPlayerJ.getInstance().addPodcastPlayerStateListener(this)
                        isPlayingAudio = true
                        playingAudioItemId = podcastId
                        notifyAudioItemChange(i, true)
                        return
                    }
                }
            }
        }
    }

    private fun populateContent() {
        // Both lists are cleared first, so a missing tab leaves an empty list.
        contentList.clear()
        feedList.clear()
        if (mixTab == null) return
        // Only MIX_CONTENT entries of this tab's feed id are loaded from the cache.
        contentList.addAll(OfflineContentDbCache.getInstance().getAll(ContentType.MIX_CONTENT, mixTab!!.feedId))
        for ((i, content) in contentList.withIndex()) {
            val image = Image()
            image.original = content.image
            image.thumbnail = content.thumbnail
            val model = Content()
            // Content.id gets contentId while MixContentModel.id gets the cache entry id; playback
            // tracking uses the first, cache lookups and deletes use the second.
            model.id = content.contentId
            model.title = content.title
            model.author = content.author
            model.length = content.length
            model.image = image
            val contents = ArrayList<Content>()
            contents.add(model)

            val meta = Meta()
            meta.content = contents
            meta.description = content.description
            val mixModel = MixContentModel()
            mixModel.id = content.id
            // The publish date is carried as its string form.
            mixModel.publishedAt = content.datePublished.toString()
            mixModel.featured = content.isFeatured
            mixModel.premium = content.isPremium
            mixModel.featured = content.isFeatured
            mixModel.sponsored = content.isSponsored
            mixModel.contentType = content.mixType
            mixModel.meta = meta
            if (TenantConfig.hasAdmobMixed()) {
                // Trace: an advert goes before cache items 1, 3, 6, 9 and so on, so feed positions
                // run item0, advert, item1, item2, advert, item3; the advert id uses the cache
                // index.
                if((i != 0 && i % 3 == 0) || i == 1) {
                    val id = "advert_" + i
                    val contentType = MixType.ADVERT.name
                    val advertModel = MixContentModel(id, contentType, false, false, false, false, false, null,
                        null, null, null, false, null, null, null, false, false, false, false, 2)
                    feedList.add(advertModel)
                }
            }
            feedList.add(mixModel)

        }
    }

    /**
     * Free content opens at once; premium content waits on the asynchronous subscription check.
     */
    override fun onClick(position: Int, model: MixContentModel) {
        if (!MixContentUtil.isPremiumContent(model)) {
            openContent(model, position)
            return
        }

        SubscriptionHelper.checkSubscription(baseActivity) { isSubscribed: Boolean ->
            if (isSubscribed) {
                openContent(model, position)
            } else {
                // Shows the purchase sheet; the dismiss listener checks the subscription again
                // before opening.
                SubscriptionPurchaseBottomSheet.newBuilder(baseActivity)
                    .setOnDismissDialogListener(object : OnDismissDialogListener {
                        override fun onDismiss() {
                            // open the content if a subscription was bought while the sheet was shown
                            SubscriptionHelper.checkSubscription(baseActivity) { subscribed: Boolean ->
                                if (subscribed) {
                                    openContent(model, position)
                                }
                            }
                        }
                    })
                    .show()
            }
        }
    }

    /**
     * Offers share, enabled only when MixContentUtil allows it, and delete behind a confirmation
     * dialog.
     */
    override fun onClickOptionsButton(model: MixContentModel, holder: MixViewHolder) {
        ActionsBottomSheetDialog.newBuilder(baseActivity)
            .add(
                R.string.action_share,
                R.drawable.ic_share,
                MixContentUtil.canBeShared(model)
            ) {
                MixContentUtil.share(
                    baseActivity,
                    model
                )
            }
            .add(R.string.delete_download, R.drawable.ic_delete_outline) {

                CustomDialog.newBuilder(baseActivity)
                    .setTitle(R.string.confirm_delete)
                    .setMessage(R.string.delete_content_message)
                    .setNegativeButton(R.string.action_cancel) { dialog: DialogFragment -> dialog.dismiss() }
                    .setPositiveButton(R.string.action_delete) { _ ->
                        val playbackFragment = playbackFragment
                        // Deleting the item that is playing stops playback first and clears the
                        // stored paused position, so openContent never reads a removed row.
                        if (playbackFragment != null && playbackFragment.isPlaying) {
                            val podcastId = playbackFragment.podcastId
                            if (podcastId == model.meta?.getContent()?.get(0)?.id) {
                                setPreviouslyPlayingAudioItemPosition(-1)
                                playbackFragment.stopPlayback(false)
                            }
                        }
                        // Tells other screens, by content id, that this item changed.
                        val intent = Intent("za.co.immedia.alchemy.action.NOTIFY_ITEM_CHANGED")
                        intent.putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID", model.meta?.getContent()?.get(0)?.id)
                        sendBroadcast(intent)
                        // During a search the row leaves both lists, because the results hold the
                        // same model objects as feedList.
                        if (searchedContentList.isNotEmpty()) {
                            val searchedContentInd = searchedContentList.indexOf(model)
                            searchedContentList.removeAt(searchedContentInd)
                            val itemInd = feedList.indexOf(model)
                            val index = contentList.indexOfFirst { it.id == model.id }
                            if (index != -1) {
                                // The cache record is found by the model id, which populateContent
                                // copied from the cache entry id.
                                OfflineContentDbCache.getInstance().remove(contentList[index])
                                contentList.removeAt(index)
                            }
                            feedList.removeAt(itemInd)
                            // The adapter shows the search results, so the removal is reported at
                            // the search index.
                            adapter!!.notifyItemRemoved(searchedContentInd)
                        } else {
                            val itemInd = feedList.indexOf(model)

                            val index = contentList.indexOfFirst { it.id == model.id }
                            if (index != -1) {
                                OfflineContentDbCache.getInstance().remove(contentList[index])
                                contentList.removeAt(index)
                            }
                            feedList.removeAt(itemInd)
                            // Here the adapter shows feedList, so the feed index is reported.
                            adapter!!.notifyItemRemoved(itemInd)
                        }

                    }
                    .show()

            }
            .show()
    }

    /**
     * Clears the marker on any other playing row, then toggles or starts audio, or opens the
     * item's viewer by its type.
     */
    internal fun openContent(model: MixContentModel, position: Int) {
        val type = model.contentType ?: return
        // reset the playing state of another item that is currently playing
        val playingAudioItemPosition = getOfflinePlayingAudioItemPosition()
        // A row that is already the playing one keeps its marker, so a tap on it can toggle
        // playback.
        if (playingAudioItemPosition != -1 && position != playingAudioItemPosition) {
            notifyAudioItemChange(playingAudioItemPosition, false)
        }
        when (type) {
            "Audio" -> if (position == playingAudioItemPosition) {
                if (isPlayingAudio) pauseAudio() else playbackFragment?.resumePodcastPlayback()
            } else {
                // The stored paused position refers to the list shown when it was recorded, so it
                // is bounds-checked and its id is matched before the search row is cleared.
                if (searchedContentList.isNotEmpty()
                    && searchedContentList.size - 1 >= previousPlayingAudioItemPosition
                    && previousPlayingAudioItemPosition != -1
                    && searchedContentList[previousPlayingAudioItemPosition].meta?.getContent()?.get(0)?.id == playingAudioItemId
                ) {
                    notifyAudioItemChange(previousPlayingAudioItemPosition, false)
                    setPreviouslyPlayingAudioItemPosition(-1)
                } else if (previousPlayingAudioItemPosition != -1){
                    // Without a search, the paused row is read from feedList and cleared only if
                    // it still holds the loaded id.
                    val podcastId = feedList[previousPlayingAudioItemPosition].meta?.getContent()?.get(0)?.id
                    if (playingAudioItemId == podcastId) {
                        notifyAudioItemChange(previousPlayingAudioItemPosition, false)
                        setPreviouslyPlayingAudioItemPosition(-1)
                    }
                }
                playAudio(model)
            }
            "File", "Image", "GIF", "Video" -> openNonAudioContent(model, type)
        }
    }
    /**
     * Types other than these four are ignored.
     */
    private fun openNonAudioContent(model: MixContentModel, type: String) {
        when (type) {
            "File" -> openDocument(model)
            "Image" -> viewImage(model)
            "GIF" -> viewGif(model)
            "Video" -> playVideo(model)
            else -> {}
        }
    }

    /**
     * Opens the GIF in PlayerActivity as a one-entry URI list, then records a viewed event; a
     * model without content gets a toast instead.
     */
    private fun viewGif(model: MixContentModel) {
        val content = MixContentUtil.getContent(model)
        if (content == null) {
            Toast.makeText(
                applicationContext,
                R.string.toast_unable_to_open_content,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The URI comes from MixContentUtil for the content, not from the cache entry's decrypted
        // path.
        val uri = MixContentUtil.getContentUrl(content)
        val intent = Intent(context, PlayerActivity::class.java)
        intent.action = "com.google.android.exoplayer.demo.action.VIEW_LIST"
        intent.putExtra("uri_list", arrayOf(uri))
        startActivity(intent)
        postTelemetry(TelemetryOriginAction.Viewed, model.id, false)
    }

    /**
     * Shows the one image in ImagePagerActivity with saving and sharing turned off, then records a
     * viewed event.
     */
    private fun viewImage(model: MixContentModel) {

        val content = MixContentUtil.getContent(model)
        if (content == null) {
            Toast.makeText(
                applicationContext,
                R.string.toast_unable_to_open_content,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val meta = model.meta
        val streams = arrayOf(MixContentUtil.getContentUrl(content))

        val intent = Intent(baseActivity, ImagePagerActivity::class.java)
        intent.putExtra("za.co.immedia.alchemy.extra.TITLE", content.title)
        intent.putExtra("za.co.immedia.alchemy.extra.PHOTO_URLS", streams)
        intent.putExtra("za.co.immedia.alchemy.extra.DESCRIPTION", meta?.description)
        intent.putExtra("za.co.immedia.alchemy.extra.ENABLE_SAVE", false)
        intent.putExtra("za.co.immedia.alchemy.extra.ENABLE_SHARE", false)
        startActivity(intent)
        postTelemetry(TelemetryOriginAction.Viewed, model.id, false)
    }

    /**
     * Opens the cache entry's decrypted file, PDFs in the in-app viewer and other types through
     * FileUtils.openWith.
     */
    private fun openDocument(model: MixContentModel) {
        val offlineContent = getOfflineContent(model)
        val content = MixContentUtil.getContent(model)
        val path = offlineContent.decryptedPath
        // Requires content with a mime type; the non-null assertions throw otherwise.
        if (DocumentFileType.PDF == DocumentFileType.Companion.getType(content!!.mimeType!!)) {
            startActivity(
                PdfViewerActivity.launchPdfFromPath(
                    baseActivity,
                    path,
                    content.title,
                    "",
                    false
                )
            )
        } else {
            FileUtils.openWith(baseActivity, File(path))
        }
        postTelemetry(TelemetryOriginAction.Viewed, model.id, false)
    }

    /**
     * Pauses any row audio first, then plays the decrypted file in the video player.
     */
    private fun playVideo(model: MixContentModel) {
        pauseAudio()
        val offlineContent = getOfflineContent(model)
        FileLog.d("Playing video offline")
        val intent = Intent(baseActivity, VideoPlayerActivityV2::class.java)
        intent.putExtra("za.co.immedia.alchemy.extra.FILE_PATH", offlineContent.decryptedPath)
        intent.putExtra("za.co.immedia.alchemy.extra.TITLE", MixContentUtil.getTitle(baseActivity!!, model))
        startActivity(intent)
    }

    /**
     * Stops any current playback, records the new id, tells other screens and the playback bar,
     * subscribes, marks the row, then starts the stream list.
     */
    private fun playAudio(model: MixContentModel) {
        val fragment = playbackFragment
        if (fragment == null) {
            Toast.makeText(
                applicationContext,
                R.string.toast_unable_to_play_audio, Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (isPlayingAudio || fragment.isPlaying) {
            fragment.stopPlayback()
        }

        playingAudioItemId = model.meta?.getContent()?.get(0)?.id
        val intent = Intent("za.co.immedia.alchemy.action.NOTIFY_ITEM_CHANGED")
        intent.putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID", model.meta?.getContent()?.get(0)?.id)
        intent.putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_PLAYING", true)
        sendBroadcast(intent)

        val playbackIntent = Intent("za.co.immedia.alchemy.action.UPDATE_PLAYBACK_BAR_VISIBILITY")
        playbackIntent.putExtra("za.co.immedia.alchemy.extra.SHOW_PLAYBACK_BAR", true)
        sendBroadcast(playbackIntent)

        RewindMediaPlayerJ.getInstance().addPodcastPlayerStateListener(this)
        fragment.setPodcastId(model.meta?.getContent()?.get(0)?.id)
        notifyAudioItemChange(getOfflinePlayingAudioItemPosition(), true)
        val streamResponses = buildStreamResponseList(model)
        streamResponseList = streamResponses
        // Only a list holding just the local stream is told to play here; when an advert leads the
        // list, checkForStreamData later starts the second entry.
        val shouldPlay = streamResponses.size == 1
        fragment.startPlayback(streamResponses, false, shouldPlay, 0)
    }

    /**
     * Does nothing unless a row is playing; it clears the flag, unmarks the row, broadcasts the
     * change, and pauses the player.
     */
    private fun pauseAudio() {
        if (!isPlayingAudio) return
        isPlayingAudio = false
        val playingAudioItemPosition = getOfflinePlayingAudioItemPosition()
        if (playingAudioItemPosition != -1) {
            notifyAudioItemChange(playingAudioItemPosition, false)
            val intent = Intent("za.co.immedia.alchemy.action.NOTIFY_ITEM_CHANGED")
            val id = feedList[playingAudioItemPosition].meta?.getContent()?.get(0)?.id
            intent.putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID", id)
            intent.putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_PLAYING", false)
            sendBroadcast(intent)
        }

        val fragment: PlaybackFragment? = playbackFragment
        fragment?.pausePlayback()
    }

    /**
     * Puts the mix advert stream first when the device is online and the advert is active, then
     * the local stream pointing at the decrypted file.
     */
    private fun buildStreamResponseList(model: MixContentModel): List<LiveStreamResponse> {
        val offlineContent = getOfflineContent(model)
        val streamResponses: MutableList<LiveStreamResponse> = ArrayList()
        if (NetworkUtils.isOnline(applicationContext) && MixContentFragment.mixAdvert.active == true) {
            val advertStream = MixContentUtil.getAdvertStream(MixContentFragment.mixAdvert)
            streamResponses.add(advertStream)
        }
        val stream = PodcastStreamItem()
        // A model without content yields an empty list, dropping any advert already added.
        val content = MixContentUtil.getContent(model) ?: return emptyList()
        stream.title = content.title
        stream.author = content.author
        stream.length = content.length.toString()
        stream.hlsUrl = offlineContent.decryptedPath
        stream.type = "Local"
        streamResponses.add(stream)
        return streamResponses
    }

    /**
     * Reacts only when the loaded id is found in the visible list; it then restores the fragment's
     * podcast id and marks the row.
     */
    private fun onStartOrResumePlayback() {
        FileLog.d("Mix content audio playback started/resumed")
        val position = getOfflinePlayingAudioItemPosition()
        if (position != -1) {
            isPlayingAudio = true
            val fragment: PlaybackFragment? = playbackFragment
            fragment?.setPodcastId(playingAudioItemId)
            notifyAudioItemChange(position, true)
        }
    }

    /**
     * Records the row as the previous one so openContent can clear its marker later, then clears
     * the fragment's podcast id.
     */
    private fun onStopOrPausePlayback() {
        FileLog.d("Mix content audio playback stopped/paused")
        val position = getOfflinePlayingAudioItemPosition()
        if (position != -1 && feedList.isNotEmpty()) {
            isPlayingAudio = false
            setPreviouslyPlayingAudioItemPosition(position)
            notifyAudioItemChange(position, false)
            val fragment: PlaybackFragment? = playbackFragment
            fragment?.setPodcastId(null)
        }
    }

    override fun onStartPlayback() {
        // The counter gives each callback log line its order.
        FileLog.d("{}. mix onStartPlayback", ++playbackSequence)
        onStartOrResumePlayback()
    }

    /**
     * Ignored when no row is playing; otherwise it unmarks the row, forgets the id, unsubscribes,
     * and stops the fragment.
     */
    override fun onStopPlayback() {
        if (!isPlayingAudio) return
        FileLog.d("{}. mix onStopPlayback", ++playbackSequence)
        onStopOrPausePlayback()
        playingAudioItemId = null
        RewindMediaPlayerJ.getInstance().removePodcastPlayerStateListener(this)
        val fragment: PlaybackFragment? = playbackFragment
        fragment?.stopPlayback()
    }

    override fun onResumePlayback() {
        FileLog.d("{}. mix onResumePlayback", ++playbackSequence)
        onStartOrResumePlayback()
    }

    override fun onPausePlayback() {
        FileLog.d("{}. mix onPausePlayback", ++playbackSequence)
        onStopOrPausePlayback()
    }

    /**
     * Returns true after starting playback at index 1 when the last list had more than one entry,
     * that is an advert then the local stream; otherwise false.
     */
    override fun checkForStreamData(streamType: RewindPlaybackState.StreamType): Boolean {
        val streamResponses = streamResponseList
        // The list is not cleared here, so each call with the same list starts index 1 again.
        if (streamResponses != null && streamResponses.size > 1) {
            val fragment: PlaybackFragment? = playbackFragment
            if (fragment != null) {
                fragment.startPlayback(streamResponses, false, true, 1)
                return true
            }
        }
        return false
    }

    override fun onPlaybackError() {
        showToast(R.string.toast_audio_not_available)
    }

    override fun onReact(model: MixContentModel, liked: Boolean): Boolean {
        // Reactions are not handled in this list, so false is always returned.
        return false
    }

    /**
     * Linear search by content id in the visible list; -1 when no id is loaded or no row has it.
     */
    private fun getOfflinePlayingAudioItemPosition(): Int {
        if (playingAudioItemId == null) {
            return -1
        }
        val list = if (searchedContentList.isNotEmpty()) searchedContentList else feedList
        val size = list.size
        for (i in 0 until size) {
            val item = list[i]
            val id = item.meta?.getContent()?.get(0)?.id
            if (playingAudioItemId == id) {
                return i
            }
        }
        return -1
    }


    /**
     * Sets the model's playing flag only if the adapter's item count equals the target list size,
     * showing the adapter displays that list; for example, three results with three adapter items
     * update the search row.
     */
    private fun notifyAudioItemChange(itemPosition: Int, isPlaying: Boolean) {
        if (itemPosition == -1) {
            return
        }
        if (searchedContentList.isNotEmpty() && itemPosition <= searchedContentList.size - 1) {
            if(adapter!!.feedItemCount() == searchedContentList.size) {
                searchedContentList[itemPosition].setPlaying(isPlaying)
                adapter!!.notifyItemChanged(itemPosition)
                return
            }
        }
        // Otherwise feedList is updated, again only when its size matches the adapter.
        if(feedList.isNotEmpty() && itemPosition <= feedList.size - 1) {
            if(adapter!!.feedItemCount() == feedList.size){
                feedList[itemPosition].setPlaying(isPlaying)
                adapter!!.notifyItemChanged(itemPosition)
            }
        }
    }

    /**
     * Looked up by tag on every access; null when the fragment has no activity or the tag is
     * absent.
     */
    private val playbackFragment: PlaybackFragment?
        get() {
            if (activity == null) return null

            val fragmentManager: FragmentManager =
                activity!!.supportFragmentManager
            return fragmentManager.findFragmentByTag("PlaybackFragment") as PlaybackFragment?
        }

    private fun getOfflineContent(model: MixContentModel): OfflineContent {
        for (content in contentList) {
            if (content.id == model.id) return content
        }
        // When no cache entry has the model id, a new empty entry is returned so callers need no
        // null check.
        return OfflineContent()
    }

    private fun setPreviouslyPlayingAudioItemPosition(previouslyPlayingAudioItemPosition: Int) {
        previousPlayingAudioItemPosition = previouslyPlayingAudioItemPosition
    }

    /**
     * Queues one telemetry record as JSON; every call in this class passes false, so the origin is
     * MixedContentItem.
     */
    private fun postTelemetry(
        type: TelemetryOriginAction,
        originId: String?,
        isPlayingSound: Boolean
    ) {
        val origin = if (isPlayingSound) {
            // While sound plays, an advert stream counts as pre-roll and anything else as podcast.
            if (RewindPlaybackState.StreamType.ADVERT == RewindPlaybackState.getInstance().streamType) TelemetryOrigin.PreRoll.ordinal else TelemetryOrigin.Podcast.ordinal
        } else {
            TelemetryOrigin.MixedContentItem.ordinal
        }
        val deviceId = Device.getId(applicationContext)
        val actionType = type.ordinal
        val platform = TelemetryPlatform.Android.ordinal
        // The timestamp is taken in GMT.
        val timeStamp = DateHelper.getGMTTImeStamp()
        val model = TelemetryModel(deviceId, origin, actionType, originId, platform, timeStamp)
        val json = GsonFactory.getInstance().toJson(model)
        telemetryViewModel.queue(QueuedTelemetry(json))
    }

    companion object {
        private const val ARG_MIX_TAB = "arg_mix_tab"

        @JvmStatic
        fun newInstance(mixTab: MixedTabSettings): MixContentDLCFragment {
            val fragment = MixContentDLCFragment()
            val args = Bundle()
            // The tab is stored serialized and read back by the mixTab getter on each access.
            args.putSerializable(ARG_MIX_TAB, mixTab)
            fragment.arguments = args
            return fragment
        }
    }

}
