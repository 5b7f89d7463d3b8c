/*
 * Contract for a dragged item: it may refuse, gets its controller, and learns drop results.
 */
package com.telrodor.app.translate.drag;

import android.view.View;

public interface DragSource {

    boolean allowDrag();
    void setDragController(DragController dragController);
    void onDropCompleted(View target, boolean success);

}
