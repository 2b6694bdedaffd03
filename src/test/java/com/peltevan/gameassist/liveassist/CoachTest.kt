/*
 * These Robolectric tests run the Coach path end to end with live glasses video. They check that
 * an answer is shown, spoken and sent as a HUD hint that is blanked afterwards, and that a hint
 * from an older display generation stays. They also check that askCoach refuses without a picture,
 * consent or assist, and that Quick Assist takes one picture and answers.
 */
package com.peltevan.gameassist.liveassist

import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class CoachTest {
    /**
     * This is only the start of the expected answer; the assertions compare with startsWith.
     */
    private val answer = "For Any game on PC (Standard), \"What should I do next?\": your 48x48 picture is mostly"

    private fun spoken() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText

    @Test
    fun askCoachShowsSpeaksAndHintsTheAnswerThenTheHudGoesBlank() {
        val screen = launch().get()
        screen.pair()
        screen.tap("Start assist")
        screen.awaitText(": active")
        screen.startGlassesVideo()
        // Tapping the switch by its label flips it, which calls toggleHud.
        screen.tap("Show hints on the glasses HUD")
        screen.awaitText("Optional HUD ready. Hints appear only after analysis.")
        screen.awaitText("HUD: on")
        screen.tap("📷  Take a glasses picture")
        screen.awaitText("✓ Picture ready!")
        screen.tap("Send this picture to Coach")
        screen.tap("Ask Coach")
        screen.awaitText("COACH: $answer")
        assertTrue(spoken().startsWith(answer))
        // The CoachWelcome line is gone once the first answer has arrived.
        assertFalse(screen.screenText().contains("Coach: take a glasses picture"))
        // Consent is cleared in askCoach's finally block after each request.
        assertFalse(screen.consentBox.isChecked)
        val hud = screen.display!!
        screen.awaitText("HUD: on")
        waitFor()
        assertTrue(hud.sent.last().startsWith("GAMEASSIST · HINT | $answer"))
        // After 8 seconds of virtual time, the last text sent to the HUD is a single space, which
        // blanks the hint.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(" ", hud.sent.last())
        screen.tap("Show hints on the glasses HUD")
        screen.awaitText("HUD: off")
        // Switching the HUD off sends one more blank through clearHudContent.
        assertEquals(listOf(" ", " "), hud.sent.takeLast(2))
    }

    @Test
    fun aHintFromAnOlderGenerationIsNotBlanked() {
        val screen = launch().get()
        screen.pair()
        screen.tap("Start assist")
        screen.startGlassesVideo()
        screen.tap("Show hints on the glasses HUD")
        screen.awaitText("HUD: on")
        val hud = screen.display!!
        screen.showHintIfRequested("Go left")
        waitFor()
        // Bumping displayGeneration after the hint makes its pending blank stale, so the hint is
        // the only text ever sent.
        screen.displayGeneration++
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(listOf("GAMEASSIST · HINT | Go left"), hud.sent)
    }

    @Test
    fun askCoachRefusesWithoutPictureConsentOrAssist() {
        val screen = launch().get()
        screen.pair()
        screen.tap("Ask Coach")
        screen.awaitText("Take a glasses picture first.")
        screen.startGlassesVideo()
        screen.tap("📷  Take a glasses picture")
        screen.awaitText("✓ Picture ready!")
        screen.tap("Ask Coach")
        screen.awaitText("Tick the box to send this picture to Coach.")
        screen.tap("Send this picture to Coach")
        screen.tap("Ask Coach")
        screen.awaitText("Start an assist before asking Coach")
        assertFalse(screen.consentBox.isChecked)
        // No answer was produced, so nothing was spoken.
        assertEquals(null, spoken())
    }

    @Test
    fun quickAssistTakesOnePictureAndAnswers() {
        val screen = launch().get()
        screen.pair()
        screen.tap("Start assist")
        screen.tap("Quick Assist")
        screen.awaitText("Start glasses video first.")
        screen.startGlassesVideo()
        screen.tap("Quick Assist")
        screen.awaitText("Tick the box to send the next picture to Coach.")
        screen.tap("Send this picture to Coach")
        screen.tap("Quick Assist")
        screen.awaitText("COACH: $answer")
        assertTrue(spoken().startsWith(answer))
        // Quick Assist answers without showing its picture in the preview.
        assertEquals(View.GONE, screen.preview.visibility)
        assertFalse(screen.consentBox.isChecked)
    }
}
