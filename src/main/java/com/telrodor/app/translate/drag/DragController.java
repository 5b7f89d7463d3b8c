package com.telrodor.app.translate.drag;

/** The controller a DragSource is given; it holds nothing and does nothing. */
public class DragController {
}
