package com.tordabex.walsworth.signal.collection;

/** Named by ApplicationModule; nothing here calls it. */
public class SignalingArrayList {
}
