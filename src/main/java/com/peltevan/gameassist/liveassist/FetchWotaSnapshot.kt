/*
 * Suspending wrapper that returns the Wota snapshot for a token from GameAssistApi.
 */
package com.peltevan.gameassist.liveassist

suspend fun fetchWotaSnapshot(token: String): GameAssistApi.WotaSnapshot { return GameAssistApi.wotaSnapshot(token) }
