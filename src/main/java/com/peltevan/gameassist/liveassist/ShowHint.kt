/*
 * Shows a hint card on the glasses display and blanks it with a single space eight seconds later.
 * The blanking happens only if no newer display generation has started and the HUD is still
 * requested and ready.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.display.Display
import com.meta.wearable.dat.display.views.TextStyle

import kotlinx.coroutines.delay

internal suspend fun MainActivity.showHint(active: Display, generation: Int, previewText: String) {
    active.sendContent {
        flexBox(gap = 5, paddingSize = 16) {
            text("GAMEASSIST · HINT", TextStyle.BODY)
            text(previewText, TextStyle.BODY)
        }
    }.onFailure { error, _ ->
        update("HUD hint unavailable: ${error.description}")
    }
    delay(8_000)
    if (generation == displayGeneration && hudRequested && displayReady) {
        active.sendContent { flexBox(gap = 0, paddingSize = 0) { text(" ", TextStyle.BODY) } }
    }
}
