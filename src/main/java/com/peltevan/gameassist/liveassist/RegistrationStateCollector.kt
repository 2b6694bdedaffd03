/*
 * Handles each registration state. Any state other than REGISTERED resets all camera-permission
 * tracking and readiness flags. The status is then redrawn, and only a REGISTERED state re-checks
 * the glasses permission.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationStateCollector(
    private val activity: MainActivity,
) : FlowCollector<RegistrationState> {
    override suspend fun emit(value: RegistrationState) {
        if (value != RegistrationState.REGISTERED) {
            // The counter is incremented rather than reset, so a generation value captured earlier
            // no longer matches.
            activity.permissionLookupGeneration += 1
            activity.permissionRequestInFlight = false
            activity.glassesCameraPermissionGranted = null
            activity.lastCameraGrantCallbackAtMs = 0L
            activity.permissionCheckWarning = null
            activity.cameraPermissionRetryJob?.cancel()
            activity.cameraPermissionRetryJob = null
            activity.glassesCameraReady = false
            activity.glassesFrameReceived = false
        }
        activity.renderMetaStatus()
        if (value == RegistrationState.REGISTERED) {
            // This runs after the status redraw, so the status first shows the reset state.
            activity.refreshGlassesPermission()
        }
    }
}
