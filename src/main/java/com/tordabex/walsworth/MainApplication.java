/*
 * Creates the app's Dagger object graph once per process in onCreate and keeps the application in
 * a static field, through which activities and views reach that graph to inject themselves.
 */
package com.tordabex.walsworth;

import android.app.Application;
import android.content.Context;

import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.debug.log.DpsLogCategory;

import dagger.ObjectGraph;

/**
 * The application: builds the object graph from ApplicationModule when the process starts.
 */
public class MainApplication extends Application
{
	private static MainApplication _instance;

	private ObjectGraph _applicationGraph;

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Until this runs, getAppContext and getApplication both return null.
		_instance = this;
		_applicationGraph = ObjectGraph.create(new ApplicationModule(this));
		DpsLog.i(DpsLogCategory.APPLICATION, "Application graph created for %s", getPackageName());
	}

	public ObjectGraph getApplicationGraph()
	{
		return _applicationGraph;
	}

	public static Context getAppContext()
	{
		return _instance;
	}

	public static MainApplication getApplication()
	{
		return _instance;
	}
}
