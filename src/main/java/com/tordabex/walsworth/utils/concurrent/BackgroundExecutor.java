package com.tordabex.walsworth.utils.concurrent;

/** Named by ApplicationModule; nothing here calls it. */
public class BackgroundExecutor {
}
