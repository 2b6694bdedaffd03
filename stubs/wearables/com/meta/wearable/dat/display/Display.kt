/*
 * Stand-in for the wearables SDK's glasses HUD (the real SDK is served by no registry): sendContent
 * records and prints the text lines it was sent.
 */
package com.meta.wearable.dat.display

import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.display.types.DisplayState
import com.meta.wearable.dat.display.views.TextStyle
import kotlinx.coroutines.flow.MutableStateFlow

fun DeviceSession.addDisplay(): Display = Display().also { added ->
    display = added
    onStop += { added.state.value = DisplayState.STOPPED }
}

fun DeviceSession.removeDisplay() {
    (display as? Display)?.state?.value = DisplayState.STOPPED
    display = null
}

class Display internal constructor() {
    val state = MutableStateFlow(DisplayState.STARTED)
    val sent = mutableListOf<String>()

    fun sendContent(content: Content.() -> Unit): DatResult<Unit> {
        if (state.value != DisplayState.STARTED) return DatResult.failure("Display is not started")
        val text = Content().apply(content).lines.joinToString(" | ")
        sent += text
        println("[glasses HUD] $text")
        return DatResult.success(Unit)
    }

    class Content {
        val lines = mutableListOf<String>()

        fun flexBox(gap: Int = 0, paddingSize: Int = 0, children: Content.() -> Unit) = children()

        fun text(value: String, style: TextStyle) {
            lines += value
        }
    }
}
