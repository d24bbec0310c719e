package com.app.myjuno.controller.chat.viewholder

import com.app.myjuno.controller.chat.ChatObject
import com.app.myjuno.databinding.MyChatVhBinding

/**
 * VH used in the combined list for this device's own chat message
 */
class MyChatViewHolder(private val binding: MyChatVhBinding) : ChatViewHolder(binding.root) {

    override fun bind(chatObject: ChatObject) {
        binding.text.text = chatObject.message.trim()
    }
}
