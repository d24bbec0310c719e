/*
 * Mutable holder for one recognition result; unset fields stay empty, with id at -1.
 */
package com.melrotia.microsoft.translator

class TextRecognitionResponse {
    var type: String = ""
    var id: Float = -1f
    var recognition: String = ""
    var translation: String = ""
}
