package za.co.immedia.alchemy.telemetry.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.google.gson.JsonParser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import za.co.immedia.alchemy.remote.api.factory.TelemetryApiFactory
import za.co.immedia.alchemy.telemetry.database.TelemetryDatabase
import za.co.immedia.alchemy.telemetry.database.entities.QueuedTelemetry
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.TenantConfig

/**
 * Sends telemetry through a queue kept in the database: an event is queued first, then the queue is sent in
 * order; what the backend does not take (offline, an error) stays queued and goes with the next event.
 */
class TelemetryViewModelV2(application: Application) : AndroidViewModel(application) {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val repo = TelemetryDatabase.getInstance(application).telemetryQueueRepo()

    fun queue(telemetry: QueuedTelemetry) {
        scope.launch {
            repo.save(telemetry)
            sendQueue()
        }
    }

    private suspend fun sendQueue() = sending.withLock {
        for (queued in repo.findAll()) {
            val json = queued.json
            if (json == null) {
                repo.delete(queued)
                continue
            }
            val sent = try {
                TelemetryApiFactory.instance
                    .postTelemetry(TenantConfig.getId(), API_VERSION, JsonParser.parseString(json))
                    .isSuccessful
            } catch (e: Exception) {
                FileLog.e("Unable to send telemetry: {}", e.message)
                false
            }
            if (!sent) return@withLock
            repo.delete(queued)
        }
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    companion object {
        private const val API_VERSION = "1.18.0"

        /** One sender at a time, so that no queued event is sent twice. */
        private val sending = Mutex()
    }
}
