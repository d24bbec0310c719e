/*
 * Fetches synthesized speech from the Azure speech service in two asynchronous Fuel requests.
 * First the subscription key is exchanged for a token, then an SSML synthesis request is sent with
 * that token as a Bearer header. getSpeech picks a voice from Language.getLanguages() by locale
 * and gender, wraps the text in SSML and returns the audio bytes through its callback, or null
 * when a step fails. getAudioFormatName turns a Quality into the output-format header value, and
 * getAccessToken runs the token step on its own.
 */
package com.app.myjuno.webservice

import android.content.Context
import com.app.myjuno.model.Language
import com.app.myjuno.utils.PrimitiveUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.melrotia.mymanu.login.persist.SharedPreferencesModel

class Bing {

	enum class Gender {
		MALE, FEMALE
	}

	/**
	 * Each value maps to exactly one output-format string in getAudioFormatName, and that string
	 * is what the service receives.
	 */
	enum class Quality {
		QUALITY_16KHZ_16BIT_MONO_TTS_SSML,
		QUALITY_16KHZ_16BIT_MONO_PCM_RAW,
		QUALITY_16KHZ_16BIT_MONO_SIREN_AUDIO,
		QUALITY_16KHZ_16BIT_MONO_RIFF_SIREN,
		QUALITY_16KHZ_16BIT_MONO_RIFF_PCM,
		QUALITY_16KHZ_16BIT_MONO_MP3_128KBPS,
		QUALITY_16KHZ_16BIT_MONO_MP3_64KBPS,
		QUALITY_16KHZ_16BIT_MONO_MP3_32KBPS
	}

	companion object {
		val kSpeechURLAuthorization =
			"https://uksouth.api.cognitive.microsoft.com/sts/v1.0/issuetoken"
		val kSpeechURLSynthesize =
			"https://uksouth.tts.speech.microsoft.com/cognitiveservices/v1"
		val kSpeechAccessToken = "YOUR_SPEECH_SUBSCRIPTION_KEY"
		val kSpeechAppIdentifier = "YOUR_SPEECH_APP_ID"

		fun getAudioFormatName(quality: Quality): String {
			// The when has no else branch, so a new Quality value will not compile until it is
			// given a format string here.
			return when (quality) {
				Quality.QUALITY_16KHZ_16BIT_MONO_TTS_SSML -> "ssml-16khz-16bit-mono-tts"
				Quality.QUALITY_16KHZ_16BIT_MONO_PCM_RAW -> "raw-16khz-16bit-mono-pcm"
				Quality.QUALITY_16KHZ_16BIT_MONO_SIREN_AUDIO -> "audio-16khz-16kbps-mono-siren"
				Quality.QUALITY_16KHZ_16BIT_MONO_RIFF_SIREN -> "riff-16khz-16kbps-mono-siren"
				Quality.QUALITY_16KHZ_16BIT_MONO_RIFF_PCM -> "riff-16khz-16bit-mono-pcm"
				Quality.QUALITY_16KHZ_16BIT_MONO_MP3_128KBPS -> "audio-16khz-128kbitrate-mono-mp3"
				Quality.QUALITY_16KHZ_16BIT_MONO_MP3_64KBPS -> "audio-16khz-64kbitrate-mono-mp3"
				Quality.QUALITY_16KHZ_16BIT_MONO_MP3_32KBPS -> "audio-16khz-32kbitrate-mono-mp3"
			}
		}

		/**
		 * Posts the subscription key and passes the response body, which is the token, to
		 * callback; the callback runs only for a successful response with a non-null body.
		 */
		fun getAccessToken(callback: ((String?) -> Unit)) {
			Fuel.post(kSpeechURLAuthorization)
				.header(Pair("Ocp-Apim-Subscription-Key", kSpeechAccessToken))
				.responseString { request, response, result ->
					when (result) {
						is Result.Success -> {
							result.get()?.let {
								callback(it)
							}
						}
						else -> {}
					}
				}
		}


		fun getSpeech(
			textToSpeak: String,
			language: String,
			gender: Gender,
			quality: Quality,
			context: Context,
			callback: (ByteArray?) -> Unit
		) {

			val languages = Language.getLanguages()
			var authorizationToken: String? = null
			// The stored device_token_for_notification preference, passed through
			// PrimitiveUtils.md5, is later sent uppercased as the X-FD-ClientID header.
			val deviceGUID: String =
				PrimitiveUtils.md5(SharedPreferencesModel.SHARED_PREFERENCES.getString("device_token_for_notification", ""))

			// Without any voice entries no voice can match, so this returns before any network
			// call.
			if (languages.isEmpty()) {
				callback(null)
				return
			}

			// Step one: a new token is requested on every call, and synthesis starts only inside
			// this callback, once the token has arrived.
			Fuel.post(kSpeechURLAuthorization)
				.header(Pair("Ocp-Apim-Subscription-Key", kSpeechAccessToken))
				.responseString { request, response, result ->

					when (result) {

						is Result.Success -> {

							authorizationToken = result.get()
							if (authorizationToken == null) {
								callback(null)
							}

							// Headers are set before the voice lookup, but the body is attached
							// only after a voice is found.
							val speechRequest = Fuel.post(kSpeechURLSynthesize)
							speechRequest.header(
								mapOf(
									Pair("Authorization", "Bearer " + authorizationToken),
									Pair("Content-Type", "application/ssml+xml"),
									Pair("X-Microsoft-OutputFormat", getAudioFormatName(quality)),
									Pair("X-Search-AppId", kSpeechAppIdentifier),
									Pair("X-FD-ClientID", deviceGUID.uppercase())
								)
							)

							var name = ""
							// The loop has no break, so the last matching entry wins: if two en-GB
							// Female voices are listed, the second one's voice is used.
							for (lang in languages) {
								if (lang.locale.uppercase() == language.uppercase() && ((gender == Gender.MALE && lang.gender == "Male") || (gender == Gender.FEMALE && lang.gender == "Female"))) {
									name = lang.voice
								}
							}

							// No voice of the requested gender: fall back to the first voice for the locale
							if (name == "") {
								for (lang in languages) {
									if (lang.locale.uppercase() == language.uppercase()) {
										name = lang.voice
										break
									}
								}
							}

							// Neither pass found the locale, so the synthesis request is never
							// sent.
							if (name == "") {
								callback(null)
								return@responseString
							}

							// A literal "]]>" in the text would end the CDATA section early
							val xml = String.format(
								"<speak version='1.0' xml:lang='en-US'><voice xml:lang='%s' xml:gender='%s' name='%s'><![CDATA[%s]]></voice></speak>",
								language, if (gender == Gender.MALE) "Male" else "Female", name,
								textToSpeak.replace("]]>", "]]]]><![CDATA[>")
							)

							speechRequest.body(xml)
							// Step two: the raw response bytes are the audio in the requested
							// format; a failure, a null body or a zero-length body all give null.
							speechRequest.response { request2, response2, result2 ->
								val data = (result2 as? Result.Success)?.get()
								if (data == null || data.size == 0) {
									callback(null)
								} else
									callback(data)
							}
						}

						is Result.Failure -> {
							// The token request failed, so synthesis is not attempted.
							callback(null)
						}
					}
				}
		}
	}
}
