/*
 * Declares three constants, WEBVIEW, CENTRAL and UNKNOWN, with no fields or methods.
 */
package com.tordabex.walsworth.webview;

/** Used to indicate who should handle the input event. */
public enum GestureTarget {
    WEBVIEW, CENTRAL, UNKNOWN;
}
