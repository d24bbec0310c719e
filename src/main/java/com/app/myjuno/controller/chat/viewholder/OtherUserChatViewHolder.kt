/*
 * Shows a message from another chat participant in the combined list: trimmed text, an optional
 * lowercased username, and a bubble drawable chosen by the sender's chatroom colour.
 */
package com.app.myjuno.controller.chat.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.app.myjuno.controller.chat.ChatObject
import com.app.myjuno.databinding.OtherChatVhBinding
import java.util.Locale

/**
 * VH used in the combined list for other user's chat message
 */
class OtherUserChatViewHolder(private val binding: OtherChatVhBinding) : ChatViewHolder(binding.root) {

    override fun bind(chatObject: ChatObject) {
        binding.text.text = chatObject.message.trim().toString()
        // Only an empty username hides the label; any other value, null included, shows it.
        if (chatObject.user?.getUsername() == "") {
            binding.username.visibility = View.GONE
        } else {
            binding.username.visibility = View.VISIBLE
            binding.username.text = chatObject.user?.getUsername()?.lowercase(Locale.getDefault())
        }
        // The user must be non-null here, and chatroomColor is used as a drawable resource id.
        binding.chatBubble.background =
            ContextCompat.getDrawable(itemView.context, chatObject.user!!.chatroomColor)
    }
}
