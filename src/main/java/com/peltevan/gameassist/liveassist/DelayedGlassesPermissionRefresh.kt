/*
 * Runs as cameraPermissionRetryJob and clears that reference once the wait ends.
 */
package com.peltevan.gameassist.liveassist

import kotlinx.coroutines.delay

/**
 * Waits out the rest of the camera permission grace period (at least 1.2 s),
 * then rechecks the glasses permission once if the app is still in the
 * foreground and no permission request is pending.
 */
internal suspend fun MainActivity.delayedGlassesPermissionRefresh(elapsedMs: Long) {
    // With a grace of 3000 ms and 1000 ms elapsed, it waits 2000 ms; past 1800 ms elapsed, the
    // 1200 ms floor applies.
    delay((cameraPermissionSyncGraceMs - elapsedMs).coerceAtLeast(1_200L))
    cameraPermissionRetryJob = null
    if (appInForeground && !permissionRequestInFlight) {
        refreshGlassesPermission()
    }
}
