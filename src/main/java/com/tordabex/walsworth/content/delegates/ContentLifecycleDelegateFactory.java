package com.tordabex.walsworth.content.delegates;

/** Named by ApplicationModule; nothing here calls it. */
public class ContentLifecycleDelegateFactory {
}
