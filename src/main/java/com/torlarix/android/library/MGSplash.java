/*
 * Shows, on a random draw whose odds are stored in shared preferences, an overlay over the
 * activity with an image button loaded from the app's private MoreGames directory and OK and
 * Cancel buttons beneath it. showSplash reads its settings from the MGSETTINGS preferences, scales
 * the image to the screen, builds a RelativeLayout of three ImageButtons and adds it with
 * addContentView. The image and OK buttons open the stored URL through an ACTION_VIEW intent, and
 * Cancel removes the overlay. isWithin lets the image load only when its canonical path lies
 * inside that directory.
 */
package com.torlarix.android.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;

import java.io.File;
import java.io.IOException;

public class MGSplash extends View{

	protected PListXMLHandler handler;
	protected PListXMLParser parser;

	public MGSplash(Context context) {
		super(context);
	}
	
	/**
	 * Adds views to the activity, so it has to run on the UI thread after the window exists; each
	 * call that passes the draw adds one more overlay.
	 */
	public void showSplash(final Context context, final Activity activity) {
		// Check how often we want to display the button
		SharedPreferences settings = context.getSharedPreferences("MGSETTINGS", android.content.Context.MODE_PRIVATE);
		String SplashCount = settings.getString("MG2_SplashCount", "75");
		String SplashCurrentCount = settings.getString("MG2_SplashCurrentCount", SplashCount);

		// Decide if we should be showing the button
		int randDisplay = (int) Math.ceil(Math.random() * 100); 
		Log.i("Torlarix", "More Games Splash Screen: " + " " + randDisplay + " <= " + SplashCount);

		// Math.ceil(Math.random()*100) yields 1 to 100 in practice, so SplashCount acts as a
		// percentage: the default 75 shows the splash on about three calls in four, and 100 or
		// more shows it on every call.
		if(randDisplay <= Integer.parseInt(SplashCount)){
			//We want to reset the counter in the preferences
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("MG2_SplashCurrentCount", "0");
            editor.commit();
			
			// Read the display settings from preferences
			String buttonImage = settings.getString("MG2_buttonImage", "");
			String buttonURL = settings.getString("MG2_buttonURL", "market://search?q=pname:com.torlarix");
			String buttonWidth  = settings.getString("MG2_buttonWidth", "256");
			String buttonHeight = settings.getString("MG2_buttonHeight", "256");

			
			// Get current screen info
			// Get display size
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

			 int screenWidth = dm.widthPixels;
			 int screenHeight = dm.heightPixels;

			//Get the scaling for the button
			int calcButtonWidth;
			int calcButtonHeight;
			// Stored sizes are scaled by the longer screen edge, against 320 in landscape or 480
			// in portrait: a 256x256 image becomes round(256*800/480)=427 square on an 800-high
			// portrait screen and 640 square on an 800x480 landscape screen.
			if(screenWidth > screenHeight ) {
				calcButtonHeight = Math.round(Integer.parseInt(buttonHeight) * (screenWidth/320f));
				calcButtonWidth = Math.round( Integer.parseInt(buttonWidth) * (screenWidth/320f));
			} else {
				calcButtonHeight = Math.round(Integer.parseInt(buttonHeight) * (screenHeight/480f));
				calcButtonWidth = Math.round( Integer.parseInt(buttonWidth) * (screenHeight/480f));
			}

			// Keep the button below 70% of the screen height
			if(calcButtonHeight >= (int) (screenHeight*0.7) ) {
				double aspectRatio = (double) calcButtonWidth/calcButtonHeight;
				calcButtonHeight = (int) (screenHeight*0.70);
				calcButtonWidth = (int) (screenHeight*0.70 * aspectRatio);
			}

			// Creating the button container layout to hold our button and be our splash screen
			RelativeLayout.LayoutParams mgsplashParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
			mgsplashParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			RelativeLayout mgsplash = new RelativeLayout(context);
			mgsplash.setBackgroundColor(Color.argb(100,0,0,0));
			mgsplash.setLayoutParams(mgsplashParams);
			mgsplash.setFocusable(false);
			// Clickable so taps on the dimmed area are consumed by the overlay and do not reach
			// the views beneath.
			mgsplash.setClickable(true);


			// Create the More Games button image
			File path = context.getDir("MoreGames", Context.MODE_PRIVATE);
			File imageFile = new File(path, buttonImage);
			// Comparing canonical paths means a stored name that resolves outside MoreGames, for
			// example through "..", gives a null drawable and a button with no background image.
			Drawable d = isWithin(path, imageFile) ? Drawable.createFromPath(imageFile.getAbsolutePath()) : null; 

			// Create the image button
			RelativeLayout.LayoutParams mgButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			mgButtonParams.height = calcButtonHeight;
			mgButtonParams.width = calcButtonWidth;
			mgButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			ImageButton b = new ImageButton(context);
			b.setBackgroundDrawable(d);
			b.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			b.setLayoutParams(mgButtonParams);
			// The fixed id lets the OK and Cancel buttons sit below this button, aligned to its
			// left and right edges.
			b.setId(1801);
			b.setTag(buttonURL);
			b.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
				             String btnURL = ((ImageButton) v).getTag().toString();
				             if(btnURL.startsWith("http://") || btnURL.startsWith("https://") || btnURL.startsWith("market://")) {
					             Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(btnURL));
					             activity.startActivity(i);
				             } else {
					             Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://"+btnURL));
					             activity.startActivity(i);
				             }
				
				}
			});
			mgsplash.addView(b);
			
			//We make the  buttons adjust to the width of image, but never have them bigger than the original image size
			int calcOkButtonWidth = Math.min((calcButtonWidth / 2), 128);
			int calcOkButtonHeight = (int) ((calcOkButtonWidth / 128.0) * 43.0);
			
			// Create the "OK"-button
			RelativeLayout.LayoutParams okbuttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			okbuttonParams.addRule(RelativeLayout.BELOW, 1801);
			okbuttonParams.addRule(RelativeLayout.ALIGN_LEFT, 1801);
			okbuttonParams.width = calcOkButtonWidth;
			okbuttonParams.height = calcOkButtonHeight;
			ImageButton okbtn = new ImageButton(context);
			okbtn.setBackgroundResource(R.drawable.mg2_ok_btn);
			okbtn.setLayoutParams(okbuttonParams);
			okbtn.setTag(buttonURL);
			okbtn.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
				             String btnURL = ((ImageButton) v).getTag().toString();
				             if(btnURL.startsWith("http://") || btnURL.startsWith("https://") || btnURL.startsWith("market://")) {
					             Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(btnURL));
					             activity.startActivity(i);
				             } else {
					             Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://"+btnURL));
					             activity.startActivity(i);
				             }
				  

				}
			});
			mgsplash.addView(okbtn);
			
			
			// Create the "Cancel"-button
			RelativeLayout.LayoutParams cancelbuttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			cancelbuttonParams.addRule(RelativeLayout.BELOW, 1801);
			cancelbuttonParams.addRule(RelativeLayout.ALIGN_RIGHT, 1801);
			cancelbuttonParams.width = calcOkButtonWidth;
			cancelbuttonParams.height = calcOkButtonHeight;
			ImageButton cancelbtn = new ImageButton(context);
			cancelbtn.setBackgroundResource(R.drawable.mg2_cancel_btn);
			cancelbtn.setLayoutParams(cancelbuttonParams);
			cancelbtn.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// The button's parent is the overlay layout, so removing that layout from its
					// own parent closes the whole splash.
					ViewGroup p = (ViewGroup) v.getParent().getParent();
					p.removeView((View) v.getParent());
				}
			});

			mgsplash.addView(cancelbtn);

			activity.addContentView(mgsplash,  mgsplashParams);
		
		} // if within display

	}

	/**
	 * Appending the separator stops a sibling such as MoreGamesX from matching the base path, and
	 * any IOException while resolving either path counts as outside.
	 */
	private static boolean isWithin(File base, File file) {
		try {
			String basePath = base.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

}
