/*
 * Suspends while collecting session errors. Each error is reported only while this session's
 * generation matches the current camera generation.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.core.session.DeviceSession

internal suspend fun MainActivity.collectSessionErrors(session: DeviceSession, generation: Long) {
    session.errors.collect { error ->
        if (generation == cameraGeneration) {
            update("Glasses video: ${error.description}")
        }
    }
}
