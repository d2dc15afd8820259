package com.game.cakemaker2.ui;
import android.graphics.ColorMatrix;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.game.cakemaker2.FoodMaker;

import java.util.ArrayList;

/**
 * Custom view that lets the user drag pictures held in nine static layer lists (allPic and
 * allPicBack through allPicBack7). Each list has its own touch coordinates, drag start point, drag
 * index and selection index. The lists and selectedLayer* fields are static, so every instance of
 * this view shares them.
 */
public class DrawPicture extends View {
	
	/**
	 * Layer list hit-tested from index 3 upward on ACTION_DOWN, so entries 0 to 2 can never be
	 * picked by touch.
	 */
	public static ArrayList<Picture> allPic = new ArrayList<Picture>();
	/**
	 * Layer list hit-tested from index 0 upward, so every entry, including the first, can be
	 * picked.
	 */
	public static ArrayList<Picture> allPicBack = new ArrayList<Picture>();
	/**
	 * Layer lists allPicBack1 to allPicBack7 are hit-tested from index 1 upward, so entry 0 of
	 * each is never picked by touch.
	 */
	public static ArrayList<Picture> allPicBack1 = new ArrayList<Picture>();
	public static ArrayList<Picture> allPicBack2 = new ArrayList<Picture>();
	public static ArrayList<Picture> allPicBack3 = new ArrayList<Picture>();
	public static ArrayList<Picture> allPicBack4 = new ArrayList<Picture>();
	public static ArrayList<Picture> allPicBack5 = new ArrayList<Picture>();
	public static ArrayList<Picture> allPicBack6 = new ArrayList<Picture>();
	public static ArrayList<Picture> allPicBack7 = new ArrayList<Picture>();
	private float x = 0.0f;
	private float y = 0.0f;
	private float startX = 0.0f;
	private float startY = 0.0f;
	/**
	 * Index into allPicBack of the picture being dragged, or -1 for none. A drag runs for any
	 * value of 0 or more.
	 */
	private int moveID = -1;
	/**
	 * Index last picked in allPic on ACTION_DOWN. ACTION_UP sets it back to -1.
	 */
	private int selectedID = -1;
	
	private float x0 = 0.0f;
	private float y0 = 0.0f;
	private float startX0 = 0.0f;
	private float startY0 = 0.0f;
	/**
	 * Index into allPic used for dragging. ACTION_MOVE only moves the picture while this equals 0.
	 */
	private int moveID0 = -1;
	
	private float x1 = 0.0f;
	private float y1 = 0.0f;
	private float startX1 = 0.0f;
	private float startY1 = 0.0f;
	/**
	 * moveID1 to moveID7 are indices into allPicBack1 to allPicBack7. Each drags only while
	 * greater than 0, so index 0 is never dragged even if set.
	 */
	private int moveID1 = -1;
	
	private float x2 = 0.0f;
	private float y2 = 0.0f;
	private float startX2 = 0.0f;
	private float startY2 = 0.0f;
	private int moveID2 = -1;
	
	private float x3 = 0.0f;
	private float y3 = 0.0f;
	private float startX3 = 0.0f;
	private float startY3 = 0.0f;
	private int moveID3 = -1;
	
	private float x4 = 0.0f;
	private float y4 = 0.0f;
	private float startX4 = 0.0f;
	private float startY4 = 0.0f;
	private int moveID4 = -1;
	
	private float x5 = 0.0f;
	private float y5 = 0.0f;
	private float startX5 = 0.0f;
	private float startY5 = 0.0f;
	private int moveID5 = -1;
	
	private float x6 = 0.0f;
	private float y6 = 0.0f;
	private float startX6 = 0.0f;
	private float startY6 = 0.0f;
	private int moveID6 = -1;
	
	private float x7 = 0.0f;
	private float y7 = 0.0f;
	private float startX7 = 0.0f;
	private float startY7 = 0.0f;
	private int moveID7 = -1;
	
	/**
	 * Per-list selection indices. ACTION_DOWN sets them and ACTION_UP clears them all to -1.
	 */
	private int selected0 = -1;
	private int selected1 = -1;
	private int selected2 = -1;
	private int selected3 = -1;
	private int selected4 = -1;
	private int selected5 = -1;
	private int selected6 = -1;
	private int selected7 = -1;
	
	/**
	 * Selected index in allPic, or -1. ACTION_DOWN sets at most one of the nine selectedLayer*
	 * fields to an index and the others to -1. ACTION_MOVE uses them to look up the lock state.
	 */
	public static int selectedLayer;
	public static int selectedLayerBack;
	public static int selectedLayerBack1;
	public static int selectedLayerBack2;
	public static int selectedLayerBack3;
	public static int selectedLayerBack4;
	public static int selectedLayerBack5;
	public static int selectedLayerBack6;
	public static int selectedLayerBack7;
	private boolean selected;
	public int colorPick = 0;
	public int colorPickBack = 0;
	public int colorPickBack1 = 0;
	public int colorPickBack2 = 0;
	public int colorPickBack3 = 0;
	public int colorPickBack4 = 0;
	public int colorPickBack5 = 0;
	public int colorPickBack6 = 0;
	public int colorPickBack7 = 0;
	private ColorMatrix colorMatrix;
	
	private int screenWidth;
	private int screenHeight;
	
	/**
	 * The view handles every gesture itself and always returns true, so it keeps getting MOVE and
	 * UP events after DOWN.
	 */
	@Override
    public boolean onTouchEvent(MotionEvent event) {
		// Only the raw action is read, so every pointer of a multi-touch gesture is treated as the
		// same single touch.
		int eventaction = event.getAction();
		x = event.getX();
		y = event.getY();
		// All nine coordinate pairs get the same position. They are kept separate only because
		// each layer list tracks its own drag.
		x0 = event.getX();
		y0 = event.getY();
		x1 = event.getX();
		y1 = event.getY();
		x2 = event.getX();
		y2 = event.getY();
		x3 = event.getX();
		y3 = event.getY();
		x4 = event.getX();
		y4 = event.getY();
		x5 = event.getX();
		y5 = event.getY();
		x6 = event.getX();
		y6 = event.getY();
		x7 = event.getX();
		y7 = event.getY();
		// Every touch event, including each MOVE, resets the scale and color-pick state before
		// being dispatched.
		FoodMaker.resetScale();
		colorPick = 0;
		colorPickBack = 0;
		colorPickBack1 = 0;
		colorPickBack2 = 0;
		colorPickBack3 = 0;
		colorPickBack4 = 0;
		colorPickBack5 = 0;
		colorPickBack7 = 0;
		// colorMatrix is not set in this class. It must be assigned before the first touch, or
		// reset() throws NullPointerException.
		colorMatrix.reset();
		switch (eventaction) {
        case MotionEvent.ACTION_DOWN:

            // moveID0 is not cleared here, so a drag index left over from a previous gesture stays
            // in place until a later hit in another list clears it.
            moveID = -1;
            moveID1 = -1;
            moveID2 = -1;
            moveID3 = -1;
            moveID4 = -1;
            moveID5 = -1;
            moveID6 = -1;
            moveID7 = -1;
            // Walks from the end of the list so the last-added, topmost picture wins when pictures
            // overlap. break stops at the first hit.
            for (int i = allPic.size()-1; i >=3; i--) {
                
            	Picture tempPic = allPic.get(i);
                if (tempPic != null) {
                    // The hit box is 10 px wider and taller than the picture to make small items
                    // easier to grab. For example, a 100x50 picture at (20,30) takes touches with
                    // 20 < x < 130 and 30 < y < 90. The bounds are strict, so a touch exactly on
                    // the left or top edge misses.
                    int tempWidth = tempPic.getWidth()+10;
                    int tempHeight = tempPic.getHeight()+10;
                    int tempCoordX = tempPic.getCoordX();
                    int tempCoordY = tempPic.getCoordY();

                    if (x0 > tempCoordX && x0 < (tempCoordX + tempWidth)
                            && y0 > tempCoordY && y0 < (tempCoordY + tempHeight)) {
                    	startX0 = x0;
                        startY0 = y0;
                        moveID0 = i;
                        // A hit makes this list the only selected one: every other
                        // selectedLayerBack* and moveID* is set to -1, and the lock button shows
                        // this picture's lock state.
                        selectedLayer = i;
                        selectedID = i;
                        selected0 = -1;
                        moveID = -1;
                        moveID1 = -1;
                        moveID2 = -1;
                        moveID3 = -1;
                        moveID4 = -1;
                        moveID5 = -1;
                        moveID6 = -1;
                        moveID7 = -1;
                        selectedLayerBack = -1;
                        selectedLayerBack1 = -1;
                        selectedLayerBack2 = -1;
                        selectedLayerBack3 = -1;
                        selectedLayerBack4 = -1;
                        selectedLayerBack5 = -1;
                        selectedLayerBack6 = -1;
                        selectedLayerBack7 = -1;
                        FoodMaker.turnOffColorPicker();
                        colorPick = 0;
                        selected = true;
                        
                        if(allPic.get(selectedLayer).getLocked()){
                        	FoodMaker.setLockButton();
                    	}
                    	else{
                    		FoodMaker.setLockButtonOff();
                    	}
                        break;
                    }
                    else
                    	if (x0 > tempCoordX && x0 > (tempCoordX-tempWidth)+tempWidth && y0 > tempCoordY && y0 < (tempCoordY + tempHeight)) {
                	    	startX0 = x0;
                	        startY0 = y0;
                	        moveID0 = i;
                	        selectedLayer = i;
                	        selectedID = i;
                	        moveID = -1;
                            moveID1 = -1;
                            moveID2 = -1;
                            moveID3 = -1;
                            moveID4 = -1;
                            moveID5 = -1;
                            moveID6 = -1;
                            moveID7 = -1;
                            selectedLayerBack = -1;
                            selectedLayerBack1 = -1;
                            selectedLayerBack2 = -1;
                            selectedLayerBack3 = -1;
                            selectedLayerBack4 = -1;
                            selectedLayerBack5 = -1;
                            selectedLayerBack6 = -1;
                            selectedLayerBack7 = -1;
                            FoodMaker.turnOffColorPicker();
                            colorPick = 0;
                	        selected = true;
                	        
                        	if(allPic.get(selectedLayer).getLocked()){
                            	FoodMaker.setLockButton();
                        	}
                        	else{
                        		FoodMaker.setLockButtonOff();
                        	}
                	        break;
                	    } 
                    }
                }
            // The lists are tested one after another with no early return. A hit in a later list
            // overrides the selection made by an earlier list, so later lists take priority.
            for (int i = allPicBack.size()-1; i >= 0; i--) {
                
            	Picture tempPic = allPicBack.get(i);
                if (tempPic != null) {
                    int tempWidth = tempPic.getWidth()+10;
                    int tempHeight = tempPic.getHeight()+10;
                    int tempCoordX = tempPic.getCoordX();
                    int tempCoordY = tempPic.getCoordY();

                    if (x > tempCoordX && x < (tempCoordX + tempWidth)
                            && y > tempCoordY && y < (tempCoordY + tempHeight)) {
                    	startX = x;
                        startY = y;
                        moveID = i;
                        selectedLayerBack = i;
                        selected0 = i;
                        moveID0 = -1;
                        moveID1 = -1;
                        moveID2 = -1;
                        moveID3 = -1;
                        moveID4 = -1;
                        moveID5 = -1;
                        moveID6 = -1;
                        moveID7 = -1;
                        selectedLayer = -1;
                        selectedLayerBack1 = -1;
                        selectedLayerBack2 = -1;
                        selectedLayerBack3 = -1;
                        selectedLayerBack4 = -1;
                        selectedLayerBack5 = -1;
                        selectedLayerBack6 = -1;
                        selectedLayerBack7 = -1;
                        FoodMaker.turnOffColorPicker();
                        colorPick = 0;
                        selected = true;
                        if(allPicBack.get(selectedLayerBack).getLocked()){
                        	FoodMaker.setLockButton();
                    	}
                    	else{
                    		FoodMaker.setLockButtonOff();
                    	}
                        break;
                    }
                    else
                    	if (x > tempCoordX && x > (tempCoordX-tempWidth)+tempWidth && y > tempCoordY && y < (tempCoordY + tempHeight)) {
                	    	startX = x;
                	        startY = y;
                	        moveID = i;
                	        selectedLayerBack = i;
                	        selected0 = i;
                	        moveID0 = -1;
                            moveID1 = -1;
                            moveID2 = -1;
                            moveID3 = -1;
                            moveID4 = -1;
                            moveID5 = -1;
                            moveID6 = -1;
                            moveID7 = -1;
                            selectedLayer = -1;
                            selectedLayerBack1 = -1;
                            selectedLayerBack2 = -1;
                            selectedLayerBack3 = -1;
                            selectedLayerBack4 = -1;
                            selectedLayerBack5 = -1;
                            selectedLayerBack6 = -1;
                            selectedLayerBack7 = -1;
                            FoodMaker.turnOffColorPicker();
                            colorPick = 0;
                            selected = true;
                            if(allPicBack.get(selectedLayerBack).getLocked()){
                            	FoodMaker.setLockButton();
                        	}
                        	else{
                        		FoodMaker.setLockButtonOff();
                        	}
                	        break;
                	    } 
                    }
                }
            // From allPicBack1 onward there is only the padded box test, with no one-sided
            // fallback.
            for (int i = allPicBack1.size()-1; i >=1; i--) {
                
            	Picture tempPic = allPicBack1.get(i);
                if (tempPic != null) {
                    int tempWidth = tempPic.getWidth()+10;
                    int tempHeight = tempPic.getHeight()+10;
                    int tempCoordX = tempPic.getCoordX();
                    int tempCoordY = tempPic.getCoordY();

                    if (x1 > tempCoordX && x1 < (tempCoordX + tempWidth)
                            && y1 > tempCoordY && y1 < (tempCoordY + tempHeight)) {
                    	startX1 = x1;
                        startY1 = y1;
                        moveID1 = i;
                        selected1 = i;
                        moveID0 = -1;
                        selectedLayerBack1 = i;
                        selectedLayer = -1;
                        selectedLayerBack = -1;
                        selectedLayerBack2 = -1;
                        selectedLayerBack3 = -1;
                        selectedLayerBack4 = -1;
                        selectedLayerBack5 = -1;
                        selectedLayerBack6 = -1;
                        selectedLayerBack7 = -1;
                        FoodMaker.turnOffColorPicker();
                        colorPickBack1 = 0;
                        selected = true;
                        if(allPicBack1.get(selectedLayerBack1).getLocked()){
                        	FoodMaker.setLockButton();
                    	}
                    	else{
                    		FoodMaker.setLockButtonOff();
                    	}
                        // The other drag indices are cleared after the lock-button update. moveID0
                        // was already cleared above, so only this list stays draggable.
                        moveID = -1;
                        moveID2 = -1;
                        moveID3 = -1;
                        moveID4 = -1;
                        moveID5 = -1;
                        moveID6 = -1;
                        moveID7 = -1;
                        break;
                    }
                    }
                }
            for (int i = allPicBack2.size()-1; i >=1; i--) {
            	Log.v("moto", "add back to 2 pic  " + (allPicBack2.size()-1) + " i  " + i);
            	
            	Picture tempPic = allPicBack2.get(i);
                if (tempPic != null) {
                    int tempWidth = tempPic.getWidth()+10;
                    int tempHeight = tempPic.getHeight()+10;
                    int tempCoordX = tempPic.getCoordX();
                    int tempCoordY = tempPic.getCoordY();

                    if (x2 > tempCoordX && x2 < (tempCoordX + tempWidth)
                            && y2 > tempCoordY && y2 < (tempCoordY + tempHeight)) {
                    	startX2 = x2;
                        startY2 = y2;
                        moveID2 = i;
                        selected2 = i;
                        selectedLayerBack2 = i;
                        moveID0 = -1;
                        selectedLayer = -1;
                        selectedLayerBack = -1;
                        selectedLayerBack1 = -1;
                        selectedLayerBack3 = -1;
                        selectedLayerBack4 = -1;
                        selectedLayerBack5 = -1;
                        selectedLayerBack6 = -1;
                        selectedLayerBack7 = -1;
                        FoodMaker.turnOffColorPicker();
                        colorPickBack2 = 0;
                        selected = true;
                        if(allPicBack2.get(selectedLayerBack2).getLocked()){
                        	FoodMaker.setLockButton();
                    	}
                    	else{
                    		FoodMaker.setLockButtonOff();
                    	}
                        moveID = -1;
                        moveID1 = -1;
                        moveID3 = -1;
                        moveID4 = -1;
                        moveID5 = -1;
                        moveID6 = -1;
                        moveID7 = -1;
                        break;
                    }
                    }
                }
            for (int i = allPicBack3.size()-1; i >=1; i--) {
            	Log.v("moto", "add back to 3 pic  " + (allPicBack3.size()-1) + " i  " + i);
            	
            	Picture tempPic = allPicBack3.get(i);
                if (tempPic != null) {
                    int tempWidth = tempPic.getWidth()+10;
                    int tempHeight = tempPic.getHeight()+10;
                    int tempCoordX = tempPic.getCoordX();
                    int tempCoordY = tempPic.getCoordY();

                    if (x3 > tempCoordX && x3 < (tempCoordX + tempWidth)
                            && y3 > tempCoordY && y3 < (tempCoordY + tempHeight)) {
                    	startX3 = x3;
                        startY3 = y3;
                        moveID3 = i;
                        selected3 = i;
                        selectedLayerBack3 = i;
                        moveID0 = -1;
                        selectedLayer = -1;
                        selectedLayerBack = -1;
                        selectedLayerBack1 = -1;
                        selectedLayerBack2 = -1;
                        selectedLayerBack4 = -1;
                        selectedLayerBack5 = -1;
                        selectedLayerBack6 = -1;
                        selectedLayerBack7 = -1;
                        FoodMaker.turnOffColorPicker();
                        colorPickBack3 = 0;
                        selected = true;
                        if(allPicBack3.get(selectedLayerBack3).getLocked()){
                        	FoodMaker.setLockButton();
                    	}
                    	else{
                    		FoodMaker.setLockButtonOff();
                    	}
                        moveID = -1;
                        moveID2 = -1;
                        moveID1 = -1;
                        moveID4 = -1;
                        moveID5 = -1;
                        moveID6 = -1;
                        moveID7 = -1;
                        break;
                    }
                    }
                }
            for (int i = allPicBack4.size()-1; i >=1; i--) {
            	Log.v("moto", "add back to 4 pic  " + (allPicBack4.size()-1) + " i  " + i);
            	Picture tempPic = allPicBack4.get(i);
                if (tempPic != null) {
                    int tempWidth = tempPic.getWidth()+10;
                    int tempHeight = tempPic.getHeight()+10;
                    int tempCoordX = tempPic.getCoordX();
                    int tempCoordY = tempPic.getCoordY();

                    if (x4 > tempCoordX && x4 < (tempCoordX + tempWidth)
                            && y4 > tempCoordY && y4 < (tempCoordY + tempHeight)) {
                    	startX4 = x4;
                        startY4 = y4;
                        moveID4 = i;
                        selected4 = i;
                        selectedLayerBack4 = i;
                        moveID0 = -1;
                        selectedLayer = -1;
                        selectedLayerBack = -1;
                        selectedLayerBack1 = -1;
                        selectedLayerBack2 = -1;
                        selectedLayerBack3 = -1;
                        selectedLayerBack5 = -1;
                        selectedLayerBack6 = -1;
                        selectedLayerBack7 = -1;
                        FoodMaker.turnOffColorPicker();
                        colorPickBack4 = 0;
                        selected = true;
                        if(allPicBack4.get(selectedLayerBack4).getLocked()){
                        	FoodMaker.setLockButton();
                    	}
                    	else{
                    		FoodMaker.setLockButtonOff();
                    	}
                        moveID = -1;
                        moveID2 = -1;
                        moveID3 = -1;
                        moveID1 = -1;
                        moveID5 = -1;
                        moveID6 = -1;
                        moveID7 = -1;
                        break;
                    }
                    }
                }
            for (int i = allPicBack5.size()-1; i >=1; i--) {
            	Log.v("moto", "add back to 5 pic  " + (allPicBack5.size()-1) + " i  " + i);
            	
            	Picture tempPic = allPicBack5.get(i);
                if (tempPic != null) {
                    int tempWidth = tempPic.getWidth()+10;
                    int tempHeight = tempPic.getHeight()+10;
                    int tempCoordX = tempPic.getCoordX();
                    int tempCoordY = tempPic.getCoordY();

                    if (x5 > tempCoordX && x5 < (tempCoordX + tempWidth)
                            && y5 > tempCoordY && y5 < (tempCoordY + tempHeight)) {
                    	startX5 = x5;
                        startY5 = y5;
                        moveID5 = i;
                        selected5 = i;
                        selectedLayerBack5 = i;
                        moveID0 = -1;
                        selectedLayer = -1;
                        selectedLayerBack = -1;
                        selectedLayerBack1 = -1;
                        selectedLayerBack2 = -1;
                        selectedLayerBack3 = -1;
                        selectedLayerBack4 = -1;
                        selectedLayerBack6 = -1;
                        selectedLayerBack7 = -1;
                        FoodMaker.turnOffColorPicker();
                        colorPickBack5 = 0;
                        selected = true;
                        if(allPicBack5.get(selectedLayerBack5).getLocked()){
                        	FoodMaker.setLockButton();
                    	}
                    	else{
                    		FoodMaker.setLockButtonOff();
                    	}
                        moveID = -1;
                        moveID2 = -1;
                        moveID3 = -1;
                        moveID4 = -1;
                        moveID1 = -1;
                        moveID6 = -1;
                        moveID7 = -1;
                        break;
                    }
                    }
                }
            for (int i = allPicBack6.size()-1; i >=1; i--) {
                
            	Picture tempPic = allPicBack6.get(i);
                if (tempPic != null) {
                    int tempWidth = tempPic.getWidth()+10;
                    int tempHeight = tempPic.getHeight()+10;
                    int tempCoordX = tempPic.getCoordX();
                    int tempCoordY = tempPic.getCoordY();

                    if (x6 > tempCoordX && x6 < (tempCoordX + tempWidth)
                            && y6 > tempCoordY && y6 < (tempCoordY + tempHeight)) {
                    	startX6 = x6;
                        startY6 = y6;
                        moveID6 = i;
                        selected6 = i;
                        selectedLayerBack6 = i;
                        moveID0 = -1;
                        selectedLayer = -1;
                        selectedLayerBack = -1;
                        selectedLayerBack1 = -1;
                        selectedLayerBack2 = -1;
                        selectedLayerBack3 = -1;
                        selectedLayerBack4 = -1;
                        selectedLayerBack5 = -1;
                        selectedLayerBack7 = -1;
                        FoodMaker.turnOffColorPicker();
                        colorPickBack6 = 0;
                        selected = true;
                        if(allPicBack6.get(selectedLayerBack6).getLocked()){
                        	FoodMaker.setLockButton();
                    	}
                    	else{
                    		FoodMaker.setLockButtonOff();
                    	}
                        moveID = -1;
                        moveID2 = -1;
                        moveID3 = -1;
                        moveID4 = -1;
                        moveID5 = -1;
                        moveID1 = -1;
                        moveID7 = -1;
                        break;
                    }
                    }
                }
            for (int i = allPicBack7.size()-1; i >=1; i--) {
                
            	Picture tempPic = allPicBack7.get(i);
                if (tempPic != null) {
                    int tempWidth = tempPic.getWidth()+10;
                    int tempHeight = tempPic.getHeight()+10;
                    int tempCoordX = tempPic.getCoordX();
                    int tempCoordY = tempPic.getCoordY();

                    if (x7 > tempCoordX && x7 < (tempCoordX + tempWidth)
                            && y7 > tempCoordY && y7 < (tempCoordY + tempHeight)) {
                    	// Unlike the other lists, this hit leaves moveID0 and the other moveID*
                    	// set until after the lock check. They are all -1 by the end of the block.
                    	startX7 = x7;
                        startY7 = y7;
                        moveID7 = i;
                        selected7 = i;
                        selectedLayerBack7 = i;
                        FoodMaker.turnOffColorPicker();
                        colorPickBack7 = 0;
                        selected = true;
                        selectedLayer = -1;
                        selectedLayerBack = -1;
                        selectedLayerBack1 = -1;
                        selectedLayerBack2 = -1;
                        selectedLayerBack3 = -1;
                        selectedLayerBack4 = -1;
                        selectedLayerBack5 = -1;
                        selectedLayerBack6 = -1;
                        if(allPicBack7.get(selectedLayerBack7).getLocked()){
                        	FoodMaker.setLockButton();
                    	}
                    	else{
                    		FoodMaker.setLockButtonOff();
                    	}
                        moveID0 = -1;
                        moveID = -1;
                        moveID2 = -1;
                        moveID3 = -1;
                        moveID4 = -1;
                        moveID5 = -1;
                        moveID1 = -1;
                        moveID6 = -1;
                        break;
                    }
                    }
                }
            break;

        case MotionEvent.ACTION_MOVE:
        	
        	Log.i("moto", "selectedLayer " + selectedLayer);
        	Log.i("moto", "selectedLayerBack " + selectedLayerBack);
        	Log.i("moto", "selectedLayerBack1 " + selectedLayerBack1);
        	Log.i("moto", "selectedLayerBack2 " + selectedLayerBack2);
        	Log.i("moto", "selectedLayerBack3 " + selectedLayerBack3);
        	Log.i("moto", "selectedLayerBack4 " + selectedLayerBack4);
        	Log.i("moto", "selectedLayerBack5 " + selectedLayerBack5);
        	Log.i("moto", "selectedLayerBack6 " + selectedLayerBack6);
        	Log.i("moto", "selectedLayerBack7 " + selectedLayerBack7);
        	
        	// Each list's drag block below runs on its own, so more than one list could move in
        	// one MOVE if several drag indices were active.
        	if (moveID0 == 0){
        		// A locked picture ignores drags but stays selected. The lock is read through
        		// selectedLayer, which ACTION_DOWN sets to the same index as moveID0.
        		if(!allPic.get(selectedLayer).getLocked()){
                // The delta is measured from the last accepted position, not from where the touch
                // started. The cast to int truncates toward zero, so sub-pixel motion is dropped
                // on each event.
                int dx = (int) (x0 - startX0);
                int dy = (int) (y0 - startY0);
                int tempX = allPic.get(moveID0).getCoordX();
                int tempY = allPic.get(moveID0).getCoordY();
                int height = allPic.get(moveID0).getHeight();
                int width = allPic.get(moveID0).getWidth();

                // The move is accepted only if the picture stays within a 200 px margin around the
                // screen on every side. For example, with screenWidth 1080, width 300 and x 900, a
                // dx of 50 gives 1250 < 1280 and is accepted, while a dx of 90 gives 1290 and is
                // rejected.
                if (tempX + dx + width < (screenWidth + 200)
                        && tempY + dy + height < (screenHeight + 200)
                        && tempX + dx > -200 && tempY + dy > -200) {
                    // The start point moves forward only when the move is accepted. After a
                    // rejection the delta keeps growing from the old point until a position fits
                    // inside the margin.
                    startX0 = x0;
                    startY0 = y0;
                    allPic.get(moveID0).setCoordX(tempX + dx);
                    allPic.get(moveID0).setCoordY(tempY + dy);
                    invalidate();
                }
            }
        		}
            // Here 0 counts as a valid index, unlike moveID1 to moveID7, which require a value
            // greater than 0.
            if (moveID >= 0){
            	// The lock is read from selectedLayerBack, which ACTION_DOWN sets equal to moveID.
            	// If the two ever differ, another picture's lock would govern this drag.
            	if(!allPicBack.get(selectedLayerBack).getLocked()){
                int dx = (int) (x - startX);
                int dy = (int) (y - startY);
                int tempX = allPicBack.get(moveID).getCoordX();
                int tempY = allPicBack.get(moveID).getCoordY();
                int height = allPicBack.get(moveID).getHeight();
                int width = allPicBack.get(moveID).getWidth();

                if (tempX + dx + width < (screenWidth + 200)
                        && tempY + dy + height < (screenHeight + 200)
                        && tempX + dx > -200 && tempY + dy > -200) {
                    startX = x;
                    startY = y;
                    allPicBack.get(moveID).setCoordX(tempX + dx);
                    allPicBack.get(moveID).setCoordY(tempY + dy);
                    invalidate();
            		}
            	}
            	}
            // The lists from allPicBack1 onward never drag index 0, matching the hit-test loops,
            // which also skip index 0.
            if (moveID1 > 0){
            	if(!allPicBack1.get(selectedLayerBack1).getLocked()){
                int dx = (int) (x1 - startX1);
                int dy = (int) (y1 - startY1);
                int tempX = allPicBack1.get(moveID1).getCoordX();
                int tempY = allPicBack1.get(moveID1).getCoordY();
                int height = allPicBack1.get(moveID1).getHeight();
                int width = allPicBack1.get(moveID1).getWidth();

                if (tempX + dx + width < (screenWidth + 200)
                        && tempY + dy + height < (screenHeight + 200)
                        && tempX + dx > -200 && tempY + dy > -200) {
                    startX1 = x1;
                    startY1 = y1;
                    allPicBack1.get(moveID1).setCoordX(tempX + dx);
                    allPicBack1.get(moveID1).setCoordY(tempY + dy);
                    invalidate();
            		}
            	}
            	}
            if (moveID2 > 0){
            	if(!allPicBack2.get(selectedLayerBack2).getLocked()){
                int dx = (int) (x2 - startX2);
                int dy = (int) (y2 - startY2);
                int tempX = allPicBack2.get(moveID2).getCoordX();
                int tempY = allPicBack2.get(moveID2).getCoordY();
                int height = allPicBack2.get(moveID2).getHeight();
                int width = allPicBack2.get(moveID2).getWidth();

                if (tempX + dx + width < (screenWidth + 200)
                        && tempY + dy + height < (screenHeight + 200)
                        && tempX + dx > -200 && tempY + dy > -200) {
                    startX2 = x2;
                    startY2 = y2;
                    allPicBack2.get(moveID2).setCoordX(tempX + dx);
                    allPicBack2.get(moveID2).setCoordY(tempY + dy);
                    invalidate();
            		}
            	}
            	}
            if (moveID3 > 0){
            	if(!allPicBack3.get(selectedLayerBack3).getLocked()){
                int dx = (int) (x3 - startX3);
                int dy = (int) (y3 - startY3);
                int tempX = allPicBack3.get(moveID3).getCoordX();
                int tempY = allPicBack3.get(moveID3).getCoordY();
                int height = allPicBack3.get(moveID3).getHeight();
                int width = allPicBack3.get(moveID3).getWidth();

                if (tempX + dx + width < (screenWidth + 200)
                        && tempY + dy + height < (screenHeight + 200)
                        && tempX + dx > -200 && tempY + dy > -200) {
                    startX3 = x3;
                    startY3 = y3;
                    allPicBack3.get(moveID3).setCoordX(tempX + dx);
                    allPicBack3.get(moveID3).setCoordY(tempY + dy);
                    invalidate();
           		}
            	}
            	}
            if (moveID4 > 0){
            	if(!allPicBack4.get(selectedLayerBack4).getLocked()){
                int dx = (int) (x4 - startX4);
                int dy = (int) (y4 - startY4);
                int tempX = allPicBack4.get(moveID4).getCoordX();
                int tempY = allPicBack4.get(moveID4).getCoordY();
                int height = allPicBack4.get(moveID4).getHeight();
                int width = allPicBack4.get(moveID4).getWidth();

                if (tempX + dx + width < (screenWidth + 200)
                        && tempY + dy + height < (screenHeight + 200)
                        && tempX + dx > -200 && tempY + dy > -200) {
                    startX4 = x4;
                    startY4 = y4;
                    allPicBack4.get(moveID4).setCoordX(tempX + dx);
                    allPicBack4.get(moveID4).setCoordY(tempY + dy);
                    invalidate();
           		}
            	}
            	}
            if (moveID5 > 0){
            	if(!allPicBack5.get(selectedLayerBack5).getLocked()){
                int dx = (int) (x5 - startX5);
                int dy = (int) (y5 - startY5);
                int tempX = allPicBack5.get(moveID5).getCoordX();
                int tempY = allPicBack5.get(moveID5).getCoordY();
                int height = allPicBack5.get(moveID5).getHeight();
                int width = allPicBack5.get(moveID5).getWidth();

                if (tempX + dx + width < (screenWidth + 200)
                        && tempY + dy + height < (screenHeight + 200)
                        && tempX + dx > -200 && tempY + dy > -200) {
                    startX5 = x5;
                    startY5 = y5;
                    allPicBack5.get(moveID5).setCoordX(tempX + dx);
                    allPicBack5.get(moveID5).setCoordY(tempY + dy);
                    invalidate();
           		}
            	}
            	}
            if (moveID6 > 0){
            	if(!allPicBack6.get(selectedLayerBack6).getLocked()){
                int dx = (int) (x6 - startX6);
                int dy = (int) (y6 - startY6);
                int tempX = allPicBack6.get(moveID6).getCoordX();
                int tempY = allPicBack6.get(moveID6).getCoordY();
                int height = allPicBack6.get(moveID6).getHeight();
                int width = allPicBack6.get(moveID6).getWidth();

                if (tempX + dx + width < (screenWidth + 200)
                        && tempY + dy + height < (screenHeight + 200)
                        && tempX + dx > -200 && tempY + dy > -200) {
                    startX6 = x6;
                    startY6 = y6;
                    allPicBack6.get(moveID6).setCoordX(tempX + dx);
                    allPicBack6.get(moveID6).setCoordY(tempY + dy);
                    invalidate();
           		}
            	}
            	}
            if (moveID7 > 0){
            	if(!allPicBack7.get(selectedLayerBack7).getLocked()){
                int dx = (int) (x7 - startX7);
                int dy = (int) (y7 - startY7);
                int tempX = allPicBack7.get(moveID7).getCoordX();
                int tempY = allPicBack7.get(moveID7).getCoordY();
                int height = allPicBack7.get(moveID7).getHeight();
                int width = allPicBack7.get(moveID7).getWidth();

                if (tempX + dx + width < (screenWidth + 200)
                        && tempY + dy + height < (screenHeight + 200)
                        && tempX + dx > -200 && tempY + dy > -200) {
                    startX7 = x7;
                    startY7 = y7;
                    allPicBack7.get(moveID7).setCoordX(tempX + dx);
                    allPicBack7.get(moveID7).setCoordY(tempY + dy);
                    invalidate();
           		}
            	}
            	}
            break;
        // Lifting the finger clears the selected* indices and the selected flag. The moveID* and
        // selectedLayer* values are kept until the next ACTION_DOWN, so the lock lookups still see
        // the last selection.
        case MotionEvent.ACTION_UP:
        	selected = false;
            selectedID = -1;
        	selected0 = -1;
        	selected1 = -1;
        	selected2 = -1;
        	selected3 = -1;
        	selected4 = -1;
        	selected5 = -1;
        	selected6 = -1;
        	selected7 = -1;
            // Redraws so any selection-dependent drawing elsewhere updates once the touch ends.
            invalidate();
            break;
        }
		
		
		// Returning true for every action, including ones not handled here such as CANCEL, keeps
		// this view as the target of the whole gesture.
		return true;	
	}
}
