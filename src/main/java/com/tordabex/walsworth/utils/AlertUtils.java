package com.tordabex.walsworth.utils;

/** Named by ApplicationModule; nothing here calls it. */
public class AlertUtils {
}
