package com.app.myjuno.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the listener that a swipe-to-remove list reports to (see ManageEventActivity).
 */
public class RecyclerItemTouchHelper {

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
