package com.peltevan.gameassist.liveassist

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: opens MainActivity in Robolectric against the GameAssist service and
 * glasses stand-ins, follows the script named by -Dscript and prints the screen after each step.
 * Steps: `tap <text>`, `tick <text>`, `type <hint> = <value>` ({code} is a fresh pairing code), `wait <ms>`.
 */
@RunWith(RobolectricTestRunner::class)
class Play {
    @Test
    fun play() {
        val screen = launch().get()
        println(screen.screenText())
        for (line in File(System.getProperty("script", "play.txt")).readLines()) {
            if (line.isBlank() || line.startsWith("#")) continue
            val (step, rest) = line.split(" ", limit = 2)
            when (step) {
                "tap", "tick" -> screen.tap(rest)
                "type" -> rest.split(" = ", limit = 2).let { (hint, value) -> screen.type(hint, value.replace("{code}", Service.code())) }
                "wait" -> waitFor(rest.toLong())
                else -> error("Unknown step: $line")
            }
            waitFor(2_000)
            println("\n> $line\n${screen.screenText()}")
        }
    }
}
