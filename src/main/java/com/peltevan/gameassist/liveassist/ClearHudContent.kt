/*
 * Blanks the glasses HUD with a single space of text, then detaches the display from the session
 * and marks it as not ready.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.display.Display
import com.meta.wearable.dat.display.removeDisplay
import com.meta.wearable.dat.display.views.TextStyle

internal suspend fun MainActivity.clearHudContent(active: Display) {
    // This is sent before removeDisplay, so the blank content goes to a display that is still
    // attached.
    active.sendContent {
        flexBox {
            text(" ", TextStyle.BODY)
        }
    }
    session?.removeDisplay()
    display = null
    displayReady = false
}
