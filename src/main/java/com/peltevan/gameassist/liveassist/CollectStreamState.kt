/*
 * Collects the camera's stream states through a collector tied to one camera generation and device
 * session.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.camera.Camera
import com.meta.wearable.dat.core.session.DeviceSession

internal suspend fun collectStreamState(camera: Camera, generation: Long, activity: MainActivity, current: DeviceSession) { camera.stream.state.collect(GlassesStreamStateCollector(generation, activity, current)) }
