/*
 * Prepares, parses and stores settings for two property-list driven features, called MG3 and MG2
 * here, all through static helpers that share the "MGSETTINGS" preferences and one private
 * directory obtained with getDir. syncSettings seeds that directory from bundled resources: it
 * restores MG3.plist and appcontrol.plist when they read back short, and copies bundled PNGs that
 * are missing. loadAssets then parses both plists, downloads missing images named in them, and
 * saves counters, colours and splash fields to preferences under version checks. When the MG3
 * version rises, it also adds a badge view next to a caller-supplied button. Call syncSettings
 * before loadAssets: loadAssets returns early if either plist cannot be read, and nothing else in
 * the class writes those files.
 */
package com.torlarix.android.library;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.StringTokenizer;

/**
 * The Activity subclass adds no screen behaviour of its own; everything the rest of the code uses
 * is a static method called with an external Context.
 */
public class MGSettings extends Activity {
 
	/** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // Only defers to the Activity lifecycle; no layout or state is set up.
        super.onCreate(savedInstanceState);
    }
	
	// returns the last segment of the package name
	public static String getBundleName(Context context,Class<? extends Object> cClass) {
		try {
			// ComponentName(context, class) takes its package from the context, so only the
			// context's package matters here, whatever class is passed.
			ComponentName comp = new ComponentName(context, cClass);
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(comp.getPackageName(), 0);
			final String fullComponents = pinfo.packageName;
			StringTokenizer tokens = new StringTokenizer(fullComponents, ".");
			String bundlename = null;
			// Each pass overwrites bundlename, so after the loop it holds the last token; a name
			// with no dots returns itself whole.
			while (tokens.hasMoreTokens()) {
				bundlename = tokens.nextToken();
			}
			return bundlename;
			
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		return null;
	}
	
	/**
	 * Sets both the global premium flag and the per-product flag, then commits synchronously so a
	 * read straight after sees the change.
	 */
	public static void unlockAllContent(Context context, String productID) {
		SharedPreferences settings = context.getSharedPreferences("MGSETTINGS", Context.MODE_WORLD_READABLE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("ShowPremiumContent", true);
        editor.putBoolean(productID, true);
        editor.commit();
	}
	
	/**
	 * Writes exactly the same two keys as unlockAllContent, so the two calls have identical
	 * effects.
	 */
	public static void unlockProduct(Context context, String productID) {
		SharedPreferences settings = context.getSharedPreferences("MGSETTINGS", Context.MODE_WORLD_READABLE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("ShowPremiumContent", true);
        editor.putBoolean(productID, true);
        editor.commit();
	}
	
	/**
	 * Reads only the global flag set by either unlock method; it defaults to false when nothing
	 * has been unlocked.
	 */
	public static boolean isContentUnlocked(Context context) {
		SharedPreferences settings = context.getSharedPreferences("MGSETTINGS", Context.MODE_WORLD_READABLE);
		boolean hasPremium = settings.getBoolean("ShowPremiumContent", false);
		return hasPremium;
	}
	
	/**
	 * Product flags share the key space with the other settings in "MGSETTINGS"; an unknown
	 * productID returns false.
	 */
	public static boolean isProductUnlocked(Context context, String productID) {
		SharedPreferences settings = context.getSharedPreferences("MGSETTINGS", Context.MODE_WORLD_READABLE);
		boolean contentLocked = settings.getBoolean(productID, false);
		return contentLocked;
	}
	
	private static boolean isInsideDir(File dir, File file) {
		try {
			// The separator is appended so that a sibling whose name merely starts with the
			// directory name fails the prefix test, e.g. base "/d/imgs/" rejects "/d/imgsX/a.png"
			// and the directory itself. Canonical paths resolve "..", so "../a.png" is rejected
			// too.
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			// Any failure to resolve a path counts as outside, so callers skip that file.
			return false;
		}
	}
	
	/**
	 * Leaves the file exactly one byte long: setLength(0) drops older content first, then
	 * writeBoolean writes a single byte, 1 for true and 0 for false.
	 */
	static void writeDataToFileLocked(RandomAccessFile file, boolean hasPremium) throws IOException {
        file.setLength(0L);
		file.writeBoolean(hasPremium);
		Log.v("MoreGames", "NEW STATE: hasPremium=" + hasPremium);
    }
	
	public static void syncSettings(Context context, View mg3Button) {
		String bundlename = MGSettings.getBundleName(context, context.getClass());
		
		// getDir creates the directory if it does not exist, so the files below can be created
		// without a mkdir.
		File path = context.getDir("MoreGames", Context.MODE_PRIVATE);
		File mg3File = new File(path, "MG3.plist");

		StringBuilder text = new StringBuilder();
		// If the file is missing, FileReader throws FileNotFoundException, which is caught, so
		// text stays empty. readLine strips line endings, so the joined text has no line breaks.
		try (BufferedReader br = new BufferedReader(new FileReader(mg3File))) {
		    String line;
		    while ((line = br.readLine()) != null) {
		        text.append(line);
		    }
		}
		catch (IOException e) {
		}
		String MG3_PLIST_RAW = text.toString();
		
		Log.d("MG3 Content:", MG3_PLIST_RAW);
		// restore the bundled MG3.plist when the stored one is missing or too short
		if ((mg3File != null || !mg3File.exists()) && MG3_PLIST_RAW.length() < 20  ){
			
			// mg3File is never null here, so this block runs whenever fewer than 20 characters
			// were read, including when the file is absent. The bundled copy then replaces it in
			// full.
			InputStream mgplist_local_store = context.getResources().openRawResource(R.raw.mg3);
			
			try {
				FileOutputStream mg3out = new FileOutputStream(mg3File);
				
				byte[] buffer = new byte[1024];
				int length;
				
				// read returns -1 at end of stream, which ends the loop; each pass writes only the
				// bytes actually read, so a short final chunk such as 300 of 1024 bytes is copied
				// exactly.
				while ((length = mgplist_local_store.read(buffer))>0){
					mg3out.write(buffer, 0, length);
				}
				
				mg3out.close();				
				mgplist_local_store.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		
		// copy the bundled images into the MoreGames directory
		
		File IMG_iceemaker = new File(path,"mg3_iceemaker.png");
		
		if (IMG_iceemaker != null) {
			// Images are copied only when absent, so a file already in the directory, for example
			// one downloaded by loadAssets, is never overwritten.
			if (!IMG_iceemaker.exists() ) {
				
				// Each PNG below follows the same pattern: open the bundled drawable as a raw
				// stream, copy it in 1024-byte chunks under the same file name, and print any
				// IOException without stopping the remaining copies.
				InputStream pngIN = context.getResources().openRawResource(R.drawable.mg3_iceemaker);
				
				try {
					FileOutputStream aout = new FileOutputStream(IMG_iceemaker);
					
					byte[] buffer = new byte[1024];
					int length;
					
					while ((length = pngIN.read(buffer))>0){
						aout.write(buffer, 0, length);
					}
					
					aout.close();				
					pngIN.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
		File IMG_cake2 = new File(path,"mg3_cake2.png");
		
		if (IMG_cake2 != null) {
			if (!IMG_cake2.exists() ) {
				
				InputStream pngIN = context.getResources().openRawResource(R.drawable.mg3_cake2);
				
				try {
					FileOutputStream aout = new FileOutputStream(IMG_cake2);
					
					byte[] buffer = new byte[1024];
					int length;
					
					while ((length = pngIN.read(buffer))>0){
						aout.write(buffer, 0, length);
					}
					
					aout.close();				
					pngIN.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
		File IMG_facebook = new File(path,"facebook.png");
		if (IMG_facebook != null) {
			if (!IMG_facebook.exists() ) {
				
				InputStream pngIN = context.getResources().openRawResource(R.drawable.facebook);
				
				try {
					FileOutputStream aout = new FileOutputStream(IMG_facebook);
					
					byte[] buffer = new byte[1024];
					int length;
					
					while ((length = pngIN.read(buffer))>0){
						aout.write(buffer, 0, length);
					}
					
					aout.close();				
					pngIN.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
		File IMG_hotdog = new File(path,"mg3_hotdog.png");
		if (IMG_hotdog != null) {
			if (!IMG_hotdog.exists() ) {
				
				InputStream pngIN = context.getResources().openRawResource(R.drawable.mg3_hotdog);
				
				try {
					FileOutputStream aout = new FileOutputStream(IMG_hotdog);
					
					byte[] buffer = new byte[1024];
					int length;
					
					while ((length = pngIN.read(buffer))>0){
						aout.write(buffer, 0, length);
					}
					
					aout.close();				
					pngIN.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
		File IMG_nachos = new File(path,"mg3_nachos.png");
		if (IMG_nachos != null) {
			if (!IMG_nachos.exists() ) {
				
				InputStream pngIN = context.getResources().openRawResource(R.drawable.mg3_nachos);
				
				try {
					FileOutputStream aout = new FileOutputStream(IMG_nachos);
					
					byte[] buffer = new byte[1024];
					int length;
					
					while ((length = pngIN.read(buffer))>0){
						aout.write(buffer, 0, length);
					}
					
					aout.close();				
					pngIN.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
		File IMG_sandcastle = new File(path,"mg3_sandcastle.png");
		if (IMG_sandcastle != null) {
			if (!IMG_sandcastle.exists() ) {
				
				InputStream pngIN = context.getResources().openRawResource(R.drawable.mg3_sandcastle);
				
				try {
					FileOutputStream aout = new FileOutputStream(IMG_sandcastle);
					
					byte[] buffer = new byte[1024];
					int length;
					
					while ((length = pngIN.read(buffer))>0){
						aout.write(buffer, 0, length);
					}
					
					aout.close();				
					pngIN.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
		File IMG_pizza = new File(path,"mg3_pizza.png");
		if (IMG_pizza != null) {
			if (!IMG_pizza.exists() ) {
				
				InputStream pngIN = context.getResources().openRawResource(R.drawable.mg3_pizza);
				
				try {
					FileOutputStream aout = new FileOutputStream(IMG_pizza);
					
					byte[] buffer = new byte[1024];
					int length;
					
					while ((length = pngIN.read(buffer))>0){
						aout.write(buffer, 0, length);
					}
					
					aout.close();				
					pngIN.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
		File IMG_pumpkin = new File(path,"mg3_pumpkin.png");
		if (IMG_pumpkin != null) {
			if (!IMG_pumpkin.exists() ) {
				
				InputStream pngIN = context.getResources().openRawResource(R.drawable.mg3_pumpkin);
				
				try {
					FileOutputStream aout = new FileOutputStream(IMG_pumpkin);
					
					byte[] buffer = new byte[1024];
					int length;
					
					while ((length = pngIN.read(buffer))>0){
						aout.write(buffer, 0, length);
					}
					
					aout.close();				
					pngIN.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
		File IMG_sundae = new File(path,"mg3_sundae.png");
		if (IMG_sundae != null) {
			if (!IMG_sundae.exists() ) {
				
				InputStream pngIN = context.getResources().openRawResource(R.drawable.mg3_sundae);
				
				try {
					FileOutputStream aout = new FileOutputStream(IMG_sundae);
					
					byte[] buffer = new byte[1024];
					int length;
					
					while ((length = pngIN.read(buffer))>0){
						aout.write(buffer, 0, length);
					}
					
					aout.close();				
					pngIN.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
		File IMG_snowman = new File(path,"mg3_snowman.png");
		if (IMG_snowman != null) {
			if (!IMG_snowman.exists() ) {
				
				InputStream pngIN = context.getResources().openRawResource(R.drawable.mg3_snowman);
				
				try {
					FileOutputStream aout = new FileOutputStream(IMG_snowman);
					
					byte[] buffer = new byte[1024];
					int length;
					
					while ((length = pngIN.read(buffer))>0){
						aout.write(buffer, 0, length);
					}
					
					aout.close();				
					pngIN.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
		File IMG_twitter = new File(path,"twitter.png");
		if (IMG_twitter != null) {
			if (!IMG_twitter.exists() ) {
				
				InputStream pngIN = context.getResources().openRawResource(R.drawable.twitter);
				
				try {
					FileOutputStream aout = new FileOutputStream(IMG_twitter);
					
					byte[] buffer = new byte[1024];
					int length;
					
					while ((length = pngIN.read(buffer))>0){
						aout.write(buffer, 0, length);
					}
					
					aout.close();				
					pngIN.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
		File IMG_xmastree = new File(path,"mg3_xmastree.png");
		if (IMG_xmastree != null) {
			if (!IMG_xmastree.exists() ) {
				
				InputStream pngIN = context.getResources().openRawResource(R.drawable.mg3_xmastree);
				
				try {
					FileOutputStream aout = new FileOutputStream(IMG_xmastree);
					
					byte[] buffer = new byte[1024];
					int length;
					
					while ((length = pngIN.read(buffer))>0){
						aout.write(buffer, 0, length);
					}
					
					aout.close();				
					pngIN.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
		File IMG_youtube = new File(path,"youtube.png");
		if (IMG_youtube != null) {
			if (!IMG_youtube.exists() ) {
				
				InputStream pngIN = context.getResources().openRawResource(R.drawable.youtube);
				
				try {
					FileOutputStream aout = new FileOutputStream(IMG_youtube);
					
					byte[] buffer = new byte[1024];
					int length;
					
					while ((length = pngIN.read(buffer))>0){
						aout.write(buffer, 0, length);
					}
					
					aout.close();				
					pngIN.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
		// copy the bundled appcontrol.plist for MG2
		
		path = context.getDir("MoreGames", Context.MODE_PRIVATE);
		// The MG2 control plist goes through the same read, length-under-20 test and restore as
		// MG3.plist, in the same directory.
		File AppControlFile = new File(path, "appcontrol.plist");

		StringBuilder text2 = new StringBuilder();
		try (BufferedReader br = new BufferedReader(new FileReader(AppControlFile))) {
		    String line;
		    while ((line = br.readLine()) != null) {
		        text2.append(line);
		    }
		}
		catch (IOException e) {
		}
		String MG2_PLIST_RAW = text2.toString();
		
		Log.d("MG2 Content:", MG2_PLIST_RAW);
		// As with MG3.plist, the null test is always true, so an unreadable or nearly empty
		// appcontrol.plist is overwritten from R.raw.appcontrol.
		if ((AppControlFile != null || !AppControlFile.exists()) && MG2_PLIST_RAW.length() < 20  ){
			
			InputStream mgplist_local_store_mg2 = context.getResources().openRawResource(R.raw.appcontrol);
			
			try {
				FileOutputStream mg2out = new FileOutputStream(AppControlFile);
				
				byte[] buffer2 = new byte[1024];
				int length2;
				
				while ((length2 = mgplist_local_store_mg2.read(buffer2))>0){
					mg2out.write(buffer2, 0, length2);
				}
				
				mg2out.close();				
				mgplist_local_store_mg2.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		
		// The default splash image is seeded here; loadAssets also copies this resource under the
		// SplashPath name when a download leaves no file.
		File IMG_default_splash_image = new File(path,"default_splash_image.png");
		if (IMG_default_splash_image != null) {
			if (!IMG_default_splash_image.exists() ) {
				
				InputStream default_splash_image = context.getResources().openRawResource(R.drawable.default_splash_image);
				
				try {
					FileOutputStream aout = new FileOutputStream(IMG_default_splash_image);
					
					byte[] buffer = new byte[1024];
					int length;
					
					while ((length = default_splash_image.read(buffer))>0){
						aout.write(buffer, 0, length);
					}
					
					aout.close();				
					default_splash_image.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
		File IMG_splash_pumpkin = new File(path,"splash_pumpkin.png");
		if (IMG_splash_pumpkin != null) {
			if (!IMG_splash_pumpkin.exists() ) {
				
				InputStream splash_pumpkin = context.getResources().openRawResource(R.drawable.splash_pumpkin);
				
				try {
					FileOutputStream aout = new FileOutputStream(IMG_splash_pumpkin);
					
					byte[] buffer = new byte[1024];
					int length;
					
					while ((length = splash_pumpkin.read(buffer))>0){
						aout.write(buffer, 0, length);
					}
					
					aout.close();				
					splash_pumpkin.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
	}
	
	/**
	 * Must run after syncSettings has placed both plists. It parses MG3.plist, downloads each game
	 * image that is not stored yet, then parses appcontrol.plist, fetches its splash image, and
	 * writes the MG2 and MG3 settings to "MGSETTINGS". mg3Button is used only when the MG3 version
	 * rises, and it must already sit inside a ViewGroup.
	 */
	public static void loadAssets(Context context, View mg3Button) {
		//parse File mg3
		
		File path = context.getDir("MoreGames", Context.MODE_PRIVATE);
		File mg3File = new File(path, "MG3.plist");

		StringBuilder text = new StringBuilder();
		// An unreadable MG3.plist ends the method here, before any download or preference write.
		try (BufferedReader br = new BufferedReader(new FileReader(mg3File))) {
		    String line;
		    while ((line = br.readLine()) != null) {
		        text.append(line);
		    }
		}
		catch (IOException e) {
			// no list to load from
			return;
		}
		String MG3_PLIST_RAW = text.toString();
		
		// Load the PropertyList XML handler
		final PListXMLHandler handler = new PListXMLHandler();
		final PListXMLParser parser = new PListXMLParser();
		// The same handler serves both parses in this method; the second plist is read back from
		// it after the second parse.
		parser.setHandler(handler);
		parser.parse(MG3_PLIST_RAW);
		// Get the parsed data
		final PList actualPList = ((PListXMLHandler) parser.getHandler()).getPlist();
		
		// Size of the "Games" array under the root dict; the int index is compared against it as a
		// float, so an array of 3 runs indices 0, 1 and 2.
		float listLength = ((Dict)actualPList.getRootElement()).getConfigurationArray("Games").size();
		
		String bundlename = MGSettings.getBundleName(context, context.getClass());
		
		// download every game image that is not stored yet
		for (int index = 0; index < listLength; index++) {
			
			// Walks root dict, then "Games" array, then the entry at index, which is cast to Dict,
			// then its "GameImage" string. An entry that is not a dict makes the cast throw, and
			// nothing here catches that.
			final String buttonImage = ((Dict)((Dict)actualPList.getRootElement()).getConfigurationArray("Games").get(index)).getConfiguration("GameImage").getValue();
			
			File path3 = context.getDir("MoreGames", Context.MODE_PRIVATE);
			File fileImagesStored = new File(path3, buttonImage);
			// An image name that resolves outside the private directory, such as one containing
			// "..", is skipped and nothing is written for it.
			if (!isInsideDir(path3, fileImagesStored)) {
				continue;
			}
			
			// Only images not already on disk are requested, so each name is downloaded at most
			// once while its file remains.
			if (!fileImagesStored.exists()) {
				try {
					
					// The remote address is a fixed base path with the image name appended as is;
					// this MG3 path does not include the package segment.
					String OnlineAssetPath = "http://moregames.example/files/studio/mg3/"+buttonImage;
					URL url = new URL(OnlineAssetPath);
					HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
					urlConnection.setRequestMethod("GET");
					// A plain GET with no request body.
					urlConnection.setDoOutput(false);
					
					// connect
					urlConnection.connect();
					
					// For an HTTP error status such as 404, getInputStream throws
					// FileNotFoundException; it and the other exceptions are printed, and the loop
					// moves on to the next entry.
					InputStream input = urlConnection.getInputStream();
					// set the output to the local path
					FileOutputStream output = new FileOutputStream(fileImagesStored);
					
					byte[] buffer = new byte[1024];
					int length;
					
					// Streams the response into the local file in 1024-byte chunks until read
					// returns -1.
					while ((length = input.read(buffer))>0){
						output.write(buffer, 0, length);
					}
					
					output.close();				
					input.close();
					
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (ProtocolException e) {
					e.printStackTrace();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
			
		}
		
		//End parse
		//parse mg2
		
		File path2 = context.getDir("MoreGames", Context.MODE_PRIVATE);
		File mg2File = new File(path2, "appcontrol.plist");

		StringBuilder text2 = new StringBuilder();
		// An unreadable appcontrol.plist also returns early, after the MG3 images have been
		// handled but before any preference write.
		try (BufferedReader br = new BufferedReader(new FileReader(mg2File))) {
		    String line;
		    while ((line = br.readLine()) != null) {
		        text2.append(line);
		    }
		}
		catch (IOException e) {
			// no settings to load from
			return;
		}
		String MG2_PLIST_RAW = text2.toString();
		
		// Load the PropertyList XML handler
		parser.parse(MG2_PLIST_RAW);
		// Get the parsed data
		final PList actualPList2 = ((PListXMLHandler) parser.getHandler()).getPlist();
		
		// SplashPath names the splash image file; the same name is later stored under
		// "MG2_buttonImage".
		final String buttonImage = ((Dict)actualPList2.getRootElement()).getConfiguration("SplashPath").getValue();
		
		File  path4 = context.getDir("MoreGames", Context.MODE_PRIVATE);
		File fileImagesStored = new File(path4, buttonImage);
		
		// The fetch and the fallback below run only for a name that stays inside the directory and
		// has no file yet.
		if (isInsideDir(path4, fileImagesStored) && !fileImagesStored.exists()) {
			try {
				
				// Unlike the MG3 URL, this one inserts the last package segment from getBundleName
				// between the base and "mg2", e.g. segment "game" gives ".../game/mg2/<image>".
				String OnlineAssetPath = "http://moregames.example/files/"+bundlename+"/mg2/"+buttonImage;
				URL url = new URL(OnlineAssetPath);
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestMethod("GET");
				urlConnection.setDoOutput(false);
				
				// connect
				urlConnection.connect();
				
				InputStream input = urlConnection.getInputStream();
				// set the output to the local path
				FileOutputStream output = new FileOutputStream(fileImagesStored);
				
				byte[] buffer = new byte[1024];
				int length;
				
				while ((length = input.read(buffer))>0){
					output.write(buffer, 0, length);
				}
				
				output.close();				
				input.close();
				
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (ProtocolException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
			
				// fall back to the bundled splash image when the download failed
				if (!fileImagesStored.exists()) {
			
					// The finally block runs after success and after every caught failure. If no
					// file exists by then, the bundled default splash image is copied under the
					// SplashPath name, so later readers of that name still find an image.
					if (fileImagesStored != null) {
						if (!fileImagesStored.exists() ) {
							
							InputStream pngIN = context.getResources().openRawResource(R.drawable.default_splash_image);
							
							try {
								FileOutputStream aout = new FileOutputStream(fileImagesStored);
								
								byte[] buffer = new byte[1024];
								int length;
								
								while ((length = pngIN.read(buffer))>0){
									aout.write(buffer, 0, length);
								}
								
								aout.close();				
								pngIN.close();
							} catch (IOException ex) {
								ex.printStackTrace();
							}
							
							
		}
					
				}
				
			
			
			}
			
		}
		
		}
		
		//---------------- MG2 settings
		
		final String validatorSetting = ((Dict)actualPList2.getRootElement()).getConfiguration("SettingIdentifer").getValue(); 
		// All appcontrol.plist settings are read as strings from the root dict and parsed to
		// numbers only where compared or incremented below.
		final String TickerFrequency = ((Dict)actualPList2.getRootElement()).getConfiguration("TickerFrequency").getValue();
		final String TickerRepeatCount = ((Dict)actualPList2.getRootElement()).getConfiguration("TickerRepeatCount").getValue();
		final String TickerPosition = ((Dict)actualPList2.getRootElement()).getConfiguration("TickerPosition").getValue();
		// Colour arrays hold four plist strings in the order R, G, B, A: index 3 is alpha and 0 to
		// 2 are red, green and blue. An element that is not a plist String makes the cast throw.
		final String SBackA = ((com.longevitysoft.android.xml.plist.domain.String)((Dict)actualPList2.getRootElement()).getConfigurationArray("TickerBackgroundColor").get(3)).getValue().toString();
		final String SBackR = ((com.longevitysoft.android.xml.plist.domain.String)((Dict)actualPList2.getRootElement()).getConfigurationArray("TickerBackgroundColor").get(0)).getValue().toString();
		final String SBackG = ((com.longevitysoft.android.xml.plist.domain.String)((Dict)actualPList2.getRootElement()).getConfigurationArray("TickerBackgroundColor").get(1)).getValue().toString();
		final String SBackB = ((com.longevitysoft.android.xml.plist.domain.String)((Dict)actualPList2.getRootElement()).getConfigurationArray("TickerBackgroundColor").get(2)).getValue().toString();		
		final String STextA = ((com.longevitysoft.android.xml.plist.domain.String)((Dict)actualPList2.getRootElement()).getConfigurationArray("TickerTextColor").get(3)).getValue().toString();
		final String STextR = ((com.longevitysoft.android.xml.plist.domain.String)((Dict)actualPList2.getRootElement()).getConfigurationArray("TickerTextColor").get(0)).getValue().toString();
		final String STextG = ((com.longevitysoft.android.xml.plist.domain.String)((Dict)actualPList2.getRootElement()).getConfigurationArray("TickerTextColor").get(1)).getValue().toString();
		final String STextB = ((com.longevitysoft.android.xml.plist.domain.String)((Dict)actualPList2.getRootElement()).getConfigurationArray("TickerTextColor").get(2)).getValue().toString();
		final String tickerText = ((Dict)actualPList2.getRootElement()).getConfiguration("TickerMessage").getValue();
		final String tickerURL = ((Dict)actualPList2.getRootElement()).getConfiguration("TickerURL").getValue();
		final String SplashCount = ((Dict)actualPList2.getRootElement()).getConfiguration("SplashCount").getValue();
		final String buttonURL = ((Dict)actualPList2.getRootElement()).getConfiguration("SplashUrl").getValue();
		final String buttonWidth = ((Dict)actualPList2.getRootElement()).getConfiguration("SplashWidth").getValue();
		final String buttonHeight = ((Dict)actualPList2.getRootElement()).getConfiguration("SplashHeight").getValue();
		
		//GRAB MG3 Variables
		
		final String MG3_Currentversion = ((Dict)actualPList.getRootElement()).getConfiguration("VersionNum").getValue();
		
		//End parse
		
		//write to SharedPreferences
		SharedPreferences settings = context.getSharedPreferences("MGSETTINGS", Context.MODE_WORLD_READABLE);
        // One editor collects every change below, and a single commit at the end writes them
        // together.
        SharedPreferences.Editor editor = settings.edit();
        
        //Incrementers
        
        final String MG2_Currentversion = settings.getString("MG2_Version", "1");
        final String MG3_Oldversion = settings.getString("MG3_Version", "1");
        
        // Starts from the plist's TickerRepeatCount when no counter is stored and adds 1 on each
        // call, e.g. repeat count "3" stores "4", then "5" on the next call. A non-numeric value
        // throws NumberFormatException, which is not caught.
        final String TickerCurrentCount = String.valueOf(Integer.parseInt(settings.getString("MG2_TickerCurrentCount", TickerRepeatCount)) + 1);
        
        editor.putString("MG2_TickerCurrentCount", TickerCurrentCount);
        
        // Same rule as the ticker counter, seeded from SplashCount; both counters are written on
        // every call, whatever the version checks decide.
        final String SplashCurrentCount = String.valueOf(Integer.parseInt(settings.getString("MG2_SplashCurrentCount", SplashCount)) + 1);
        editor.putString("MG2_SplashCurrentCount", SplashCurrentCount);
        
        // store the MG2 settings unless the saved version is newer
        if (Integer.parseInt(MG2_Currentversion) <= Integer.parseInt(validatorSetting)){
        	
        	// Reached when the stored MG2 version is at most the plist's SettingIdentifer, e.g.
        	// stored "1" and plist "2", or both "2"; a newer stored version keeps all the older
        	// fields below untouched.
        	editor.putString("MG2_Version", validatorSetting);
        	editor.putString("MG2_TickerFrequency", TickerFrequency);
        	
			
        	editor.putString("MG2_TickerRepeatCount", TickerRepeatCount);
        	editor.putString("MG2_TickerPosition", TickerPosition);
        	// Text colour channels go to the Ticker keys and background channels to the Back keys,
        	// one string per channel.
        	editor.putString("MG2_TickerA", STextA);
        	editor.putString("MG2_TickerR", STextR );
        	editor.putString("MG2_TickerG", STextG);
        	editor.putString("MG2_TickerB", STextB);
        	editor.putString("MG2_BackA", SBackA);
        	editor.putString("MG2_BackR", SBackR );
        	editor.putString("MG2_BackG", SBackG);
        	editor.putString("MG2_BackB", SBackB);
        	editor.putString("MG2_TickerText", tickerText);
        	editor.putString("MG2_TickerURL", tickerURL);
        	editor.putString("MG2_SplashCount", SplashCount);
        	editor.putString("MG2_buttonImage", buttonImage);
        	editor.putString("MG2_buttonURL", buttonURL);
        	editor.putString("MG2_buttonWidth", buttonWidth);
        	editor.putString("MG2_buttonHeight", buttonHeight);
        }
        
        // Strict comparison: the badge is added only when the plist's VersionNum is greater than
        // the stored one, e.g. stored "1" and plist "2". Equal versions add nothing, and the new
        // version is saved so that later calls add nothing until the number rises again.
        if (Integer.parseInt(MG3_Oldversion) < Integer.parseInt(MG3_Currentversion)) {
        	editor.putString("MG3_Version", MG3_Currentversion);
    		
    		//at this point the button will initially be an overlay on MG3
    		float scalefactor = context.getResources().getDisplayMetrics().density;
    		
    		// Converts 40 density-independent pixels to pixels with rounding: density 2.0 gives
    		// 80.5, stored as 80; density 1.5 gives 60.5, stored as 60.
    		int pixels = (int) (40 * scalefactor + 0.5f);
    		
    		RelativeLayout.LayoutParams paramsLivButt = new RelativeLayout.LayoutParams(
            		RelativeLayout.LayoutParams.WRAP_CONTENT,
            		RelativeLayout.LayoutParams.WRAP_CONTENT);
    		
    		// The rules anchor the badge to mg3Button's top and right edges through its id, so
    		// they take effect only when the parent is a RelativeLayout and the button has an id.
    		paramsLivButt.addRule(RelativeLayout.ALIGN_TOP, mg3Button.getId());
    		paramsLivButt.addRule(RelativeLayout.ALIGN_RIGHT, mg3Button.getId());
    		paramsLivButt.width = pixels;
    		paramsLivButt.height = pixels;
    		
    		ImageView notifbtn = new ImageView(context);
    		notifbtn.setBackgroundResource(R.drawable.mg3_notification);
    		
    		notifbtn.setLayoutParams(paramsLivButt);
    		notifbtn.setId(9001);
    		
    		// The badge is added to the button's parent; this cast throws if that parent is not a
    		// ViewGroup.
    		ViewGroup mainLayout = (ViewGroup)mg3Button.getParent();
    		mainLayout.addView(notifbtn);
    		
        }
        
        // Commit runs synchronously, so the counters, any MG2 settings and the MG3 version are all
        // saved before the method returns.
        editor.commit();
		
	}
	
	

}
