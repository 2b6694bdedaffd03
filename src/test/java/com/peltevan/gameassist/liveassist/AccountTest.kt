/*
 * These Robolectric tests drive MainActivity through its buttons and read back the texts it shows,
 * using helpers such as launch, tap, type and awaitText. They cover pairing that survives a new
 * activity, refused pairing codes, assist start, pause and refresh, the 60-second heartbeat with a
 * pause on stop, and the release and usage labels.
 */
package com.peltevan.gameassist.liveassist

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Test
    fun pairingKeepsTheTokenForTheNextStart() {
        val first = launch()
        first.get().pair()
        first.get().awaitText(": idle · 30 min 0 s left")
        // The second activity shows the assist again only because the token went through Vault and
        // onStart reloads the assist.
        first.pause().stop().destroy()
        launch().get().awaitText(": idle · 30 min 0 s left")
    }

    @Test
    fun pairingRefusesEmptyUnknownAndUsedCodes() {
        val screen = launch().get()
        screen.tap("Pair")
        screen.awaitText("Type the pairing code from your GameAssist account.")
        screen.type("Pairing code", "12345")
        screen.tap("Pair")
        screen.awaitText("Pairing failed: Unknown pairing code")
        val code = Service.code()
        screen.type("Pairing code", code)
        screen.tap("Pair")
        screen.awaitText("Phone paired.")
        // The same code is still in the field, so this repeat is refused as already used.
        screen.tap("Pair")
        screen.awaitText("Pairing failed: Pairing code already used")
    }

    @Test
    fun startPauseAndRefreshKeepTheBalance() {
        val screen = launch().get()
        screen.tap("Start assist")
        screen.awaitText("Pair this phone first.")
        screen.pair()
        screen.tap("Start assist")
        screen.awaitText("Assist started. You have 15 active minutes.")
        screen.awaitText(": active · 30 min 0 s left")
        screen.tap("Pause assist")
        screen.awaitText("Assist paused; unused time saved.")
        screen.tap("Refresh assist")
        screen.awaitText("Assist balance refreshed.")
        screen.awaitText(": paused · 30 min 0 s left")
        // The server refuses a second pause, and call turns that into the exception message shown
        // here.
        screen.tap("Pause assist")
        screen.awaitText("Assist action failed: Assist is not running")
    }

    @Test
    fun heartbeatWhileRunningAndPauseWhenLeaving() {
        val controller = launch()
        val screen = controller.get()
        screen.pair()
        screen.tap("Start assist")
        screen.awaitText(": active")
        // Advancing the main looper by 61 s passes the 60-second delay in showAssist's heartbeat
        // loop exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        screen.tap("Check usage")
        screen.awaitText("Heartbeat after 0 s")
        // Pausing and stopping triggers onStop, which pauses the active assist.
        controller.pause().stop()
        screen.awaitText(": paused")
    }

    @Test
    fun releaseAndUsageShowTheServersRecords() {
        val screen = launch().get()
        // The version check runs in onCreate without pairing, and the notice appears because the
        // release's versionCode is higher than the build's.
        screen.awaitText("Version 0.26.0 is available; this is 0.25.0.")
        screen.pair()
        screen.tap("Check usage")
        screen.awaitText("Used 0 s · 0 questions · 1800 s left\nPaired with code")
        assertTrue(screen.screenText().contains("Assist"))
    }
}
