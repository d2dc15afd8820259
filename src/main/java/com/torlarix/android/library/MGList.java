/*
 * Shows a full-screen list of image buttons built from a property list kept in the app's private
 * "MoreGames" directory. onCreate sets up the window and layout, then loadList reads MG3.plist
 * into one string, parses it, and adds one table row for each entry of its "Games" array. Each
 * row's height comes from the entry's Height, scaled to the screen width. Tapping a button opens
 * its GameUrl through a view intent, and the back button finishes the activity.
 */
package com.torlarix.android.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class MGList extends Activity {
	
	/**
	 * Both are replaced on each loadList call; the handler holds the parsed PList that the loop
	 * reads from.
	 */
	protected PListXMLHandler handler;
	protected PListXMLParser parser;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.mgtableview);
        loadList();
    }
    
    @Override
    protected void onResume(){
    	super.onResume();
    	
    }
    
    public void backFunction(){
    	finish();
    }

    /**
     * The table and back button are looked up in mgtableview, so this must run after
     * setContentView.
     */
    public void loadList(){
    	TableLayout moreGamesTable = (TableLayout)findViewById(R.id.MoreGamesTable);
    	ImageButton backButton = (ImageButton)findViewById(R.id.BackButton);
    	backButton.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			backFunction();
    		}
    	});
 
    	File mg3path = getApplicationContext().getDir("MoreGames", Context.MODE_PRIVATE);
    	File mg3file = new File(mg3path, "MG3.plist");
	    StringBuilder text = new StringBuilder();
	    try (BufferedReader br = new BufferedReader(new FileReader(mg3file))) {
	        String line;
	        // readLine strips line breaks, so the plist text reaches the parser joined without
	        // newlines.
	        while ((line = br.readLine()) != null) {
	            text.append(line);
	        }
	       
	    }
	    catch (IOException e) {
	    	// a missing or unreadable list leaves the table empty; the back button still closes
	    	return;
	    }
	    String MG3_PLIST_RAW = text.toString();
		handler = new PListXMLHandler();
		parser = new PListXMLParser();
		parser.setHandler(handler);
		parser.parse(MG3_PLIST_RAW);
		
		PList actualPList = ((PListXMLHandler) parser.getHandler()).getPlist();
		// The entry count is kept as a float; the int loop index is compared against it.
		float listLength = ((Dict) actualPList.getRootElement()).getConfigurationArray("Games").size();
        
		for(int i=0; i<listLength; i++){
            // Each Games entry is read as a Dict whose GameImage, GameUrl and Height values come
            // back as strings.
            String buttonImage = ((Dict) ((Dict) actualPList.getRootElement()).getConfigurationArray("Games").get(i)).getConfiguration("GameImage").getValue();
            String buttonURL = ((Dict) ((Dict) actualPList.getRootElement()).getConfigurationArray("Games").get(i)).getConfiguration("GameUrl").getValue();
            String buttonHeight = ((Dict) ((Dict) actualPList.getRootElement()).getConfigurationArray("Games").get(i)).getConfiguration("Height").getValue();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // For example, Height "100" on a 720px-wide screen gives round(100 * 2.25) = 225px;
            // parseInt throws if Height is not an integer.
            int tableWidth = dm.widthPixels;
            // Heights in the list are given for a 320px-wide screen
            int height = Math.round(Integer.parseInt(buttonHeight) * (tableWidth/320f));
            File path = getApplicationContext().getDir("MoreGames", Context.MODE_PRIVATE);
            // GameImage is a file name resolved inside the same private directory as the plist.
            Drawable d = Drawable.createFromPath(new File(path, buttonImage).getAbsolutePath());
            TableRow.LayoutParams rowParams = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            // The same params object sizes both the row and its button, giving each the scaled
            // height.
            rowParams.weight = 1;
            rowParams.height = height;
            TableRow tr = new TableRow (this);
            tr.setLayoutParams(rowParams);
            ImageButton b = new ImageButton(this);
            b.setBackgroundDrawable(d);
            b.setLayoutParams(rowParams);
            // The URL travels as the button's tag, so the listener reads it back from the clicked
            // view.
            b.setTag(buttonURL);
            b.setOnClickListener(new View.OnClickListener() {
        		@Override
        		public void onClick(View v) {
        			String btnURL = (String)v.getTag();
          		  	if(!(btnURL.startsWith("http://") || btnURL.startsWith("https://") || btnURL.startsWith("market://"))){
          		  		btnURL = "http://"+btnURL;
          		  	}
          		  	Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(btnURL));
            		startActivity(i);
        		}
        	});
            tr.addView(b);
            // Each row holds a single button and is appended after the rows added before it.
            moreGamesTable.addView(tr, new TableLayout.LayoutParams(
                    TableRow.LayoutParams.FILL_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            
        }
    }
    
}
