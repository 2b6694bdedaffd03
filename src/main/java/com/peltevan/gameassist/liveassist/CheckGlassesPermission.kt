/*
 * Checks the glasses camera permission through the wearables SDK and turns the answer into
 * activity state. A grant is applied at once. A denial shortly after a grant callback is treated
 * as the permission still syncing, and a single recheck is scheduled for when the grace window
 * ends. Any other denial is applied as not granted. Results from a stale lookup, or results that
 * arrive while a permission request is open, are dropped.
 */
package com.peltevan.gameassist.liveassist

import android.os.SystemClock

import androidx.lifecycle.lifecycleScope

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun MainActivity.checkGlassesPermission(lookup: Long, fromPermissionReturn: Boolean) {
    Wearables.checkPermissionStatus(Permission.CAMERA)
        .onSuccess { grantedState ->
            if (lookup != permissionLookupGeneration || permissionRequestInFlight) {
                return@onSuccess
            }
            if (grantedState == PermissionStatus.Granted) {
                // A confirmed grant makes any pending sync retry unnecessary, so it is cancelled.
                cameraPermissionRetryJob?.cancel()
                cameraPermissionRetryJob = null
                applyGlassesPermission(true, fromPermissionReturn)
                return@onSuccess
            }
            val elapsedSinceCallback = SystemClock.elapsedRealtime() - lastCameraGrantCallbackAtMs
            // Meta can still report "not granted" for a short while after the grant callback
            val metaIsStillSyncingPermission =
                glassesCameraPermissionGranted == true &&
                    lastCameraGrantCallbackAtMs > 0L &&
                    (0L until cameraPermissionSyncGraceMs).contains(elapsedSinceCallback)
            if (!metaIsStillSyncingPermission) {
                cameraPermissionRetryJob?.cancel()
                cameraPermissionRetryJob = null
                applyGlassesPermission(false, true)
                update("Meta reports camera access is not granted. Try Allow camera again.")
                return@onSuccess
            }
            permissionCheckWarning = "Meta is syncing your camera approval"
            renderMetaStatus()
            // Only one retry is kept. A repeated denial inside the window reuses the scheduled job
            // and does not stack more.
            if (cameraPermissionRetryJob == null) {
                cameraPermissionRetryJob = lifecycleScope.launch {
                    // For example, a callback 1200 ms ago with a 3000 ms grace gives a wait of
                    // 1800 ms before the recheck.
                    val remainingGraceMs = cameraPermissionSyncGraceMs - elapsedSinceCallback
                    delay(remainingGraceMs)
                    refreshGlassesPermission()
                }
            }
        }
        .onFailure { error, _ ->
            if (lookup != permissionLookupGeneration || permissionRequestInFlight) {
                return@onFailure
            }
            permissionCheckWarning = "Could not recheck Meta camera permission: ${error.description}"
            renderMetaStatus()
            // An earlier grant is still trusted, so the user is pointed to starting video instead
            // of asking again.
            if (glassesCameraPermissionGranted == true) {
                update("Meta camera access was approved, but recheck is unavailable. Try Start glasses video.")
            } else if (fromPermissionReturn) {
                showPermissionFeedback("Could not confirm camera access · Check glasses connection", false)
            }
        }
}
