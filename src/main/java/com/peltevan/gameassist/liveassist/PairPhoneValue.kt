package com.peltevan.gameassist.liveassist

/** Fetches the assist session for a paired phone token. */
internal suspend fun pairPhoneValue(token: String) = GameAssistApi.assist(token)
