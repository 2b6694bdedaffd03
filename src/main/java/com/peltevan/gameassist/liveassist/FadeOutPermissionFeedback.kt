/*
 * Hides a feedback label after four seconds. It fades out over 220 ms when system animations are
 * on, and hides at once otherwise.
 */
package com.peltevan.gameassist.liveassist

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

import kotlinx.coroutines.delay

internal suspend fun fadeOutPermissionFeedback(label: TextView) {
    delay(4_000)
    if (ValueAnimator.areAnimatorsEnabled()) {
        label.animate()
            .alpha(0f)
            .setDuration(220)
            .withEndAction {
                label.visibility = View.GONE
                // Opacity is restored so the label is fully visible the next time it is shown.
                label.alpha = 1f
            }
            .start()
    } else {
        label.visibility = View.GONE
    }
}
