/*
 * Collects the camera's video frames into a counter tied to one camera generation and device
 * session.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.camera.Camera
import com.meta.wearable.dat.core.session.DeviceSession

internal suspend fun collectVideoFrames(camera: Camera, generation: Long, activity: MainActivity, current: DeviceSession) { camera.stream.videoStream.collect(GlassesVideoFrameCollector(generation, activity, current)) }
