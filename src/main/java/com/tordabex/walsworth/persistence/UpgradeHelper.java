package com.tordabex.walsworth.persistence;

/** Named by ApplicationModule; nothing here calls it. */
public class UpgradeHelper {
}
