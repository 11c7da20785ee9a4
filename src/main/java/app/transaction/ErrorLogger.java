/*
 * Collects static helpers for a transaction screen. They end an activity with a failure result,
 * show and hide one shared progress dialog, format dates and amounts, and hash and hex-convert
 * data. They also compare dates, parse JSON through a shared Gson, show alerts and toasts, and
 * read and write values in HomeFragment's store. progressDialog is the only dialog tracked, so
 * showProgress replaces it and dismissProgress hides it. Parse failures put the exception text in
 * SessionData.merchantId and surface as DeviceException.
 */
package app.transaction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.Toast;

import com.fingpay.microatmsdk.StringIds;
import com.fingpay.microatmsdk.StyleIds;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.zip.GZIPInputStream;

import garteto.DeviceException;
import garteto.HomeFragment;
import garteto.MessageDialog;
import garteto.OptionsDialog;
import garteto.SessionData;

public class ErrorLogger {
	private static ProgressDialog progressDialog;
	private static Gson gson = new Gson();
	/**
	 * Always reports TRANS_STATUS false, STATUS_CODE 0 and RESPONSE_CODE "00". The result code is
	 * RESULT_OK when the message is non-blank and RESULT_CANCELED otherwise, and
	 * SessionData.transactionResponse is cleared before the activity finishes.
	 */
	public static void finishWithResult(Activity activity, String str) {
		logDebug("closeError");
		Intent intent = new Intent();
		intent.putExtra("TRANS_STATUS", false);
		logDebug("TRANS_STATUS : false");
		intent.putExtra("MESSAGE", str);
		logDebug("MESSAGE : " + str);
		intent.putExtra("STATUS_CODE", 0L);
		logDebug("close error :0");
		intent.putExtra("RESPONSE_CODE", "00");
		if (isNotBlank(str))
			activity.setResult(Activity.RESULT_OK, intent);
		else
			activity.setResult(Activity.RESULT_CANCELED, intent);
		SessionData.transactionResponse = null;
		activity.finish();
	}


	/**
	 * Does nothing when no dialog exists or it is already hidden.
	 */
	public static void dismissProgress(){
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}


	/**
	 * A new formatter is created on each call, so no formatter instance is shared between calls.
	 */
	public static String formatDate(Date dateTime, String format){
		SimpleDateFormat formatter;
		formatter = new SimpleDateFormat(format);
		return formatter.format(dateTime);
	}

	public static String formatAmount(double amount){
		// DecimalFormat applies only the last grouping interval, three digits here, so 1234567.5
		// formats as "1,234,567.50" in an English-style locale.
		DecimalFormat formatter = new DecimalFormat("#,##,##,##0.00");
		String ret = formatter.format(amount);
		return ret;
	}

	/**
	 * Hashes the input's default-charset bytes and returns 32 uppercase hex characters, or null
	 * when MD5 is unavailable.
	 */
	public static String md5Hex(String input){
		final MessageDigest messageDigest;
		String digest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(input.getBytes());
			final byte[] resultByte = messageDigest.digest();
			// Signum 1 makes the digest read as positive; toString(16) drops leading zeros, so a
			// digest starting with byte 0x0A yields 31 characters until the padding restores "0A".
			final BigInteger bigInt = new BigInteger(1,resultByte);
			String hashText = bigInt.toString(16);
			// Zero pad to the full 32 chars.
			while(hashText.length() < 32 ){
				hashText = "0" + hashText;
			}
			digest = hashText.toUpperCase();
		} catch (NoSuchAlgorithmException e) {
			logException(e);
		}
		return digest;
	}

	/**
	 * The previous dialog is dismissed first so the static field never loses track of a visible
	 * one. The dialog is not cancelable, so it stays until dismissProgress runs, and the span
	 * colors the whole message black.
	 */
	public static ProgressDialog showProgress(Context context){
		dismissProgress();
		progressDialog = new ProgressDialog(context, StyleIds.progressDialogStyle);
		SpannableString spannable = new SpannableString("Loading. Please wait...");
		spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannable.length(), 0);
		progressDialog.setMessage(spannable);
		progressDialog.setCancelable(false);
		progressDialog.show();
		return progressDialog;
	}

	/**
	 * Returns the Wi-Fi MAC reported by WifiManager, or an empty string when none is reported.
	 */
	public static String getMacAddress2(Context context){
		WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wInfo = wifiManager.getConnectionInfo();
		String macAddress = wInfo.getMacAddress();
		if(macAddress == null) macAddress = "";
		String android_id = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		return macAddress;
	}

	/**
	 * Returns the constant "1" without reading context.
	 */
	public static String getVersionCode(Context context){
		String ret = "1";
		logDebug("Version Code : "+ret);
		return ret;
	}

	/**
	 * Returns the constant "1.0" without reading context.
	 */
	public static String getVersionName(Context context){
		String ret = "1.0";
		logDebug("Version Name : "+ret);
		return ret;
	}

	/**
	 * Returns null for odd-length input. Each character pair is parsed in base 16 and narrowed, so
	 * "FF" gives 255 and becomes byte -1, and a non-hex pair throws NumberFormatException.
	 */
	public static byte[] hexToBytes(String input){
		byte[] bytes = null;
		int len = input.length();
		if(len % 2 == 0) {
			bytes = new byte[len / 2];
			for (int i = 0; i < len; i += 2) {
				String tmp = input.substring(i, i + 2);
				bytes[i / 2] = (byte) Integer.parseInt(tmp, 16);
			}
		}
		return bytes;
	}

	/**
	 * Parses both dates as dd-MM-yyyy and returns true when the start is not after the end; on a
	 * parse failure it prints the stack trace and returns false.
	 */
	public static boolean isOnOrBefore(String startDate, String endDate) {
		try {
			SimpleDateFormat sdfo = new SimpleDateFormat("dd-MM-yyyy");
			Date date = sdfo.parse(startDate);
			Date date1 = sdfo.parse(endDate);
			if (date.after(date1)) {
				return false;
			} else if (date.before(date1) || date.equals(date1)) {
				return true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * True only when the stored GZIP_ENABLED value equals "TRUE" ignoring case; a missing or blank
	 * value gives false.
	 */
	public static boolean isGzipEnabled(Context context){
		HomeFragment persistentStorage = new HomeFragment(context);
		String ret = persistentStorage.store.get("GZIP_ENABLED");
		return isNotBlank(ret) && ret.equalsIgnoreCase("TRUE");
	}

	public static boolean isNonEmpty(ArrayList<?> list){
		return list != null && list.size() > 0;
	}

	/**
	 * Whitespace-only strings count as blank.
	 */
	public static boolean isNotBlank(String str) {
		return (str != null && str.trim().length() > 0) ? true : false;
	}

	public static void logDebug(String msg){
		// Debug logging is disabled.
	}

	public static void logException(Exception e){
		Log.e("AtmSdk", e.getLocalizedMessage(),e);
	}

	public static void logMessage(String message){
		// Message logging is disabled.
	}

	/**
	 * Any exception during reading or mapping is stored as text in SessionData.merchantId and
	 * rethrown as DeviceException built from the parse error string resources.
	 */
	public static Object parseJson(InputStream inputStream, Class<?> clazz, Context context) throws DeviceException {
		Object obj = null;
		try {
			logDebug("Parsing Method");
			InputStreamReader reader = new InputStreamReader(inputStream);
			obj = gson.fromJson(reader, clazz);
		} catch (Exception ex) {
			logDebug(ex.toString());
			logDebug("exception :" + ex.toString());
			SessionData.merchantId =  ex.toString();
			throw new DeviceException(context.getString(StringIds.parseError), context.getString(StringIds.parseErrorDetail));
		}
		return obj;
	}

	/**
	 * When gzip is enabled, the whole decompressed stream is read as UTF-8 and characters
	 * U+0000–U+001F and U+0080–U+00FF are removed before parsing. That removal also drops accented
	 * Latin letters from string values, and the input stream is closed only on this path.
	 */
	public static Object parseJsonMaybeGzipped(InputStream inputStream, Class<?> clazz, boolean isGzipEnabled) throws DeviceException {
		Object obj = null;
		try {
			if(isGzipEnabled){

				BufferedInputStream bufferedStream = new BufferedInputStream(new GZIPInputStream(inputStream));
				logDebug("Gzipped");
				String jsonString = ioutil.StreamUtils.readString(bufferedStream, "UTF-8");
				jsonString = jsonString.replaceAll("[\\x00-\\x1F\\x80-\\xFF]", "");
				inputStream.close();
				obj = gson.fromJson(jsonString, clazz);
			} else {
				InputStreamReader reader = new InputStreamReader(inputStream);
				obj = gson.fromJson(reader, clazz);
			}
		} catch (Exception ex) {
			SessionData.merchantId =  ex.toString();
			// Both ErrorState texts are static and stay null unless assigned earlier.
			throw new DeviceException(ErrorState.lastError, ErrorState.defaultError);
		}

		return obj;
	}

	/**
	 * Integer.toHexString sign-extends negative bytes, so (byte) 0x80 gives "ffffff80" and keeps
	 * its last two characters "80", while 5 gives "5" and is padded to "05". Null input returns an
	 * empty string.
	 */
	public static String bytesToHex(byte[] bytes){
		String ret = "";
		if(bytes == null) return ret;
		for (byte b : bytes){
			String str = Integer.toHexString(b);
			if(str.length() > 2){
				str = str.substring(str.length() - 2).toUpperCase();
			} else if(str.length() == 1){
				str = "0" + str.toUpperCase();
			} else {
				str = str.toUpperCase();
			}
			ret += str;
		}
		return ret;
	}

	/**
	 * The title comes from the alert string resource, and the message and finish flag go to
	 * MessageDialog unchanged.
	 */
	public static void showAlertDialog(Activity activity, String message, boolean finish){
		MessageDialog dialog = new MessageDialog(activity, message , finish);
		dialog.setTitle(activity.getResources().getString(StringIds.alertTitle));
		dialog.show();
	}

	/**
	 * Uses the same alert title and passes the cancel and repeat flags to OptionsDialog.
	 */
	public static void showAlertDialogWithOptions(Activity activity, String message, boolean cancel, boolean repeat){
		OptionsDialog dialog = new OptionsDialog(activity, message, cancel, repeat);
		dialog.setTitle(activity.getResources().getString(StringIds.alertTitle));
		dialog.show();
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Stores today's date as yyyy-MM-dd under key, in the same store that isGzipEnabled reads.
	 */
	public static void storeWithDate(Context context, String key){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String currentDateandTime = sdf.format(new Date());
		HomeFragment persistentStorage = new HomeFragment(context);
		persistentStorage.store.put(key, currentDateandTime);
	}


}
