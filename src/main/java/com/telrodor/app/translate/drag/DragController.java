package com.telrodor.app.translate.drag;

/** Runs a drag between a DragSource and its drop target. */
public class DragController {
}
