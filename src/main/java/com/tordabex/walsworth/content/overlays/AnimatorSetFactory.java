package com.tordabex.walsworth.content.overlays;

/**
 * Bound by ApplicationModule; nothing calls a member of it yet.
 */
public class AnimatorSetFactory {
}
