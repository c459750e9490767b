/*
 * Declares suspending storage operations for queued telemetry records: list every record, save
 * one, delete one.
 */
package za.co.immedia.alchemy.telemetry.database.repos

import za.co.immedia.alchemy.telemetry.database.entities.QueuedTelemetry

interface TelemetryQueueRepo {
    suspend fun findAll(): List<QueuedTelemetry>
    suspend fun save(queuedTelemetry: QueuedTelemetry)
    suspend fun delete(queuedTelemetry: QueuedTelemetry)
}
