/*
 * Keeps one Room database per process, created on the first getInstance call and returned by every
 * later call. Callers reach the queue table through telemetryQueueRepo.
 */
package za.co.immedia.alchemy.telemetry.database

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import za.co.immedia.alchemy.telemetry.database.repos.TelemetryQueueRepo

/** The telemetry events not sent yet (table `telemetry_queue`); Room's code for it is TelemetryDatabase_Impl. */
abstract class TelemetryDatabase : RoomDatabase() {

    abstract fun telemetryQueueRepo(): TelemetryQueueRepo

    companion object {
        private const val NAME = "telemetry.db"

        @Volatile
        private var instance: TelemetryDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): TelemetryDatabase =
            instance ?: synchronized(this) {
                // applicationContext keeps the long-lived singleton from holding on to an
                // Activity.
                instance ?: Room.databaseBuilder(context.applicationContext, TelemetryDatabase::class.java, NAME)
                    .build().also { instance = it }
            }
    }
}
