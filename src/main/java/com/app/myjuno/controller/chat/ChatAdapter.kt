/*
 * Drives a RecyclerView of chat messages kept in one in-memory list of ChatObject. getItemViewType
 * gives type 0 to messages without a user and 1 to the rest. onCreateViewHolder inflates the
 * my_chat_vh layout for 0 and other_chat_vh for anything else, and onBindViewHolder passes the
 * message at that position to its holder. The addChat overloads append one message and announce
 * the insertion, while addPreviousStateMessages appends a batch without notifying.
 */
package com.app.myjuno.controller.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.myjuno.R
import com.app.myjuno.controller.chat.viewholder.ChatViewHolder
import com.app.myjuno.controller.chat.viewholder.MyChatViewHolder
import com.app.myjuno.controller.chat.viewholder.OtherUserChatViewHolder
import com.app.myjuno.databinding.MyChatVhBinding
import com.app.myjuno.databinding.OtherChatVhBinding
import com.app.myjuno.model.Chatroom

class ChatAdapter : RecyclerView.Adapter<ChatViewHolder>() {

    /**
     * Backing list for item count, view types and binding; getChatMessages hands out this same
     * instance.
     */
    private val chatMessages = mutableListOf<ChatObject>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<MyChatVhBinding>(LayoutInflater.from(parent.context), R.layout.my_chat_vh, parent, false)
            return MyChatViewHolder(binding)
        }

        val binding = DataBindingUtil.inflate<OtherChatVhBinding>(LayoutInflater.from(parent.context), R.layout.other_chat_vh, parent, false)
        return OtherUserChatViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return chatMessages.size
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.bind(chatMessages[position])
    }

    /**
     * A null user, as the one-argument addChat stores, selects type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (chatMessages[position].user == null) {
            0
        } else {
            1
        }
    }

    fun addChat(message: String) {
        chatMessages.add(ChatObject(null, message))
        // The new message is always last, so its index is size - 1, e.g. 3 after the fourth add.
        notifyItemInserted(chatMessages.size - 1)
    }

    fun addChat(chatroomUser: Chatroom.ChatroomUser?, message: String) {
        chatMessages.add(ChatObject(chatroomUser, message))
        notifyItemInserted(chatMessages.size - 1)
    }

    fun addPreviousStateMessages(arrayList: ArrayList<ChatObject>) {
        chatMessages.addAll(arrayList)
    }

    fun getChatMessages(): MutableList<ChatObject> {
        return chatMessages
    }
}
