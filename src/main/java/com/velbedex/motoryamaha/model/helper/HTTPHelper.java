/*
 * Fetches the body of a URL as text with a plain OkHttp GET request and returns an empty string
 * when anything fails, logging the error through the "LogCommand" notification.
 */
package com.velbedex.motoryamaha.model.helper;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * HTTP Helper
 * @see HTTP 처리시 사용한다.
 */
public class HTTPHelper {
	//-------------------------------------------------------------------------
	// Constants
	//-------------------------------------------------------------------------
	public static final String NAME = "HTTPHelper";
	//-------------------------------------------------------------------------
	// Public Methods
	//-------------------------------------------------------------------------
	/**
	 * get HTML
	 * @param URL_ADDRESS : url address
	 * @param IS_COMPRESSED : not used
	 * @return result : result
	 */
	public static String getHTML(String URL_ADDRESS, Boolean IS_COMPRESSED)
	{
		String result = "";
		try {
			OkHttpClient httpClient = new OkHttpClient();
			Request request = new Request.Builder().url(URL_ADDRESS).build();
			// execute blocks the calling thread until the response arrives; the body is returned
			// whatever the HTTP status, so error pages come back as text too.
			Response response = httpClient.newCall(request).execute();
			result = response.body().string();
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get HTML", e));
		}
		return result;
	}
}
