/*
 * Fetches the daily horoscope for one sign in the background and passes the result to the screen
 * that started it. doInBackground makes a GET request, reads the date and description from the
 * JSON reply into a HoroscopeBL, and marks every failure with response code -1. onPostExecute then
 * calls either displayData or displayError on the activity.
 */
package com.ralvovia.horoscope.horoscope;

import android.os.AsyncTask;
import android.util.Log;

import com.ralvovia.horoscope.HoroscopeApplication;
import com.ralvovia.horoscope.HoroscopeSign;
import com.ralvovia.horoscope.network.ConnectionResult;
import com.ralvovia.horoscope.network.HttpDataService;

import java.io.IOException;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

public class GetHoroscopeAsyncTask extends AsyncTask<Void, Void, HoroscopeBL>
{
	private static final String TAG = GetHoroscopeAsyncTask.class.getSimpleName();
	private HoroscopeActivity parent;
	private HoroscopeSign sign;
	
	public GetHoroscopeAsyncTask(HoroscopeActivity parent, HoroscopeSign sign)
	{
		this.parent = parent;
		this.sign = sign;
	}
	
	@Override
	protected HoroscopeBL doInBackground(Void... params) 
	{
		// The shared HTTP client is taken from the application object, so this task needs an
		// activity whose application is a HoroscopeApplication.
		final HttpDataService connection = ((HoroscopeApplication)parent.getApplication()).connection;
		final String urlBase = "http://horoscope-api.example/Horoscope/HoroscopeServiceImpl.svc/horoscopes/";
		final HoroscopeBL horoscope = new HoroscopeBL();
		
		try 
		{
			// the timestamp keeps the response from being served from a cache
			ConnectionResult cr = connection.doGet(urlBase + sign.name().toLowerCase() + "?time=" + System.currentTimeMillis(), null);
			// Stored before parsing so that a 200 reply whose body fails to parse is still turned
			// into -1 by the JSONException handler below.
			horoscope.responseCode = cr.responseCode;
			switch(cr.responseCode) 
			{
			case HttpStatus.SC_OK:
				JSONObject jso = new JSONObject(cr.response);
				horoscope.description = jso.getString("Description");
				horoscope.date = jso.getString("Date");
				break;
			default:
				// Any non-200 status becomes -1, so callers only tell success from failure.
				horoscope.responseCode = -1;
				break;
			}
		} 
		catch (IOException e) 
		{
	        Log.e(TAG, "Error occured while attempting to retrieve horoscope details", e);
	        horoscope.responseCode = -1;
		}
		catch (JSONException e) 
		{
			Log.e(TAG, "Error occured while attempting to retrieve horoscope details", e);
	        horoscope.responseCode = -1;
		}
		
		return horoscope;
	}
	
	@Override
    protected void onPostExecute(HoroscopeBL result) {
		// Runs on the UI thread, so the activity's views can be updated directly.
		switch(result.responseCode)
		{
		case HttpStatus.SC_OK:
			parent.displayData(result.date, result.description);
			break;
		default:
			parent.displayError();
			break;
		}
    }

}
