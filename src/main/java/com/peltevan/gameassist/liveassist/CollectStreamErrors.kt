/*
 * Collects the camera's stream errors into a feedback collector bound to one camera generation and
 * device session.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.camera.Camera
import com.meta.wearable.dat.core.session.DeviceSession

internal suspend fun collectStreamErrors(camera: Camera, generation: Long, activity: MainActivity, current: DeviceSession) { camera.stream.errorStream.collect(GlassesStreamErrorCollector(generation, activity, current)) }
