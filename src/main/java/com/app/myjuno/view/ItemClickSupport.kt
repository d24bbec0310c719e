/*
 * addTo wraps a RecyclerView. The instance registers for child attach events when it is built, and
 * setOnItemClickListener sets the single listener that one shared click listener forwards to.
 */
package com.app.myjuno.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row click listener for a RecyclerView: every attached row view gets a click listener that reports
 * the row's adapter position.
 */
class ItemClickSupport private constructor(private val recyclerView: RecyclerView) {
    private var onItemClickListener: OnItemClickListener? = null

    private val onClickListener = View.OnClickListener { v ->
        val position = recyclerView.getChildViewHolder(v).adapterPosition
        // Clicks on a row with no adapter position, such as one being removed, are dropped, and so
        // are clicks made before a listener is set.
        if (position != RecyclerView.NO_POSITION) {
            onItemClickListener?.onItemClicked(recyclerView, position, v)
        }
    }

    init {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener(onClickListener)
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })
    }

    /**
     * Replaces any earlier listener and returns this, so addTo(...).setOnItemClickListener(...)
     * chains.
     */
    fun setOnItemClickListener(listener: OnItemClickListener): ItemClickSupport {
        onItemClickListener = listener
        return this
    }

    fun interface OnItemClickListener {
        fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View?)
    }

    companion object {
        @JvmStatic
        fun addTo(recyclerView: RecyclerView): ItemClickSupport = ItemClickSupport(recyclerView)
    }
}
