package com.tordabex.walsworth.library.model;

/** Named by ApplicationModule; nothing here calls it. */
public class LibraryViewModel {
}
