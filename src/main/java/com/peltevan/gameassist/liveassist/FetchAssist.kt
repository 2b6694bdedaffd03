/*
 * Fetches assist data for a token from GameAssistApi.
 */
package com.peltevan.gameassist.liveassist

internal fun fetchAssist(token: String): GameAssistApi.Assist = GameAssistApi.assist(token)
