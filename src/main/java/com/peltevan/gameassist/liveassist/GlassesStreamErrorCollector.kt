/*
 * Shows each glasses stream error's description in the photo feedback text, but only while the
 * camera generation and device session still match.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.core.session.DeviceSession

import kotlinx.coroutines.flow.FlowCollector

internal class GlassesStreamErrorCollector(private val generation: Long, private val activity: MainActivity, private val current: DeviceSession) : FlowCollector<StreamError> {
    override suspend fun emit(value: StreamError) {
            // The ?. skips the update when the feedback view is null; each later error replaces
            // the earlier text.
            if (generation == activity.cameraGeneration && current == activity.session) activity.glassesPhotoFeedback?.text = "Glasses video issue: ${value.description}"
        }
}
