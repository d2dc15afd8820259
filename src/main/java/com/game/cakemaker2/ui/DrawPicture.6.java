package com.game.cakemaker2.ui;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

public class DrawPicture extends View {
	//Array with locaiton for pictures
	public int[] picWidthArray;
	public int[] picHeightArray;
	public boolean[] picFlipArray;
	
	//Behind everything, but above background, good for updated pictures for brownie, cake and icing
	public static ArrayList<Picture> allPicBack = new ArrayList<Picture>();
	//Special back layer 1
	public static ArrayList<Picture> allPicBack1 = new ArrayList<Picture>();
	
	// Scroll layers, for illuminations on the Xmas. MOUNTAIN LAYER
	public static ArrayList<Picture> allPicBack2 = new ArrayList<Picture>();
		
	// WINDOW LAYER, BOX COLOR AND STUFF
	public static ArrayList<Picture> allPicBack3 = new ArrayList<Picture>();
		
	// TREE LAYER. For Moving tree items. 
	public static ArrayList<Picture> allPicBack4 = new ArrayList<Picture>();
	
	// YELLOW SETTING
	public static ArrayList<Picture> allPicBack5 = new ArrayList<Picture>();
	
	// Yellow and door and roof setting
	public static ArrayList<Picture> allPicBack6 = new ArrayList<Picture>();
	
	// Unwrapped present, and yellow outline
	public static ArrayList<Picture> allPicBack7 = new ArrayList<Picture>();
	
	// In front of everything
	public static ArrayList<Picture>  allPic = new ArrayList<Picture>();
	
	
	//Picture array for getting user imports
	public static ArrayList[] allPicArray;
	
	//Image paints
	private Paint[] mPaintArray;
	private float[] mStrawberry;
	private float[] mPistachio; //mint
	private float[] mLemon;

	private float[] mCreamCheese;
	private float[] mSpiceCake;
	private float[] mOrangeDream;
	private float[] mChocFudge;
	private float[] mMilkChoc; //Choc chip
	private float[] mRoyalBlue;
	private float[] mBlueBerry; //sky_blue
	private float[] mPrincessPink;
	private float[] mButterCream;
	private float[] mSkyBlue;
	private float[] mRedVelvet;
	private float[] mGrassGreen;
	private float[] mDecoBlack;
	private float[] mYellow;
	private float[] mReallyRed;
	private float[] mPurple;
	private float[] mNeonGreen;
	
	public static int selectedLayer;
	public static int selectedLayerBack;
	public static int selectedLayerBack1;
	public static int selectedLayerBack2;
	public static int selectedLayerBack3;
	public static int selectedLayerBack4;
	public static int selectedLayerBack5;
	public static int selectedLayerBack6;
	public static int selectedLayerBack7;
	
	public void setAllPic(ArrayList<Picture> onPic){
		allPic = onPic;
	}
		
	public boolean lockedOn;
		
	public void lockPic() {
		// Each layer whose selection index is 0 or more has its picture's lock toggled, so more
		// than one layer can flip in a single call; lockedOn ends up matching the last layer
		// toggled.
		if (selectedLayer >= 0) {
			// An empty layer list ends the whole method here, so layers checked after this one are
			// not toggled even if they have a selection.
			if (allPic.isEmpty()) return;
			// The index is not checked against the list size, so a selection of 3 on a list of 2
			// pictures throws IndexOutOfBoundsException.
			if(allPic.get(selectedLayer).getLocked()==true) {
				allPic.get(selectedLayer).setLocked(false);
				lockedOn = false;
			} else {
				allPic.get(selectedLayer).setLocked(true);
				lockedOn = true;
			}
		}
		
		if (selectedLayerBack >= 0) {
			if (allPicBack.isEmpty()) return;
			if(allPicBack.get(selectedLayerBack).getLocked()==true) {
				allPicBack.get(selectedLayerBack).setLocked(false);
				lockedOn = false;
			} else {
				allPicBack.get(selectedLayerBack).setLocked(true);
				lockedOn = true;
			}
		}
		if (selectedLayerBack1 >= 0) {
			if (allPicBack1.isEmpty()) return;
			if(allPicBack1.get(selectedLayerBack1).getLocked()==true) {
				allPicBack1.get(selectedLayerBack1).setLocked(false);
				lockedOn = false;
			} else {
				allPicBack1.get(selectedLayerBack1).setLocked(true);
				lockedOn = true;
			}
		}
		if (selectedLayerBack2 >= 0) {
			if (allPicBack2.isEmpty()) return;
			if(allPicBack2.get(selectedLayerBack2).getLocked()==true) {
				allPicBack2.get(selectedLayerBack2).setLocked(false);
				lockedOn = false;
			} else {
				allPicBack2.get(selectedLayerBack2).setLocked(true);
				lockedOn = true;
			}
		}
		if (selectedLayerBack3 >= 0) {
			if (allPicBack3.isEmpty()) return;
			if(allPicBack3.get(selectedLayerBack3).getLocked()==true) {
				allPicBack3.get(selectedLayerBack3).setLocked(false);
				lockedOn = false;
			} else {
				allPicBack3.get(selectedLayerBack3).setLocked(true);
				lockedOn = true;
			}
		}
		if (selectedLayerBack4 >= 0) {
			if (allPicBack4.isEmpty()) return;
			if(allPicBack4.get(selectedLayerBack4).getLocked()==true) {
				allPicBack4.get(selectedLayerBack4).setLocked(false);
				lockedOn = false;
			} else {
				allPicBack4.get(selectedLayerBack4).setLocked(true);
				lockedOn = true;
			}
		}
		if (selectedLayerBack5 >= 0) {
			if (allPicBack5.isEmpty()) return;
			if(allPicBack5.get(selectedLayerBack5).getLocked()==true) {
				allPicBack5.get(selectedLayerBack5).setLocked(false);
				lockedOn = false;
			} else {
				allPicBack5.get(selectedLayerBack5).setLocked(true);
				lockedOn = true;
			}
		}
		if (selectedLayerBack6 >= 0) {
			if (allPicBack6.isEmpty()) return;
			if(allPicBack6.get(selectedLayerBack6).getLocked()==true) {
				allPicBack6.get(selectedLayerBack6).setLocked(false);
				lockedOn = false;
			} else {
				allPicBack6.get(selectedLayerBack6).setLocked(true);
				lockedOn = true;
			}
		}
		if (selectedLayerBack7 >= 0) {
			if (allPicBack7.isEmpty()) return;
			if(allPicBack7.get(selectedLayerBack7).getLocked()==true) {
				allPicBack7.get(selectedLayerBack7).setLocked(false);
				lockedOn = false;
			} else {
				allPicBack7.get(selectedLayerBack7).setLocked(true);
				lockedOn = true;
			}
		}
		
	}
	
	/**
	 * Takes height before width, unlike Bitmap's own width-then-height order. The two axes scale
	 * on their own, so the aspect ratio is not kept: 200x100 asked for height 50, width 50 scales
	 * by 0.25 and 0.5.
	 */
	public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		// A source with zero width or height gives an infinite or NaN scale here, which
		// createBitmap cannot use.
		float scaleWidth = ((float)newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		
		// Create a matrix for manipulation
		Matrix matrix = new Matrix();
		// Resize the bm
		matrix.postScale(scaleWidth, scaleHeight);
		
		//Recreate the new Bitmap
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
		return resizedBitmap;
	}

	/**
	 * The order fixes each list's index in allPicArray: 0 is allPic, 1 is allPicBack, then
	 * allPicBack1 to allPicBack7 at 2 to 8. The array holds the lists in place at call time, so it
	 * must be rebuilt after setAllPic or any reassignment of these fields.
	 */
	public static void buildArray() { 
    	allPicArray = new ArrayList[]{allPic, allPicBack, allPicBack1,allPicBack2,allPicBack3,
				                      allPicBack4,allPicBack5,allPicBack6,allPicBack7};
    }
	
	/**************Paint paints***********************/
	private ColorMatrix colorMatrix;
	public void makeMyArray() {
    	picWidthArray = null;
    	picHeightArray = null;
    	mPaintArray = null;
    	picFlipArray = null;
    	//TODO check on the array size
    	picWidthArray = new int[500];
    	picHeightArray = new int[500];
    	mPaintArray = new Paint[500];
    	picFlipArray = new boolean[500];
    	// Every slot starts at 10 by 10, unflipped, with no paint, until set for a real picture.
    	for(int i = 0; i < 500;i++) {
    		picWidthArray[i] = 10;
    		picHeightArray[i] =10;
    		mPaintArray[i] = null;
    		picFlipArray[i] = false;
    	}
    	//Make each colot picker special.
		colorMatrix = new ColorMatrix();
		// Saturation 0 makes the colorMatrix turn pictures grey.
		colorMatrix.setSaturation(0);
		
		// Each filling below is a 4x5 color matrix, rows for red, green, blue and alpha, the fifth
		// column an offset added in 0 to 255 units. Most scale each channel by a fixed factor, so
		// a color of 219/255 times a white pixel gives red 219.
		mStrawberry = new float[] 
    		      { 2f, 0, 0, 0, 0,
			      	0, 1f, 0, 0, 0,
			      	0, 0, 2f, 0, 0,
			      	0, 0, 0, 1f, 0,};
		
		// Red and blue are cut to zero and green is kept, leaving only the green channel.
		mPistachio = new float[] 
	    		      { 0f, 0, 0, 0, 0,
				        0, 1f, 0, 0, 0,
				        0, 0, 0f, 0, 0,
				        0, 0, 0, 1f, 0,};
		mLemon = new float[]{ 255/255f, 0, 0, 0, 0,
	 						  0, 246/255f, 0, 0, 0,
	 						  0, 0, 169/255f, 0, 0,
	 						  0, 0, 0, 1f, 0,};
		
		mCreamCheese = new float[]{ 219/255f, 0, 0, 0, 0,
				  				    0, 220/255f, 0, 0, 0,
				  				    0, 0, 206/255f, 0, 0,
				  				    0, 0, 0, 1f, 0,};
		mSpiceCake = new float[]{ 224/255f, 0, 0, 0, 0,
				  				  0, 195/255f, 0, 0, 0,
				  				  0, 0, 154/255f, 0, 0,
				  				  0, 0, 0, 1f, 0,};
		mOrangeDream = new float[]{ 237/255f, 0, 0, 0, 0,
				  				    0, 147/255f, 0, 0, 0,
				  				    0, 0, 37/255f, 0, 0,
				  				    0, 0, 0, 1f, 0,};
		mChocFudge = new float[]{ 58/255f, 0, 0, 0, 0,
				   			      0, 38/255f, 0, 0, 0,
				   			      0, 0, 24/255f, 0, 0,
				   			      0, 0, 0, 1f, 0,};
		mMilkChoc = new float[]{ 122/255f, 0, 0, 0, 0,
				   				 0, 81/255f, 0, 0, 0,
				   				 0, 0, 46/255f, 0, 0,
				   				 0, 0, 0, 1f, 0,};
		mRoyalBlue = new float[]{ 27/255f, 0, 0, 0, 0,
				   			      0, 41/255f, 0, 0, 0,
				   			      0, 0, 170/255f, 0, 0,
				   			      0, 0, 0, 1f, 0,};
		mBlueBerry = new float[]{ 133/255f, 0, 0, 0, 0,
				   				  0, 175/255f, 0, 0, 0,
				   				  0, 0, 237/255f, 0, 0,
				   				  0, 0, 0, 1f, 0,};
		
		mPrincessPink = new float[]{ 239/255f, 0, 0, 0, 0,
				   			   		 0, 66/255f, 0, 0, 0,
				   			   		 0, 0, 224/255f, 0, 0,
				   			   		 0, 0, 0, 1f, 0,};
		mButterCream = new float[]{ 238/255f, 0, 0, 0, 0,
				   			  		0, 232/255f, 0, 0, 0,
				   			  		0, 0, 200/255f, 0, 0,
				   			   		0, 0, 0, 1f, 0,};
		// Red is dropped and the source green feeds both the green and blue outputs.
		mSkyBlue = new float[]{ 0, 0, 0, 0, 0,
								0, 1f, 0, 0, 0,
								0, 1f, 0, 0, 0,
								0, 0, 0, 1f, 0,};
		mRedVelvet = new float[]{ 162/255f, 0, 0, 0, 0,
								  0, 52/255f, 0, 0, 0,
								  0, 0, 76/255f, 0, 0,
								  0, 0, 0, 1f, 0,};
		mGrassGreen = new float[]{ 29/255f, 0, 0, 0, 0,
								   0, 32/255f, 0, 0, 0,
								   0, 0, 33/255f, 0, 0,
								   0, 0, 0, 1f, 0,};
		mDecoBlack = new float[]{ 29/255f, 0, 0, 0, 0,
				   				  0, 32/255f, 0, 0, 0,
				   				  0, 0, 33/255f, 0, 0,
				   				  0, 0, 0, 1f, 0,};
		// Unlike the others this one mixes channels: output red comes from five times alpha, green
		// from twice red, and each of red, green and blue gets an offset of 1.
		mYellow = new float[]{   0, 0, 0, 5f, 1f,
				   				2f, 0, 0, 0, 1f,
				   				0, 0, 1f, 0, 1f,
								0, 0, 0, 1f, 0,};
		mReallyRed = new float[]{ 255/255f, 0, 0, 0, 0,
								  0, 19/255f, 0, 0, 0,
								  0, 0, 33/255f, 0, 0,
								  0, 0, 0, 1f, 0,};
		// Green is always zero here, whatever the source.
		mPurple = new float[]{ 103/255f, 0, 0, 0, 0,
				  			   0, 0, 0, 0, 0,
				  			   0, 0, 146/255f, 0, 0,
				  			   0, 0, 0, 1f, 0,};
		mNeonGreen = new float[]{ 219/255f, 0, 0, 0, 0,
								  0, 220/255f, 0, 0, 0,
								  0, 0, 206/255f, 0, 0,
								  0, 0, 0, 1f, 0,};
    	
    }
	
}
