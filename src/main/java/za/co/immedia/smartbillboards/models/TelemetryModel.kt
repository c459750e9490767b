package za.co.immedia.smartbillboards.models

/**
 * One billboard telemetry event as the backend's telemetry endpoint takes it.
 *
 * @param learnerId the device (Android id) the billboard was seen on
 * @param appId the part of the app that sends it; 0 for the billboards
 * @param category what happened: 0 shown in the carousel, 1 paged to, 2 its button tapped,
 * 3 its poll or survey answered
 * @param originId id of the billboard
 * @param dateTime when, as [za.co.immedia.helperkit.helper.DateHelper.getGMTTImeStamp] gives it
 * @param sequenceId position of the event in a sequence, 0 if none
 */
data class TelemetryModel(
    val learnerId: String?,
    val appId: Int,
    val category: Int,
    val originId: String?,
    val dateTime: String?,
    val sequenceId: Int
)
