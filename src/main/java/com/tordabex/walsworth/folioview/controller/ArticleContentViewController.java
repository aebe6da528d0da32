package com.tordabex.walsworth.folioview.controller;

/** Named by ApplicationModule; nothing here calls it. */
public class ArticleContentViewController {
}
