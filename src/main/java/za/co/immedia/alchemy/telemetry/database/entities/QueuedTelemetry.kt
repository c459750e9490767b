package za.co.immedia.alchemy.telemetry.database.entities

/** A telemetry event waiting to be sent (table `telemetry_queue`): its JSON as the telemetry endpoint takes it. */
class QueuedTelemetry(val json: String?) {
    /** Row id, given by the database when the event is queued. */
    var id: Int = 0
}
