/*
 * Shows an audio billboard: a pulsing three-ring animation around an interaction button, and, on
 * tap, a dialog with a play button and an ExoPlayer control view. The billboard model arrives as a
 * string argument and is converted in onCreate. Its secondary colour tints the button and rings,
 * and its tertiary colour tints the dialog controls. Playback goes through the shared
 * RewindPlaybackState and RewindMediaPlayerJ singletons: the first tap marks the state as a
 * billboard stream and starts the player, later taps pause or resume it, and dismissing the dialog
 * stops the player and clears the shared state. onResume starts the ring animation loop and
 * onPause removes it.
 */
package za.co.immedia.smartbillboards.fragments

import android.app.Dialog
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerControlView
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ
import za.co.immedia.alchemy.rewind.listeners.RewindPlayerStateListener
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.components.InteractionButton

class AudioBillboardFragment : BaseBillboardFragment() , RewindPlayerStateListener {

    /**
     * Only the repeating ring runnable is posted here, so onPause can cancel the loop by removing
     * audioBtnAnim from this one handler.
     */
    private val handlerAnimation: Handler = Handler()

    /**
     * playButton and playControlView are assigned only in getAudioDialog, so any method touching
     * them before a dialog is built throws an uninitialised-property exception.
     */
    lateinit var playButton: ImageView
    lateinit var playControlView: PlayerControlView

    var buttonShown: Boolean = false
    var billboardModel: SmartBillboardModel? = null

    /**
     * One cycle shows anim3 at 700 ms, anim2 at 1200 ms and anim1 at 1700 ms, hides all three at
     * 2000 ms, then re-posts itself 2000 ms after it started.
     */
    private val audioBtnAnim: Runnable = object : Runnable {
        override fun run() {

            // The loop continues only while all three ring views exist; if any is missing, nothing
            // is re-posted and the animation stays stopped until the next onResume.
            if (view?.findViewById<View>(R.id.audio_button_anim1) != null &&
                            view?.findViewById<View>(R.id.audio_button_anim2) != null &&
                            view?.findViewById<View>(R.id.audio_button_anim3) != null) {

                val color: Int = getColor(billboardModel?.secondaryColorHex)

                view?.findViewById<ImageView>(R.id.audio_button_anim1)?.setColorFilter(color)
                view?.findViewById<ImageView>(R.id.audio_button_anim2)?.setColorFilter(color)
                view?.findViewById<ImageView>(R.id.audio_button_anim3)?.setColorFilter(color)

                // These one-shot steps go on new main-looper handlers, not handlerAnimation, so
                // onPause does not cancel steps already queued; the view?. calls make them no-ops
                // once the view is gone.
                Handler(Looper.getMainLooper()).postDelayed(
                        {
                            view?.findViewById<ImageView>(R.id.audio_button_anim3)?.visibility = View.VISIBLE
                        },
                        700)

                Handler(Looper.getMainLooper()).postDelayed(
                        {
                            view?.findViewById<ImageView>(R.id.audio_button_anim2)?.visibility = View.VISIBLE
                        },
                        1200)

                Handler(Looper.getMainLooper()).postDelayed(
                        {
                            view?.findViewById<ImageView>(R.id.audio_button_anim1)?.visibility = View.VISIBLE
                        },
                        1700)

                Handler(Looper.getMainLooper()).postDelayed(
                        {
                            // Checked again because up to two seconds have passed since the cycle
                            // began and the view may no longer exist.
                            if (view?.findViewById<View>(R.id.audio_button_anim1) != null &&
                                            view?.findViewById<View>(R.id.audio_button_anim2) != null &&
                                            view?.findViewById<View>(R.id.audio_button_anim3) != null) {
                                view?.findViewById<ImageView>(R.id.audio_button_anim1)?.visibility = View.INVISIBLE
                                view?.findViewById<ImageView>(R.id.audio_button_anim2)?.visibility = View.INVISIBLE
                                view?.findViewById<ImageView>(R.id.audio_button_anim3)?.visibility = View.INVISIBLE
                            }
                        },
                        2000)

                handlerAnimation.postDelayed(this, 2000)
            }
        }
    }

    companion object {
        /**
         * The string stored under "position" is what onCreate converts into a SmartBillboardModel.
         */
        fun newInstance(position: String?): AudioBillboardFragment {
            val args = Bundle()
            args.putString("position", position)

            val fragment = AudioBillboardFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, billboardModel stays null: getColor then receives null colours and
        // togglePlayPauseAudio does nothing.
        if (arguments != null) {
            val billboardArg: String? = requireArguments().getString("position")
            billboardModel = AppHelper.getInstance().convertStringToObject(billboardArg, SmartBillboardModel::class.java) as SmartBillboardModel?
            super.newInstanceBaseFragment(billboardModel)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_audio, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // screenHeight is not declared in this class; it is passed on to the button before the
        // button is themed.
        requireView().findViewById<InteractionButton>(R.id.audio_button).setScreenHeight(screenHeight)

        initActionButton()
    }

    private fun initActionButton() {
        val color: Int = getColor(billboardModel?.secondaryColorHex)
        requireView().findViewById<InteractionButton>(R.id.audio_button).setColorFilter(color)

        // Every tap builds a fresh dialog, so playButton and playControlView are reassigned to
        // that dialog's views each time.
        requireView().findViewById<InteractionButton>(R.id.audio_button).setOnClickListener {
            buttonShown = true
            postTelemetry(2)

            //Show Dialog
            val dialog = getAudioDialog(R.layout.dialog_audio_player_billboard)
            dialog.show()
        }
    }

    private fun getAudioDialog(i: Int): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(true)
        dialog.setContentView(i)

        // The dialog is cancelable, so back-press or outside-tap dismissal also runs this. The
        // player is stopped and its state cleared first, then the control view is detached and the
        // icon reset.
        dialog.setOnDismissListener {
            stopMediaPlayer()
            resetAudio()
        }

        playControlView = dialog.findViewById(R.id.audio_exo_controller)

        playButton = dialog.findViewById(R.id.audio_play_button)
        playButton.setOnClickListener {
            // A stream of another type that is still playing is stopped first, and the toggle then
            // runs.
            if (RewindPlaybackState.getInstance().getStreamState() === RewindPlaybackState.State.PLAYING &&
                            RewindPlaybackState.getInstance().getStreamType() !== RewindPlaybackState.StreamType.BILLBOARD) {
                stopMediaPlayer()
            }
            togglePlayPauseAudio()
        }

        applyButtonTheming()

        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Runs one cycle immediately; the cycle keeps itself going through handlerAnimation.
        audioBtnAnim.run()
    }

    override fun onPause() {
        super.onPause()
        handlerAnimation.removeCallbacks(audioBtnAnim)
    }

    private fun togglePlayPauseAudio() {
        // A null stream state means nothing is loaded, so playback starts from the model URL.
        // PAUSED resumes, PLAYING pauses, and any other state changes nothing but the tint.
        // Without a model or URL the method does nothing.
        billboardModel?.let { model ->
            model.url?.let { url ->
                RewindPlaybackState.getInstance().getStreamState()?.let { streamState ->
                    when (streamState) {
                        RewindPlaybackState.State.PAUSED -> {
                            RewindMediaPlayerJ.getInstance().resume()
                            playButton.setImageResource(R.drawable.ic_pause_icon)
                        }
                        RewindPlaybackState.State.PLAYING -> {
                            RewindMediaPlayerJ.getInstance().pause()
                            playButton.setImageResource(R.drawable.ic_play_icon)
                        }
                        else -> {
                        }
                    }
                } ?: run {
                    playAudioBillboard(url)
                    playButton.setImageResource(R.drawable.ic_pause_icon)
                }

                // The tint is re-applied after every toggle, whichever branch ran.
                applyButtonTheming()
            }
        }
    }

    private fun applyButtonTheming() {
        val color: Int = getColor(billboardModel?.tertiaryColorHex)
        // Both paths use SRC_ATOP, which paints the tertiary colour only over the icon's opaque
        // pixels. Q and later use the BlendMode API; older versions use PorterDuff.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            playButton.setColorFilter(BlendModeColorFilter(color, BlendMode.SRC_ATOP))
        } else {
            playButton.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Requires the controller layout to contain exo_position, exo_duration and
            // exo_progress; a missing id returns null and fails at the method call.
            playControlView.findViewById<TextView>(R.id.exo_position).setTextColor(color)
            playControlView.findViewById<TextView>(R.id.exo_duration).setTextColor(color)

            val timeBar: DefaultTimeBar = playControlView.findViewById<DefaultTimeBar>(R.id.exo_progress)
            timeBar.setPlayedColor(color)
            timeBar.setScrubberColor(color)
        }
    }

    private fun playAudioBillboard(billboardUrl: String) {
        // The shared state is configured before play() because play receives that state object.
        // The listener is registered afterwards so callbacks reach this fragment.
        RewindPlaybackState.getInstance().setContainsAdvert(false)
        RewindPlaybackState.getInstance().setStreamType(RewindPlaybackState.StreamType.BILLBOARD)
        RewindPlaybackState.getInstance().setBillboardUrl(billboardUrl)

        RewindMediaPlayerJ.getInstance().initExoPlayer(context)
        RewindMediaPlayerJ.getInstance().play(RewindPlaybackState.getInstance())
        RewindMediaPlayerJ.getInstance().setPlayerStateListenerPlayback(this)

        // Binds the control view to the same ExoPlayer instance, so its time bar shows and seeks
        // the billboard audio.
        playControlView.player = RewindMediaPlayerJ.getInstance().getExoPlayer() as Player
        playControlView.show()
    }

    private fun resetAudio() {
        // Detaching the player leaves the control view holding no reference to the stopped
        // ExoPlayer.
        playControlView.player = null
        playButton.setImageResource(R.drawable.ic_play_icon)
        applyButtonTheming()
    }

    private fun stopMediaPlayer() {
        RewindMediaPlayerJ.getInstance().stop()
        // This also clears the shared playback state that togglePlayPauseAudio reads to choose
        // between start, pause and resume.
        RewindPlaybackState.getInstance().setInstanceNull()
    }

    override fun onPlaybackError() {
        // Uses the nullable context; it is shown on every playback error reported by the player
        // listener.
        Toast.makeText(context, R.string.toast_audio_not_available, Toast.LENGTH_LONG).show()
    }

    override fun onStartPlayback() {
    }

    override fun onStopPlayback() {
        super.onStop()
    }

    override fun onPausePlayback() {
    }

    override fun onResumePlayback() {
    }

    override fun checkForStreamData(streamType: RewindPlaybackState.StreamType?): Boolean {
        // Always false for every stream type.
        return false
    }
}
