package com.tordabex.walsworth.library.preview;

/** Named by ApplicationModule; nothing here calls it. */
public class FolioPreviewProvider {
}
