package com.app.myjuno.controller.chat

import android.view.View

/**
 * Row click callback of the saved language pairs list; position is the adapter position.
 */
interface ItemClickListener {
    fun onClick(view: View?, position: Int)
}
