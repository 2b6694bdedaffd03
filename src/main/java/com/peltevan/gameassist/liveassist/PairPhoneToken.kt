package com.peltevan.gameassist.liveassist

/** Exchanges a pairing code for a phone token. */
internal suspend fun pairPhoneToken(code: String): String = GameAssistApi.claim(code)
