package com.tordabex.walsworth.library.operation;

/** Named by ApplicationModule; nothing here calls it. */
public class FolioParse {
}
