package com.tordabex.walsworth.folioview;

/** Named by ApplicationModule; nothing here calls it. */
public class FolioActivity {
}
