/*
 * Suspending wrapper that returns the release information from GameAssistApi.
 */
package com.peltevan.gameassist.liveassist

suspend fun fetchRelease(): GameAssistApi.Release { return GameAssistApi.release() }
