/*
 * Collects the display's state flow into a DisplayStateCollector for the activity.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.display.Display

suspend fun attachDisplayCollect(display: Display, activity: MainActivity) {
    display.state.collect(DisplayStateCollector(activity))
}
