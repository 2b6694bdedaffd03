/*
 * Watches one device's metadata flow, and returns at once if Wearables has no metadata entry for
 * this identifier.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.DeviceIdentifier

internal suspend fun MainActivity.watchDeviceMetadata(identifier: DeviceIdentifier) {
    val metadata = Wearables.devicesMetadata[identifier] ?: return
    metadata.collect(DeviceLinkCollector(this, identifier))
}
