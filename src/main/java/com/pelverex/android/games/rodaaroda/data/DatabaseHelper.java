package com.pelverex.android.games.rodaaroda.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Opens a prebuilt SQLite file copied from assets instead of building a schema; every query method
 * uses myDataBase, so openDataBase must run first.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static String DB_PATH;

	private static String DB_NAME = "rodaaroda.db";

	private SQLiteDatabase myDataBase;

	private final Context myContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DatabaseHelper(Context context) {

		// Version 1 with empty onCreate and onUpgrade means the schema comes only from the copied
		// asset file.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		// The copy runs only when no openable file exists at DB_PATH, so later starts keep the
		// saved ja_foi flags and scores.
		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
		} else {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase();

			try {

				copyDataBase();

			} catch (IOException e) {

				// Rethrown as Error, which is unchecked, so callers catching IOException will not
				// see a failed copy.
				throw new Error("Error copying database");

			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		try {
			String myPath = DB_PATH + DB_NAME;
			// A missing or unreadable file makes this throw SQLiteException, which leaves checkDB
			// null and yields false.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {

			// database does't exist yet.

		}

		if (checkDB != null) {

			checkDB.close();

		}

		return checkDB != null;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 * */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		// Open the empty db as the output stream; both streams are closed when the copy ends or fails
		try (myInput; OutputStream myOutput = new FileOutputStream(outFileName)) {

			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, ending the loop; only the bytes read on each pass are
			// written.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
		}

	}

	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		myDataBase.execSQL("PRAGMA encoding = 'UTF-8'");

	}
	
	public void getTables(){
		String query = "SELECT * FROM sqlite_master WHERE type=\"table\"";
		Cursor ti = myDataBase.rawQuery(query, null);
		if (ti.moveToFirst()) {
			do {
				// Column 4 of sqlite_master is the sql text of the CREATE statement.
				Log.i("Log", "table: " + ti.getString(4));
			} while (ti.moveToNext());
		}
		ti.close();
	}
	
	public void getFieldsFromTable(SQLiteDatabase db, String table) {
		// quote the table name as an identifier
		String quotedTable = "\"" + String.valueOf(table).replace("\"", "\"\"") + "\"";
		Cursor ti = db.rawQuery("PRAGMA table_info(" + quotedTable + ")", null);
		if (ti.moveToFirst()) {
			do {
				Log.i("Log", "col: " + ti.getString(1));
			} while (ti.moveToNext());
		}
		ti.close();
	}

	@Override
	public synchronized void close() {

		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public List<Palavra> getPalavras(int temaId, int qtde) {
		List<Palavra> list = new ArrayList<Palavra>();
		// Draws qtde random unused words of the theme; each word drawn is flagged S so it is not
		// drawn again until the theme is reset.
		String query = "SELECT * FROM Palavra WHERE temaId = ? and ja_foi=\"N\" ORDER BY RANDOM() limit ?";
		Cursor cursor = myDataBase.rawQuery(query,
				new String[] { temaId+"", qtde+"" });
		while (cursor.moveToNext()) {
			Palavra palavra = getPalavra(cursor);
			list.add(palavra);
			updatePalavraJafoi(palavra.getPalavraId());
		}
		cursor.close();
		// Example: qtde 5 with 3 unused words left flags those 3, resets the whole theme to N and
		// draws 5 again from all its words. A theme with no more words than were just drawn keeps
		// them, so a theme of fewer than qtde words gives all it has.
		if(list.size() < qtde){
			if(updatePalavraTema(temaId) > list.size())
				list = getPalavras(temaId, qtde);
		}
		return list;
	}
	
	public void updatePalavraJafoi(long palavraId){
		ContentValues val = new ContentValues();
		val.put("ja_foi", "S");
		myDataBase.update("Palavra", val, "palavraId = ?", new String[]{palavraId+""});
	}

	public int updatePalavraTema(int temaId){
		ContentValues val = new ContentValues();
		val.put("ja_foi", "N");
		return myDataBase.update("Palavra", val, "temaId = ?", new String[]{temaId+""});
	}
	
	private Palavra getPalavra(Cursor cursor) {
		// Relies on table column order: index 0 id, 1 word, 2 the value passed as tema.
		return new Palavra(cursor.getInt(0), cursor.getString(1), cursor
				.getString(2));
	}

	public List<Tema> getTemas (){
		List<Tema> list = new ArrayList<Tema>();
		String query = "SELECT * FROM Tema order by tema";
		Cursor cursor = myDataBase.rawQuery(query,null);
		while (cursor.moveToNext()){
			list.add(getTema(cursor));
		}
		cursor.close();
		return list;
	}
	
	private Tema getTema(Cursor cursor) {
		return new Tema(cursor.getInt(0), cursor.getString(1));
	}
	
	public void insertPlacar(String player1, float valor1, 
			String player2, float valor2, 
			String player3, float valor3,
			String player4, float valor4){
		ContentValues values = new ContentValues();
		values.put("player1", player1);
		values.put("valor1", valor1);
		values.put("player2", player2);
		values.put("valor2", valor2);
		values.put("player3", player3);
		values.put("valor3", valor3);
		values.put("player4", player4);
		values.put("valor4", valor4);
		myDataBase.insert("Placar", null, values);
		String query = "SELECT COUNT(*) FROM Placar";
		Cursor cursor = myDataBase.rawQuery(query,null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		// Keeps at most 10 rows: the 11th insert deletes the row with the lowest placarId, one row
		// per insert.
		if(count>10){
			query = "DELETE FROM Placar WHERE placarId IN (SELECT placarId FROM Placar ORDER BY placarId LIMIT 1)";
			myDataBase.execSQL(query);
		}
	}
	
	public List<Placar> listPlacar(){
		List<Placar> list = new ArrayList<Placar>();
		Cursor cursor = myDataBase.query ("Placar", null, null, null, null, null, "placarId DESC");
		while (cursor.moveToNext()){
			list.add(getPlacar(cursor));
		}
		cursor.close();
		return list;
	}
	
	private Placar getPlacar(Cursor cursor){
		Placar placar = new Placar();
		placar.setPlacarId(cursor.getLong(0));
		placar.setPlayer1(cursor.getString(1));
		placar.setValor1(cursor.getFloat(2));
		placar.setPlayer2(cursor.getString(3));
		placar.setValor2(cursor.getFloat(4));
		placar.setPlayer3(cursor.getString(5));
		placar.setValor3(cursor.getFloat(6));
		placar.setPlayer4(cursor.getString(7));
		placar.setValor4(cursor.getFloat(8));
		// Column 9 is read as epoch milliseconds.
		placar.setDataHora(new Date(cursor.getLong(9)));
		return placar;
	}
}
