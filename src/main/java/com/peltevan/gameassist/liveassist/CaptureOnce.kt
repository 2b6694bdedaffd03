/*
 * Takes one photo from the glasses camera within a 16-second limit and shows the decoded bitmap in
 * the activity's previews. The caller's generation number is checked against the activity's
 * current one, so results from a stale session are ignored. The finally block clears the in-flight
 * flag, restores the button text and refreshes status whatever the outcome.
 */
package com.peltevan.gameassist.liveassist

import android.view.View
import com.meta.wearable.dat.camera.Camera
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

suspend fun captureOnce(gen: Long, activity: MainActivity, camera: Camera) {
    try {
        val result = withTimeout(16_000) { camera.stream.capturePhoto() }
        // Drop the result if the camera session changed or the app went to the background.
        if (gen != activity.cameraGeneration || !activity.appInForeground) return
        result.fold({ photo ->
            val bitmap = activity.decodePhoto(photo)
            if (bitmap != null) {
                activity.glassesFrameReceived = true
                activity.latestImage = bitmap
                activity.preview.setImageBitmap(bitmap)
                activity.preview.visibility = View.VISIBLE
                activity.glassesPhotoPreview?.setImageBitmap(bitmap)
                activity.glassesPhotoPreview?.visibility = View.VISIBLE
                activity.seePhotoAction?.visibility = View.VISIBLE
                // Unchecked so that each new picture needs fresh consent before it goes to Coach.
                activity.consentBox.isChecked = false
                activity.photoFeedback("✓ Picture ready! Open Play to view it. Check the box before sending it to Coach.", true)
            } else {
                activity.photoFeedback("Glasses sent a picture, but Android could not open its image format.")
            }
        }, { error, _ ->
            activity.photoFeedback("Glasses picture failed: ${error.description}. Keep video LIVE and try again.")
        })
    } catch (_: TimeoutCancellationException) {
        // A timeout from an older camera session produces no message.
        if (gen == activity.cameraGeneration) {
            activity.photoFeedback("Picture timed out. Check that your glasses are near the phone, then try again.")
        }
    } catch (exception: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates; timeouts are a subclass and
        // are handled above.
        throw exception
    } catch (exception: Exception) {
        if (gen == activity.cameraGeneration) {
            activity.photoFeedback("Could not take a glasses picture: ${exception.message ?: "Camera error"}")
        }
    } finally {
        // Runs on success, failure and cancellation, so the capture button is reset in every case.
        activity.captureInFlight = false
        activity.captureCameraAction?.text = "📷  Take a glasses picture"
        activity.renderMetaStatus()
    }
}
