/*
 * Stand-in for the wearables SDK's glasses camera (the real SDK is served by no registry). The
 * stream is live once the camera is added, emits five frames a second, and capturePhoto returns the
 * bytes of the image file named by the system property gameassist.glasses.photo.
 */
package com.meta.wearable.dat.camera

import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

fun DeviceSession.addCamera(): Camera = Camera().also { camera -> onStop += { camera.stream.state.value = StreamState.STOPPED } }

class Camera internal constructor() {
    val stream = Stream()

    class Stream {
        val state = MutableStateFlow(StreamState.STREAMING)
        val errorStream = MutableSharedFlow<StreamError>()
        val videoStream = flow {
            var index = 0
            while (state.value == StreamState.STREAMING) {
                emit(VideoFrame(++index))
                delay(200)
            }
        }

        suspend fun capturePhoto(): DatResult<PhotoData> {
            if (state.value != StreamState.STREAMING) return DatResult.failure("Camera is not streaming")
            val path = System.getProperty("gameassist.glasses.photo") ?: return DatResult.failure("No picture file is set (gameassist.glasses.photo)")
            val file = File(path)
            if (!file.isFile) return DatResult.failure("Picture file not found: $path")
            delay(300)
            return DatResult.success(PhotoData(file.readBytes()))
        }
    }
}
