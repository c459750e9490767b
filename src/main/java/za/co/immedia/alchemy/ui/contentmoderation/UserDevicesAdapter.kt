/*
 * Shows the device list the activity hands it, replacing the whole list on each update. Each row
 * gets a name and an optional last-used line built from the backend timestamp. The remove button
 * passes that row's device to the callback, which decides what follows.
 */
package za.co.immedia.alchemy.ui.contentmoderation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemDeviceBinding
import za.co.immedia.alchemy.models.devices.DeviceResponse
import za.co.immedia.alchemy.utils.DateUtils
import za.co.immedia.helperkit.helper.DateHelper

/**
 * The devices signed into the account, each with its name, when it was last used and a remove button.
 */
class UserDevicesAdapter(
    private val onRemoveDevice: (DeviceResponse) -> Unit
) : RecyclerView.Adapter<UserDevicesAdapter.DeviceViewHolder>() {

    private val devices: MutableList<DeviceResponse> = ArrayList()

    class DeviceViewHolder(val binding: ListItemDeviceBinding) : RecyclerView.ViewHolder(binding.root)

    fun setDevices(deviceList: List<DeviceResponse>) {
        devices.clear()
        devices.addAll(deviceList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(ListItemDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = devices.size

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = devices[position]
        val context = holder.itemView.context
        holder.binding.tvDeviceName.text = deviceName(context, device)

        val lastUsed = formatDate(device.lastUsed)
        // Visibility is set both ways because holders are recycled: a holder last used for a row
        // without a date must show the line again for a row that has one.
        holder.binding.tvLastUsed.visibility = if (lastUsed == null) View.GONE else View.VISIBLE
        holder.binding.tvLastUsed.text = lastUsed?.let { context.getString(R.string.cm_device_last_used, it) }

        // The device captured here is the one bound to this row; setDevices rebinds every row, so
        // the capture is renewed whenever the list changes.
        holder.binding.btDelete.setOnClickListener { onRemoveDevice(device) }
    }

    companion object {
        /**
         * d gives the day without a leading zero, MMM the short month name, and HH:mm a 24-hour
         * clock.
         */
        private const val DISPLAY_DATE_FORMAT = "d MMM yyyy, HH:mm"

        fun deviceName(context: Context, device: DeviceResponse): String {
            // The name falls back to the type, then to a placeholder. Example: a blank name with
            // type "tablet" shows tablet; a blank name with a null type shows the unknown-device
            // string.
            return device.deviceName?.takeIf { it.isNotBlank() }
                ?: device.deviceType?.takeIf { it.isNotBlank() }
                ?: context.getString(R.string.cm_device_unknown_name)
        }

        /** An ISO 8601 date and time from the backend in the device's time zone, as it came if it cannot be read. */
        private fun formatDate(isoDateTime: String?): String? {
            // Null or blank input gives null, which hides the last-used line.
            if (isoDateTime.isNullOrBlank()) {
                return null
            }
            // A new parser is made on each call because SimpleDateFormat keeps state while
            // parsing. Locale.US keeps the digits and the literal T and Z matching under any
            // device locale. GMT reads the time as UTC, which the trailing Z marks.
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            parser.timeZone = TimeZone.getTimeZone("GMT")
            return try {
                // The text passes through DateHelper.getPaginationRequestDateTime before parsing,
                // so that output, not the raw field, is what has to fit the pattern; a
                // ParseException falls back to the raw field.
                val date = parser.parse(DateHelper.getPaginationRequestDateTime(isoDateTime))
                if (date == null) isoDateTime else DateUtils.format(date.time, DISPLAY_DATE_FORMAT)
            } catch (e: ParseException) {
                isoDateTime
            }
        }
    }
}
