/*
 * Members-injection binding for LibraryApiMediator. attach resolves eight service bindings plus
 * the JsApiMediator members binding. injectMembers assigns each service field and then delegates,
 * so the inherited ThreadUtils field is filled as well. It never constructs a mediator; the
 * mediator hands itself to the application graph from its own constructor.
 */
package com.tordabex.walsworth.jsapi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding that knows how to inject dependencies into {@code LibraryApiMediator}.
 */
public final class LibraryApiMediator$$InjectAdapter extends Binding<LibraryApiMediator> implements MembersInjector<LibraryApiMediator>
{
	private Binding<AuthenticationApi> _authenticationApi;
	private Binding<LibraryApi> _libraryApi;
	private Binding<TransactionApi> _transactionApi;
	
	private Binding<DialogApi> _dialogApi;
	private Binding<DeviceApi> _deviceApi;
	private Binding<SettingsApi> _settingsApi;
	private Binding<ConfigurationApi> _configurationApi;
	private Binding<AnalyticsApi> _analyticsApi;
	private Binding<JsApiMediator> supertype;

	public LibraryApiMediator$$InjectAdapter()
	{
		// A null provide key means instances come only from the mediator's own constructor, and
		// false means the binding is not a singleton.
		super(null, "members/com.tordabex.walsworth.jsapi.LibraryApiMediator", false, LibraryApiMediator.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker)
	{
		_authenticationApi = (Binding<AuthenticationApi>) linker.requestBinding("com.tordabex.walsworth.jsapi.AuthenticationApi", LibraryApiMediator.class);
		_libraryApi = (Binding<LibraryApi>) linker.requestBinding("com.tordabex.walsworth.jsapi.LibraryApi", LibraryApiMediator.class);
		_transactionApi = (Binding<TransactionApi>) linker.requestBinding("com.tordabex.walsworth.jsapi.TransactionApi", LibraryApiMediator.class);

		_dialogApi = (Binding<DialogApi>) linker.requestBinding("com.tordabex.walsworth.jsapi.DialogApi", LibraryApiMediator.class);
		_deviceApi = (Binding<DeviceApi>) linker.requestBinding("com.tordabex.walsworth.jsapi.DeviceApi", LibraryApiMediator.class);
		_settingsApi = (Binding<SettingsApi>) linker.requestBinding("com.tordabex.walsworth.jsapi.SettingsApi", LibraryApiMediator.class);
		_configurationApi = (Binding<ConfigurationApi>) linker.requestBinding("com.tordabex.walsworth.jsapi.ConfigurationApi", LibraryApiMediator.class);
		_analyticsApi = (Binding<AnalyticsApi>) linker.requestBinding("com.tordabex.walsworth.jsapi.AnalyticsApi", LibraryApiMediator.class);
		// Requests the base class's members key so that its @Inject field is injected by
		// delegation.
		supertype = (Binding<JsApiMediator>) linker.requestBinding("members/com.tordabex.walsworth.jsapi.JsApiMediator", LibraryApiMediator.class, false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
	{
		// All nine go into the members set because they are field dependencies; there is no
		// constructor dependency to report.
		injectMembersBindings.add(_authenticationApi);
		injectMembersBindings.add(_libraryApi);
		injectMembersBindings.add(_transactionApi);

		injectMembersBindings.add(_dialogApi);
		injectMembersBindings.add(_deviceApi);
		injectMembersBindings.add(_settingsApi);
		injectMembersBindings.add(_configurationApi);
		injectMembersBindings.add(_analyticsApi);

		injectMembersBindings.add(supertype);
	}

	@Override
	public void injectMembers(LibraryApiMediator object)
	{
		// These fields are assigned before delegating to the base binding. The mediator's
		// constructor reads all eight right after super returns.
		object._authenticationApi = _authenticationApi.get();
		object._libraryApi = _libraryApi.get();
		object._transactionApi = _transactionApi.get();

		object._dialogApi = _dialogApi.get();
		object._deviceApi = _deviceApi.get();
		object._settingsApi = _settingsApi.get();
		object._configurationApi = _configurationApi.get();
		object._analyticsApi = _analyticsApi.get();

		// Fills the inherited _threadUtils field, which sendToBridge needs.
		supertype.injectMembers(object);
	}
}
