/*
 * Dagger binding that both constructs LibraryApi and injects its members. get passes the
 * LibraryModel binding's value to the constructor, then injectMembers hands the object to the
 * FolioApiService members binding. attach must run before either of them. getDependencies reports
 * the constructor dependency separately from the supertype's field injection.
 */
package com.tordabex.walsworth.jsapi;

import com.tordabex.walsworth.library.model.LibraryModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that knows how to inject dependencies into {@code LibraryApi}.
 */
public final class LibraryApi$$InjectAdapter extends Binding<LibraryApi> implements MembersInjector<LibraryApi>, Provider<LibraryApi>
{
	private Binding<LibraryModel> libraryModel;
	private Binding<FolioApiService> supertype;

	public LibraryApi$$InjectAdapter()
	{
		// The provide key lets this binding create instances, and true makes it a singleton,
		// matching the @Singleton on LibraryApi.
		super("com.tordabex.walsworth.jsapi.LibraryApi", "members/com.tordabex.walsworth.jsapi.LibraryApi", true, LibraryApi.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker)
	{
		libraryModel = (Binding<LibraryModel>) linker.requestBinding("com.tordabex.walsworth.library.model.LibraryModel", LibraryApi.class);
		supertype = (Binding<FolioApiService>) linker.requestBinding("members/com.tordabex.walsworth.jsapi.FolioApiService", LibraryApi.class, false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
	{
		getBindings.add(libraryModel);
		injectMembersBindings.add(supertype);
	}

	@Override
	public LibraryApi get()
	{
		LibraryApi result = new LibraryApi(libraryModel.get());
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(LibraryApi object)
	{
		supertype.injectMembers(object);
	}
}
