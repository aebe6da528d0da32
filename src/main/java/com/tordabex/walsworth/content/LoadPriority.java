/*
 * Holds ContentType, the tile part that AssetView logs when it starts loading.
 */
package com.tordabex.walsworth.content;

/**
 * The priorities with which content loads.
 */
public class LoadPriority {
    /**
     * The part of a tile that a piece of content is.
     */
    public enum ContentType {
        TILE_BACKGROUND, TILE_FOREGROUND, TILE_VIEWPORT
    }
}
