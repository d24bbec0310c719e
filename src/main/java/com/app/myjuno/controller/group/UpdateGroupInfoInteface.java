package com.app.myjuno.controller.group;

/**
 * Implemented by the open group chat, which refreshes its group info when a participant joins.
 */
public interface UpdateGroupInfoInteface {
    void callUpdateAPI();
}
