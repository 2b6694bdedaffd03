/*
 * Suspending wrapper that returns the preflight result for a token from GameAssistApi.
 */
package com.peltevan.gameassist.liveassist

suspend fun fetchPreflight(token: String): GameAssistApi.Preflight { return GameAssistApi.preflight(token) }
