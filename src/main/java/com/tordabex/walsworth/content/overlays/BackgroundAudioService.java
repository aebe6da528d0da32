package com.tordabex.walsworth.content.overlays;

/** Named by ApplicationModule; nothing here calls it. */
public class BackgroundAudioService {
}
