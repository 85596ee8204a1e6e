/*
 * Shows one zodiac sign's picture, title, date range and character text, then today's reading. The
 * text is taken from the starting intent when it carries both DATA and DATE; otherwise
 * GetHoroscopeAsyncTask fetches it and calls back into displayData or displayError. A loading view
 * is shown until one of those two methods hides it. The share button posts the shown reading to
 * Facebook, first opening a session through the status callback when none is open.
 */
package com.ralvovia.horoscope.horoscope;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.SessionState;
import com.ralvovia.horoscope.BaseActivity;
import com.ralvovia.horoscope.HoroscopeSign;
import com.ralvovia.horoscope.R;
import com.ralvovia.horoscope.tools.AppRater;
import com.ralvovia.horoscope.tools.FacebookUtils;

public class HoroscopeActivity extends BaseActivity
{
	private static final String TAG = HoroscopeActivity.class.getSimpleName();
	private ImageView imgHoroscope;
	private ImageView imgLoading;
	private TextView txtHoroscopeName;
	private TextView txtDate;
	private TextView txtCharacter;
	private TextView txtTitleToday;
	private TextView txtTextToday;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.horoscope_view);
		
		initAdd();
		
		// Enum.valueOf throws if the SIGN extra is missing or does not exactly match a constant
		// name, such as "Aries".
		HoroscopeSign sign = HoroscopeSign.valueOf(getIntent().getStringExtra("SIGN"));
		
		imgHoroscope = (ImageView)findViewById(R.id.imgHoroscope);
		imgLoading = (ImageView)findViewById(R.id.imgLoading);
		txtHoroscopeName = (TextView)findViewById(R.id.txtHoroscopeName);
		txtDate = (TextView)findViewById(R.id.txtDate);
		txtCharacter = (TextView)findViewById(R.id.txtCharacter);
	    
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.loading);
		imgLoading.startAnimation(animation);
		
		// Each case sets the sign's drawable and three string resources; a constant without a case
		// leaves these views as the layout defines them.
		switch(sign)
		{
		case Aries:
			imgHoroscope.setImageResource(R.drawable.aries);
			txtHoroscopeName.setText(R.string.sign_title_aries);
			txtDate.setText(R.string.date_aries);
			txtCharacter.setText(R.string.character_aries);
			break;
		case Taurus:
			imgHoroscope.setImageResource(R.drawable.taurus);
			txtHoroscopeName.setText(R.string.sign_title_taurus);
			txtDate.setText(R.string.date_taurus);
			txtCharacter.setText(R.string.character_taurus);
			break;
		case Gemini:
			imgHoroscope.setImageResource(R.drawable.gemini);
			txtHoroscopeName.setText(R.string.sign_title_gemini);
			txtDate.setText(R.string.date_gemini);
			txtCharacter.setText(R.string.character_gemini);
			break;
		case Cancer:
			imgHoroscope.setImageResource(R.drawable.cancer);
			txtHoroscopeName.setText(R.string.sign_title_cancer);
			txtDate.setText(R.string.date_cancer);
			txtCharacter.setText(R.string.character_cancer);
			break;
		case Leo:
			imgHoroscope.setImageResource(R.drawable.lion);
			txtHoroscopeName.setText(R.string.sign_title_leo);
			txtDate.setText(R.string.date_leo);
			txtCharacter.setText(R.string.character_leo);
			break;
		case Virgo:
			imgHoroscope.setImageResource(R.drawable.virgo);
			txtHoroscopeName.setText(R.string.sign_title_virgo);
			txtDate.setText(R.string.date_virgo);
			txtCharacter.setText(R.string.character_virgo);
			break;
		case Libra:
			imgHoroscope.setImageResource(R.drawable.libra);
			txtHoroscopeName.setText(R.string.sign_title_libra);
			txtDate.setText(R.string.date_libra);
			txtCharacter.setText(R.string.character_libra);
			break;
		case Scorpio:
			imgHoroscope.setImageResource(R.drawable.scorpio);
			txtHoroscopeName.setText(R.string.sign_title_scorpio);
			txtDate.setText(R.string.date_scorpio);
			txtCharacter.setText(R.string.character_scorpio);
			break;
		case Sagittarius:
			imgHoroscope.setImageResource(R.drawable.sagittarius);
			txtHoroscopeName.setText(R.string.sign_title_saggiterius);
			txtDate.setText(R.string.date_sagiterius);
			txtCharacter.setText(R.string.character_sagiterius);
			break;
		case Capricorn:
			imgHoroscope.setImageResource(R.drawable.capricorn);
			txtHoroscopeName.setText(R.string.sign_title_capricorn);
			txtDate.setText(R.string.date_capricorn);
			txtCharacter.setText(R.string.character_capricorn);
			break;
		case Aquarius:
			imgHoroscope.setImageResource(R.drawable.aquarius);
			txtHoroscopeName.setText(R.string.sign_title_aquarius);
			txtDate.setText(R.string.date_aquarius);
			txtCharacter.setText(R.string.character_aquarius);
			break;
		case Pisces:
			imgHoroscope.setImageResource(R.drawable.pisces);
			txtHoroscopeName.setText(R.string.sign_title_pisces);
			txtDate.setText(R.string.date_pisces);
			txtCharacter.setText(R.string.character_pisces);
			break;
		}
		
		String data = getIntent().getStringExtra("DATA");
		String date = getIntent().getStringExtra("DATE");
		// Both extras are needed to skip the network; with only one present, the reading is
		// fetched again. AppRater is told of a launch only on this path.
		if (data != null && date != null)
		{
			displayData(date, data);
			AppRater.appLaunched(this);
		}
		else
		{
			// The task keeps a reference to this activity and calls it back when the request
			// finishes.
			GetHoroscopeAsyncTask getHoroscope = new GetHoroscopeAsyncTask(this, sign);
			getHoroscope.execute((Void) null);
		}
	}
	
	/**
	 * Called either from onCreate with intent data or from the task's onPostExecute. It is the
	 * only place that assigns txtTitleToday and txtTextToday, which publishFeed reads, and it
	 * reveals the share image, so sharing is offered only after a reading is shown.
	 */
	void displayData(String date, String data)
	{
		findViewById(R.id.loadingLayout).setVisibility(View.GONE);
		txtTitleToday = (TextView)findViewById(R.id.txtTitleToday);
		txtTitleToday.setVisibility(View.VISIBLE);
		txtTitleToday.setText(date);
		txtTextToday = (TextView)findViewById(R.id.txtTextToday);
		txtTextToday.setVisibility(View.VISIBLE);
		txtTextToday.setText(data);
		ImageView imgFacebook = (ImageView)findViewById(R.id.imgShare);
		imgFacebook.setVisibility(View.VISIBLE);
		
		// One Animation instance is started on both text views, so they zoom together.
		Animation txtAnimation = AnimationUtils.loadAnimation(this, R.anim.text_zoom);
		txtTextToday.startAnimation(txtAnimation);
		txtTitleToday.startAnimation(txtAnimation);
	}
	
	/**
	 * Replaces the loading view with the error view; the reading views and share image stay
	 * hidden.
	 */
	void displayError()
	{
		findViewById(R.id.loadingLayout).setVisibility(View.GONE);
		findViewById(R.id.errorLayout).setVisibility(View.VISIBLE);
	}
	
	/**
	 * With an open session, the story is posted right away. Otherwise a session is opened with
	 * login UI allowed, and the callback posts once the state becomes opened.
	 */
	public void btnShare(View v)
	{
		if (Session.getActiveSession() != null && !Session.getActiveSession().isClosed())
		{
			publishFeed();
		} 
		else 
		{
			Session.openActiveSession(this, true, callback);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
	    // Passes the login activity's result to the active session so that opening it can complete
	    // and reach the callback.
	    Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	}
	
	private void publishFeed()
	{
		// Joins the sign name, date and reading, for example "Aries\n<date>\n\n<text>", with a
		// blank line before the reading.
		String str = txtHoroscopeName.getText().toString() + "\n" 
		        + txtTitleToday.getText().toString() + "\n\n"
		        + txtTextToday.getText().toString();
		
		FacebookUtils.publishStory(this, 
				str, 
				getString(R.string.app_name), 
				getString(R.string.fb_caption), 
				getString(R.string.fb_description), 
				"https://play.google.com/store/apps/details?id=com.ralvovia.horoscope", 
				"http://horoscope-api.example/Horoscope/imgs/icon.png", 
				getString(R.string.fb_success), 
				getString(R.string.fb_error), 
				getString(R.string.app_name), 
				getString(R.string.fb_wait));
	}
	
	/**
	 * Logs any error, but still posts only when the reported state is opened, so a failed or
	 * cancelled login posts nothing.
	 */
	private Session.StatusCallback callback = new Session.StatusCallback() 
	{
		@Override
	    public void call(Session session, SessionState state, Exception exception) {
			Log.d(TAG, "Session state is " + session);
			if (exception != null)
			{
				Log.e(TAG, "Exception while opening facebook session.", exception);
			}
			
	        if (state.isOpened()) 
	        {
	        	publishFeed();
	        }
	    }
	};
}
