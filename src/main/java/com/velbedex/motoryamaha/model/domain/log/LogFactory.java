package com.velbedex.motoryamaha.model.domain.log;

/**
 * LogFactory Class
 * @see 로그를 생성시 사용한다.
 */
public class LogFactory {

	//-------------------------------------------------------------------------
	// Public Methods
	//-------------------------------------------------------------------------	
	/**
	 * get new log
	 * @param tag : tag
	 * @param message : message
	 * @param logType : log type
	 * @param details : log details
	 * @return log
	 */
	public static Log newLog(String tag, String message, Log.LogType logType, Object details) {
		// Every overload passes its arguments straight to the Log constructor, so tag, message and
		// details may be null here and no check is made.
		return new Log(tag, message, logType, details);
	}
	
	/**
	 * get new information log
	 * @param tag : tag
	 * @param message : message
	 * @param details : log details
	 * @return log
	 */
	public static Log newLogInfo(String tag, String message, Object details) {
		// Same as newLog with the type fixed to INFO_LOG; the details object is handed through as
		// given.
		return new Log(tag, message, Log.LogType.INFO_LOG, details);
	}
	
	/**
	 * get new error log
	 * @param tag : tag
	 * @param message : message
	 * @param details : log details
	 * @return log
	 */
	public static Log newLogError(String tag, String message, Object details) {
		// Error callers in the helpers pass the caught exception as details, so the log keeps the
		// throwable.
		return new Log(tag, message, Log.LogType.ERROR_LOG, details);
	}
	
	/**
	 * get new debug log
	 * @param tag : tag
	 * @param message : message
	 * @param details : log details
	 * @return log
	 */
	public static Log newLogDebug(String tag, String message, Object details) {
		return new Log(tag, message, Log.LogType.DEBUG_LOG, details);
	}
	
	/**
	 * get new verbose log
	 * @param tag : tag
	 * @param message : message
	 * @param details : log details
	 * @return log
	 */
	public static Log newLogVerbose(String tag, String message, Object details) {
		return new Log(tag, message, Log.LogType.VERBOSE_LOG, details);
	}
	
	/**
	 * get new log
	 * @param tag : tag
	 * @param message : message
	 * @param logType : log type
	 * @return log
	 */
	public static Log newLog(String tag, String message, Log.LogType logType) {
		// The overloads without details pass null for it, so Log must accept a null details value.
		return new Log(tag, message, logType, null);
	}
	
	/**
	 * get new information log
	 * @param tag : tag
	 * @param message : message
	 * @return log
	 */
	public static Log newLogInfo(String tag, String message) {
		// Shorthand for newLogInfo(tag, message, null).
		return new Log(tag, message, Log.LogType.INFO_LOG, null);
	}
	
	/**
	 * get new error log
	 * @param tag : tag
	 * @param message : message
	 * @return log
	 */
	public static Log newLogError(String tag, String message) {
		return new Log(tag, message, Log.LogType.ERROR_LOG, null);
	}
	
	/**
	 * get new debug log
	 * @param tag : tag
	 * @param message : message
	 * @return log
	 */
	public static Log newLogDebug(String tag, String message) {
		return new Log(tag, message, Log.LogType.DEBUG_LOG, null);
	}
	
	/**
	 * get new verbose log
	 * @param tag : tag
	 * @param message : message
	 * @return log
	 */
	public static Log newLogVerbose(String tag, String message) {
		return new Log(tag, message, Log.LogType.VERBOSE_LOG, null);
	}
}
