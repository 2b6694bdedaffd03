/*
 * Passes an assist action and target id straight to GameAssistApi.assist.
 */
package com.peltevan.gameassist.liveassist

internal suspend fun requestAssist(token: String, action: String, current: String): GameAssistApi.Assist = GameAssistApi.assist(token, action, current)
