/*
 * Stand-in for the wearables SDK's device session (the real SDK is served by no registry): it goes
 * STARTED on start() and STOPPED on stop(), stopping what was attached to it.
 */
package com.meta.wearable.dat.core.session

import com.meta.wearable.dat.core.types.DatError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

enum class DeviceSessionState { STARTING, STARTED, STOPPED }

class DeviceSession internal constructor() {
    val state = MutableStateFlow(DeviceSessionState.STARTING)
    val errors = MutableSharedFlow<DatError>()
    val onStop = mutableListOf<() -> Unit>()
    var display: Any? = null

    fun start() {
        state.value = DeviceSessionState.STARTED
    }

    fun stop() {
        onStop.forEach { it() }
        state.value = DeviceSessionState.STOPPED
    }
}
