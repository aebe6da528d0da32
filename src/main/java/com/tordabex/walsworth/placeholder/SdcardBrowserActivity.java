package com.tordabex.walsworth.placeholder;

/** Named by ApplicationModule; nothing here calls it. */
public class SdcardBrowserActivity {
}
