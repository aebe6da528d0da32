package com.tordabex.walsworth.purchasing;

/** Named by ApplicationModule; nothing here calls it. */
public class PurchasingServiceFactory {
}
