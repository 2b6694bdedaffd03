package com.peltevan.gameassist.liveassist

import android.content.Intent
import android.os.Looper
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.PermissionStatus
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GlassesTest {
    @Test
    fun connectAndAllowCamera() {
        val screen = launch().get()
        screen.tap("Allow camera")
        screen.awaitText("Connect glasses first.")
        screen.tap("Connect glasses")
        screen.awaitText("Glasses: registered\nDevices: 1 registered, 1 linked\nCamera: not allowed")
        screen.awaitText("[ ] Show hints on the glasses HUD\n")
        screen.tap("Allow camera")
        screen.awaitText("✓ Camera access allowed")
        screen.awaitText("Camera: allowed")
    }

    @Test
    fun aDenialInsideTheGraceWindowIsRetriedOnce() {
        val screen = launch().get()
        screen.tap("Connect glasses")
        screen.tap("Allow camera")
        screen.awaitText("Camera: allowed")
        Wearables.cameraPermission = PermissionStatus.Denied
        val retry = screen.cameraPermissionRetryJob
        screen.refreshGlassesPermission()
        screen.refreshGlassesPermission()
        waitFor()
        screen.awaitText("Camera: allowed\nMeta is syncing your camera approval")
        assertSame(retry, screen.cameraPermissionRetryJob)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        screen.awaitText("Meta reports camera access is not granted. Try Allow camera again.")
        screen.awaitText("Camera: not allowed")
    }

    @Test
    fun videoPictureSeePhotoAndStop() {
        val screen = launch().get()
        screen.tap("Start video")
        screen.awaitText("Allow camera for your glasses first.")
        screen.startGlassesVideo()
        waitFor(1_000)
        assertTrue(screen.glassesFramesObserved >= 3)
        screen.consentBox.isChecked = true
        screen.tap("📷  Take a glasses picture")
        screen.awaitText("✓ Picture ready!")
        assertEquals(48, screen.latestImage!!.width)
        assertFalse(screen.consentBox.isChecked)
        screen.awaitText("picture received")
        screen.tap("See photo")
        val viewer = shadowOf(screen.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "image/jpeg", viewer.action to viewer.type)
        screen.tap("Stop video")
        screen.awaitText("Video: off")
        screen.tap("📷  Take a glasses picture")
        screen.awaitText("Start glasses video first.")
    }

    @Test
    fun aPictureWithNoFileOrFromAnOldSessionGivesNoImage() {
        val screen = launch().get()
        screen.startGlassesVideo()
        System.setProperty("gameassist.glasses.photo", "no-such-picture.jpg")
        screen.tap("📷  Take a glasses picture")
        screen.awaitText("Glasses picture failed: Picture file not found: no-such-picture.jpg.")
        System.setProperty("gameassist.glasses.photo", "src/main/res/drawable/gameassist_brand.png")
        screen.tap("📷  Take a glasses picture")
        screen.tap("Stop video")
        screen.tap("Start video")
        screen.awaitText("Video: LIVE")
        screen.awaitText("📷  Take a glasses picture")
        assertNull(screen.latestImage)
    }
}
