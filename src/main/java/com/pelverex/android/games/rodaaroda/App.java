package com.pelverex.android.games.rodaaroda;

import android.app.Application;

import com.pelverex.android.games.rodaaroda.data.DataManager;

/**
 * Application named in the manifest. It opens the game's database once per process.
 */
public class App extends Application {

	private DataManager dataManager;

	@Override
	public void onCreate() {
		super.onCreate();
		dataManager = new DataManager(this);
	}

	public DataManager getDataManager() {
		return dataManager;
	}

}
