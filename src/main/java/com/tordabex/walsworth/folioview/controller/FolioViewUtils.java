package com.tordabex.walsworth.folioview.controller;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Injected into ContentFactory; nothing calls a member of it yet.
 */
@Singleton
public class FolioViewUtils {

    @Inject
    public FolioViewUtils() { }
}
