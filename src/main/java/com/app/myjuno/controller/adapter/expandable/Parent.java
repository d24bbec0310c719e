package com.app.myjuno.controller.adapter.expandable;

import java.util.List;

/**
 * A parent row of BaseExpandableRecyclerAdapter; its children are listed below it when expanded.
 */
public interface Parent<C> {
    List<C> getChildList();
}
