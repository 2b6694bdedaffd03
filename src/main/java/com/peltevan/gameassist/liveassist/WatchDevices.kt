/*
 * Collects registered device sets, and DeviceListCollector launches a watcher job per device in
 * the given scope.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.core.Wearables
import kotlinx.coroutines.CoroutineScope

internal suspend fun MainActivity.watchDevices(scope: CoroutineScope) {
    Wearables.devices.collect(DeviceListCollector(this, scope))
}
