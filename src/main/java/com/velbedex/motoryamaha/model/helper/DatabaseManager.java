/*
 * Holds a single DatabaseHelper for the process in static fields, created once by init from the
 * given context. init must run before getInstance or getHelper, because both return null until
 * then. Each getter also posts a debug log through the "LogCommand" notification.
 */
package com.velbedex.motoryamaha.model.helper;

import android.content.Context;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;

/**
 * DatabaseManager Class
 * @see 데이터버이스를 핸들링 할때 사용한다. 
 */
public class DatabaseManager {
	//-------------------------------------------------------------------------
	// Constants 
	//-------------------------------------------------------------------------
	public static final String NAME = "DatabaseManager";
	//-------------------------------------------------------------------------
	// Fields
	//-------------------------------------------------------------------------
	private static DatabaseManager instance;
	/**
	 * Static and set by the constructor, so it is shared by all callers and tied to the context
	 * passed to the first init.
	 */
	private static DatabaseHelper helper;
	//-------------------------------------------------------------------------
	// Constructor
	//-------------------------------------------------------------------------
	/**
	 * constructor
	 * 
	 * @param CONTEXT : context
	 */
	private DatabaseManager(Context CONTEXT) {
		helper = new DatabaseHelper(CONTEXT);
	}
	//-------------------------------------------------------------------------
	// Public Methods
	//-------------------------------------------------------------------------
	/**
	 * initialize
	 * @param CONTEXT : context
	 */
	public static void init(Context CONTEXT) {
		// Later calls do nothing, so a different context passed afterwards does not replace the
		// helper.
		if (instance == null) {
			instance = new DatabaseManager(CONTEXT);
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "Initialize"));
		}
	}
	/**
	 * get instance
	 * @return instance : instance
	 */
	public static DatabaseManager getInstance() {
		ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "Get Instance"));
		return instance;
	}
	/**
	 * get helper
	 * @return helper : helper
	 */
	public static DatabaseHelper getHelper() {
		ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "Get Helper"));
		return helper;
	}
}
