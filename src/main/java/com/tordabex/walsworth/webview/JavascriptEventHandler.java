/*
 * Lets a view receive touch reports from its page's scripts and answer whether the page may
 * scroll, so that gestures can be split between the page and the viewer.
 */
package com.tordabex.walsworth.webview;

/**
 * Takes the events that a page's bridge scripts send through DpsWebViewJavascriptInterface.
 */
public interface JavascriptEventHandler {

    void onJSEvent(String eventType, int xPos, int yPos, int adjustedXPos, int adjustedYPos, boolean markedAsSuccessful);

    boolean canScroll(int x, int y, int direction, int maxDirection);
}
