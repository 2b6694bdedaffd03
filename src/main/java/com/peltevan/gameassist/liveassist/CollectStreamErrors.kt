/*
 * Collects the camera's stream errors into a feedback collector bound to one camera generation and
 * device session.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.camera.Camera

internal suspend fun collectStreamErrors(camera: Camera, generation: Long, activity: MainActivity, current: com.meta.wearable.dat.core.session.DeviceSession) { camera.stream.errorStream.collect(GlassesStreamErrorCollector(generation, activity, current)) }
