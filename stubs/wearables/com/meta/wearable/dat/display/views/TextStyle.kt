/*
 * Stand-in for the wearables SDK's HUD text styles (the real SDK is served by no registry).
 */
package com.meta.wearable.dat.display.views

enum class TextStyle { BODY }
