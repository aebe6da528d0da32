/*
 * Dagger binding for WebViewUtils, keyed by its class name and marked singleton; get() builds an
 * instance with the no-argument constructor, and there are no members to inject.
 */
package com.tordabex.walsworth.web;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class WebViewUtils$$InjectAdapter extends Binding<WebViewUtils>
    implements Provider<WebViewUtils> {

  public WebViewUtils$$InjectAdapter() {
    super("com.tordabex.walsworth.web.WebViewUtils", "members/com.tordabex.walsworth.web.WebViewUtils", true, WebViewUtils.class);
  }

  @Override
  public WebViewUtils get() {
    WebViewUtils result = new WebViewUtils();
    return result;
  }

}
