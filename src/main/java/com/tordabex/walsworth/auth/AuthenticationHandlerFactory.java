package com.tordabex.walsworth.auth;

/** Named by ApplicationModule; nothing here calls it. */
public class AuthenticationHandlerFactory {
}
