/*
 * Adds a success callback that carries a DeviceResponse list, alongside the base callbacks.
 */
package za.co.immedia.alchemy.ui.contentmoderation.listeners

import za.co.immedia.alchemy.models.devices.DeviceResponse

interface GetUserDevicesFinished: BaseFinishedInterface {
    fun onSuccess(deviceResponseList: List<DeviceResponse>)
}
