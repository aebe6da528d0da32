package com.tordabex.walsworth;

/** Named by ApplicationModule; nothing here calls it. */
public class HtmlLibraryFragment {
}
