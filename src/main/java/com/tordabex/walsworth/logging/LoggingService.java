package com.tordabex.walsworth.logging;

/** Named by ApplicationModule; nothing here calls it. */
public class LoggingService {
}
