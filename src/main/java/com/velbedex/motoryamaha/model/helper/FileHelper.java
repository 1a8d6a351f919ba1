/*
 * Copies files, re-encodes images as fixed-size JPEGs, builds file locations in a
 * VelbedexMotorYamaha folder under the public Pictures directory, and reads a stream into text.
 * copy always finishes by passing the destination to resizeImage, so each copied file that decodes
 * as an image is rewritten as a 1280x800 JPEG. getImagePath and getNewImageName both create the
 * folder when it is missing and return null if that fails. Errors are logged through the
 * "LogCommand" notification and reported by the return value, not by exceptions.
 */
package com.velbedex.motoryamaha.model.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * File Helper
 * @see 파일 복사, 이미지 크기 조정 및 기타 파일처리 시 사용 
 */
public class FileHelper {
	//-------------------------------------------------------------------------
	// Constants
	//-------------------------------------------------------------------------
	public static final String NAME = "FileHelper";
	
	//-------------------------------------------------------------------------
	// Public Core Methods
	//-------------------------------------------------------------------------
	/**
	 * 파일 복사 처리
	 * @param FILE_SOURCE : FILE_SOURCE
	 * @param FILE_DESTINATION : FILE_DESTINATION
	 */
	public static void copy(final File FILE_SOURCE, final File FILE_DESTINATION) {
		InputStream inputSource = null;
		OutputStream outputDestination = null;
		try {
			// Streams are closed here on success and in finally when an exception skips that.
			inputSource = new FileInputStream(FILE_SOURCE);
			outputDestination = new FileOutputStream(FILE_DESTINATION);
			byte[] buf = new byte[1024];
			int len;
			// read returns -1 at end of file, which ends the loop; each pass writes only the len
			// bytes actually read, so the last partial buffer is not padded.
			while ((len = inputSource.read(buf)) > 0) {
				outputDestination.write(buf, 0, len);
			}
			inputSource.close();
			outputDestination.close();
			// Runs after both streams are closed, so the full copy is on disk before it is decoded
			// and overwritten; if the destination is not an image, resizeImage logs an error and
			// the copied bytes stay as they are.
			FileHelper.resizeImage(FILE_DESTINATION);
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't copy file", e));
		} finally {
			// On the success path the streams are already closed and closing them again has no
			// further effect; this only matters when an exception skipped the closes above.
			try {
				if (inputSource != null) {
					inputSource.close();
				}
				if (outputDestination != null) {
					outputDestination.close();
				}
			} catch (IOException e) {
				ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't close file", e));
			}
		}
	}
	
	/**
	 * 이미지를 1280x800 JPEG로 다시 저장한다.
	 * @param IMG_FILE
	 */
    public static void resizeImage(final File IMG_FILE) {
        try {
            final int maxWidth = 1280;
            final int maxHeight = 800;
            final int heightForCompare;
            final int widthForCompare;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding with inJustDecodeBounds only fills outWidth and outHeight, without loading
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(IMG_FILE.getAbsolutePath(), options);
            // The int is widened to double, divided and truncated: for a 4000x3000 image the width
            // ratio is 3 (from 3.125) and the height ratio is 3 (from 3.75).
            widthForCompare = (int) (Math.ceil(options.outWidth) / maxWidth);
            heightForCompare = (int) (Math.ceil(options.outHeight)  / maxHeight);
            // Subsampling applies only when both ratios exceed 1: 4000x3000 decodes with
            // inSampleSize 3, while 1920x1080 (ratios 1 and 1) or 3000x700 (height ratio 0) decode
            // at full size.
            if (heightForCompare > 1 && widthForCompare > 1) {
                if (heightForCompare > widthForCompare) {
                    options.inSampleSize = heightForCompare;
                } else {
                    options.inSampleSize = widthForCompare;
                }
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmapOriginal = BitmapFactory.decodeFile(IMG_FILE.getAbsolutePath(), options);

            // The result is always exactly 1280x800 whatever the source aspect ratio, so a
            // portrait photo is stretched to landscape; if decoding returned null, this throws and
            // the file is left unchanged.
            Bitmap scaledBitmap  = Bitmap.createScaledBitmap(bitmapOriginal, maxWidth, maxHeight, false);
            
            FileOutputStream fileOutputStream = new FileOutputStream(IMG_FILE);    
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
	        fileOutputStream.close();
	        bitmapOriginal.recycle();
            scaledBitmap.recycle();
        } catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't resize image", e));
        }
    }

	/**
	 * get image path
	 * @return image path, or null when the directory can't be created
	 */
	public static String getImagePath(final String CAM_FILE_NAME) {
		String path="";
		try {
		    File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
		            Environment.DIRECTORY_PICTURES), "VelbedexMotorYamaha");
		    if (!mediaStorageDir.exists()){
		        if (!mediaStorageDir.mkdirs()){
					ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "Failed to create directory"));
		            return null;
		        }
		    }
		    // If an exception is thrown before this line, the method returns an empty string
		    // instead of a path.
		    path = mediaStorageDir.getPath() + File.separator + CAM_FILE_NAME;
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get image path", e));
		}
		return path;
	}
	
	/**
	 * get a new image name at default camera directory
	 * @return new image file, or null when the directory can't be created
	 */
	public static File getNewImageName() {
		File mediaFile = null;
		try {
		    File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
		            Environment.DIRECTORY_PICTURES), "VelbedexMotorYamaha");
		    if (!mediaStorageDir.exists()){
		        if (!mediaStorageDir.mkdirs()){
					ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "Failed to create directory"));
		            return null;
		        }
		    }
		    // Names have one-second resolution, so two calls within the same second return the
		    // same file.
		    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		    mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_"+ timeStamp + ".jpg");
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get default image directory", e));
		}
		return  mediaFile;
	}
	
	/**
	 * 스트림의 모든 줄을 줄바꿈 없이 이어 붙여 리턴한다.
	 * @param inputStream : input stream
	 * @return read text, or null when reading fails
	 */
	public static String getStringFromInputStream(InputStream inputStream) 
	{
		BufferedReader bufferedReader = null;
		StringBuilder stringBuilder = new StringBuilder();
		try { 
			// The reader wraps the caller's stream, so closing it in finally also closes that
			// stream; lines are joined without separators, so "a\nb" becomes "ab".
			bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line);
			} 
		} catch (IOException e) {
			// A read error returns null rather than the text collected up to that point.
			e.printStackTrace(); 
			return null;
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return stringBuilder.toString();	
	}
}
