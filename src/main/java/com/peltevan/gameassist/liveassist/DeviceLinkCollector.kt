/*
 * Follows one device's metadata flow. It keeps that device's ID in the activity's linked set and
 * display-capable set up to date. HUD support is then derived from the display set, and the HUD
 * toggle is turned off when support is lost.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.LinkState
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceLinkCollector(
    private val activity: MainActivity,
    private val identifier: DeviceIdentifier,
) : FlowCollector<Device> {
    override suspend fun emit(value: Device) {
        if (value.linkState == LinkState.CONNECTED) {
            activity.linkedDeviceIds.add(identifier)
        } else {
            activity.linkedDeviceIds.remove(identifier)
        }
        // For example, a device that is connected but not display-capable is added to
        // linkedDeviceIds and removed from displayDeviceIds.
        if (value.linkState == LinkState.CONNECTED && value.isDisplayCapable) {
            activity.displayDeviceIds.add(identifier)
        } else {
            activity.displayDeviceIds.remove(identifier)
        }
        // The HUD stays supported while any tracked device, not only this one, is connected and
        // display-capable.
        activity.hudSupported = activity.displayDeviceIds.isNotEmpty()
        activity.hudMode.isEnabled = activity.hudSupported
        if (!activity.hudSupported) {
            if (activity.hudMode.isChecked) {
                activity.hudMode.isChecked = false
            }
        }
        activity.renderMetaStatus()
    }
}
