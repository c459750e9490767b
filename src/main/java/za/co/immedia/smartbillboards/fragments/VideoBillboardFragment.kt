/*
 * Shows a video billboard whose play button launches a full-screen player. onCreate parses the
 * "position" argument into a SmartBillboardModel and passes it to the base fragment. onViewCreated
 * sets up play_pause_button with the model's secondary colour, and onResume slides it up through
 * delayAnimation. A tap slides it down, posts telemetry 2, and starts either the YouTube player or
 * the common player depending on YouTubeHelper.isYoutubeUrl. Both players get the URL under the
 * "video_url" extra.
 */
package za.co.immedia.smartbillboards.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import za.co.immedia.commonresourcekit.playback.VideoPlayerActivity
import za.co.immedia.commonresourcekit.playback.YouTubeVideoPlaybackActivity
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.helperkit.utils.YouTubeHelper
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.components.InteractionButton

class VideoBillboardFragment : BaseBillboardFragment() {

    var  billboardModel: SmartBillboardModel? = null
    /**
     * Set to true on the first tap and never reset in this fragment.
     */
    var buttonShown: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When there are no arguments, billboardModel stays null, so a tap posts telemetry but
        // starts no player.
        arguments?.let { requireArguments().let {
            val json = it.getString("position")
            billboardModel = AppHelper.getInstance().convertStringToObject(json, SmartBillboardModel::class.java)
            super.newInstanceBaseFragment(billboardModel)
        } }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This call is not null-safe, so the layout must contain an InteractionButton with id
        // play_pause_button or it throws.
        view.findViewById<InteractionButton>(R.id.play_pause_button).setScreenHeight(screenHeight)
        initActionButton()


    }

    override fun onResume() {
        super.onResume()

        // The slide-up runs on every resume, including the return from the player activity.
        delayAnimation{
            view?.findViewById<InteractionButton>(R.id.play_pause_button)?.slideUp()
        }
    }

    private fun initActionButton(){

        val color = getColor(billboardModel?.secondaryColorHex)
        view?.findViewById<InteractionButton>(R.id.play_pause_button)?.setColorFilter(color)

        view?.findViewById<InteractionButton>(R.id.play_pause_button)?.setOnClickListener {
            view?.findViewById<InteractionButton>(R.id.play_pause_button)?.slideDown()
            buttonShown = true
            postTelemetry(2)
            // A null URL skips playback, but buttonShown and telemetry are still updated.
            billboardModel?.url?.let { it1 -> proceedToPlayVideo(it1) }
        }

    }

    private fun sendVideoURL(url: String) {

        val openCommonPlayer = Intent(context, VideoPlayerActivity::class.java)
        openCommonPlayer.putExtra("video_url", url)
        startActivity(openCommonPlayer)
    }


    private fun proceedToPlayVideo(videoUrl: String) {

        // The choice of player rests only on YouTubeHelper.isYoutubeUrl; each player reads the
        // same "video_url" key.
        val intent = if (YouTubeHelper.isYoutubeUrl(videoUrl)) {
            // This throws if the fragment is no longer attached to an activity.
            Intent(
                activity!!,
                YouTubeVideoPlaybackActivity::class.java
            )

        } else {
            Intent(
                activity!!,
                VideoPlayerActivity::class.java
            )

        }
        intent.putExtra("video_url", videoUrl)
        startActivity(intent)

    }



    companion object {

        /**
         * The position string is stored as-is, and onCreate later parses it as SmartBillboardModel
         * JSON.
         */
        fun newInstance(position: String): VideoBillboardFragment {
            val args = Bundle()
            args.putString("position", position)
            val fragment = VideoBillboardFragment()
            fragment.arguments = args
            return fragment
        }


    }
}
