/*
 * Suspending wrapper that returns the Wota activity for a token from GameAssistApi.
 */
package com.peltevan.gameassist.liveassist

suspend fun fetchWotaActivity(token: String): GameAssistApi.WotaActivity { return GameAssistApi.wotaActivity(token) }
