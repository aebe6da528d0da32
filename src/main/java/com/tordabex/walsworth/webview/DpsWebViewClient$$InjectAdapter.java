/*
 * Dagger wiring for DpsWebViewClient: attach resolves the NetworkUtils and NavigationController
 * bindings, getDependencies reports both as members-injection dependencies, and get() constructs
 * the client and then fills its two @Inject fields. attach must run before get or injectMembers,
 * since the binding fields stay null until then.
 */
package com.tordabex.walsworth.webview;

import com.tordabex.walsworth.folioview.controller.NavigationController;
import com.tordabex.walsworth.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DpsWebViewClient$$InjectAdapter extends Binding<DpsWebViewClient>
    implements MembersInjector<DpsWebViewClient>, Provider<DpsWebViewClient> {
  private Binding<NetworkUtils> _networkUtils;
  private Binding<NavigationController> _navigationController;

  public DpsWebViewClient$$InjectAdapter() {
    // The false flag means the binding is not a singleton, so each get() returns a new client
    // rather than a shared one.
    super("com.tordabex.walsworth.webview.DpsWebViewClient", "members/com.tordabex.walsworth.webview.DpsWebViewClient", false, DpsWebViewClient.class);
  }

  @Override
  public void attach(Linker linker) {
    _networkUtils = (Binding<NetworkUtils>) linker.requestBinding("com.tordabex.walsworth.utils.NetworkUtils", DpsWebViewClient.class);
    _navigationController = (Binding<NavigationController>) linker.requestBinding("com.tordabex.walsworth.folioview.controller.NavigationController", DpsWebViewClient.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_networkUtils);
    injectMembersBindings.add(_navigationController);
  }

  @Override
  public DpsWebViewClient get() {
    DpsWebViewClient result = new DpsWebViewClient();
    // The DpsWebViewClient constructor already injects itself from the application graph, so
    // instances made here receive their fields a second time.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DpsWebViewClient object) {
    object._networkUtils = _networkUtils.get();
    object._navigationController = _navigationController.get();
  }

}
