/*
 * Drives one capture-and-ask round on MainActivity. The frame comes from the camera stream and the
 * analysis call runs on the IO dispatcher. The answer is then shown, spoken and offered as a hint.
 * The shared requestInFlight and captureInFlight flags are reset at the end, so the next round can
 * start.
 */
package com.peltevan.gameassist.liveassist

import android.graphics.Bitmap
import android.view.View
import com.meta.wearable.dat.camera.Camera
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Captures one still frame from the glasses, shows it, and sends it with the
 * question to the current session's analysis. The preview and the consent
 * checkbox are cleared after the request, whatever its outcome.
 */
internal suspend fun MainActivity.quickAssist(
    activeCamera: Camera,
    agent: String,
    token: String,
    question: String,
    chosenGame: String,
    chosenPlatform: String,
    chosenEdition: String,
) {
    // Declared outside the fold so the decoded frame outlives the callback; it stays null when
    // capture fails or decoding yields nothing.
    var justCaptured: Bitmap? = null
    try {
        // capturePhoto is the SDK's single-frame capture. The result is
        // PhotoData, decoded here in the app.
        activeCamera.stream.capturePhoto().fold(
            { photo -> justCaptured = decodePhoto(photo) },
            { error, _ -> update("Capture failed: ${error.description}") },
        )
        // Copied to a val so the null check can smart-cast; a var written inside a lambda cannot
        // be smart-cast.
        val image = justCaptured
        if (image != null) {
            glassesFrameReceived = true
            renderMetaStatus()
            preview.setImageBitmap(image)
            preview.visibility = View.VISIBLE
            update("Analyzing this one approved capture with ${agent.uppercase()}…")
            val answer = withContext(Dispatchers.IO) {
                // assistSession!! throws if no session is set, and the catch below turns that into
                // a status message.
                GameAssistApi.analyze(
                    token,
                    image,
                    question,
                    agent,
                    assistSession!!.id,
                    chosenGame,
                    chosenPlatform,
                    chosenEdition,
                )
            }
            update("${answer.agent.uppercase()}: ${answer.text}")
            // The coach guide may not have been set up yet; skip it then.
            val guide = try {
                coachWelcome
            } catch (_: UninitializedPropertyAccessException) {
                null
            }
            guide?.firstRealAnswerReceived()
            speak(answer.text)
            showHintIfRequested(answer.text)
        } else {
            update("No decodable image was returned by the glasses.")
        }
    } catch (e: Exception) {
        // Any exception from decoding, analysis or the reply steps ends up here; a null message
        // falls back to "network error".
        update("Quick Assist: ${e.message ?: "network error"}")
    } finally {
        // Clear the frame and the consent whatever the outcome.
        latestImage = null
        preview.setImageDrawable(null)
        preview.visibility = View.GONE
        consentBox.isChecked = false
        justCaptured = null
        // The in-flight flags are cleared only after the preview and consent have been reset.
        requestInFlight = false
        captureInFlight = false
    }
}
