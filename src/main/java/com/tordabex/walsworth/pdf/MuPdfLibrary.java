package com.tordabex.walsworth.pdf;

/** Named by ApplicationModule; nothing here calls it. */
public class MuPdfLibrary {
}
