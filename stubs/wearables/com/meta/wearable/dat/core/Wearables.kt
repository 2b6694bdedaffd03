/*
 * Stand-in for the wearables SDK's entry point (the real SDK is served by no registry). It
 * simulates one pair of connected, display-capable glasses: registration, the device list and its
 * metadata, the camera permission and sessions.
 */
package com.meta.wearable.dat.core

import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

object Wearables {
    private val glasses = DeviceIdentifier("glasses-1")
    val registrationState = MutableStateFlow(RegistrationState.UNREGISTERED)
    val devices = MutableStateFlow(emptySet<DeviceIdentifier>())
    val devicesMetadata: Map<DeviceIdentifier, Flow<Device>> =
        mapOf(glasses to MutableStateFlow(Device(LinkState.CONNECTED, isDisplayCapable = true)))
    var cameraPermission = PermissionStatus.Denied

    fun startRegistration() {
        registrationState.value = RegistrationState.REGISTERED
        devices.value = setOf(glasses)
    }

    /** The user approves on the glasses' companion app about a second later. */
    suspend fun requestPermission(permission: Permission): DatResult<PermissionStatus> {
        if (registrationState.value != RegistrationState.REGISTERED) return DatResult.failure("No registered glasses")
        delay(1_000)
        cameraPermission = PermissionStatus.Granted
        return DatResult.success(cameraPermission)
    }

    fun checkPermissionStatus(permission: Permission): DatResult<PermissionStatus> =
        if (registrationState.value == RegistrationState.REGISTERED) DatResult.success(cameraPermission)
        else DatResult.failure("No registered glasses")

    fun createSession(): DatResult<DeviceSession> =
        if (devices.value.isEmpty()) DatResult.failure("No connected glasses") else DatResult.success(DeviceSession())
}
