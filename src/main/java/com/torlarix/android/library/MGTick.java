package com.torlarix.android.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;

public class MGTick extends View{

	protected PListXMLHandler handler;
	protected PListXMLParser parser;

	public MGTick(Context context) {
		super(context);
	}
	
	public void showTicker(final Context context, final Activity activity) {
		// Check how often we want to display the ticker
		SharedPreferences settings = context.getSharedPreferences("MGSETTINGS", android.content.Context.MODE_PRIVATE);
		String TickerRepeatCount = settings.getString("MG2_TickerRepeatCount", "74");
		String TickerCurrentCount = settings.getString("MG2_TickerCurrentCount", "75");

		// Decide if we should be showing the ticker
		int randDisplay = (int) Math.ceil(Math.random() * 100); 
		Log.i("Torlarix", "More Games Ticker: " + " " + randDisplay + " <= " + TickerRepeatCount);

		// Same percentage draw as the splash: the default 74 shows the ticker on about 74 of every
		// 100 calls.
		if(randDisplay <= Integer.parseInt(TickerRepeatCount)){
			
			//We want to reset the counter in the preferences
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("MG2_TickerCurrentCount", "0");
            editor.commit();
            
    		String TickerFrequency = settings.getString("MG2_TickerFrequency", "4");
	        // The value read before the reset is parsed here, so a non-numeric stored count throws
	        // NumberFormatException before any view is added.
	        int TCount = Integer.parseInt(TickerCurrentCount);
	        int TCurr = Integer.parseInt(TickerCurrentCount);
	        
	        // With these defaults the background comes out as argb(255,0,0,255), opaque blue.
	        String SBackA = settings.getString("MG2_BackA", "1");
	        String SBackR = settings.getString("MG2_BackR", "0");
	        String SBackG = settings.getString("MG2_BackG", "0");
	        String SBackB = settings.getString("MG2_BackB", "1");
	        
	        String STextA = settings.getString("MG2_TickerA", "1");
	        String STextR = settings.getString("MG2_TickerR", "0");
	        String STextG = settings.getString("MG2_TickerG", "1");
	        String STextB = settings.getString("MG2_TickerB", "0");
	        
	        // Colour components are stored as fractions from 0 to 1 and scaled to 0 to 255, so "1"
	        // gives 255.
	        int BackA = Math.round(255*Float.valueOf(SBackA).floatValue());
	        int BackR = Math.round(255*Float.valueOf(SBackR).floatValue());
	        int BackG = Math.round(255*Float.valueOf(SBackG).floatValue());
	        int BackB = Math.round(255*Float.valueOf(SBackB).floatValue());
	        
	        // The text defaults give argb(255,0,255,0), opaque green; a fraction such as 0.5
	        // rounds 127.5 up to 128.
	        int TextA = Math.round(255*Float.valueOf(STextA).floatValue());
	        int TextR = Math.round(255*Float.valueOf(STextR).floatValue());
	        int TextG = Math.round(255*Float.valueOf(STextG).floatValue());
	        int TextB = Math.round(255*Float.valueOf(STextB).floatValue());
	        
	        String tickerText = settings.getString("MG2_TickerText", "");
	        String tickerURL = settings.getString("MG2_TickerURL", "");
	        
	        // Get display size
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

			 int screenWidth = dm.widthPixels;
			 int screenHeight = dm.heightPixels;
			 

	        // Setting up the ticker container
		    RelativeLayout.LayoutParams mgTickerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		  	RelativeLayout mgtick = new RelativeLayout(context);
		  	mgtick.setLayoutParams(mgTickerParams);

	  	
			//Setting up the ticker
			RelativeLayout.LayoutParams tickParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Bottom alignment inside the full-size container places the ticker strip at the foot
			// of the screen.
			tickParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			TextView tv = new TextView(context);
			tv.setLayoutParams(tickParams); 
			tv.setText(tickerText); 
			tv.setBackgroundColor(Color.argb(BackA,BackR,BackG,BackB));
			tv.setTextColor(Color.argb(TextA,TextR,TextG,TextB));
			tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			tv.setMarqueeRepeatLimit(-1); // Repeat infinitely
			// A marquee scrolls only while the TextView is selected and single-line, so it moves
			// without ever taking focus.
			tv.setSelected(true);
			tv.setFocusable(false);
			tv.setClickable(false);
			tv.setSingleLine();
			
			tv.setTag(tickerURL);
		    tv.setOnClickListener(new OnClickListener() {
		    	public void onClick(View v) {
		             Log.d("Ticker Clicked", "layout::onClick >>> view: " + v + " :  Link: " + v.getTag());
		             // The URL is carried in the view's tag, and the scheme check matches the
		             // splash buttons.
		             String btnURL = (String) v.getTag();
		             if(btnURL.startsWith("http://") || btnURL.startsWith("https://") || btnURL.startsWith("market://")) {
			             Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(btnURL));
			             activity.startActivity(i);
		             } else {
			             Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://"+btnURL));
			             activity.startActivity(i);
		             }  
		    	}
		    });
			
		    mgtick.addView(tv);
	
			// The container has no background, so only the ticker strip is drawn over the
			// activity's content.
			activity.addContentView(mgtick,  mgTickerParams);
		
		} // if within display
				
	}

	
}
