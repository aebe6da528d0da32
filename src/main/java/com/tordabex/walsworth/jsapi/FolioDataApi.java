package com.tordabex.walsworth.jsapi;

/** Named by ApplicationModule; nothing here calls it. */
public class FolioDataApi {
}
