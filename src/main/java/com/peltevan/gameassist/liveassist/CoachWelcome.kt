/*
 * The coach guide: a welcome line that goes once Coach has given its first real answer.
 */
package com.peltevan.gameassist.liveassist

import android.view.View
import android.widget.TextView

class CoachWelcome(private val line: TextView) {
    init {
        line.text = "Coach: take a glasses picture, tick the box, then ask about your game."
    }

    fun firstRealAnswerReceived() {
        line.visibility = View.GONE
    }
}
