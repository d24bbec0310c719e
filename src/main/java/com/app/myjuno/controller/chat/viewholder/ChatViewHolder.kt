package com.app.myjuno.controller.chat.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.myjuno.controller.chat.ChatObject

/**
 * Base vh that chat VHs extend from.
 */
open class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Does nothing by default, so subclasses that show content must override it.
     */
    open fun bind(chatObject: ChatObject) {}
}
