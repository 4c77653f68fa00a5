package com.peldavex.ai.compose.feature.chat.view

import android.content.Context
import android.speech.tts.TextToSpeech

/** The system text-to-speech engine the investigate screen starts on entry and its view model stops on leave. */
object Speech {
    private var tts: TextToSpeech? = null

    /** Starts the engine once; later calls reuse it. */
    fun startTTS(context: Context) {
        if (tts == null) tts = TextToSpeech(context.applicationContext) { }
    }

    /** Stops what is being spoken. */
    fun stop() {
        tts?.stop()
    }
}
