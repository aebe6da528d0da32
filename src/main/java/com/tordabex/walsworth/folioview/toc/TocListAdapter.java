package com.tordabex.walsworth.folioview.toc;

/** Named by ApplicationModule; nothing here calls it. */
public class TocListAdapter {
}
