/*
 * An empty injectable singleton with no state and no behavior.
 */
package com.tordabex.walsworth.pdf;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Injected into ContentFactory; nothing calls a member of it yet.
 */
@Singleton
public class PdfManager {

    @Inject
    public PdfManager() { }
}
