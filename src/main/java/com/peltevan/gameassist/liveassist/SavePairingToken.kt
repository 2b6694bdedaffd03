/*
 * Stores the pairing token in the activity's vault and returns whatever save returns.
 */
package com.peltevan.gameassist.liveassist

internal suspend fun MainActivity.savePairingToken(token: String) =
    vault.save(token)
