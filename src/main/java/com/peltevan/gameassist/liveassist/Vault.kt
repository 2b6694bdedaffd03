/*
 * Keeps the phone token in the app's SharedPreferences.
 */
package com.peltevan.gameassist.liveassist

import android.content.Context

class Vault(context: Context) {
    private val preferences = context.getSharedPreferences("gameassist_vault", Context.MODE_PRIVATE)

    fun save(token: String) = preferences.edit().putString("phone_token", token).apply()

    fun load(): String? = preferences.getString("phone_token", null)
}
