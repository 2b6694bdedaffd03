/*
 * Handles session state changes for one camera generation. STARTED attaches the camera, and also
 * the display when the HUD is requested and supported. STOPPED clears all session-linked activity
 * state. Emissions from a replaced generation are ignored, and the status view is re-rendered
 * after each accepted state.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState

import kotlinx.coroutines.flow.FlowCollector

internal class SessionStateCollector(
    private val generation: Long,
    private val activity: MainActivity,
    private val session: DeviceSession
) : FlowCollector<DeviceSessionState> {
    override suspend fun emit(value: DeviceSessionState) {
        if (generation != activity.cameraGeneration) return
        // The null checks keep a repeated STARTED from attaching a second camera or display.
        if (value == DeviceSessionState.STARTED && activity.camera == null) {
            activity.attachCamera(session, generation)
        }
        if (value == DeviceSessionState.STARTED && activity.hudRequested && activity.hudSupported && activity.display == null) {
            activity.attachDisplay(session)
        }
        if (value == DeviceSessionState.STOPPED) {
            // Clearing these fields to null lets a later STARTED attach fresh objects through the
            // checks above.
            activity.camera = null
            activity.display = null
            activity.displayReady = false
            activity.session = null
            activity.glassesCameraReady = false
            activity.cameraStarting = false
        }
        activity.renderMetaStatus()
    }
}
