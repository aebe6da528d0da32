/*
 * An empty injectable singleton with no state and no behavior.
 */
package com.tordabex.walsworth.image;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Injected into ContentFactory; nothing calls a member of it yet.
 */
@Singleton
public class BitmapFactory {

    @Inject
    public BitmapFactory() { }
}
