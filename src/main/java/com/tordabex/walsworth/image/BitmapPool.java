package com.tordabex.walsworth.image;

/** Named by ApplicationModule; nothing here calls it. */
public class BitmapPool {
}
