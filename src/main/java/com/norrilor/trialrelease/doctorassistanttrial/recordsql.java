package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.HashMap;

public class recordsql {

	// names of all the columns
	public static final String KEY_ROWID = "_id";
	public static final String KEY_NAME = "persons_name";
	public static final String KEY_TIME = "persons_time";
	public static final String KEY_BIODATA = "BIODATA";
	public static final String KEY_HISTORY = "history";
	public static final String KEY_HISTORYTWO = "two";
	public static final String KEY_VITALS = "vitals";
	public static final String KEY_SYSTEMIC = "systemics";
	public static final String KEY_INVESTIGATIONS = "investigate";
	// row id remembered from the last lookup
	public static String ENTRY_ID = "0";

	// database identifiers
	private static final String DATABASE_NAME = "recordsmysql";
	private static final String DATABASE_TABLE = "mysqldoctor";
	private static final int DATABASE_VERSION = 1;

	private DbHelper ourHelper;
	private final Context ourContext;
	private SQLiteDatabase ourDatabase;

	private HashMap<String, String> mAliasMap;

	private static class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, null, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + DATABASE_TABLE + "("
					+ KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ KEY_NAME + " TEXT NOT NULL, " + KEY_TIME
					+ " TEXT NOT NULL, " + KEY_BIODATA + " TEXT NOT NULL, "
					+ KEY_HISTORY + " TEXT NOT NULL, " + KEY_HISTORYTWO + " TEXT NOT NULL, "
					+ KEY_VITALS + " TEXT NOT NULL, " + KEY_SYSTEMIC + " TEXT NOT NULL, "
					+ KEY_INVESTIGATIONS + " TEXT NOT NULL);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}

	}

	public recordsql(Context c) {
		ourContext = c;
		mAliasMap = new HashMap<String, String>();
		mAliasMap.put("_ID", KEY_ROWID + " as _id");
		mAliasMap.put(SearchManager.SUGGEST_COLUMN_TEXT_1, KEY_NAME + " as " + SearchManager.SUGGEST_COLUMN_TEXT_1);
		mAliasMap.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, KEY_ROWID + " as " + SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
	}


		public Cursor getEntries(String[] selectionArgs)
	{
		/** Arguments from the search bar */
		   final String searchfield = KEY_NAME + " like ? ";
		   if (selectionArgs != null)
		   {
			   selectionArgs[0] = "%" + selectionArgs[0] + "%";
		   }
			SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

			// for alias use the map function
			queryBuilder.setProjectionMap(mAliasMap);

			queryBuilder.setTables(DATABASE_TABLE);
			String[] projection = {"_ID", SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID};
			String orderBy = KEY_NAME + " asc ";
			String limit = "10";
			Cursor c = queryBuilder.query(ourHelper.getReadableDatabase(), projection,searchfield, selectionArgs,null, null, orderBy, limit);
return c;
		
	}
	
	
    // open the database
		public recordsql open() throws SQLException {
			ourHelper = new DbHelper(ourContext, DATABASE_NAME, null, DATABASE_VERSION);
			ourDatabase = ourHelper.getWritableDatabase();
			return this;
		}

		// close the database
		public void close() {
			ourHelper.close();
		}

		public long createEntry(String NAME, String TIME, String BIODATA, String HISTORY, String HISTORYTWO, String VITALS, String SYSTEMIC, String INVESTIGATIONS) {
			ContentValues cv = new ContentValues();
			cv.put(KEY_NAME, NAME);
			cv.put(KEY_TIME, TIME);
			cv.put(KEY_BIODATA, BIODATA);
			cv.put(KEY_HISTORY, HISTORY);
			cv.put(KEY_HISTORYTWO, HISTORYTWO);
			cv.put(KEY_VITALS, VITALS);
			cv.put(KEY_SYSTEMIC, SYSTEMIC);
			cv.put(KEY_INVESTIGATIONS, INVESTIGATIONS);
			return ourDatabase.insert(DATABASE_TABLE, null, cv);
		}
		
		public void updateEntry(long lRow, String NAME, String TIME, String BIODATA, String HISTORY, String HISTORYTWO, String VITALS, String SYSTEMIC, String INVESTIGATIONS) throws SQLException {
			ContentValues cv = new ContentValues();
			cv.put(KEY_NAME, NAME);
			cv.put(KEY_TIME, TIME);
			cv.put(KEY_BIODATA, BIODATA);
			cv.put(KEY_HISTORY, HISTORY);
			cv.put(KEY_HISTORYTWO, HISTORYTWO);
			cv.put(KEY_VITALS, VITALS);
			cv.put(KEY_SYSTEMIC, SYSTEMIC);
			cv.put(KEY_INVESTIGATIONS, INVESTIGATIONS);
			ourDatabase.update(DATABASE_TABLE, cv, KEY_ROWID + "=" + lRow, null);
			}

		
		public String getData() {
			ourDatabase = ourHelper.getWritableDatabase();
			// define which columns you want to retrieve
			String[] columns = new String[] { KEY_ROWID, KEY_NAME, KEY_TIME };
			// Cursor helps you get data from SQLite databases and it loops
			// through the database
			Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null,
					null, null, null);

			// useful variables to find columns names
			String result = "";
			int iRow = c.getColumnIndex(KEY_ROWID);
			int iName = c.getColumnIndex(KEY_NAME);
			int iTime = c.getColumnIndex(KEY_TIME);
			// loop through the database
			for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
				result = result + c.getString(iRow) + "   " + c.getString(iName)
						+ "   " + c.getString(iTime) + "\n";
				ENTRY_ID = c.getString(iRow);
			}
			
			c.close();
			// note that ourDatabase.query might return an exception and may
			// therefore need this method to be surrounded with a try catch
			return result;
		}
		
	
		public String dbPath()
		{
			return ourDatabase.getPath();
		}

	
	public String ForceID(String ID_)
	{
		ENTRY_ID = ID_;
		return ID_;
	}
	
	public String getDateEntry(String names) {
		ourDatabase = ourHelper.getWritableDatabase();
		// define which columns you want to retrieve
		String[] columns = new String[] { KEY_ROWID, KEY_TIME, KEY_NAME };
		// Cursor helps you get data from SQLite databases and it loops
		// through the database
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns,KEY_NAME + " = ?", new String[] { String.valueOf(names) },
				null, null, null);

		// useful variables to find columns names
		String result = "";
		String targetdate;
		String realresult;
		int iRow = c.getColumnIndex(KEY_ROWID);
		int iTime = c.getColumnIndex(KEY_TIME);
		int iName = c.getColumnIndex(KEY_NAME);
		// loop through the database
		while(c.moveToNext()){
			ENTRY_ID = c.getString(iRow);
			targetdate = c.getString(iTime);
			realresult = c.getString(iName);
			result = result + realresult + "  " + targetdate + "\n";
		}
		
		c.close();
		// note that ourDatabase.query might return an exception and may
		// therefore need this method to be surrounded with a try catch
		return result;
	}
	
	public String getIDFactor(String time) {
		ourDatabase = ourHelper.getWritableDatabase();
		// define which columns you want to retrieve
		String[] columns = new String[] { KEY_ROWID, KEY_TIME, KEY_NAME };
		// Cursor helps you get data from SQLite databases and it loops
		// through the database
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_TIME + " = ?", new String[] { String.valueOf(time) },
				null, null, null);

		String name = null;
		// loop through the database
		while(c.moveToNext()){
			int iRow = c.getColumnIndex(KEY_ROWID);
			int iName = c.getColumnIndex(KEY_NAME);
			ENTRY_ID = c.getString(iRow);
			name = c.getString(iName);
		}
		
		
		c.close();
		// note that ourDatabase.query might return an exception and may
		// therefore need this method to be surrounded with a try catch
		return name;
	}
	
	public String getIDName(String ID) {
		ourDatabase = ourHelper.getWritableDatabase();
		// define which columns you want to retrieve
		String[] columns = new String[] { KEY_ROWID, KEY_TIME, KEY_NAME };
		// Cursor helps you get data from SQLite databases and it loops
		// through the database
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID + " = ?", new String[] { String.valueOf(ID) },
				null, null, null);

		String name = null;
		// loop through the database
		while(c.moveToNext()){
			int iName = c.getColumnIndex(KEY_NAME);
			name = c.getString(iName);
		}
		
		
		c.close();
		// note that ourDatabase.query might return an exception and may
		// therefore need this method to be surrounded with a try catch
		return name;
	}
	
	public String getEntryID(String ID) {
		ourDatabase = ourHelper.getWritableDatabase();
		// define which columns you want to retrieve
		String[] columns = new String[] {  KEY_BIODATA, KEY_HISTORY, KEY_HISTORYTWO, KEY_VITALS, KEY_SYSTEMIC, KEY_INVESTIGATIONS };
		// Cursor helps you get data from SQLite databases and it loops
		// through the database
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID + " = ?", new String[] { String.valueOf(ID) },
				null, null, null);
		// useful variables to find columns names

		String result = "";
		String record;
		int iBiodata = c.getColumnIndex(KEY_BIODATA);
		int iHistory = c.getColumnIndex(KEY_HISTORY);
		int iHistoryTwo = c.getColumnIndex(KEY_HISTORYTWO);
		int iVitals = c.getColumnIndex(KEY_VITALS);
		int iSystemic = c.getColumnIndex(KEY_SYSTEMIC);
		int iInvestigations = c.getColumnIndex(KEY_INVESTIGATIONS);
		String biodata;
		String history;
		String historytwo;
		String vitals;
		String systemic;
		String investigations;
		// loop through the database
		while(c.moveToNext()){
			biodata = c.getString(iBiodata);
			history = c.getString(iHistory);
			historytwo = c.getString(iHistoryTwo);
			vitals = c.getString(iVitals);
			systemic = c.getString(iSystemic);
			investigations = c.getString(iInvestigations);
			record = biodata + "!" + history + "!" + historytwo + "!" +  vitals + "!" +  systemic + "!" + investigations;
			result = result + record;
		}
		
		
		c.close();
		// note that ourDatabase.query might return an exception and may
		// therefore need this method to be surrounded with a try catch
		return result;
	}
	


	/**
	 * ':' parts a section's fields and '!' a record's sections, so a record box takes each as the
	 * sign that looks like it (U+2236, U+01C3) and the typed text stays in its own field.
	 */
	public static void keepSeparatorsOut(EditText... boxes) {
		InputFilter[] filters = { new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				String typed = source.subSequence(start, end).toString();
				String kept = typed.replace(':', '\u2236').replace('!', '\u01c3');
				return kept.equals(typed) ? null : kept;
			}
		} };
		for (EditText box : boxes) {
			box.setFilters(filters);
		}
	}

	public String getTargetID()
	{
		return ENTRY_ID;
	}
	
	public long insertUserInfo(String NAME, String TIME, String BIODATA,
			String HISTORY, String HISTORYTWO, String VITALS, String SYSTEMIC, String INVESTIGATIONS) {
		ContentValues cv = new ContentValues();
		ourDatabase = ourHelper.getWritableDatabase();
		cv.put(KEY_NAME, NAME);
		cv.put(KEY_TIME, TIME);
		cv.put(KEY_BIODATA, BIODATA);
		cv.put(KEY_HISTORY, HISTORY);
		cv.put(KEY_HISTORYTWO, HISTORYTWO);
		cv.put(KEY_VITALS, VITALS);
		cv.put(KEY_SYSTEMIC, SYSTEMIC);
		cv.put(KEY_INVESTIGATIONS, INVESTIGATIONS);
		
		return ourDatabase.insert(DATABASE_TABLE, null, cv);
	}



	public Cursor getSQL() {
		Cursor mCursor = ourDatabase.query(true, DATABASE_TABLE, null, null, null, null, null, null, null);
		return mCursor;
	}

	public Cursor getUserInfo() {
		Cursor mCursor = ourDatabase.query(DATABASE_TABLE, null, null, null,null, null, null);
		mCursor.moveToFirst();
		return mCursor;
	}

	public void deleteEntry(long lRow1) throws SQLException
	{
		ourDatabase.delete(DATABASE_TABLE, KEY_ROWID + "=" + lRow1, null);
	}


	}
