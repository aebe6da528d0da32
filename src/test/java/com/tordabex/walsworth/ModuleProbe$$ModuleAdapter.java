/*
 * Declares ModuleProbe to Dagger 1's runtime, which finds a module's adapter by adding the
 * $$ModuleAdapter suffix to the module's class name.
 */
package com.tordabex.walsworth;

import dagger.internal.ModuleAdapter;

/**
 * Dagger 1 loads a module through its adapter; ModuleProbe's injects only itself.
 */
public final class ModuleProbe$$ModuleAdapter extends ModuleAdapter<ModuleProbe> {
	public ModuleProbe$$ModuleAdapter() {
		// The module is marked not complete, so its injects may use bindings from
		// ApplicationModule. It is also marked as a library and has no overrides, includes or
		// static injections.
		super(new String[] { "members/com.tordabex.walsworth.ModuleProbe" }, new Class<?>[0], false, new Class<?>[0],
				false, true);
	}
}
