package com.tordabex.walsworth.folioview.model;

/** Named by ApplicationModule; nothing here calls it. */
public class ContentViewModel {
}
