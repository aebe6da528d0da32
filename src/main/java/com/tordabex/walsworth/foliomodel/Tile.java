/*
 * Pairs a tile's content asset with its browse thumbnail; both fields are final and set only by
 * the constructor.
 */
package com.tordabex.walsworth.foliomodel;

/**
 * One tile of an article: its content and the thumbnail shown while the content loads.
 */
public class Tile {
    public final Asset browseThumbnail;
    public final Asset content;

    public Tile(Asset browseThumbnail, Asset content) {
        this.browseThumbnail = browseThumbnail;
        this.content = content;
    }
}
