/*
 * Stand-in for the wearables SDK's camera types (the real SDK is served by no registry).
 */
package com.meta.wearable.dat.camera.types

enum class StreamState { STREAMING, PAUSED, STOPPED, CLOSED }

class StreamError(val description: String)

class VideoFrame(val index: Int)

class PhotoData(val data: ByteArray)
