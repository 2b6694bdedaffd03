/*
 * Collects the display's state flow using a collector built from the activity.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.display.Display

suspend fun attachDisplayCollect(display: Display, activity: MainActivity) {
    display.state.collect(buildDisplayStateCollector(activity))
}
