package com.tordabex.walsworth.content.overlays.binding;

/** Named by ApplicationModule; nothing here calls it. */
public class OverlayActionTasks {
	/** Named by ApplicationModule; nothing here calls it. */
	public static class OpenLinkActionTask { }

	/** Named by ApplicationModule; nothing here calls it. */
	public static class ParallelActionTask { }
}
