/*
 * Stand-in for the wearables SDK's display state (the real SDK is served by no registry).
 */
package com.meta.wearable.dat.display.types

enum class DisplayState { STARTED, STOPPED }
