/*
 * One chatroom member. The JSON name maps to username and mymanu_user_id maps to myManuId, and the
 * class is Serializable so Java serialization can write it.
 */
package com.app.myjuno.webservice

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Participant(
    @SerializedName("participant_id")
    var id: Int = -1,
    @SerializedName("language")
    var language: String = "",
    @SerializedName("name")
    var username: String = "",
    @SerializedName("mymanu_user_id")
    var myManuId: String = ""
) : Serializable
