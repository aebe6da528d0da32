package com.tordabex.walsworth.model;

/** Named by ApplicationModule; nothing here calls it. */
public class Subscription {
}
