/*
 * Reconciles the registered device set with one metadata-watching job per device. It drops the
 * state of removed devices, then recomputes HUD support and redraws the status.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.core.types.DeviceIdentifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class DeviceListCollector(
    private val activity: MainActivity,
    private val scope: CoroutineScope,
) : FlowCollector<Set<DeviceIdentifier>> {
    override suspend fun emit(value: Set<DeviceIdentifier>) {
        activity.registeredDeviceCount = value.size
        // Stop watching devices that are no longer registered.
        (activity.metadataJobs.keys - value).forEach { deviceId ->
            activity.metadataJobs.remove(deviceId)?.cancel()
            // Removed IDs are taken out of both sets here, because their cancelled watcher can no
            // longer remove them.
            activity.displayDeviceIds.remove(deviceId)
            activity.linkedDeviceIds.remove(deviceId)
        }
        // Start watching newly registered devices.
        value.forEach { deviceId ->
            activity.metadataJobs.getOrPut(deviceId) {
                scope.launch { activity.watchDeviceMetadata(deviceId) }
            }
        }
        // This is recomputed here because the removals above may have emptied displayDeviceIds.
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
