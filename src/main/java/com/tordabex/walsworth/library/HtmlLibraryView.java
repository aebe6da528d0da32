package com.tordabex.walsworth.library;

/** Named by ApplicationModule; nothing here calls it. */
public class HtmlLibraryView {
}
