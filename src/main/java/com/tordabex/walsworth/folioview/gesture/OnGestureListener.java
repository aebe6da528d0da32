/*
 * Defines the touch callbacks that a folio view receives, plus a hook that can cut down a scroll
 * before it is applied. SimpleOnGestureListener is the do-nothing base to extend.
 */
package com.tordabex.walsworth.folioview.gesture;

import android.view.MotionEvent;

/**
 * The gestures that a view of the folio handles, and how far it lets a scroll go.
 */
public interface OnGestureListener {

    boolean onDown(MotionEvent e);

    boolean onSingleTapConfirmed(MotionEvent e);

    /**
     * The part of the scroll vector that the view allows.
     */
    Vector2D allowScroll(Vector2D vector);

    /**
     * A two-dimensional vector in pixels.
     */
    class Vector2D {
        /**
         * Both fields are final, so a vector never changes once it is built.
         */
        public final int x;
        public final int y;

        public Vector2D(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Handles no gesture and allows every scroll; subclasses override what they handle.
     */
    class SimpleOnGestureListener implements OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        @Override
        public Vector2D allowScroll(Vector2D vector) {
            // Returns the same vector, so the whole scroll is allowed. An override narrows a
            // scroll by returning a new Vector2D, for example new Vector2D(vector.x, 0) to allow
            // horizontal movement only.
            return vector;
        }
    }
}
