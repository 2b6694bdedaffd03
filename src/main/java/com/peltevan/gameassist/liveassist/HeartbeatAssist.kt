/*
 * Sends a heartbeat action for the active assist's id and returns the Assist the API gives back.
 */
package com.peltevan.gameassist.liveassist

internal suspend fun assistHeartbeat(token: String, active: GameAssistApi.Assist): GameAssistApi.Assist =
    GameAssistApi.assist(token, "heartbeat", active.id)
