package com.tordabex.walsworth.content.overlays.binding;

/** Named by ApplicationModule; nothing here calls it. */
public class OverlayBindingActionService {
}
