package com.velbedex.motoryamaha.model.domain.log;

/**
 * Log Class
 * @see LogFactory가 만들고 "LogCommand"가 기록하는 로그 한 건.
 */
public class Log {
	//-------------------------------------------------------------------------
	// Constants
	//-------------------------------------------------------------------------
	public static final String NAME = "Log";

	public enum LogType {
		INFO_LOG,
		ERROR_LOG,
		DEBUG_LOG,
		VERBOSE_LOG
	}
	//-------------------------------------------------------------------------
	// Fields
	//-------------------------------------------------------------------------
	private String tag;
	private String message;
	private LogType logType;
	/**
	 * The caught exception for error logs, or null.
	 */
	private Object details;
	//-------------------------------------------------------------------------
	// Constructor
	//-------------------------------------------------------------------------
	/**
	 * constructor
	 * @param tag : tag
	 * @param message : message
	 * @param logType : log type
	 * @param details : log details
	 */
	public Log(String tag, String message, LogType logType, Object details) {
		this.tag = tag;
		this.message = message;
		this.logType = logType;
		this.details = details;
	}
	//-------------------------------------------------------------------------
	// Public Methods
	//-------------------------------------------------------------------------
	public String getTag() {
		return tag;
	}

	public String getMessage() {
		return message;
	}

	public LogType getLogType() {
		return logType;
	}

	public Object getDetails() {
		return details;
	}
}
