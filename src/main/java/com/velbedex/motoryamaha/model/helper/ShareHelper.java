package com.velbedex.motoryamaha.model.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.R;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;

/**
 * Share Helper
 * @see 이미지와 텍스트를 공유할 때 사용
 */
public class ShareHelper {
	//-------------------------------------------------------------------------
	// Constants
	//-------------------------------------------------------------------------
	public static final String NAME = "ShareHelper";
	//-------------------------------------------------------------------------
	// Public Core Methods
	//-------------------------------------------------------------------------
	/**
	 * 앱 선택 창을 띄워 이미지를 공유한다. 
	 * @param URI
	 * @param PHOTO_NAME 
	 * @param CONTEXT 
	 */
	public static void share(Uri URI, String PHOTO_NAME, Context CONTEXT) {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			
			// A generic image type lets any app that takes images show up in the chooser.
			intent.setType("image/*");
			//share the photo with other application
			intent.putExtra(Intent.EXTRA_STREAM, URI);
			// The photo name is sent as title, subject and text so receiving apps that read any of
			// them get it.
			intent.putExtra(Intent.EXTRA_TITLE, PHOTO_NAME);
			intent.putExtra(Intent.EXTRA_SUBJECT, PHOTO_NAME);
			intent.putExtra(Intent.EXTRA_TEXT, PHOTO_NAME);
			// The chooser title comes from R.string.share_listing; a failure to start is only
			// logged.
			CONTEXT.startActivity(Intent.createChooser(intent, CONTEXT.getString(R.string.share_listing)));
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't share", e));
		}

	}
}
