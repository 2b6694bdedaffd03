/*
 * Runs an assist action on the IO dispatcher, shows the returned state and a matching status
 * message, and clears requestInFlight in every case.
 */
package com.peltevan.gameassist.liveassist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The target falls back to the active session id, or an empty string without one; any exception
 * becomes a failure message, worded "connection error" when it has no message.
 */
internal suspend fun runAssistCommand(selectedId: String?, activity: MainActivity, action: String, token: String) { try { val current = selectedId ?: activity.assistSession?.id.orEmpty(); val state = withContext(Dispatchers.IO) { requestAssist(token, action, current) }; activity.showAssist(state); activity.update(if (action == "pause") "Assist paused; unused time saved." else if (action == "start") "Assist started. You have 15 active minutes." else "Assist balance refreshed.") } catch (exception: Exception) { activity.update("Assist action failed: ${exception.message ?: "connection error"}") } finally { activity.requestInFlight = false } }
