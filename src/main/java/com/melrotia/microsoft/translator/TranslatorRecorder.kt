/*
 * Sets up mono 16-bit PCM recording at a given sample rate and builds a matching 44-byte WAV
 * header. bufferSize is computed once and shared by createBuffer and createAudioRecord, so read
 * buffers match the recorder's internal buffer. wavHeader is built at construction from the same
 * format.
 */
package com.melrotia.microsoft.translator

import android.media.AudioFormat
import android.media.AudioRecord
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

class TranslatorRecorder @Throws(IOException::class) constructor(val sampleRate: Int = 44100) {
    /**
     * Twice the platform minimum for this rate and format.
     */
    val bufferSize = AudioRecord.getMinBufferSize(sampleRate,
        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2
    /**
     * The header always describes sampleRate, mono, 16-bit audio.
     */
    val wavHeader: ByteArray = createWavHeader(AudioFormat.CHANNEL_IN_MONO,
        sampleRate, AudioFormat.ENCODING_PCM_16BIT)

    /**
     * Maps the channel mask and encoding constants to a channel count and bit depth, then
     * delegates to the numeric overload. Only mono or stereo and 8-bit, 16-bit or float encodings
     * pass; any other value throws IllegalArgumentException.
     */
    @Throws(IOException::class)
    private fun createWavHeader(
        channelMask: Int,
        sampleRate: Int,
        encoding: Int
    ): ByteArray {
        var numChannels: Short
        var bitsPerSample: Short
        when (channelMask) {
            AudioFormat.CHANNEL_IN_STEREO -> numChannels = 2
            AudioFormat.CHANNEL_IN_MONO -> numChannels = 1
            else -> throw IllegalArgumentException("Unacceptable channel mask")
        }
        when (encoding) {
            AudioFormat.ENCODING_PCM_8BIT -> bitsPerSample = 8
            AudioFormat.ENCODING_PCM_16BIT -> bitsPerSample = 16
            AudioFormat.ENCODING_PCM_FLOAT -> bitsPerSample = 32
            else -> throw IllegalArgumentException("Unacceptable encoding")
        }
        return createWavHeader(numChannels, sampleRate, bitsPerSample)
    }

    /**
     * Packs the variable fields little-endian into 14 bytes: channels (2), sample rate (4), byte
     * rate (4), block align (2) and bits per sample (2). These are spliced between the fixed RIFF,
     * WAVE, fmt and data markers. For 44100 Hz mono 16-bit, the byte rate is 44100 × 1 × 2 = 88200
     * and block align is 2.
     */
    @Throws(IOException::class)
    private fun createWavHeader(
        numChannels: Short,
        sampleRate: Int,
        bitsPerSample: Short
    ): ByteArray {
        val output = ByteArrayOutputStream()
        val littleBytes = ByteBuffer
            .allocate(14)
            .order(ByteOrder.LITTLE_ENDIAN)
            .putShort(numChannels)
            .putInt(sampleRate)
            .putInt(sampleRate * numChannels * (bitsPerSample / 8))
            .putShort((numChannels * (bitsPerSample / 8)).toShort())
            .putShort(bitsPerSample)
            .array()
        // The fmt chunk size is 16 and the format code is 1, and the RIFF and data length fields
        // are zero bytes in this header.
        output.write(byteArrayOf(
            // RIFF/WAVE header
            'R'.toByte(),
            'I'.toByte(),
            'F'.toByte(),
            'F'.toByte(),
            0,
            0,
            0,
            0,
            'W'.toByte(),
            'A'.toByte(),
            'V'.toByte(),
            'E'.toByte(),
            // 'fmt ' chunk
            'f'.toByte(),
            'm'.toByte(),
            't'.toByte(),
            ' '.toByte(),
            16,
            0,
            0,
            0,
            // AudioFormat
            1,
            0,
            // Number of channels
            littleBytes[0],
            littleBytes[1],
            // Sample rate
            littleBytes[2],
            littleBytes[3],
            littleBytes[4],
            littleBytes[5],
            // Byte rate
            littleBytes[6],
            littleBytes[7],
            littleBytes[8],
            littleBytes[9],
            // Block align
            littleBytes[10],
            littleBytes[11],
            // Bits per sample
            littleBytes[12],
            littleBytes[13],
            // 'data' chunk
            'd'.toByte(),
            'a'.toByte(),
            't'.toByte(),
            'a'.toByte(),
            0,
            0,
            0,
            0
        ))
        return output.toByteArray()
    }

    fun createBuffer(): ByteArray {
        return ByteArray(bufferSize)
    }

    /**
     * Uses the same rate, mono 16-bit format and bufferSize that wavHeader describes.
     */
    fun createAudioRecord(audioSource: Int): AudioRecord {
        return AudioRecord(audioSource, sampleRate, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize)
    }
}
