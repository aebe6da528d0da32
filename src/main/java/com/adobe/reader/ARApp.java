package com.adobe.reader;

/** Named by ApplicationModule; nothing here calls it. */
public class ARApp {
}
