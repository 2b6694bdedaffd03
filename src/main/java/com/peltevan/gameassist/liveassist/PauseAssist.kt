/*
 * Sends a pause action for the current assist's id and returns the Assist the API gives back.
 */
package com.peltevan.gameassist.liveassist

internal suspend fun assistPause(token: String, current: GameAssistApi.Assist): GameAssistApi.Assist =
    GameAssistApi.assist(token, "pause", current.id)
