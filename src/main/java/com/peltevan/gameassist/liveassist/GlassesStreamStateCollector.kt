/*
 * Mirrors the glasses camera stream state into the activity's flags and photo feedback text, then
 * refreshes the Meta status display. Events from an older camera generation or a replaced device
 * session are dropped, so a stale stream cannot overwrite the current one.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.core.session.DeviceSession

import kotlinx.coroutines.flow.FlowCollector

internal class GlassesStreamStateCollector(private val generation: Long, private val activity: MainActivity, private val current: DeviceSession) : FlowCollector<StreamState> {
    override suspend fun emit(value: StreamState) {
            if (generation != activity.cameraGeneration || current != activity.session) return
            activity.observedStreamState = value.toString()
            when (value) {
                StreamState.STREAMING -> {
                    // Read before glassesStreamWasLive is set, so the LIVE messages appear only on
                    // the first STREAMING after the flag was false.
                    val justBecameReady = !activity.glassesStreamWasLive
                    activity.glassesStreamWasLive = true
                    activity.cameraStarting = false
                    activity.glassesCameraReady = true
                    if (justBecameReady) {
                        activity.update("Glasses video LIVE. Tap Take a glasses picture.")
                        activity.glassesPhotoFeedback?.text = "Video is live. You can take a picture now."
                    }
                }
                // Pausing ends any pending start and blocks pictures until STREAMING arrives
                // again.
                StreamState.PAUSED -> {
                    activity.glassesCameraReady = false
                    activity.cameraStarting = false
                    activity.glassesPhotoFeedback?.text = "Glasses video paused. Resume on your glasses to take a picture."
                }
                // Only a stream that had been live clears cameraStarting and shows the stopped
                // text; a STOPPED before the first STREAMING leaves a pending start untouched.
                StreamState.STOPPED, StreamState.CLOSED -> {
                    activity.glassesCameraReady = false
                    if (activity.glassesStreamWasLive) {
                        activity.cameraStarting = false
                        activity.glassesPhotoFeedback?.text = "Glasses video stopped. Tap Stop video, then Start video to retry."
                    }
                }
                else -> activity.glassesCameraReady = false
            }
            // Reached for every accepted state, including unlisted ones handled by the else
            // branch.
            activity.renderMetaStatus()
        }
}
