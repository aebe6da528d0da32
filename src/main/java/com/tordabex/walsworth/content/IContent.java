/*
 * Lets any content view expose its ready state through one delegate type.
 */
package com.tordabex.walsworth.content;

import com.tordabex.walsworth.content.delegates.IContentLifecycle;

/**
 * A piece of folio content, whose lifecycle delegate tells how ready it is.
 */
public interface IContent {
    IContentLifecycle getLifecycleDelegate();
}
