package com.tordabex.walsworth.utils.factories;

/** Named by ApplicationModule; nothing here calls it. */
public class ViewFactory {
}
