/*
 * Opens the app's SQLite database through ORMLite, creating the Vehicle table when the database
 * file is first created and running SQL statements when an existing database has an older version
 * than AppConstants.DATABASE_VERSION. Errors in either step are logged through the "LogCommand"
 * notification rather than thrown, so callers still get a helper even if table creation failed.
 */
package com.velbedex.motoryamaha.model.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.controller.constant.AppConstants;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;
import com.velbedex.motoryamaha.model.domain.vehicle.Vehicle;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Database Helper
 * @see 데이터베이스를 핸들링 할때 사용한다. 
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	//-------------------------------------------------------------------------
	// Constants
	//-------------------------------------------------------------------------
	public static final String NAME = "DatabaseHelper";
	private static final String DATABASE_NAME = "VelbedexMotorYamahaDb.sqlite";
	/**
	 * Raising this value makes the platform call onUpgrade on the next open of an existing
	 * database, passing the stored and new numbers.
	 */
	private static final Integer DATABASE_VERSION = AppConstants.DATABASE_VERSION;
	//-------------------------------------------------------------------------
	// Constructor
	//-------------------------------------------------------------------------
	/**
	 * constructor
	 * @param context : context
	 */
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	//-------------------------------------------------------------------------
	// Override Methods
	//-------------------------------------------------------------------------
	@Override
	public void onCreate(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {
		try {
			// ORMLite derives the table and its columns from the annotations on Vehicle.
			TableUtils.createTable(connectionSource, Vehicle.class);
		} catch (SQLException e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(DatabaseHelper.class.getName(), "Can't create database", e));
		}
	}
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Statements added here run in list order; the first one that throws a SQLiteException
		// stops the rest and is logged, and the statements already run stay in effect.
		List<String> allSQL = new ArrayList<String>(); 
		//execute sql queries
		try {
			for (String sql : allSQL) {
				sqLiteDatabase.execSQL(sql);
			}
		} catch (SQLiteException e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(DatabaseHelper.class.getName(), "Can't upgrade database", e));
		}
	}
}
