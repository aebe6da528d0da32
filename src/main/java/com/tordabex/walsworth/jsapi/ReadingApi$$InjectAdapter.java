/*
 * Dagger binding that constructs ReadingApi from the FolioViewModel binding's value, then injects
 * the FolioApiService members through the supertype binding. attach resolves both bindings first.
 * getDependencies lists the view model as a constructor dependency and the supertype under members
 * injection.
 */
package com.tordabex.walsworth.jsapi;

import com.tordabex.walsworth.folioview.model.FolioViewModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that knows how to inject dependencies into {@code ReadingApi}.
 */
public final class ReadingApi$$InjectAdapter extends Binding<ReadingApi> implements MembersInjector<ReadingApi>, Provider<ReadingApi>
{
	private Binding<FolioViewModel> folioViewModel;
	private Binding<FolioApiService> supertype;

	public ReadingApi$$InjectAdapter()
	{
		// Provides instances under the ReadingApi key and, with true, keeps a single instance, as
		// the @Singleton on the class requires.
		super("com.tordabex.walsworth.jsapi.ReadingApi", "members/com.tordabex.walsworth.jsapi.ReadingApi", true, ReadingApi.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker)
	{
		folioViewModel = (Binding<FolioViewModel>) linker.requestBinding("com.tordabex.walsworth.folioview.model.FolioViewModel", ReadingApi.class);
		supertype = (Binding<FolioApiService>) linker.requestBinding("members/com.tordabex.walsworth.jsapi.FolioApiService", ReadingApi.class, false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
	{
		getBindings.add(folioViewModel);
		injectMembersBindings.add(supertype);
	}

	@Override
	public ReadingApi get()
	{
		ReadingApi result = new ReadingApi(folioViewModel.get());
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ReadingApi object)
	{
		supertype.injectMembers(object);
	}
}
