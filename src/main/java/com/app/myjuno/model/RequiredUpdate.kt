/*
 * Holds the Android update notice, a message and version code, exposed read-only through update;
 * they default to null and 0.
 */
package com.app.myjuno.model

import java.io.Serializable

class RequiredUpdate : Serializable {

    val update : AndroidUpdate
        get() {
            return android
        }
    
    private val android = AndroidUpdate()

    inner class AndroidUpdate : Serializable {

        var message : String? = null
        var versionCode: Int = 0
    }
}
