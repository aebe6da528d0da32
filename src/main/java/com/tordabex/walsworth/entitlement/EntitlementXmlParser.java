package com.tordabex.walsworth.entitlement;

/** Named by ApplicationModule; nothing here calls it. */
public class EntitlementXmlParser {
}
