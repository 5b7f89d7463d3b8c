/*
 * Callbacks for when a drag starts, given its source and action, and when it ends.
 */
package com.telrodor.app.translate.drag;

public interface DragListener {

    void onDragStart(DragSource source, Object info, int dragAction);
    void onDragEnd();

}
