package com.tordabex.walsworth.content;

/** Named by ApplicationModule; nothing here calls it. */
public class MediaPlaybackManager {
}
