/*
 * Tracks whether the glasses display has started and announces the optional HUD when it does.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.display.types.DisplayState

import kotlinx.coroutines.flow.FlowCollector

internal class DisplayStateCollector(private val activity: MainActivity) : FlowCollector<DisplayState> {
    override suspend fun emit(value: DisplayState) {
            // Any state other than STARTED clears displayReady; the message repeats on every
            // STARTED emission.
            activity.displayReady = value == DisplayState.STARTED
            if (activity.displayReady) activity.update("Optional HUD ready. Hints appear only after analysis.")
        }
}
