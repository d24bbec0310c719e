/*
 * Reads 16-bit mono PCM from the microphone on its own thread and decides, chunk by chunk, whether
 * an utterance is going on. start opens an AudioRecord at the first sample rate the device accepts
 * and launches processVoice. stopRecording, shared by start and stop, closes any open utterance,
 * interrupts the thread and releases the recorder. Both the per-chunk decision and the teardown
 * run under lock, so an open utterance gets exactly one onVoiceEnd. Callbacks run on the recording
 * thread, or on the caller's thread during teardown.
 */
package stackoverflow.android.vogella.com.googlespeech

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

/**
 * Records the microphone and reports voice to the callback: onVoiceStart when the level first
 * passes the threshold, onVoice for each chunk until two seconds of silence (or thirty seconds of
 * speech), then onVoiceEnd. A recorder that was stopped is not ready again; make a new one.
 */
class VoiceRecorder(private val callback: Callback) {

    interface Callback {
        fun onVoiceStart()
        fun onVoice(data: ByteArray, size: Int)
        fun onVoiceEnd()
    }

    companion object {
        /**
         * Tried in this order; the first rate that yields a buffer size and an initialized
         * recorder is used.
         */
        private val SAMPLE_RATE_CANDIDATES = intArrayOf(16000, 11025, 22050, 44100)
        /**
         * Compared with the absolute value of a signed 16-bit sample, whose range is -32768 to
         * 32767.
         */
        private const val AMPLITUDE_THRESHOLD = 1500
        private const val SPEECH_TIMEOUT_MILLIS = 2000
        private const val MAX_SPEECH_LENGTH_MILLIS = 30 * 1000
    }

    private var audioRecord: AudioRecord? = null
    private var thread: Thread? = null
    private var buffer = ByteArray(0)
    private val lock = Any()
    private var released = false
    /**
     * Long.MAX_VALUE means no utterance is open.
     */
    private var lastVoiceHeardMillis = Long.MAX_VALUE
    private var voiceStartedMillis = 0L

    val sampleRate: Int
        get() = audioRecord?.sampleRate ?: 0

    fun isRecorderReady(): Boolean = !released

    fun start() {
        // Ends any running recording first, raising onVoiceEnd if an utterance is open.
        stopRecording()
        val record = createAudioRecord() ?: throw RuntimeException("Cannot instantiate VoiceRecorder")
        audioRecord = record
        record.startRecording()
        thread = Thread { processVoice(record) }.also { it.start() }
    }

    fun stop() {
        stopRecording()
        released = true
    }

    private fun stopRecording() {
        synchronized(lock) {
            dismiss()
            // The loop ends at its next interrupt check. The check inside the lock keeps a chunk
            // read before this point from being reported after teardown.
            thread?.interrupt()
            thread = null
            audioRecord?.let {
                it.stop()
                it.release()
            }
            audioRecord = null
        }
    }

    private fun dismiss() {
        if (lastVoiceHeardMillis != Long.MAX_VALUE) {
            lastVoiceHeardMillis = Long.MAX_VALUE
            callback.onVoiceEnd()
        }
    }

    private fun createAudioRecord(): AudioRecord? {
        for (rate in SAMPLE_RATE_CANDIDATES) {
            val sizeInBytes = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            // A negative size is an error code for an unsupported configuration, so that rate is
            // skipped.
            if (sizeInBytes <= 0) continue
            val record = AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, sizeInBytes)
            if (record.state == AudioRecord.STATE_INITIALIZED) {
                // processVoice reads at most one minimum buffer per chunk.
                buffer = ByteArray(sizeInBytes)
                return record
            }
            // A recorder that failed to initialize is released before the next rate is tried.
            record.release()
        }
        return null
    }

    private fun processVoice(record: AudioRecord) {
        try {
            while (!Thread.currentThread().isInterrupted) {
                val size = record.read(buffer, 0, buffer.size)
                // Nothing was read, so it sleeps 20 ms instead of spinning. Once the thread is
                // interrupted, sleep throws and the loop ends.
                if (size <= 0) {
                    Thread.sleep(20)
                    continue
                }
                synchronized(lock) {
                    if (Thread.currentThread().isInterrupted) return
                    val now = System.currentTimeMillis()
                    if (isHearingVoice(buffer, size)) {
                        if (lastVoiceHeardMillis == Long.MAX_VALUE) {
                            voiceStartedMillis = now
                            callback.onVoiceStart()
                        }
                        // Copied because the next read overwrites buffer.
                        callback.onVoice(buffer.copyOf(size), size)
                        lastVoiceHeardMillis = now
                        // Example: speech that began at 0 ms and is still heard at 30 001 ms
                        // closes the utterance, and the next loud chunk opens a new one with
                        // onVoiceStart.
                        if (now - voiceStartedMillis > MAX_SPEECH_LENGTH_MILLIS) dismiss()
                    } else if (lastVoiceHeardMillis != Long.MAX_VALUE) {
                        // Quiet chunks inside an utterance are still passed on, so the pauses stay
                        // in the stream. Voice last heard at 3 000 ms with a quiet chunk at 5 001
                        // ms ends it. Quiet chunks with no utterance open are dropped.
                        callback.onVoice(buffer.copyOf(size), size)
                        if (now - lastVoiceHeardMillis > SPEECH_TIMEOUT_MILLIS) dismiss()
                    }
                }
            }
        } catch (e: InterruptedException) {
        }
    }

    // 16-bit little-endian samples: any one louder than the threshold counts as voice
    private fun isHearingVoice(buffer: ByteArray, size: Int): Boolean {
        var i = 0
        while (i < size - 1) {
            // The low byte is masked to 0..255 and the high byte stays signed. Bytes 0xDC, 0x05
            // give 1500, which is not above the threshold, while 0xDD, 0x05 give 1501, which
            // counts as voice. An odd trailing byte is skipped.
            val sample = (buffer[i + 1].toInt() shl 8) or (buffer[i].toInt() and 0xff)
            if (Math.abs(sample) > AMPLITUDE_THRESHOLD) return true
            i += 2
        }
        return false
    }
}
