/*
 * Collects Wearables registration states and hands each one to RegistrationStateCollector.
 */
package com.peltevan.gameassist.liveassist

import com.meta.wearable.dat.core.Wearables

internal suspend fun MainActivity.watchRegistrationState() {
    Wearables.registrationState.collect(RegistrationStateCollector(this))
}
