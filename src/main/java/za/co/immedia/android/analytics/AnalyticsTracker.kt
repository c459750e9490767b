/*
 * Sends each app analytics call to up to three backends: a Google Analytics Tracker, Firebase
 * Analytics and an optional Matomo tracker. One instance is built through the companion's init and
 * reused afterwards. When the Matomo tracker is null, every Matomo send returns without doing
 * anything. Screen views go through sendScreen, which normalises the name once and then hands it
 * to all three backends; Firebase and Matomo each add a "screen_" prefix when it is missing.
 * Events go through sendEvent, which drops calls with an empty name or action and otherwise maps
 * the same fields onto each backend's event shape. The public sendScreenX and sendEventX methods
 * pick constant category, name and action sets, or pass a caller value as the action or as the
 * Matomo path.
 */
package za.co.immedia.android.analytics

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import org.matomo.sdk.TrackMe
import org.matomo.sdk.extra.TrackHelper

/**
 * The constructor is private, so instances come only from init. mTracker receives every screen
 * view and event that goes through sendScreen and sendEvent. mMatomoTracker is checked for null
 * before each Matomo call.
 */
class AnalyticsTracker private constructor(private val mTracker: Tracker, private val mMatomoTracker: org.matomo.sdk.Tracker?, context: Context) {
    /**
     * This is built during construction, so creating the tracker also turns Firebase collection on
     * and sets its session timeout.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics = getFirebaseInstance(context)

    /**
     * Returns the shared FirebaseAnalytics instance for the context after configuring it. The
     * return inside the inline apply block leaves this function directly with the configured
     * instance. The timeout is given in milliseconds, so 200000L means 200 seconds of inactivity
     * before Firebase starts a new session.
     */
    fun getFirebaseInstance(context:Context): FirebaseAnalytics {
        FirebaseAnalytics.getInstance(context).apply {
            setAnalyticsCollectionEnabled(true)
            setSessionTimeoutDuration(200000L)
            return this
        }
    }

    /**
     * Logs a custom Firebase event, not Firebase's built-in screen view. The "screen_" prefix is
     * added only when the name does not already start with it, so "home" becomes "screen_home"
     * while "screen_home" stays as it is. Spaces and letter case are left unchanged here, so a
     * caller that skips sendScreen passes its raw name straight through.
     */
    fun sendFirebaseScreenView(screenName: String) {
        var mScreenName = screenName
        if (!screenName.startsWith("screen_")) {
            mScreenName = "screen_" + screenName
        }
        // ITEM_CATEGORY marks the event as a screen view, and ITEM_NAME carries the prefixed name.
        val item = Bundle()
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, Constants.SCREEN_CATEGORY)
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, mScreenName)
        mFirebaseAnalytics.logEvent(Constants.CUSTOM_SCREEN_VIEW, item)
    }

    /**
     * Firebase form of an action event. eventName and the free-text action description travel as
     * custom parameters, along with a fixed content type. A null eventAction is stored in the
     * bundle as null; when this is called from sendEvent, the action is always non-empty.
     */
    fun sendFirebaseEventAction(eventName: String, eventAction: String?) {
        val item = Bundle()
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, Constants.EVENT_ACTION_CATEGORY)
        item.putString(Constants.PARAM_EVENT_NAME, eventName)
        item.putString(Constants.PARAM_ACTION_DESCRIPTION, eventAction)
        item.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "action_event")
        mFirebaseAnalytics.logEvent(Constants.CUSTOM_EVENT_ACTION, item)
    }

     /**
      * Same bundle shape as the action event, but it carries only the name parameter, under its
      * own category and event constant.
      */
     fun sendFirebaseEvent(eventName: String) {
        val item = Bundle()
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, Constants.EVENT_CATEGORY)
        item.putString(Constants.PARAM_EVENT_NAME, eventName)
         mFirebaseAnalytics.logEvent(Constants.CUSTOM_EVENT, item)
    }


    /**
     * Matomo screen view that follows the same "screen_" prefix rule as Firebase, but first turns
     * spaces into underscores. The prefixed name is sent as both the screen path and the title, so
     * "chat info" becomes "screen_chat_info" for both.
     */
    private fun sendMatomoScreenView(screenName: String) {
        if (mMatomoTracker == null) return
        var mScreenName = screenName.replace(" ", "_")
        if (!mScreenName.startsWith("screen_")) {
            mScreenName = "screen_$mScreenName"
        }
        TrackHelper.track().screen(mScreenName).title(mScreenName).with(mMatomoTracker)
    }

    /**
     * Chooses one of three Matomo event shapes. A null category is not equal to "", so it falls
     * through to the later branches and is passed on as null. A non-null eventPath is attached
     * with path(); the service directory and mixed-content events use this to carry their
     * business, category or item names.
     */
    private fun sendMatomoEvent(category: String?, eventAction: String?, eventName: String?, eventPath: String?) {
        if (mMatomoTracker == null)
            return

        when {
            // Without a category the event name is used as the Matomo category
            category == "" -> {
                    TrackHelper.track().event(eventName, eventAction).with(mMatomoTracker)
            }
            // The category here is non-empty or null, so eventName is sent as the Matomo event
            // name.
            eventPath == null -> {
                TrackHelper.track().event(category, eventAction).name(eventName).with(mMatomoTracker)
            }
            else -> {
                TrackHelper.track().event(category, eventAction).name(eventName).path(eventPath).with(mMatomoTracker)
            }
        }
    }

    /**
     * Sends the eight media values as custom TrackMe parameters on one Matomo screen view of
     * "Screen_player" with an empty title. That path is used exactly as written, without the
     * "screen_" prefix rule of sendMatomoScreenView. All eight arguments are non-null strings and
     * are set without any checks.
     */
    fun sendMatomoMediaEvent(maID: String, maTI: String, maRE: String, maMT: String, maPN: String, maLE: String, maST: String, maPS: String){
        if (mMatomoTracker == null)
            return

        val trackme = TrackMe()
        trackme.set(Constants.CATEGORY_MA_ID, maID)
        trackme.set(Constants.CATEGORY_MA_TI, maTI)
        trackme.set(Constants.CATEGORY_MA_RE, maRE)
        trackme.set(Constants.CATEGORY_MA_MT, maMT)
        trackme.set(Constants.CATEGORY_MA_PN, maPN)
        trackme.set(Constants.CATEGORY_MA_LE, maLE)
        trackme.set(Constants.CATEGORY_MA_ST, maST)
        trackme.set(Constants.CATEGORY_MA_PS, maPS)

        // track(trackme) starts from the prepared TrackMe, so the media parameters go out with
        // this screen view.
        TrackHelper.track(trackme)
            .screen("Screen_player")
            .title("")
            .with(mMatomoTracker)
    }

    /**
     * Central screen-view path. An empty name is dropped before any backend is touched. The name
     * is normalised once, so for "Chat Info" Google Analytics receives "chat_info", while Firebase
     * and Matomo each add their prefix and receive "screen_chat_info".
     */
    fun sendScreen(screenName: String) {
        if (TextUtils.isEmpty(screenName))
            return

        val mScreenName = getScreenNameForAnalytics(screenName)

        // setScreenName stores the name on the tracker itself, so later hits from the same
        // tracker, events included, also carry it until the next screen view replaces it.
        mTracker.apply {
            setScreenName(mScreenName)
            send(HitBuilders.ScreenViewBuilder().build())
        }

        // Both backends get the already normalised name; their own prefix checks then decide
        // whether to add "screen_".
        sendFirebaseScreenView(mScreenName)
        sendMatomoScreenView(mScreenName)
    }



    /**
     * Uses the same empty-name and empty-action guard as sendEvent, then sends to Matomo alone,
     * leaving out Google Analytics and Firebase.
     */
    private fun sendEventTest(category: String?, eventName: String?, eventAction: String?, eventPath: String?, eventLabel: String?) {
        if (TextUtils.isEmpty(eventName)|| TextUtils.isEmpty(eventAction))
            return


        sendMatomoEvent(category, eventAction, eventName, eventPath)
    }


    /**
     * Central event path. A null or empty eventName or eventAction stops the call for all
     * backends. As a result, wrappers that pass a caller value as the action, such as a campaign
     * id, message id or URL, send nothing when that value is empty. Google Analytics receives
     * eventName as its category and eventAction as its action. The category argument and eventPath
     * reach only Matomo.
     */
    private fun sendEvent(category: String?, eventName: String?, eventAction: String?, eventPath: String?, eventLabel: String?) {
        if (TextUtils.isEmpty(eventName)|| TextUtils.isEmpty(eventAction))
            return

        val builder = HitBuilders.EventBuilder()
            .setCategory(eventName)
            .setAction(eventAction)

        // The label is optional and only Google Analytics receives it; every wrapper in this class
        // passes null, so none of them sets a label.
        if (!TextUtils.isEmpty(eventLabel)) {
            builder.setLabel(eventLabel)
        }

        mTracker.send(builder.build())
        // eventName cannot be null here, because TextUtils.isEmpty is true for null and the method
        // would already have returned.
        sendFirebaseEventAction(eventName!!, eventAction)
        // The arguments are reordered because sendMatomoEvent takes the action before the name.
        sendMatomoEvent(category, eventAction, eventName, eventPath)
    }

    /**
     * A non-empty chat name is joined to the messages screen name with an underscore and then
     * normalised, so "Sports Fans" yields the lowercased messages name plus "_sports_fans". A null
     * or empty chat name falls back to the bare messages constant. sendScreen normalises the name
     * again, which changes nothing once it is already normalised.
     */
    fun sendScreenChat(chatScreenName: String?) {
        val screenName: String =
            if (!TextUtils.isEmpty(chatScreenName))
                getScreenNameForAnalytics(
                    Constants.SCREEN_NAME_MESSAGES +
                            "_" +
                            chatScreenName
                )
            else
                Constants.SCREEN_NAME_MESSAGES
        sendScreen(screenName)
    }

    /**
     * Each fixed-screen method from here on passes one constant through sendScreen, so it gets the
     * same normalisation and prefixing as every other screen.
     */
    fun sendScreenChatInformation() {
        sendScreen(Constants.SCREEN_NAME_INFORMATION)
    }

    fun sendScreenVideos() {
        sendScreen(Constants.SCREEN_NAME_VIDEOS)
    }

    fun sendScreenSearch() {
        sendScreen(Constants.SCREEN_NAME_SEARCH)
    }

    fun sendScreenRegistration() {
        sendScreen(Constants.SCREEN_NAME_REGISTRATION)
    }

    fun sendScreenLogin() {
        sendScreen(Constants.SCREEN_NAME_LOGIN)
    }

    fun sendScreenConfirmOTP() {
        sendScreen(Constants.SCREEN_NAME_CONFIRM_OTP)
    }

    fun sendScreenProfile() {
        sendScreen(Constants.SCREEN_NAME_PROFILE)
    }

    fun sendScreenCampaign() {
        sendScreen(Constants.SCREEN_NAME_CAMPAIGN)
    }

    fun sendScreenCredits() {
        sendScreen(Constants.SCREEN_NAME_CREDITS)
    }

    /**
     * Feature screens are named "<onboarding feature constant>_<screenName>" before normalisation.
     * An empty screenName is dropped here because the combined string would never be empty and
     * would otherwise still be sent.
     */
    fun sendScreenOnboardingFeature(screenName: String) {
        if (TextUtils.isEmpty(screenName)) return
        val features =
            String.format("%s_%s", Constants.SCREEN_NAME_ONBOARDING_FEATURE, screenName)
        sendScreen(features)
    }

    /**
     * Each onboarding connect-step method builds "<connect constant>_<step>" from a fixed
     * lowercase step name and sends it like any other screen.
     */
    fun sendScreenOnboardingConnectLogin() {
        val connectLogin =
            String.format("%s_%s", Constants.SCREEN_NAME_ONBOARDING_CONNECT, "login")
        sendScreen(connectLogin)
    }

    fun sendScreenOnboardingConnectRegister() {
        val connectRegister =
            String.format("%s_%s", Constants.SCREEN_NAME_ONBOARDING_CONNECT, "register")
        sendScreen(connectRegister)
    }

    fun sendScreenOnboardingConnectOtp() {
        val connectOtp =
            String.format("%s_%s", Constants.SCREEN_NAME_ONBOARDING_CONNECT, "otp")
        sendScreen(connectOtp)
    }

    fun sendScreenOnboardingConnectProfile() {
        val connectProfile =
            String.format("%s_%s", Constants.SCREEN_NAME_ONBOARDING_CONNECT, "profile")
        sendScreen(connectProfile)
    }

    /**
     * Onboarding events send fixed constant sets through sendEvent; only Matomo receives the
     * category.
     */
    fun sendEventOnboardingSkip() {
        sendEvent(
            Constants.CATEGORY_ONBOARDING_EVENT,
            Constants.EVENT_NAME_ONBOARDING,
            Constants.EVENT_ACTION_SKIP_ONBOARDING,
            null,
            null
        )
    }

    fun sendEventOnboardingCompleteFeatures() {
    }

    fun sendEventOnboardingSkipFeatures() {
    }

    fun sendEventOnboardingShow() {
        sendEvent(
            Constants.CATEGORY_ONBOARDING_EVENT,
            Constants.EVENT_NAME_ONBOARDING_SHOW,
            Constants.EVENT_ACTION_ONBOARDING_SCREEN_NAME,
            null,
            null
        )
    }

    fun sendEventOnboardingCompleteConnect() {
    }

    fun sendEventOnboardingSkipConnect() {
    }

    fun sendEventOnboardingCompleteGroupsAlerts() {
    }

    fun sendEventOnboardingSkipGroupsAlerts() {
    }

    fun sendEventTerms() {
    }

    fun sendEventShare(shareUrl: String) {
        if (TextUtils.isEmpty(shareUrl)) return
    }

    /**
     * Rewind events use the rewind URL as the event action, so every backend splits the same event
     * name per URL. An empty URL returns here, before sendEvent would drop it anyway.
     */
    fun sendEventAudioRewindStart(rewindUrl: String) {
        if (TextUtils.isEmpty(rewindUrl)) return
        sendEvent(
            Constants.AUDIO_REWIND_EVENT_CATEGORY,
            Constants.EVENT_NAME_AUDIO_REWIND_START,
            rewindUrl,
            null,
            null
        )
    }

    fun sendEventAudioRewindStop(rewindUrl: String) {
        if (TextUtils.isEmpty(rewindUrl)) return
        sendEvent(
            Constants.AUDIO_REWIND_EVENT_CATEGORY,
            Constants.EVENT_NAME_AUDIO_REWIND_STOP,
            rewindUrl,
            null,
            null
        )
    }

    fun sendEventAudioRewindEnd(rewindUrl: String) {
        if (TextUtils.isEmpty(rewindUrl)) return
        sendEvent(
            Constants.AUDIO_REWIND_EVENT_CATEGORY,
            Constants.EVENT_NAME_AUDIO_REWIND_END,
            rewindUrl,
            null,
            null
        )
    }

    /**
     * Same shape as the start, stop and end calls, under the 50 percent progress event name.
     */
    fun sendEventAudioRewindProgress50(rewindUrl: String) {
        if (TextUtils.isEmpty(rewindUrl)) return
        sendEvent(
            Constants.AUDIO_REWIND_EVENT_CATEGORY,
            Constants.EVENT_NAME_AUDIO_REWIND_PROGRESS_50,
            rewindUrl,
            null,
            null
        )
    }

    /**
     * Live-stream events share one category and one event name and differ only in their constant
     * action.
     */
    fun sendEventAudioLiveStart() {
        sendEvent(
            Constants.CATEGORY_LIVE_STREAM_EVENTS,
            Constants.EVENT_NAME_EVENT_LIVE_STREAM,
            Constants.EVENT_ACTION_AUDIO_LIVE_START,
            null,
            null
        )
    }

    fun sendEventLiveStart() {
        sendEvent(
            Constants.CATEGORY_LIVE_STREAM_EVENTS,
            Constants.EVENT_NAME_EVENT_LIVE_STREAM,
            Constants.EVENT_ACTION_LIVE_START,
            null,
            null)

    }

    fun sendEventAudioLiveStop() {
        sendEvent(
            Constants.CATEGORY_LIVE_STREAM_EVENTS,
            Constants.EVENT_NAME_EVENT_LIVE_STREAM,
            Constants.EVENT_ACTION_AUDIO_LIVE_STOP,
            null,
            null
        )
    }

    fun sendEventAudioReconnect() {
        sendEvent(
            Constants.CATEGORY_LIVE_STREAM_EVENTS,
            Constants.EVENT_NAME_EVENT_LIVE_STREAM,
            Constants.EVENT_ACTION_RECONNECT,
            null,
            null
        )
    }

    /**
     * Campaign events share one category; the event name separates the menu button, show, link and
     * dismiss cases.
     */
    fun sendEventCampaignMenuPressed() {
        sendEvent(
            Constants.EVENT_CAMPAIGN_CATEGORY,
            Constants.EVENT_NAME_CAMPAIGN_SHOW_BUTTON,
            Constants.EVENT_ACTION_BUTTON_PRESSED,
            null,
            null
        )
    }

    /**
     * Passes "" as the category, so sendMatomoEvent takes its first branch and Matomo files the
     * heartbeat under its event name. Google Analytics and Firebase never see the category.
     */
    fun sendEventHeartBeat(){
        sendEvent(
            "",
            Constants.EVENT_NAME_HEARTBEAT,
            Constants.EVENT_ACTION_HEARTBEAT,
            null,
            null
        )
    }

    /**
     * The link id is sent as the action in decimal form, so link 42 becomes action "42".
     */
    fun sendEventCampaignAction(linkId: Int) {
        val linkIdStr = linkId.toString()
        if (TextUtils.isEmpty(linkIdStr)) return
        sendEvent(
            Constants.EVENT_CAMPAIGN_CATEGORY,
            Constants.EVENT_NAME_CAMPAIGN_BUTTON_LINK_PRESSED,
            linkIdStr,
            null,
            null
        )
    }

    fun sendEventCampaignDismissButton() {
        sendEvent(
            Constants.EVENT_CAMPAIGN_CATEGORY,
            Constants.EVENT_NAME_CAMPAIGN_DISMISS,
            Constants.EVENT_ACTION_BUTTON_PRESSED,
            null,
            null
        )
    }

    fun sendEventCampaignDismissImage() {
        sendEvent(
            Constants.EVENT_CAMPAIGN_CATEGORY,
            Constants.EVENT_NAME_CAMPAIGN_DISMISS,
            Constants.EVENT_ACTION_CAMPAIGN_IMAGE_PRESSED,
            null,
            null
        )
    }

    /**
     * campaignId becomes the action; an empty id is stopped by sendEvent's guard, not here.
     */
    fun sendEventCampaignShow(campaignId: String) {
        sendEvent(
            Constants.EVENT_CAMPAIGN_CATEGORY,
            Constants.EVENT_NAME_CAMPAIGN_SHOW,
            campaignId,
            null,
            null
        )
    }

    /**
     * A non-empty dial board item id is sent as the action; otherwise the default call action
     * constant is used. Either way the event is never dropped for lack of an id.
     */
    fun sendEventPhone(dialBoardItemId: String) {
        if (!TextUtils.isEmpty(dialBoardItemId)) {
            sendEvent(
                Constants.CALL_EVENT_CATEGORY,
                Constants.EVENT_NAME_CALL,
                dialBoardItemId,
                null,
                null
            )
        } else {
            sendEvent(
                Constants.CALL_EVENT_CATEGORY,
                Constants.EVENT_NAME_CALL,
                Constants.EVENT_ACTION_CALL,
                null,
                null
            )
        }
    }

    /**
     * News, latest and competition events use the URL as the action and return early when the URL
     * is empty.
     */
    fun sendEventNews(newsUrl: String) {
        if (TextUtils.isEmpty(newsUrl)) return
        sendEvent(
            Constants.CATEGORY_NEWS_EVENT,
            Constants.EVENT_NAME_SHOW_NEWS_DETAILS,
            newsUrl,
            null,
            null
        )
    }

    fun sendEventLatest(latestUrl: String) {
        if (TextUtils.isEmpty(latestUrl)) return
        sendEvent(
            Constants.CATEGORY_LATEST_EVENT,
            Constants.EVENT_NAME_SHOW_LATEST_DETAILS,
            latestUrl,
            null,
            null
        )
    }

    fun sendEventCompetitions(competitionUrl: String) {
        if (TextUtils.isEmpty(competitionUrl)) return
        sendEvent(Constants.CATEGORY_WIN_EVENT_CATEGORY, Constants.EVENT_WIN, competitionUrl, null, null)
    }

    /**
     * Chat send events share one category and one name; the action tells which kind of content was
     * sent.
     */
    fun sendEventChatAudio() {
        sendEvent(
            Constants.CATEG0RY_CHAT_MESSAGES_EVENT,
            Constants.EVENT_NAME_EVENT_CHAT_SEND,
            Constants.EVENT_ACTION_SEND_AUDIO,
            null,
            null
        )
    }

    fun sendEventChatVideo() {
        sendEvent(
            Constants.CATEG0RY_CHAT_MESSAGES_EVENT,
            Constants.EVENT_NAME_EVENT_CHAT_SEND,
            Constants.EVENT_ACTION_SEND_VIDEO,
            null,
            null
        )
    }

    fun sendEventChatImage() {
        sendEvent(
            Constants.CATEG0RY_CHAT_MESSAGES_EVENT,
            Constants.EVENT_NAME_EVENT_CHAT_SEND,
            Constants.EVENT_ACTION_SEND_IMAGE,
            null,
            null
        )
    }

    fun sendEventChatText() {
        sendEvent(
            Constants.CATEG0RY_CHAT_MESSAGES_EVENT,
            Constants.EVENT_NAME_EVENT_CHAT_SEND,
            Constants.EVENT_ACTION_SEND_TEXT,
            null,
            null
        )
    }

    fun sendEventChatFile() {
        sendEvent(
            Constants.CATEG0RY_CHAT_MESSAGES_EVENT,
            Constants.EVENT_NAME_EVENT_CHAT_SEND,
            Constants.EVENT_ACTION_SEND_FILE,
            null,
            null
        )
    }

    fun sendEventChatHashTags() {
        sendEvent(
            Constants.CATEG0RY_CHAT_MESSAGES_EVENT,
            Constants.EVENT_NAME_EVENT_CHAT_SEND,
            Constants.EVENT_ACTION_SEND_HASH_TAG,
            null,
            null
        )
    }

    fun sendEventChatURL() {
        sendEvent(
            Constants.CATEG0RY_CHAT_MESSAGES_EVENT,
            Constants.EVENT_NAME_EVENT_CHAT_SEND,
            Constants.EVENT_ACTION_SEND_URL,
            null,
            null
        )
    }

    /**
     * Message interactions use the message id as the action, so an empty id sends nothing to any
     * backend.
     */
    fun sendEventChatReply(messageID: String) {
        sendEvent(
            Constants.MESSAGE_INTERACTION_EVENT_CATEGORY,
            Constants.EVENT_MESSAGE_INTERACTION_REPLY,
            messageID,
            null,
            null
        )
    }

    fun sendEventChatForward(messageID: String) {
        sendEvent(
            Constants.MESSAGE_INTERACTION_EVENT_CATEGORY,
            Constants.EVENT_MESSAGE_INTERACTION_FORWARD,
            messageID,
            null,
            null
        )
    }

    fun sendEventChatDelete(messageID: String) {
        sendEvent(
            Constants.MESSAGE_INTERACTION_EVENT_CATEGORY,
            Constants.EVENT_MESSAGE_INTERACTION_DELETE,
            messageID,
            null,
            null
        )
    }

    /**
     * Menu events share the menu category and one event name; only the action differs per menu
     * entry.
     */
    fun sendEventMenuProfile() {
        sendEvent(
            Constants.MENU_EVENT_CATEGORY,
            Constants.EVENT_NAME_MENU_SHOW,
            Constants.EVENT_ACTION_MENU_PROFILE,
            null,
            null
        )
    }

    fun sendEventMenuSignIn() {
        sendEvent(
            Constants.MENU_EVENT_CATEGORY,
            Constants.EVENT_NAME_MENU_SHOW,
            Constants.EVENT_ACTION_MENU_SIGN_IN,
            null,
            null
        )
    }

    fun sendEventMenuGroupsAndAlerts() {
        sendEvent(
            Constants.MENU_EVENT_CATEGORY,
            Constants.EVENT_NAME_MENU_SHOW,
            Constants.EVENT_ACTION_MENU_GROUPS_AND_ALERTS,
            null,
            null
        )
    }

    fun sendEventMenuAppOverview() {
        sendEvent(
            Constants.MENU_EVENT_CATEGORY,
            Constants.EVENT_NAME_MENU_SHOW,
            Constants.EVENT_ACTION_MENU_APP_OVERVIEW,
            null,
            null
        )
    }

    fun sendEventMenuCredits() {
        sendEvent(
            Constants.MENU_EVENT_CATEGORY,
            Constants.EVENT_NAME_MENU_SHOW,
            Constants.EVENT_ACTION_MENU_CREDITS,
            null,
            null
        )
    }

    fun sendEventMenuRequestSupport() {
        sendEvent(
            Constants.MENU_EVENT_CATEGORY,
            Constants.EVENT_NAME_MENU_SHOW,
            Constants.EVENT_ACTION_MENU_REQUEST_SUPPORT,
            null,
            null
        )
    }

    fun sendEventMenuTermsAndConditions() {
        sendEvent(
            Constants.MENU_EVENT_CATEGORY,
            Constants.EVENT_NAME_MENU_SHOW,
            Constants.EVENT_ACTION_MENU_TERMS_AND_CONDITIONS,
            null,
            null
        )
    }

    fun sendEventMenuOpenChat() {
        sendEvent(
            Constants.MENU_EVENT_CATEGORY,
            Constants.EVENT_NAME_MENU_SHOW,
            Constants.EVENT_ACTION_MENU_OPEN_CHAT,
            null,
            null
        )
    }

    fun sendEventLogout() {
        sendEvent(
            Constants.MENU_EVENT_CATEGORY,
            Constants.EVENT_NAME_MENU_SHOW,
            Constants.EVENT_ACTION_MENU_LOGOUT,
            null,
            null
        )
    }

    /**
     * Credits events follow the same pattern, with one constant action per link.
     */
    fun sendEventCreditsTwitter() {
        sendEvent(
            Constants.CATEGORY_CREDITS_EVENTS,
            Constants.EVENT_NAME_CREDITS_VIEW,
            Constants.EVENT_ACTION_CREDITS_TWITTER,
            null,
            null
        )
    }

    fun sendEventCreditsFacebook() {
        sendEvent(
            Constants.CATEGORY_CREDITS_EVENTS,
            Constants.EVENT_NAME_CREDITS_VIEW,
            Constants.EVENT_ACTION_CREDITS_FACEBOOK,
            null,
            null
        )
    }

    fun sendEventCreditsInstagram() {
        sendEvent(
            Constants.CATEGORY_CREDITS_EVENTS,
            Constants.EVENT_NAME_CREDITS_VIEW,
            Constants.EVENT_ACTION_CREDITS_INSTAGRAM,
            null,
            null
        )
    }

    fun sendEventCreditsWebsite() {
    }

    fun sendEventCreditsImmediaWebsite() {
        sendEvent(
            Constants.CATEGORY_CREDITS_EVENTS,
            Constants.EVENT_NAME_CREDITS_VIEW,
            Constants.EVENT_ACTION_CREDITS_IMMEDIA_WEBSITE,
            null,
            null
        )
    }

    fun sendEventCreditsShow() {
        sendEvent(
            Constants.CATEGORY_CREDITS_EVENTS,
            Constants.EVENT_NAME_CREDITS_VIEW,
            Constants.EVENT_ACTION_CREDITS_SHOW,
            null,
            null
        )
    }

    /**
     * Service directory actions put the business name in the eventPath slot, so only Matomo
     * receives it, attached through path(). Google Analytics and Firebase see just the directory
     * event name and the action constant.
     */
    fun sendEventBusinessEmail(businessName: String) {
        sendEvent(
            Constants.SERVICE_DIRECTORY_EVENT_CATEGORY,
            Constants.EVENT_NAME_SERVICE_DIRECTORY,
            Constants.EVENT_ACTION_SERVICE_DIRECTORY_EMAIL,
            businessName,
            null
        )
    }

    fun sendEventBusinessCall(businessName: String) {
        sendEvent(
            Constants.SERVICE_DIRECTORY_EVENT_CATEGORY,
            Constants.EVENT_NAME_SERVICE_DIRECTORY,
            Constants.EVENT_ACTION_SERVICE_DIRECTORY_PHONE,
            businessName,
            null
        )
    }

    fun sendEventBusinessShare(businessName: String) {
        sendEvent(
            Constants.SERVICE_DIRECTORY_EVENT_CATEGORY,
            Constants.EVENT_NAME_SERVICE_DIRECTORY,
            Constants.EVENT_ACTION_SERVICE_DIRECTORY_SHARE,
            businessName,
            null
        )
    }

    /**
     * Here the opened category's name goes into the Matomo path in place of a business name.
     */
    fun sendEventBusinessCategory(categoryName: String) {
        sendEvent(
            Constants.SERVICE_DIRECTORY_EVENT_CATEGORY,
            Constants.EVENT_NAME_SERVICE_DIRECTORY,
            Constants.EVENT_ACTION_SERVICE_DIRECTORY_OPEN_CATEGORY,
            categoryName,
            null
        )
    }

    fun sendEventBusinessLike(businessName: String) {
        sendEvent(
            Constants.SERVICE_DIRECTORY_EVENT_CATEGORY,
            Constants.EVENT_NAME_SERVICE_DIRECTORY,
            Constants.EVENT_ACTION_SERVICE_DIRECTORY_LIKE,
            businessName,
            null
        )
    }

    /**
     * Unlike the other directory calls, this one sends the business name as the action. All three
     * backends therefore receive it, and an empty name sends nothing.
     */
    fun sendEventServiceDirectoryShowDetail(businessName: String) {
        sendEvent(
            Constants.SERVICE_DIRECTORY_EVENT_CATEGORY,
            Constants.EVEN_NAME_SERVICE_DIRECTORY_SHOW_DETAIL,
            businessName,
            null,
            null
        )
    }

    /**
     * Share-out events share one event name and differ by the kind of shared content in the
     * action.
     */
    fun sendEventShareAudioOut() {
        sendEvent(
            Constants.CATEGORY_SHARE_EVENT,
            Constants.EVENT_NAME_SHARE_OUT,
            Constants.EVENT_ACTION_SHARE_AUDIO_OUT,
            null,
            null
        )
    }

    fun sendEventShareImageOut() {
        sendEvent(
            Constants.CATEGORY_SHARE_EVENT,
            Constants.EVENT_NAME_SHARE_OUT,
            Constants.EVENT_ACTION_SHARE_IMAGE_OUT,
            null,
            null
        )
    }

    fun sendEventShareVideoOut() {
        sendEvent(
            Constants.CATEGORY_SHARE_EVENT,
            Constants.EVENT_NAME_SHARE_OUT,
            Constants.EVENT_ACTION_SHARE_VIDEO_OUT,
            null,
            null
        )
    }

    fun sendEventShareTextOut() {
        sendEvent(
            Constants.CATEGORY_SHARE_EVENT,
            Constants.EVENT_NAME_SHARE_OUT,
            Constants.EVENT_ACTION_SHARE_TEXT_OUT,
            null,
            null
        )
    }

    fun sendEventShareAudioRewindOut() {
        sendEvent(
            Constants.CATEGORY_SHARE_EVENT,
            Constants.EVENT_NAME_SHARE_OUT,
            Constants.EVENT_ACTION_SHARE_AUDIO_REWIND_OUT,
            null,
            null
        )
    }

    fun sendEventShareURLOut() {
        sendEvent(
            Constants.CATEGORY_SHARE_EVENT,
            Constants.EVENT_NAME_SHARE_OUT,
            Constants.EVENT_ACTION_SHARE_URL_OUT,
            null,
            null
        )
    }

    fun sendEventShareCancel() {
        sendEvent(
            Constants.CATEGORY_SHARE_EVENT,
            Constants.EVENT_NAME_SHARE_OUT,
            Constants.EVENT_ACTION_SHARE_CANCEL,
            null,
            null
        )
    }

    /**
     * Share-in events match the share-out set under the share-in event name, and add actions for
     * going to or selecting a group.
     */
    fun sendEventShareAudioIn() {
        sendEvent(
            Constants.CATEGORY_SHARE_EVENT,
            Constants.EVENT_NAME_SHARE_IN,
            Constants.EVENT_ACTION_SHARE_AUDIO_IN,
            null,
            null
        )
    }

    fun sendEventShareImageIn() {
        sendEvent(
            Constants.CATEGORY_SHARE_EVENT,
            Constants.EVENT_NAME_SHARE_IN,
            Constants.EVENT_ACTION_SHARE_IMAGE_IN,
            null,
            null
        )
    }

    fun sendEventShareVideoIn() {
        sendEvent(
            Constants.CATEGORY_SHARE_EVENT,
            Constants.EVENT_NAME_SHARE_IN,
            Constants.EVENT_ACTION_SHARE_VIDEO_IN,
            null,
            null
        )
    }

    fun sendEventShareTextIn() {
        sendEvent(
            Constants.CATEGORY_SHARE_EVENT,
            Constants.EVENT_NAME_SHARE_IN,
            Constants.EVENT_ACTION_SHARE_TEXT_IN,
            null,
            null
        )
    }

    fun sendEventShareAudioRewindIn() {
        sendEvent(
            Constants.CATEGORY_SHARE_EVENT,
            Constants.EVENT_NAME_SHARE_IN,
            Constants.EVENT_ACTION_SHARE_AUDIO_REWIND_IN,
            null,
            null
        )
    }

    fun sendEventShareURLIn() {
        sendEvent(
            Constants.CATEGORY_SHARE_EVENT,
            Constants.EVENT_NAME_SHARE_IN,
            Constants.EVENT_ACTION_SHARE_URL_IN,
            null,
            null
        )
    }

    fun sendEventShareGoToGroup() {
        sendEvent(
            Constants.CATEGORY_SHARE_EVENT,
            Constants.EVENT_NAME_SHARE_IN,
            Constants.EVENT_ACTION_SHARE_GO_TO_GROUP,
            null,
            null
        )
    }

    fun sendEventShareSelectGroup() {
        sendEvent(
            Constants.CATEGORY_SHARE_EVENT,
            Constants.EVENT_NAME_SHARE_IN,
            Constants.EVENT_ACTION_SHARE_SELECT_GROUP,
            null,
            null
        )
    }

    /**
     * Terms, win, concierge and user events each send one fixed constant set through sendEvent.
     */
    fun sendEventShowTerms() {
        sendEvent(
            Constants.CATEGORY_TERM_EVENT,
            Constants.EVENT_NAME_SHOW_TERMS,
            Constants.EVENT_ACTION_SHOW_TERMS,
            null,
            null
        )
    }

    fun sendEventWin() {
        sendEvent(
            Constants.CATEGORY_WIN_EVENT_CATEGORY,
            Constants.EVENT_NAME_WIN_SHOW_DETAIL,
            Constants.EVENT_ACTION_WIN_SHOW,
            null,
            null
        )
    }

    fun sendEventConciergePressed() {
        sendEvent(
            Constants.CATEGORY_EVENT_CONCIERGE_BUTTON,
            Constants.EVENT_NAME_CONCIERGE_BUTTON,
            Constants.EVENT_ACTION_CONCIERGE_PRESSED,
            null,
            null
        )
    }

    fun sendEventConciergeActivated() {
        sendEvent(
            Constants.CATEGORY_EVENT_CONCIERGE_BUTTON,
            Constants.EVENT_NAME_CONCIERGE_BUTTON,
            Constants.EVENT_ACTION_CONCIERGE_ACTIVATED,
            null,
            null
        )
    }

    fun sendEventConciergeCancelled() {
        sendEvent(
            Constants.CATEGORY_EVENT_CONCIERGE_BUTTON,
            Constants.EVENT_NAME_CONCIERGE_BUTTON,
            Constants.EVENT_ACTION_CONCIERGE_CANCELLED,
            null,
            null
        )
    }

    fun sendEventUserLogout() {
        sendEvent(
            Constants.CATEGORY_EVENT_USER,
            Constants.EVENT_NAME_USER_LOGOUT,
            Constants.EVENT_ACTION_USER_LOGOUT,
            null,
            null
        )
    }

    /**
     * The clicked video URL is the action, so sendEvent drops the call when the URL is empty.
     */
    fun sendEventVideoClicked(url: String) {
        sendEvent(
            Constants.CATEGORY_VIDEO_EVENT,
            Constants.EVENT_NAME_Video_CLICKED,
            url,
            null,
            null
        )
    }

    fun sendEventUserLogin() {
        sendEvent(
            Constants.CATEGORY_EVENT_USER,
            Constants.EVENT_NAME_USER_LOGOIN,
            Constants.EVENT_ACTION_USER_LOGIN,
            null,
            null
        )
    }

    /**
     * The group name becomes the action; an empty name returns before sendEvent is called.
     */
    fun sendEventChatGroup(groupName: String) {
        if (TextUtils.isEmpty(groupName)) return
        sendEvent(
            Constants.CATEG0RY_EVENT_GROUP_CHAT,
            Constants.EVENT_NAME_ACTION_VIEW_CHATS,
            groupName,
            null,
            null
        )
    }

    /**
     * Mixed-content events use one action for every item type, with the event name carrying the
     * type. The item id goes in the eventPath slot, so only Matomo receives it.
     */
    fun sendEventMixContentVideo(itemID: String) {
        if (TextUtils.isEmpty(itemID)) return
        sendEvent(
            Constants.CATEGORY_EVENT_MIX_CONTENT,
            Constants.EVENT_NAME_MIX_CONTENT_VIDEO,
            Constants.EVENT_ACTION_MIX_CONTENT_ITEM_PRESSED,
            itemID,
            null
        )
    }

    fun sendEventMixContentFile(itemID: String) {
        if (TextUtils.isEmpty(itemID)) return
        sendEvent(
            Constants.CATEGORY_EVENT_MIX_CONTENT,
            Constants.EVENT_NAME_MIX_CONTENT_FILE,
            Constants.EVENT_ACTION_MIX_CONTENT_ITEM_PRESSED,
            itemID,
            null
        )
    }

    fun sendEventMixContentImage(itemID: String) {
        if (TextUtils.isEmpty(itemID)) return
        sendEvent(
            Constants.CATEGORY_EVENT_MIX_CONTENT,
            Constants.EVENT_NAME_MIX_CONTENT_IMAGE,
            Constants.EVENT_ACTION_MIX_CONTENT_ITEM_PRESSED,
            itemID,
            null
        )
    }

    fun sendEventMixContentWeb(itemID: String) {
        if (TextUtils.isEmpty(itemID)) return
        sendEvent(
            Constants.CATEGORY_EVENT_MIX_CONTENT,
            Constants.EVENT_NAME_MIX_CONTENT_WEB,
            Constants.EVENT_ACTION_MIX_CONTENT_ITEM_PRESSED,
            itemID,
            null
        )
    }

    fun sendEventMixContentLikeDislike(itemID: String) {
        if (TextUtils.isEmpty(itemID)) return
        sendEvent(
            Constants.CATEGORY_EVENT_MIX_CONTENT,
            Constants.EVENT_NAME_MIX_CONTENT_LIKE_DISLIKE,
            Constants.EVENT_ACTION_MIX_CONTENT_ITEM_PRESSED,
            itemID,
            null
        )
    }

    /**
     * Public entry for media tracking. It forwards the values unchanged to sendMatomoMediaEvent,
     * so it does nothing when no Matomo tracker was given to init.
     */
    fun sendEventCustomMediaTracking(maID: String, maTI: String, maRE: String, maMT: String, maPN: String,
                                             maLE: String, maST: String, maPS: String){
        sendMatomoMediaEvent(maID, maTI, maRE, maMT, maPN, maLE, maST, maPS)
    }

    companion object {
        val TAG = "AnalyticsTracker"
        /**
         * Holds the single tracker built by init; it stays null until init runs and is never
         * reset.
         */
        private var instance: AnalyticsTracker? = null


        /**
         * Creates the tracker on the first call and returns that same instance on every later
         * call. Arguments passed on later calls are ignored, so a Matomo tracker supplied after
         * the first call never takes effect.
         */
        fun init(
            tracker: Tracker,
            matomoTracker: org.matomo.sdk.Tracker?,
            context: Context
        ): AnalyticsTracker {
            if (null == instance) {
                instance = AnalyticsTracker(tracker, matomoTracker, context)
            }
            // instance was set either just above or on an earlier call, and it is never set back
            // to null, so this cast succeeds.
            return instance as AnalyticsTracker
        }

        /**
         * Replaces every single space with an underscore and lowercases the result, so "My Screen"
         * becomes "my_screen". Two spaces give two underscores, and other whitespace is left as it
         * is. lowercase() is locale-invariant, so the result does not depend on the device
         * language.
         */
        fun getScreenNameForAnalytics(screenName: String): String {
            return screenName.replace(" ".toRegex(), "_").lowercase()
        }

    }
}
