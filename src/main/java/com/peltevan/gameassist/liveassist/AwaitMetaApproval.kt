/*
 * Waits 6.5 seconds for a permission request to resolve. If it is still pending in the foreground,
 * the flag is cleared and a recheck is forced.
 */
package com.peltevan.gameassist.liveassist

import kotlinx.coroutines.delay

internal suspend fun MainActivity.awaitMetaApproval() {
    delay(6_500)
    if (permissionRequestInFlight && appInForeground) {
        permissionRequestInFlight = false
        permissionCheckWarning = "Meta approval response is taking longer than expected"
        refreshGlassesPermission(true)
    }
}
