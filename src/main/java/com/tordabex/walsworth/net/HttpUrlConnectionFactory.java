package com.tordabex.walsworth.net;

/** Named by ApplicationModule; nothing here calls it. */
public class HttpUrlConnectionFactory {
}
