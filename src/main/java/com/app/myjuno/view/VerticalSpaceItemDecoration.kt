package com.app.myjuno.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.HashSet

open class VerticalSpaceItemDecoration @JvmOverloads constructor(verticalSpaceHeight: Int, noDecoration: Set<Int> = HashSet()) : RecyclerView.ItemDecoration() {
    private val mVerticalSpaceHeight = verticalSpaceHeight
    private val noDecoration: Set<Int>
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.getChildAdapterPosition(view)
        // Only the bottom offset is set, so every item, the last included, gets space below it.
        outRect.bottom = mVerticalSpaceHeight
    }

    init {
        this.noDecoration = noDecoration
    }
}
