/*
 * Captures microphone audio on a worker thread and streams it chunk by chunk to a callback.
 * startRecording starts the recorder, then loops reading into one shared buffer until the returned
 * ThreadControl asks to stop, and blocks while it is paused. Stopping halts the recorder first,
 * after which the loop ends and the worker sends trailing silent chunks.
 */
package com.app.myjuno.controller.chat

import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import com.app.myjuno.utils.ThreadControl
import com.melrotia.microsoft.translator.TranslatorRecorder
import kotlin.concurrent.thread

class AudioRecorderThread(translatorRecorder: TranslatorRecorder) {
    internal val audioRecord = translatorRecorder.createAudioRecord(MediaRecorder.AudioSource.DEFAULT)
    val byteBuffer: ByteArray = translatorRecorder.createBuffer()


    /**
     * Callers receive the same byteBuffer for every chunk, so they must copy it before the next
     * read overwrites it.
     */
    fun startRecording(onRetrievedAudio: (ByteArray) -> Unit): ThreadControl {
        val threadControl = object : ThreadControl() {
            // upon stop, recording is stopped
            override fun stop() {
                audioRecord.stop()
                super.stop()
            }
        }

        audioRecord.startRecording()

        thread {
            while (!threadControl.shouldStop()) {
                synchronized(threadControl.lock) {
                    if (threadControl.paused) {
                        threadControl.lock.wait()
                    }
                }

                Log.i(
                    javaClass.name,
                    "Retrieving audio data (" + byteBuffer.size + ")"
                )
                audioRecord.read(byteBuffer, 0, byteBuffer.size)
                onRetrievedAudio(byteBuffer)
            }

            // send a whole bunch of empty audio bytes
            for (i in 1..50) {
                // Fifty zero-filled chunks at 20 ms intervals give about one second of silence
                // after recording ends.
                Thread.sleep(20)
                onRetrievedAudio(ByteArray(byteBuffer.size))
            }
        }

        return threadControl
    }

}
