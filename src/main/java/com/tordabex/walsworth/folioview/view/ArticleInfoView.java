package com.tordabex.walsworth.folioview.view;

/** Named by ApplicationModule; nothing here calls it. */
public class ArticleInfoView {
}
