/*
 * Test and Play helpers: starts the GameAssist service stand-in once per run, and drives
 * MainActivity's screen by the texts a user sees.
 */
package com.peltevan.gameassist.liveassist

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationState
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

object Service {
    private val codes = LinkedBlockingQueue<String>()
    private val started by lazy {
        val port = ServerSocket(0).use { it.localPort }
        val java = File(System.getProperty("java.home"), "bin/java").path
        val server = ProcessBuilder(java, "stubs/GameAssistServer.java", "$port", "26", "30").redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
        thread(isDaemon = true) {
            server.inputStream.bufferedReader().forEachLine {
                if (it.startsWith("Pairing code: ")) codes += it.removePrefix("Pairing code: ") else println("[service] $it")
            }
        }
        System.setProperty("gameassist.api", "http://127.0.0.1:$port")
    }

    fun start() = started

    /** The next unused pairing code that the stand-in printed. */
    fun code(): String {
        started
        return codes.poll(60, TimeUnit.SECONDS) ?: error("The GameAssist service stand-in printed no pairing code")
    }
}

/** Starts MainActivity as the launcher does, with the glasses not yet registered. */
fun launch(): ActivityController<MainActivity> {
    Service.start()
    Wearables.registrationState.value = RegistrationState.UNREGISTERED
    Wearables.devices.value = emptySet()
    Wearables.cameraPermission = PermissionStatus.Denied
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

fun MainActivity.pair() {
    type("Pairing code", Service.code())
    tap("Pair")
    awaitText("Phone paired.")
}

/** Connects the glasses, allows the camera and starts video, as a user does. */
fun MainActivity.startGlassesVideo() {
    System.setProperty("gameassist.glasses.photo", "src/main/res/drawable/gameassist_brand.png")
    tap("Connect glasses")
    tap("Allow camera")
    awaitText("Camera: allowed")
    tap("Start video")
    awaitText("Video: LIVE")
}

fun View.tree(): List<View> =
    listOf(this) + if (this is ViewGroup && this !is AdapterView<*>) (0 until childCount).flatMap { getChildAt(it).tree() } else emptyList()

fun Activity.shown() = window.decorView.tree().filter { it.isShown }

/** Lets the main looper run for [ms] of virtual time, in steps, while the IO threads answer. */
fun waitFor(ms: Long = 100) = repeat((ms / 50).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    Thread.sleep(10)
}

fun Activity.tap(text: String) {
    shown().filterIsInstance<TextView>().first { it.text.toString() == text }.performClick()
    waitFor()
}

fun Activity.type(hint: String, value: String) {
    shown().filterIsInstance<EditText>().first { it.hint == hint }.setText(value)
}

/** Waits (20 s at most, up to 10 s of it in virtual time) until the screen shows [text]. */
fun Activity.awaitText(text: String) {
    val deadline = System.currentTimeMillis() + 20_000
    var step = 0
    while (!screenText().contains(text)) {
        check(System.currentTimeMillis() < deadline) { "\"$text\" never showed on:\n${screenText()}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (++step <= 200) 50L else 0L))
        Thread.sleep(5)
    }
}

fun Activity.screenText() = shown().mapNotNull {
    when (it) {
        is EditText -> "[${it.hint}: ${it.text}]"
        is CompoundButton -> "[${if (it.isChecked) "x" else " "}] ${it.text}" + if (it.isEnabled) "" else " (disabled)"
        is Button -> "<${it.text}>"
        is TextView -> it.text.toString().ifBlank { null }
        is AdapterView<*> -> "{${it.selectedItem}}"
        else -> null
    }
}.joinToString("\n")
