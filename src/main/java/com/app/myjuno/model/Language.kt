/*
 * Describes one language as loaded by Gson from the languages.json asset, and derives its flag
 * image path from the region part of the locale. getLanguages reads and parses the whole file on
 * every call, sorts by name and region and keeps the first entry per locale; getLanguageFromLocale
 * searches that list.
 */
package com.app.myjuno.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader
import java.io.Serializable

class Language : AssetModel(), Serializable {

    var gender = ""
    var locale = ""
    var languageName = ""
    var displayName = ""
    var regionName = ""
    var language = ""
    var dir = ""
    var voice = ""
    var localisedLanguageName = ""
    var localisedRegionName = ""
    var speech_capture = ""
    var text_tanslation = ""
    var text_to_speech = ""

    /**
     * Used to get the flag asset path
     */
    fun getFlagKey() : String {

        // Takes the part after the first hyphen, so "en-GB" gives "gb"; a locale without a hyphen
        // throws IndexOutOfBoundsException.
        return locale.split("-")[1].lowercase()
    }

    /**
     * Used to get the flag asset path
     */
    fun getFlagAssetPath() : String {

        return "file:///android_asset/flags/${getFlagKey()}.gif"
    }

    fun isGoogleSpeechCapture() : Boolean {

        return speech_capture == "Google"
    }

    fun getLanguageFromLocale(locale: String) : Language? {

        // map serves only to iterate; the return leaves getLanguageFromLocale at the first match.
        getLanguages().map {
            if (it.locale == locale) {
                return it
            }
        }

        return null
    }

    companion object {

        fun getLanguages() : List<Language> {

            val json = ASSETS.open("languages.json")
            val reader = InputStreamReader(json)

            val listType = object : TypeToken<List<Language>>() { }.type

            val languages = reader.use { Gson().fromJson<List<Language>>(it, listType) }

            // Sorting before removing duplicates decides which entry survives: the one whose "name
            // (region)" label sorts first.
            val sortedLanguages = languages.sortedBy {
                "${it.languageName} (${it.regionName})"
            }

            // Remove duplicate locales
            val includedLocales = hashSetOf<String>()
            val filteredLanguages = arrayListOf<Language>()

            sortedLanguages.map {
                if (!includedLocales.contains(it.locale)) {
                    includedLocales.add(it.locale)
                    filteredLanguages.add(it)
                }
            }

            return filteredLanguages
        }
    }

}
