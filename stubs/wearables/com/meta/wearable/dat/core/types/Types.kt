/*
 * Stand-in for the wearables SDK's core types (the real SDK is served by no registry): only the
 * members that the app calls.
 */
package com.meta.wearable.dat.core.types

enum class Permission { CAMERA }

enum class PermissionStatus { Granted, Denied }

enum class RegistrationState { UNREGISTERED, REGISTERED }

enum class LinkState { CONNECTED, DISCONNECTED }

data class DeviceIdentifier(val id: String)

class Device(val linkState: LinkState, val isDisplayCapable: Boolean)

class DatError(val description: String)

/** A call's outcome: a value, or an error with a description. */
class DatResult<out T>(val value: T?, val error: DatError?) {
    inline fun onSuccess(block: (T) -> Unit): DatResult<T> {
        @Suppress("UNCHECKED_CAST")
        if (error == null) block(value as T)
        return this
    }

    inline fun onFailure(block: (DatError, Throwable?) -> Unit): DatResult<T> {
        if (error != null) block(error, null)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <R> fold(onSuccess: (T) -> R, onFailure: (DatError, Throwable?) -> R): R =
        if (error == null) onSuccess(value as T) else onFailure(error, null)

    companion object {
        fun <T> success(value: T) = DatResult(value, null)
        fun <T> failure(description: String) = DatResult<T>(null, DatError(description))
    }
}
