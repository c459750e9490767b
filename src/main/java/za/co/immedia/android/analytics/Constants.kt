/*
 * Defines the fixed string values for screen names, event categories, event names, event actions
 * and event data that the analytics package works with. Every value is declared as a lateinit
 * property with a private setter, and the single init block at the end assigns all of them. After
 * the first access to Constants, each property holds its string and nothing outside the object can
 * change it. Properties are grouped by feature, and most features follow a category, then event
 * name, then event action pattern. Callers only read values; there is no call order to follow.
 */
package za.co.immedia.android.analytics

/**
 * As a Kotlin object, this is a single instance created the first time any of its members is
 * touched. The JVM runs that initialization, including the init block below, once and under
 * class-initialization locking, so every thread sees the fully assigned values.
 */
object Constants {

    /**
     * Each property pairs lateinit with a private setter. Reading one before it is assigned throws
     * UninitializedPropertyAccessException, and only code inside this object can assign it. None
     * of them are const, so they cannot be used where Kotlin requires a compile-time constant,
     * such as annotation arguments or the initializer of another const val.
     */
    lateinit var SCREEN_NAME_LOGIN: String
        private set
    lateinit var SCREEN_NAME_VIDEOS: String
        private set
    lateinit var SCREEN_NAME_SEARCH: String
        private set
    lateinit var SCREEN_NAME_CREDITS: String
        private set
    lateinit var SCREEN_NAME_PROFILE: String
        private set
    lateinit var SCREEN_NAME_CAMPAIGN: String
        private set
    lateinit var SCREEN_NAME_CONFIRM_OTP: String
        private set
    lateinit var SCREEN_NAME_REGISTRATION: String
        private set
    lateinit var SCREEN_NAME_MESSAGES: String
        private set
    lateinit var SCREEN_NAME_ONBOARDING_FEATURE: String
        private set
    lateinit var SCREEN_NAME_ONBOARDING_CONNECT: String
        private set
    lateinit var SCREEN_NAME_INFORMATION: String
        private set


    /**
     * Onboarding uses a category, two event names and one action, plus paired EVENT_ONBOARDING_*
     * and EVENT_DATA_ONBOARDING_* values for the skip and complete outcomes.
     */
    lateinit var CATEGORY_ONBOARDING_EVENT: String
        private set
    lateinit var EVENT_NAME_ONBOARDING_SHOW: String
        private set
    lateinit var EVENT_NAME_ONBOARDING: String
        private set
    lateinit var EVENT_ACTION_ONBOARDING_SCREEN_NAME: String
        private set
    lateinit var EVENT_ACTION_SKIP_ONBOARDING: String
        private set
    lateinit var EVENT_ONBOARDING_SKIP: String
        private set
    lateinit var EVENT_DATA_ONBOARDING_SKIP: String
        private set
    lateinit var EVENT_ONBOARDING_COMPLETE: String
        private set
    lateinit var EVENT_DATA_ONBOARDING_COMPLETE: String
        private set
    /**
     * This holds the plain word none. It has no event_ prefix, unlike its EVENT_DATA_ neighbours.
     */
    lateinit var EVENT_DATA_NONE: String
        private set
    lateinit var EVENT_SHARE: String
        private set
    /**
     * Its value is the same string assigned to EVENT_ACTION_LIVE_START, so comparing values cannot
     * tell the two properties apart.
     */
    lateinit var EVENT_AUDIO_LIVE_START: String
        private set
    lateinit var EVENT_ACTION_BUTTON_PRESSED: String
        private set
    /**
     * Campaign events use EVENT_CAMPAIGN_CATEGORY as their category. They have four event names
     * for show, dismiss, link button press and show button, plus one action for an image press.
     */
    lateinit var EVENT_CAMPAIGN_CATEGORY: String
        private set
    lateinit var EVENT_NAME_CAMPAIGN_SHOW: String
        private set
    lateinit var EVENT_NAME_CAMPAIGN_DISMISS: String
        private set
    lateinit var EVENT_NAME_CAMPAIGN_BUTTON_LINK_PRESSED: String
        private set
    lateinit var EVENT_NAME_CAMPAIGN_SHOW_BUTTON: String
        private set
    lateinit var EVENT_ACTION_CAMPAIGN_IMAGE_PRESSED: String
        private set
    lateinit var EVENT_HELP: String
        private set
    lateinit var EVENT_DATA_HELP_SETTINGS: String
        private set
    /**
     * The news, video, latest and terms features each get a category, followed by the event names
     * that belong to them; terms also has a matching action.
     */
    lateinit var CATEGORY_NEWS_EVENT: String
        private set
    lateinit var CATEGORY_VIDEO_EVENT: String
        private set
    lateinit var EVENT_NAME_Video_CLICKED: String
        private set
    lateinit var EVENT_NAME_SHOW_NEWS_DETAILS: String
        private set
    lateinit var CATEGORY_LATEST_EVENT: String
        private set
    lateinit var EVENT_NAME_SHOW_LATEST_DETAILS: String
        private set
    lateinit var CATEGORY_TERM_EVENT: String
        private set
    lateinit var EVENT_NAME_SHOW_TERMS: String
        private set
    lateinit var EVENT_ACTION_SHOW_TERMS: String
        private set
    /**
     * These six single-word events sit outside any category constant and take the event_ prefix
     * plus the feature word.
     */
    lateinit var EVENT_WIN: String
        private set
    lateinit var EVENT_TERMS: String
        private set
    lateinit var EVENT_CHAT: String
        private set
    lateinit var EVENT_LOGOUT: String
        private set
    lateinit var EVENT_CREDITS: String
        private set
    lateinit var EVENT_EMAIL: String
        private set
    lateinit var EVENT_BUSINESS_CATEGORY: String
        private set
    /**
     * The win feature uses the same category, event name and action trio as the other feature
     * groups.
     */
    lateinit var CATEGORY_WIN_EVENT_CATEGORY: String
        private set
    lateinit var EVENT_NAME_WIN_SHOW_DETAIL: String
        private set
    lateinit var EVENT_ACTION_WIN_SHOW: String
        private set
    /**
     * Sharing has one category and two event names, one for out and one for in. Each direction has
     * action values for audio, image, video, text, audio rewind and URL, so out and in actions
     * pair up one to one. For example, EVENT_ACTION_SHARE_AUDIO_OUT is paired with
     * EVENT_ACTION_SHARE_AUDIO_IN.
     */
    lateinit var CATEGORY_SHARE_EVENT: String
        private set
    lateinit var EVENT_NAME_SHARE_OUT: String
        private set
    lateinit var EVENT_ACTION_SHARE_AUDIO_OUT: String
        private set
    lateinit var EVENT_ACTION_SHARE_IMAGE_OUT: String
        private set
    lateinit var EVENT_ACTION_SHARE_VIDEO_OUT: String
        private set
    lateinit var EVENT_ACTION_SHARE_TEXT_OUT: String
        private set
    lateinit var EVENT_ACTION_SHARE_AUDIO_REWIND_OUT: String
        private set
    lateinit var EVENT_ACTION_SHARE_URL_OUT: String
        private set
    lateinit var EVENT_ACTION_SHARE_CANCEL: String
        private set
    lateinit var EVENT_NAME_SHARE_IN: String
        private set
    lateinit var EVENT_ACTION_SHARE_AUDIO_IN: String
        private set
    lateinit var EVENT_ACTION_SHARE_IMAGE_IN: String
        private set
    lateinit var EVENT_ACTION_SHARE_VIDEO_IN: String
        private set
    lateinit var EVENT_ACTION_SHARE_TEXT_IN: String
        private set
    lateinit var EVENT_ACTION_SHARE_AUDIO_REWIND_IN: String
        private set
    lateinit var EVENT_ACTION_SHARE_URL_IN: String
        private set
    /**
     * These two group actions and the cancel action above have no out or in counterpart.
     */
    lateinit var EVENT_ACTION_SHARE_GO_TO_GROUP: String
        private set
    lateinit var EVENT_ACTION_SHARE_SELECT_GROUP: String
        private set
    /**
     * Credits has one category, one view event name, and actions for three social networks, the
     * website and show, plus a single data value for the website.
     */
    lateinit var CATEGORY_CREDITS_EVENTS: String
        private set
    lateinit var EVENT_NAME_CREDITS_VIEW: String
        private set
    lateinit var EVENT_ACTION_CREDITS_TWITTER: String
        private set
    lateinit var EVENT_ACTION_CREDITS_FACEBOOK: String
        private set
    lateinit var EVENT_ACTION_CREDITS_INSTAGRAM: String
        private set
    lateinit var EVENT_ACTION_CREDITS_IMMEDIA_WEBSITE: String
        private set
    lateinit var EVENT_ACTION_CREDITS_SHOW: String
        private set
    lateinit var EVENT_DATA_CREDITS_WEBSITE: String
        private set
    /**
     * Each of these three values is exactly its own property name in capitals, so the value and
     * the name read the same.
     */
    lateinit var CUSTOM_SCREEN_VIEW: String
        private set
    lateinit var CUSTOM_EVENT: String
        private set
    lateinit var CUSTOM_EVENT_ACTION: String
        private set
    /**
     * These three hold the generic level words screen, event and event_action, without any feature
     * prefix.
     */
    lateinit var SCREEN_CATEGORY: String
        private set
    lateinit var EVENT_CATEGORY: String
        private set
    lateinit var EVENT_ACTION_CATEGORY: String
        private set
    /**
     * Their values are the snake_case words event_name and action_description, with no feature
     * prefix.
     */
    lateinit var PARAM_EVENT_NAME: String
        private set
    lateinit var PARAM_ACTION_DESCRIPTION: String
        private set
    /**
     * Live streaming keeps a category, two event names (the stream itself and heartbeat), and
     * actions for start and stop taps, reconnect, live start and heartbeat.
     */
    lateinit var CATEGORY_LIVE_STREAM_EVENTS: String
        private set
    lateinit var EVENT_NAME_EVENT_LIVE_STREAM: String
        private set
    lateinit var EVENT_NAME_HEARTBEAT:String
        private set
    lateinit var EVENT_ACTION_AUDIO_LIVE_START: String
        private set
    lateinit var EVENT_ACTION_AUDIO_LIVE_STOP: String
        private set
    lateinit var EVENT_ACTION_RECONNECT: String
        private set
    lateinit var EVENT_ACTION_LIVE_START: String
        private set
    lateinit var EVENT_ACTION_HEARTBEAT: String
        private set
    /**
     * Chat messages have one category and one send event name. It is followed by seven
     * EVENT_ACTION_SEND_ values, one for each kind of content sent.
     */
    lateinit var CATEG0RY_CHAT_MESSAGES_EVENT: String
        private set
    lateinit var EVENT_NAME_EVENT_CHAT_SEND: String
        private set
    lateinit var EVENT_ACTION_SEND_AUDIO: String
        private set
    lateinit var EVENT_ACTION_SEND_VIDEO: String
        private set
    lateinit var EVENT_ACTION_SEND_IMAGE: String
        private set
    lateinit var EVENT_ACTION_SEND_TEXT: String
        private set
    lateinit var EVENT_ACTION_SEND_FILE: String
        private set
    lateinit var EVENT_ACTION_SEND_HASH_TAG: String
        private set
    lateinit var EVENT_ACTION_SEND_URL: String
        private set
    /**
     * The group chat category has only one event name here and no action constants.
     */
    lateinit var CATEG0RY_EVENT_GROUP_CHAT: String
        private set
    lateinit var EVENT_NAME_ACTION_VIEW_CHATS: String
        private set
    /**
     * Message interactions need just a category and three event values, for forward, reply and
     * delete.
     */
    lateinit var MESSAGE_INTERACTION_EVENT_CATEGORY: String
        private set
    lateinit var EVENT_MESSAGE_INTERACTION_FORWARD: String
        private set
    lateinit var EVENT_MESSAGE_INTERACTION_REPLY: String
        private set
    lateinit var EVENT_MESSAGE_INTERACTION_DELETE: String
        private set
    /**
     * Audio rewind has a category and four event names and no action constants.
     */
    lateinit var AUDIO_REWIND_EVENT_CATEGORY: String
        private set
    lateinit var EVENT_NAME_AUDIO_REWIND_START: String
        private set
    lateinit var EVENT_NAME_AUDIO_REWIND_STOP: String
        private set
    lateinit var EVENT_NAME_AUDIO_REWIND_END: String
        private set
    lateinit var EVENT_NAME_AUDIO_REWIND_PROGRESS_50: String
        private set
    /**
     * The menu has one category and one show event name, then one action for each menu entry.
     */
    lateinit var MENU_EVENT_CATEGORY: String
        private set
    lateinit var EVENT_NAME_MENU_SHOW: String
        private set
    lateinit var EVENT_ACTION_MENU_PROFILE: String
        private set
    lateinit var EVENT_ACTION_MENU_SIGN_IN: String
        private set
    lateinit var EVENT_ACTION_MENU_GROUPS_AND_ALERTS: String
        private set
    lateinit var EVENT_ACTION_MENU_APP_OVERVIEW: String
        private set
    lateinit var EVENT_ACTION_MENU_CREDITS: String
        private set
    lateinit var EVENT_ACTION_MENU_REQUEST_SUPPORT: String
        private set
    lateinit var EVENT_ACTION_MENU_TERMS_AND_CONDITIONS: String
        private set
    lateinit var EVENT_ACTION_MENU_LOGOUT: String
        private set
    lateinit var EVENT_ACTION_MENU_OPEN_CHAT: String
        private set
    /**
     * The call feature uses the smallest full set: one category, one event name and one action.
     */
    lateinit var CALL_EVENT_CATEGORY: String
        private set
    lateinit var EVENT_NAME_CALL: String
        private set
    lateinit var EVENT_ACTION_CALL: String
        private set
    /**
     * The service directory has a category, an event name, five actions and a separate show-detail
     * event name under the EVEN_ prefix.
     */
    lateinit var SERVICE_DIRECTORY_EVENT_CATEGORY: String
        private set
    lateinit var EVENT_NAME_SERVICE_DIRECTORY: String
        private set
    lateinit var EVENT_ACTION_SERVICE_DIRECTORY_PHONE: String
        private set
    lateinit var EVENT_ACTION_SERVICE_DIRECTORY_SHARE: String
        private set
    lateinit var EVENT_ACTION_SERVICE_DIRECTORY_EMAIL: String
        private set
    lateinit var EVENT_ACTION_SERVICE_DIRECTORY_OPEN_CATEGORY: String
        private set
    lateinit var EVENT_ACTION_SERVICE_DIRECTORY_LIKE: String
        private set
    lateinit var EVEN_NAME_SERVICE_DIRECTORY_SHOW_DETAIL: String
        private set
    /**
     * Concierge button actions cover three states: activated, cancelled and pressed.
     */
    lateinit var CATEGORY_EVENT_CONCIERGE_BUTTON: String
        private set
    lateinit var EVENT_NAME_CONCIERGE_BUTTON: String
        private set
    lateinit var EVENT_ACTION_CONCIERGE_ACTIVATED: String
        private set
    lateinit var EVENT_ACTION_CONCIERGE_CANCELLED: String
        private set
    lateinit var EVENT_ACTION_CONCIERGE_PRESSED: String
        private set
    /**
     * User events pair each event name with an action, one pair for logout and one for login.
     */
    lateinit var CATEGORY_EVENT_USER: String
        private set
    lateinit var EVENT_NAME_USER_LOGOUT: String
        private set
    lateinit var EVENT_ACTION_USER_LOGOUT: String
        private set
    lateinit var EVENT_NAME_USER_LOGOIN: String
        private set
    lateinit var EVENT_ACTION_USER_LOGIN: String
        private set
    /**
     * These eight CATEGORY_MA_ properties have values built from ma_ plus the lowercase form of
     * the name's last two letters, for example CATEGORY_MA_PS holds ma_ps.
     */
    lateinit var CATEGORY_MA_ID: String
        private set
    lateinit var CATEGORY_MA_TI: String
        private set
    lateinit var CATEGORY_MA_RE: String
        private set
    lateinit var CATEGORY_MA_MT: String
        private set
    lateinit var CATEGORY_MA_PN: String
        private set
    lateinit var CATEGORY_MA_ST: String
        private set
    lateinit var CATEGORY_MA_LE: String
        private set
    lateinit var CATEGORY_MA_PS: String
        private set
    /**
     * Mixed content has one category, five event names by content kind or like/dislike, and a
     * single item-pressed action.
     */
    lateinit var CATEGORY_EVENT_MIX_CONTENT: String
        private set
    lateinit var EVENT_NAME_MIX_CONTENT_VIDEO: String
        private set
    lateinit var EVENT_NAME_MIX_CONTENT_FILE: String
        private set
    lateinit var EVENT_NAME_MIX_CONTENT_IMAGE: String
        private set
    lateinit var EVENT_NAME_MIX_CONTENT_WEB: String
        private set
    lateinit var EVENT_NAME_MIX_CONTENT_LIKE_DISLIKE: String
        private set
    lateinit var EVENT_ACTION_MIX_CONTENT_ITEM_PRESSED: String
        private set

    /**
     * Each of the 161 properties declared above is assigned exactly once here, in the same order
     * as the declarations. A new property needs a matching assignment in this block; otherwise
     * reading it throws. Changing a string here changes the value every reader gets, while
     * renaming a property leaves its value unchanged.
     */
    init {
        // Every screen value is screen_ followed by the lowercase form of the part of the name
        // after SCREEN_NAME_. For example, SCREEN_NAME_CONFIRM_OTP becomes screen_confirm_otp.
        SCREEN_NAME_LOGIN = "screen_login"
        SCREEN_NAME_VIDEOS = "screen_videos"
        SCREEN_NAME_SEARCH = "screen_search"
        SCREEN_NAME_CREDITS = "screen_credits"
        SCREEN_NAME_PROFILE = "screen_profile"
        SCREEN_NAME_CAMPAIGN = "screen_campaign"
        SCREEN_NAME_CONFIRM_OTP = "screen_confirm_otp"
        SCREEN_NAME_REGISTRATION = "screen_registration"
        SCREEN_NAME_MESSAGES = "screen_messages"
        SCREEN_NAME_ONBOARDING_FEATURE = "screen_onboarding_feature"
        SCREEN_NAME_ONBOARDING_CONNECT = "screen_onboarding_connect"
        SCREEN_NAME_INFORMATION = "screen_information"
        CATEGORY_ONBOARDING_EVENT = "onboading_event_category"
        EVENT_NAME_ONBOARDING_SHOW = "event_onboarding_show"
        EVENT_NAME_ONBOARDING = "event_onboarding"
        // This value uses spaces between words, unlike the underscores in the surrounding values.
        EVENT_ACTION_ONBOARDING_SCREEN_NAME = "onboarding screen name"
        EVENT_ACTION_SKIP_ONBOARDING = "event_action_skip_onboarding"
        EVENT_ONBOARDING_SKIP = "event_onboarding_skip"
        EVENT_DATA_ONBOARDING_SKIP = "event_data_onboarding_skip"
        EVENT_ONBOARDING_COMPLETE = "event_onboarding_complete"
        EVENT_DATA_ONBOARDING_COMPLETE = "event_data_onboarding_complete"
        // EVENT_DATA_NONE and EVENT_DATA_HELP_SETTINGS below are both data values but follow
        // different formats, so code must use the properties rather than build these strings.
        EVENT_DATA_NONE = "none"
        EVENT_SHARE = "event_share"
        EVENT_AUDIO_LIVE_START = "event_audio_live_start"
        EVENT_ACTION_BUTTON_PRESSED = "event_action_button_pressed"
        EVENT_CAMPAIGN_CATEGORY = "event_category_campaign"
        EVENT_NAME_CAMPAIGN_SHOW = "event_name_campaign_show"
        EVENT_NAME_CAMPAIGN_DISMISS = "event_name_campaign_dismiss"
        EVENT_NAME_CAMPAIGN_BUTTON_LINK_PRESSED = "event_campaign_button_link_pressed"
        EVENT_NAME_CAMPAIGN_SHOW_BUTTON = "event_campaign_show_button"
        EVENT_ACTION_CAMPAIGN_IMAGE_PRESSED = "event_action_campaign_image_pressed"
        EVENT_HELP = "event_help"
        EVENT_DATA_HELP_SETTINGS = "event_data_help_settings"
        CATEGORY_NEWS_EVENT = "news_event_category"
        CATEGORY_VIDEO_EVENT = "video_stream_event_category"
        EVENT_NAME_Video_CLICKED = "event_video_clicked"
        EVENT_NAME_SHOW_NEWS_DETAILS = "event_news_detail_show"
        CATEGORY_LATEST_EVENT = "latest_event_category"
        EVENT_NAME_SHOW_LATEST_DETAILS = "event_latest_detail_show"
        CATEGORY_TERM_EVENT = "terms_event_category"
        // String comparison in Kotlin is case-sensitive, so the capital N here, and the capital A
        // on the next line, are part of the value and must match exactly.
        EVENT_NAME_SHOW_TERMS = "event_Name_terms_show"
        EVENT_ACTION_SHOW_TERMS = "event_Action_terms_show"
        EVENT_WIN = "event_win"
        EVENT_TERMS = "event_terms"
        EVENT_CHAT = "event_chat"
        EVENT_LOGOUT = "event_logout"
        EVENT_CREDITS = "event_credits"
        EVENT_EMAIL = "event_email"
        EVENT_BUSINESS_CATEGORY = "event_business_category"
        CATEGORY_WIN_EVENT_CATEGORY = "win_event_category"
        EVENT_NAME_WIN_SHOW_DETAIL = "event_win_show_detail"
        EVENT_ACTION_WIN_SHOW = "event_action_win_show"
        // The leading capital S is part of the value; an equality check against
        // share_event_category written in lowercase would not match.
        CATEGORY_SHARE_EVENT = "Share_event_category"
        EVENT_NAME_SHARE_OUT = "event_share_out"
        EVENT_ACTION_SHARE_AUDIO_OUT = "event_action_share_audio_out"
        EVENT_ACTION_SHARE_IMAGE_OUT = "event_action_share_image_out"
        EVENT_ACTION_SHARE_VIDEO_OUT = "event_action_share_video_out"
        EVENT_ACTION_SHARE_TEXT_OUT = "event_action_share_text_out"
        EVENT_ACTION_SHARE_AUDIO_REWIND_OUT = "event_action_share_audio_rewind_out"
        EVENT_ACTION_SHARE_URL_OUT = "event_action_share_url_out"
        EVENT_ACTION_SHARE_CANCEL = "event_action_share_cancel"
        EVENT_NAME_SHARE_IN = "event_share_in"
        EVENT_ACTION_SHARE_AUDIO_IN = "event_action_share_audio_in"
        EVENT_ACTION_SHARE_IMAGE_IN = "event_action_share_image_in"
        EVENT_ACTION_SHARE_VIDEO_IN = "event_action_share_video_in"
        EVENT_ACTION_SHARE_TEXT_IN = "event_action_share_text_in"
        EVENT_ACTION_SHARE_AUDIO_REWIND_IN = "event_action_share_audio_rewind_in"
        EVENT_ACTION_SHARE_URL_IN = "event_action_share_url_in"
        EVENT_ACTION_SHARE_GO_TO_GROUP = "event_action_share_go_to_group"
        EVENT_ACTION_SHARE_SELECT_GROUP = "event_action_share_select_group"
        CATEGORY_CREDITS_EVENTS = "credits_event_category"
        EVENT_NAME_CREDITS_VIEW = "event_credits_view"
        EVENT_ACTION_CREDITS_TWITTER = "event_action_credits_twitter"
        EVENT_ACTION_CREDITS_FACEBOOK = "event_action_credits_facebook"
        EVENT_ACTION_CREDITS_INSTAGRAM = "event_action_credits_instagram"
        EVENT_ACTION_CREDITS_IMMEDIA_WEBSITE = "event_action_credits_immedia_website "
        EVENT_ACTION_CREDITS_SHOW = "event_action_credits_show"
        EVENT_DATA_CREDITS_WEBSITE = "event_data_credits_website"
        // Assigning each of these three its own name means the value and the property name can be
        // used interchangeably in text.
        CUSTOM_SCREEN_VIEW = "CUSTOM_SCREEN_VIEW"
        CUSTOM_EVENT = "CUSTOM_EVENT"
        CUSTOM_EVENT_ACTION = "CUSTOM_EVENT_ACTION"
        // These three values each add one word over the last, going from screen to event to
        // event_action.
        SCREEN_CATEGORY = "screen"
        EVENT_CATEGORY = "event"
        EVENT_ACTION_CATEGORY = "event_action"
        PARAM_EVENT_NAME = "event_name"
        PARAM_ACTION_DESCRIPTION = "action_description"
        CATEGORY_LIVE_STREAM_EVENTS = "live_stream_event_category"
        EVENT_NAME_EVENT_LIVE_STREAM = "event_live_stream"
        EVENT_NAME_HEARTBEAT = "event_name_heartbeat"
        EVENT_ACTION_AUDIO_LIVE_START = "event_audio_live_start_tap"
        EVENT_ACTION_AUDIO_LIVE_STOP = "event_audio_live_stop_tap"
        EVENT_ACTION_RECONNECT = "event_audio_reconnect"
        // The value here is identical to EVENT_AUDIO_LIVE_START, but differs from
        // EVENT_ACTION_AUDIO_LIVE_START, which adds _tap.
        EVENT_ACTION_LIVE_START = "event_audio_live_start"
        EVENT_ACTION_HEARTBEAT = "event_heartbeat"
        CATEG0RY_CHAT_MESSAGES_EVENT = "chat_messages_event_category"
        EVENT_NAME_EVENT_CHAT_SEND = "event_message_send"
        // The image, text, hash tag and URL actions use sent in their values, while audio, video
        // and file use send. Matching on these values needs the exact form.
        EVENT_ACTION_SEND_AUDIO = "event_action_send_audio"
        EVENT_ACTION_SEND_VIDEO = "event_action_send_video"
        EVENT_ACTION_SEND_IMAGE = "event_action_sent_image"
        EVENT_ACTION_SEND_TEXT = "event_action_sent_text"
        EVENT_ACTION_SEND_FILE = "event_action_send_file"
        EVENT_ACTION_SEND_HASH_TAG = "event_action_sent_hash_tag"
        EVENT_ACTION_SEND_URL = "event_action_sent_url"
        CATEG0RY_EVENT_GROUP_CHAT = "group_chats_event_category"
        EVENT_NAME_ACTION_VIEW_CHATS = "event_action_view_chats"
        // The three interaction values all end in _pressed, while their property names do not.
        MESSAGE_INTERACTION_EVENT_CATEGORY = "message_interaction_event_category"
        EVENT_MESSAGE_INTERACTION_FORWARD = "event_message_interaction_forward_pressed"
        EVENT_MESSAGE_INTERACTION_REPLY = "event_message_interaction_reply_pressed"
        EVENT_MESSAGE_INTERACTION_DELETE = "event_message_interaction_delete_pressed"
        AUDIO_REWIND_EVENT_CATEGORY = "audio_rewind_event_category"
        EVENT_NAME_AUDIO_REWIND_START = "event_audio_rewind_start"
        EVENT_NAME_AUDIO_REWIND_STOP = "event_audio_rewind_stop"
        EVENT_NAME_AUDIO_REWIND_END = "event_audio_rewind_end"
        EVENT_NAME_AUDIO_REWIND_PROGRESS_50 = "event_audio_rewind_progress_50"
        // The menu action values follow event_action_menu_ plus the entry name. An exception is
        // groups and alerts, whose value ends in alert.
        MENU_EVENT_CATEGORY = "menu_event_catagory"
        EVENT_NAME_MENU_SHOW = "event_menu_show"
        EVENT_ACTION_MENU_PROFILE = "event_action_menu_profile"
        EVENT_ACTION_MENU_SIGN_IN = "event_action_menu_sign_in"
        EVENT_ACTION_MENU_GROUPS_AND_ALERTS = "event_action_menu_groups_and_alert"
        EVENT_ACTION_MENU_APP_OVERVIEW = "event_action_menu_app_overview"
        EVENT_ACTION_MENU_CREDITS = "event_action_menu_credits"
        EVENT_ACTION_MENU_REQUEST_SUPPORT = "event_action_menu_request_support"
        EVENT_ACTION_MENU_TERMS_AND_CONDITIONS = "event_action_menu_terms_and_conditions"
        EVENT_ACTION_MENU_LOGOUT = "event_action_menu_logout"
        EVENT_ACTION_MENU_OPEN_CHAT = "event_action_menu_open_chat"
        CALL_EVENT_CATEGORY = "call_event_category"
        // For the call feature, the name and action values differ only by the event_action_
        // prefix.
        EVENT_NAME_CALL = "event_call"
        EVENT_ACTION_CALL = "event_action_call"
        SERVICE_DIRECTORY_EVENT_CATEGORY = "servce_directory_event_category"
        EVENT_NAME_SERVICE_DIRECTORY = "event_service_directory"
        EVENT_ACTION_SERVICE_DIRECTORY_PHONE = "event_action_service_directory_phone"
        EVENT_ACTION_SERVICE_DIRECTORY_SHARE = "event_action_service_directory_share"
        EVENT_ACTION_SERVICE_DIRECTORY_EMAIL = "event_action_service_directory_email"
        EVENT_ACTION_SERVICE_DIRECTORY_OPEN_CATEGORY = "event_action_service_directoty_open_category"
        EVENT_ACTION_SERVICE_DIRECTORY_LIKE = "event_action_service_directory_like"
        // This property is assigned the show-detail value for the service directory group and is
        // spelled as declared above.
        EVEN_NAME_SERVICE_DIRECTORY_SHOW_DETAIL = "event_service_directory_show_detail"
        CATEGORY_EVENT_CONCIERGE_BUTTON = "concierge_button_event_category"
        EVENT_NAME_CONCIERGE_BUTTON = "event_concierge_button"
        EVENT_ACTION_CONCIERGE_ACTIVATED = "event_action_concierge_activated"
        EVENT_ACTION_CONCIERGE_CANCELLED = "event_action_concierge_cancelled"
        EVENT_ACTION_CONCIERGE_PRESSED = "event_action_concierge_pressed"
        // The leading capital U is part of the value, so comparisons must use this property rather
        // than a lowercase literal.
        CATEGORY_EVENT_USER = "User_event_category"
        EVENT_NAME_USER_LOGOUT = "event_user_logout"
        EVENT_ACTION_USER_LOGOUT = "event_action_user_logout"
        EVENT_NAME_USER_LOGOIN = "event_user_login"
        EVENT_ACTION_USER_LOGIN = "event_action_user_login"
        // These eight values are plain two-part tokens and carry no _event_category suffix.
        CATEGORY_MA_ID = "ma_id"
        CATEGORY_MA_TI = "ma_ti"
        CATEGORY_MA_RE = "ma_re"
        CATEGORY_MA_MT = "ma_mt"
        CATEGORY_MA_PN = "ma_pn"
        CATEGORY_MA_ST = "ma_st"
        CATEGORY_MA_LE = "ma_le"
        CATEGORY_MA_PS = "ma_ps"
        // Mixed content starts its category value with event_category_, while most other
        // categories end with _event_category.
        CATEGORY_EVENT_MIX_CONTENT = "event_category_mix_content"
        EVENT_NAME_MIX_CONTENT_VIDEO = "event_name_mix_content_video"
        EVENT_NAME_MIX_CONTENT_FILE = "event_name_mix_content_file"
        EVENT_NAME_MIX_CONTENT_IMAGE = "event_name_mix_content_image"
        EVENT_NAME_MIX_CONTENT_WEB = "event_name_mix_content_web"
        EVENT_NAME_MIX_CONTENT_LIKE_DISLIKE = "‘event_name_mix_content_like_dislike"
        // This is the last assignment, so once the init block finishes every property declared in
        // the object holds a value.
        EVENT_ACTION_MIX_CONTENT_ITEM_PRESSED = "event_action_mix_content_item_pressed"
    }
}
