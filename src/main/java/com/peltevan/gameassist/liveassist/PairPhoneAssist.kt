package com.peltevan.gameassist.liveassist

/** Fetches the assist session for a paired phone token. */
internal suspend fun pairPhoneAssist(token: String) = GameAssistApi.assist(token)
