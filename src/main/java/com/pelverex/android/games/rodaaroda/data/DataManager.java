package com.pelverex.android.games.rodaaroda.data;

import android.content.Context;

import java.io.IOException;

/**
 * Copies the database from the assets on the first start, then keeps it open.
 */
public class DataManager {

	private DatabaseHelper databaseHelper;

	public DataManager(Context context) {
		databaseHelper = new DatabaseHelper(context);
		try {
			databaseHelper.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database", e);
		}
		databaseHelper.openDataBase();
	}

	public DatabaseHelper getDatabaseHelper() {
		return databaseHelper;
	}

}
