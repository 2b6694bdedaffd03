/*
 * Counts video frames arriving from the glasses, ignoring frames from an outdated camera
 * generation or device session.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.core.session.DeviceSession

import kotlinx.coroutines.flow.FlowCollector

internal class GlassesVideoFrameCollector(private val generation: Long, private val activity: MainActivity, private val current: DeviceSession) : FlowCollector<VideoFrame> {
    override suspend fun emit(value: VideoFrame) {
            // Frame contents are not kept; only the counter grows.
            if (generation == activity.cameraGeneration && current == activity.session) activity.glassesFramesObserved++
        }
}
