/*
 * Dagger members-injection binding for JsApiMediator. After the linker calls attach to resolve the
 * ThreadUtils binding, injectMembers copies a ThreadUtils instance into an existing mediator's
 * field. It never creates a mediator itself.
 */
package com.tordabex.walsworth.jsapi;

import com.tordabex.walsworth.utils.concurrent.ThreadUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding that knows how to inject dependencies into {@code JsApiMediator}.
 */
public final class JsApiMediator$$InjectAdapter extends Binding<JsApiMediator> implements MembersInjector<JsApiMediator>
{
	private Binding<ThreadUtils> _threadUtils;

	public JsApiMediator$$InjectAdapter()
	{
		// A null provide key means this binding can only fill in the members of an existing
		// mediator, never construct one; false marks it as not a singleton.
		super(null, "members/com.tordabex.walsworth.jsapi.JsApiMediator", false, JsApiMediator.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker)
	{
		_threadUtils = (Binding<ThreadUtils>) linker.requestBinding("com.tordabex.walsworth.utils.concurrent.ThreadUtils", JsApiMediator.class);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
	{
		injectMembersBindings.add(_threadUtils);
	}

	@Override
	public void injectMembers(JsApiMediator object)
	{
		object._threadUtils = _threadUtils.get();
	}
}
