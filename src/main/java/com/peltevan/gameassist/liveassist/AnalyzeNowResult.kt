/*
 * Sends a snapshot and question to GameAssistApi.analyze with the current assist session id
 * attached.
 */
package com.peltevan.gameassist.liveassist

import android.graphics.Bitmap

/**
 * The !! makes a missing assistSession throw before any request is sent.
 */
internal suspend fun analyzeNowResult(token: String, snapshot: Bitmap, question: String, agent: String, activity: MainActivity, chosenGame: String, chosenPlatform: String, chosenEdition: String): GameAssistApi.Answer = GameAssistApi.analyze(token, snapshot, question, agent, activity.assistSession!!.id, chosenGame, chosenPlatform, chosenEdition)
