package com.tordabex.walsworth.foliomodel.parser;

/** Named by ApplicationModule; nothing here calls it. */
public class FolioXmlReader {
}
