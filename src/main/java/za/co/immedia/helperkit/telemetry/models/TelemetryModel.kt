package za.co.immedia.helperkit.telemetry.models

/**
 * One telemetry event as the backend's telemetry endpoint takes it.
 *
 * @param learnerId the device (Android id) the event happened on
 * @param appId the app or part of the app that sends it
 * @param category what happened, e.g. played or paused
 * @param originId id of the item it happened to
 * @param sequenceId position of the event in a sequence, 0 if none
 * @param dateTime when, as [za.co.immedia.helperkit.helper.DateHelper.getGMTTImeStamp] gives it
 */
data class TelemetryModel(
    val learnerId: String?,
    val appId: Int,
    val category: Int,
    val originId: String?,
    val sequenceId: Int,
    val dateTime: String?
)
