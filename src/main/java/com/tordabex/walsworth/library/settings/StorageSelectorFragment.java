package com.tordabex.walsworth.library.settings;

/** Named by ApplicationModule; nothing here calls it. */
public class StorageSelectorFragment {
}
