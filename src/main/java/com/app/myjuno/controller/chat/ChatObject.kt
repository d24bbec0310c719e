/*
 * Makes a pair of optional chat user and message text Parcelable, so chat lists can travel in a
 * Bundle or Intent. The user is written through Java serialization and the message as a string.
 */
package com.app.myjuno.controller.chat

import android.os.Parcel
import android.os.Parcelable
import com.app.myjuno.model.Chatroom
import java.io.Serializable

class ChatObject(var user: Chatroom.ChatroomUser?, var message: String) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them; a null message string makes the !!
     * throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as Chatroom.ChatroomUser?,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(user as Serializable?)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatObject> {
        override fun createFromParcel(parcel: Parcel): ChatObject {
            return ChatObject(parcel)
        }

        override fun newArray(size: Int): Array<ChatObject?> {
            return arrayOfNulls(size)
        }
    }
}
