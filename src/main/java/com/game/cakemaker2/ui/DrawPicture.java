/*
 * Keeps nine static lists of Picture layers and lets the user add pictures to them, grab and drag
 * one by touch, tint it through colour-matrix filters, lock it, delete it, take back the newest
 * add and clear everything. Each add method pads an empty list with leading null slots, appends
 * the picture and pushes the list's position in allPicArray onto allPicHistory; redoHandle pops
 * that entry to know which list to shorten. onTouchEvent stores the grabbed picture's index in
 * that list's selectedLayer field and sets the others to -1, and selectColor, lockPic and delPic
 * then act through those fields, while onDraw applies FoodMaker's pending scale and flip to the
 * selected picture as it paints every list. The lists, the history and the selection indices are
 * static, so every instance shares them and they outlive any one view; savePictureGroup hands the
 * lists to the application's DataRepository.
 */
package com.game.cakemaker2.ui;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Debug;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;
import com.game.cakemaker2.FoodMaker;
import com.game.cakemaker2.data.DataRepository;
import com.torlarix.android.cake2.R;

import java.util.ArrayList;

/**
 * View that holds the layered pictures and tints the selected layer in each list with a
 * colour-matrix filter.
 * <p>
 * A canvas view holding nine static picture layers: allPic plus allPicBack and allPicBack1 to
 * allPicBack7. Because every layer and selection index is static, all instances share and change
 * the same state.
 * <p>
 * Custom view that paints every picture list onto one canvas in a fixed order. Lists drawn later
 * cover the ones drawn earlier. The lists and the selected-layer indices are static, so every
 * instance of this view reads and changes the same data.
 * <p>
 * Custom view that lets the user drag pictures held in nine static layer lists (allPic and
 * allPicBack through allPicBack7). Each list has its own touch coordinates, drag start point, drag
 * index and selection index. The lists and selectedLayer* fields are static, so every instance of
 * this view shares them.
 */
public class DrawPicture extends View {

    /**
     * Index 0 of this list and of each allPicBack list is never tinted, because every selection
     * check in selectColor requires an index above 0.
     */
	//Collection to store the registered drawings
    // All Picture
	/**
	 * Layer list hit-tested from index 3 upward on ACTION_DOWN, so entries 0 to 2 can never be
	 * picked by touch.
	 */
	// In front of everything
    public static ArrayList<Picture> allPic = new ArrayList<>();
	/**
	 * Layer list hit-tested from index 0 upward, so every entry, including the first, can be
	 * picked.
	 */
	//Behind everything, but above background, good for updated pictures for brownie, cake and icing
    public static ArrayList<Picture> allPicBack = new ArrayList<>();
	/**
	 * Layer lists allPicBack1 to allPicBack7 are hit-tested from index 1 upward, so entry 0 of
	 * each is never picked by touch.
	 */
	//Special back layer 1
    public static ArrayList<Picture> allPicBack1 = new ArrayList<>();
	// Scroll layers, for illuminations on the Xmas. MOUNTAIN LAYER
    public static ArrayList<Picture> allPicBack2 = new ArrayList<>();
	// WINDOW LAYER, BOX COLOR AND STUFF
    public static ArrayList<Picture> allPicBack3 = new ArrayList<>();
	// TREE LAYER. For Moving tree items. 
    public static ArrayList<Picture> allPicBack4 = new ArrayList<>();
	// YELLOW SETTING
    public static ArrayList<Picture> allPicBack5 = new ArrayList<>();
	// Yellow and door and roof setting
    public static ArrayList<Picture> allPicBack6 = new ArrayList<>();
	// Unwrapped present, and yellow outline
    public static ArrayList<Picture> allPicBack7 = new ArrayList<>();
		/**
		 * Filled by buildArray; redoHandle reads it using the numbers stored in allPicHistory as
		 * indexes, so the array order has to match those numbers.
		 */
	//Picture array for getting user imports
    public static ArrayList allPicArray[];
    /**
     * Undo log of adds, newest last. Each entry is the position in allPicArray of the list an add
     * method appended to: 0 for allPic, 1 for allPicBack and 2 to 8 for allPicBack1 to
     * allPicBack7. addBackground and a slot-0 replace in addYouCantEatPic write nothing, and
     * delPic removes pictures without touching this log, so an entry can outlive the picture it
     * was written for; redoHandle then removes whatever is last in that list.
     */
    public static ArrayList<Integer> allPicHistory = new ArrayList<>();
    public static int objCount;
    /**
     * One selection index per list; a value of 0 or below means that list has nothing selected and
     * selectColor skips it.
     */
	//Declare Variables
    public static int selectedLayer;
    /**
     * These static fields start at 0, so before any touch every list counts as selected at index 0
     * for delPic and lockPic, which accept 0, while selectColor ignores it. ACTION_DOWN sets the
     * hit list's field to the index found and the others to -1, and ACTION_UP leaves them alone,
     * so a selection outlives the gesture that made it.
     */
    public static int selectedLayerBack;
    public static int selectedLayerBack1;
    public static int selectedLayerBack2;
    public static int selectedLayerBack3;
    public static int selectedLayerBack4;
    public static int selectedLayerBack5;
    public static int selectedLayerBack6;
    /**
     * delPic and redoHandle can shorten a list without changing its selected index, so after a
     * removal the index may name a different picture or lie past the end of the list; any call
     * that uses it needs the index to still fall inside the list.
     */
    public static int selectedLayerBack7;
    /**
     * Written by memoryCheck on every call: true when its native-heap figure reaches its limit
     * figure, false otherwise. The add methods here call memoryCheck after the picture is already
     * stored and do not read the flag themselves.
     */
    public static boolean stopAddIs = false;
    public Application app;
    /**
     * These three arrays are indexed by the selected layer's position, whichever list it belongs
     * to. Every list writes into the same slots, so an index used in two lists shares one entry.
     * Each array must be longer than the largest selected index of any list, or the write throws
     * ArrayIndexOutOfBoundsException.
     */
	//Array with locaiton for pictures
    public int[] picWidthArray;
    public int[] picHeightArray;
    /**
     * onDraw refills the slots of the selected picture from that picture each frame and writes
     * them straight back to it, so between frames these arrays only echo what the picture holds;
     * the flip request is the one path that changes a value before it is written back.
     */
    public boolean[] picFlipArray;
    /**
     * Left by lockPic as the new lock state of the last picture it toggled; nothing else in this
     * class resets it, so it can describe an earlier picture after the selection moves.
     */
    public boolean lockedOn = false;
	/**
	 * Last colour code selectColor applied to the allPic selection; the colorPickBack fields do
	 * the same for the other lists. selectColor switches on the value it has just stored, and
	 * onTouchEvent zeroes all nine on every touch event, so a code does not carry over into the
	 * next gesture.
	 */
	public int colorPick = 0;
	public int colorPickBack = 0;
    public int colorPickBack1 = 0;
    public int colorPickBack2 = 0;
    public int colorPickBack3 = 0;
    public int colorPickBack4 = 0;
    public int colorPickBack5 = 0;
    public int colorPickBack6 = 0;
    public int colorPickBack7 = 0;
    /**
     * Scratch bitmap for onDraw; every scaled copy is assigned here and drawn at once, so it only
     * ever holds the most recent copy.
     */
    private Bitmap bmp;
    /**
     * Last Paint created by selectColor. The same object is stored in mPaintArray and set on the
     * tinted picture, so when a later selectColor call falls into a default branch, mPaint.reset()
     * clears that picture's filter as well.
     */
    private Paint mPaint;
    /**
     * Must be long enough for the largest selected index of any list, since every list's index is
     * used here directly.
     */
	//Image paints
    private Paint[] mPaintArray;
    /**
     * Scratch reference to the filter just built; each Paint keeps its own reference, so assigning
     * a new filter here leaves earlier paints as they were.
     */
    private ColorMatrixColorFilter colorFilter;
    /**
     * One matrix shared by selectColor, onDraw and onTouchEvent, loaded with set() or reset()
     * before each use. ColorMatrixColorFilter copies the matrix when it is constructed, so loading
     * the next colour into it does not change filters already built.
     */
    private ColorMatrix colorMatrix;
    /**
     * True from an ACTION_DOWN that hits a picture until ACTION_UP; while it is true onDraw paints
     * the selected picture a second time through the neon green matrix.
     */
    private boolean selected;
    /**
     * Touch point and drag start for allPicBack. onTouchEvent writes the same event position into
     * every x/y pair on every event, so the pairs differ only in their start points, which move
     * when a drag step is accepted.
     */
    private float x = 0;
    private float y = 0;
    private float startX = 0;
    private float startY = 0;
    /**
     * Index into allPicBack being dragged, or -1. ACTION_MOVE accepts 0 here, matching the
     * allPicBack hit test that reaches index 0.
     */
    private int moveID = -1;
    /**
     * allPic index whose selection keeps the last pass of onDraw calling invalidate; ACTION_UP
     * sets it back to -1, which ends that redraw loop.
     */
    private int selectedID = -1;
    /**
     * Touch point and drag start for allPic, used together with moveID0.
     */
    private float x0 = 0;
    private float y0 = 0;
    private float startX0 = 0;
    private float startY0 = 0;
	/**
	 * Index into allPic used for dragging. ACTION_MOVE moves the picture while this is 0 or more.
	 */
    private int moveID0 = -1;
    /**
     * The numbered groups from x1 to moveID7 serve allPicBack1 to allPicBack7 the way the x0 group
     * serves allPic. Their moveID values must be above 0 for ACTION_MOVE to drag, matching hit
     * tests that stop at index 1.
     */
    private float x1 = 0;
    private float y1 = 0;
    private float startX1 = 0;
    private float startY1 = 0;
    private int moveID1 = -1;
    private float x2 = 0;
    private float y2 = 0;
    private float startX2 = 0;
    private float startY2 = 0;
    private int moveID2 = -1;
    private float x3 = 0;
    private float y3 = 0;
    private float startX3 = 0;
    private float startY3 = 0;
    private int moveID3 = -1;
    private float x4 = 0;
    private float y4 = 0;
    private float startX4 = 0;
    private float startY4 = 0;
    private int moveID4 = -1;
    private float x5 = 0;
    private float y5 = 0;
    private float startX5 = 0;
    private float startY5 = 0;
    private int moveID5 = -1;
    private float x6 = 0;
    private float y6 = 0;
    private float startX6 = 0;
    private float startY6 = 0;
    private int moveID6 = -1;
    private float x7 = 0;
    private float y7 = 0;
    private float startX7 = 0;
    private float startY7 = 0;
    private int moveID7 = -1;
    /**
     * Highlight indices: selected0 for allPicBack and selected1 to selected7 for the numbered
     * lists. ACTION_DOWN sets the value for the list hit and ACTION_UP resets all eight to -1; in
     * between, the last passes of onDraw keep requesting frames for that picture.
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
     * Colour matrices filled by makeMyArray, each 20 floats in ColorMatrix order. selectColor maps
     * colour code n to the nth array declared in this group, from mStrawberry as 1 to mNeonGreen
     * as 20.
     */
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
    /**
     * Application object cast to DataRepository in the constructor; the cast throws
     * ClassCastException when the app's Application class is not a DataRepository.
     */
    private DataRepository dataRepo;
    private Context c;
    /**
     * Size factor for addPictureBack2 and addPictureBack4. The constructor sets it to 2 only for
     * screen heights above 1005 or exactly 1004; those two methods multiply by it only under the
     * same height tests, so they never use the default 0.
     */
    private int scaleVal;
    /**
     * Display size in pixels, read once in the constructor. New pictures are given the point at
     * half of each value, and ACTION_MOVE lets a picture go at most 200 pixels past them.
     */
    private int screenWidth;
    private int screenHeight;
    private int openBack;
    /**
     * Cleared by resetPictureQuene; no method in this class assigns it a picture.
     */
    private Picture picNoEat;

    
    
    /**
     * A view built in code takes the same setup as one inflated from a layout.
     */
    public DrawPicture(Context context) {
        this(context, null);
    }

    /**
     * Each instance overwrites shared statics here: the screen height pushed to ViewForFoodHandler
     * and EatFridgeView. makeMyArray has to run here because the colour, drawing and touch code
     * all use colorMatrix or the 500-slot arrays it creates. The display size is read once, so a
     * later change in display size does not update screenWidth, screenHeight or the copies pushed
     * out.
     */
    public DrawPicture(Context context, AttributeSet attr) {
        super(context, attr);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        // These are the display metrics from resources, not this view's measured size, so every
        // bound derived from them is screen-based.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // The last DrawPicture constructed decides the height these two views see.
        ViewForFoodHandler.screenHeight = screenHeight;
        EatFridgeView.screenHeight = screenHeight;
        makeMyArray();
        openBack = 0;
        c = context;

        dataRepo = (DataRepository) context.getApplicationContext();

        // Tall screens draw at double scale
        if (screenHeight > 1005){
            scaleVal = 2;
        } else if (screenHeight == 1004){
            // A height of 1005 or less, other than exactly 1004, leaves scaleVal at the int
            // default 0; for example 1005 gives 0 while 1004 and 1006 give 2.
            scaleVal = 2;
        }
    }

    // Applies the picked colour (1..20) as a colour-matrix filter to every layer that is currently selected.
    public void selectColor(int color) {
        // Each of the nine blocks below tints its own list's selected picture with the same code.
        // After a touch that hits a picture only one list keeps a non-negative index, so one block
        // runs; before any touch every index is 0 and no block runs. An index past the end of its
        // list makes get throw IndexOutOfBoundsException. selectColor does not call invalidate, so
        // the new colour shows on the next frame.
        if (selectedLayer > 0) {
            colorPick = color;
            switch (colorPick) {
                case 1:
                    // A fresh Paint per call, so each tinted picture owns its paint and a later
                    // colour for another picture leaves this one alone.
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    // Code 1: mStrawberry doubles red and blue and keeps green, so (100, 100, 100)
                    // comes out as (200, 100, 200).
                    colorMatrix.set(mStrawberry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    // The slot is the picture's index, not a per-list slot: a picture at the same
                    // index in another list uses the same entry and a later call overwrites it,
                    // though each picture keeps the reference it was given.
                    mPaintArray[selectedLayer] = mPaint;
                    // onDraw passes this picture's getPaint() to drawBitmap whether or not the
                    // picture is selected, so the tint applies at every draw from now on.
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 2:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mPistachio);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 3:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    // Code 3, mLemon, is one of the plain diagonal tints: each channel is
                    // multiplied by its own fraction, so white turns into (255, 246, 169) and
                    // darker pixels shrink in proportion.
                    colorMatrix.set(mLemon);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 4:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mCreamCheese);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 5:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mSpiceCake);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 6:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mOrangeDream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 7:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mChocFudge);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 8:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mMilkChoc);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 9:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mRoyalBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 10:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mBlueBerry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 11:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mPrincessPink);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 12:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mButterCream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 13:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mSkyBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 14:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mRedVelvet);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 15:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    // Code 15 uses mGrassGreen, the next field in declaration order;
                    // mNeonGreen is code 20.
                    colorMatrix.set(mGrassGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 16:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mDecoBlack);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 17:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mYellow);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 18:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mReallyRed);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 19:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mPurple);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                case 20:
                    mPaint = new Paint();
                    allPic.get(selectedLayer).setPaint(null);
                    // Code 20 uses mNeonGreen, the matrix onDraw also uses for the highlight of a
                    // held picture, so a picture tinted with it matches its highlighted copy.
                    colorMatrix.set(mNeonGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                // Any code outside 1 to 20, including 0, lands here. The shared matrix goes back
                // to identity, and mPaint, still the Paint of whichever picture selectColor tinted
                // last, is reset, which clears that picture's filter even when it lies in another
                // list; the selected picture keeps its current paint.
                default:
                    colorMatrix.reset();
                    mPaint.reset();
                    break;
            }
        }

        // allPicBack is touch-tested down to index 0, but this block needs an index above 0, so a
        // grabbed picture in slot 0, where addYouCantEatPic puts its picture, is not tinted.
        if (selectedLayerBack > 0) {
            colorPickBack = color;
            switch (colorPickBack) {
                case 1:
                    // Assigning a new Paint to mPaint does not touch the Paint held by a picture
                    // tinted earlier; that picture keeps its filter.
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mStrawberry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    // Example: with selectedLayerBack at 4, slot 4 now holds this Paint even if it
                    // held the Paint of allPic index 4 before; that allPic picture still draws
                    // tinted, because it kept its own reference.
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 2:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mPistachio);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 3:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mLemon);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 4:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mCreamCheese);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 5:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mSpiceCake);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 6:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mOrangeDream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 7:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mChocFudge);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 8:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mMilkChoc);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 9:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mRoyalBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 10:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mBlueBerry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 11:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mPrincessPink);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 12:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mButterCream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 13:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mSkyBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 14:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mRedVelvet);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 15:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mGrassGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 16:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mDecoBlack);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 17:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mYellow);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 18:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mReallyRed);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 19:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mPurple);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                case 20:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mNeonGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack] = mPaint;
                    allPicBack.get(selectedLayerBack).setPaint(mPaintArray[selectedLayerBack]);
                    break;
                // Same reset as in the allPic block: the Paint reset is the one selectColor made
                // last, which need not belong to allPicBack.
                default:
                    colorMatrix.reset();
                    mPaint.reset();
                    break;
            }
        }

        // In the numbered lists a touch reaches index 1 at the lowest and the add methods place
        // pictures at index 2 or later, so every selection ACTION_DOWN makes in these lists passes
        // the above-0 test.
        if (selectedLayerBack1 > 0) {
            colorPickBack1 = color;
            switch (colorPickBack1) {
                case 1:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mStrawberry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    // The entry is read back on the very next line; from then on the picture draws
                    // with the Paint it holds, whatever later happens to this slot.
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 2:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mPistachio);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 3:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mLemon);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 4:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mCreamCheese);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 5:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mSpiceCake);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 6:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mOrangeDream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 7:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mChocFudge);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 8:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mMilkChoc);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 9:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mRoyalBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 10:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mBlueBerry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 11:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mPrincessPink);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 12:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mButterCream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 13:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mSkyBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 14:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mRedVelvet);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 15:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mGrassGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 16:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mDecoBlack);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 17:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mYellow);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 18:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mReallyRed);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 19:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mPurple);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                case 20:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mNeonGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack1] = mPaint;
                    allPicBack1.get(selectedLayerBack1).setPaint(mPaintArray[selectedLayerBack1]);
                    break;
                // Reached with a code outside 1 to 20; the selection in allPicBack1 keeps its
                // current paint, and colorPickBack1 still records the unmatched code.
                default:
                    colorMatrix.reset();
                    mPaint.reset();
                    break;
            }
        }



        // colorPickBack2 keeps the code only until the next touch event or until onDraw draws this
        // list's selected picture, both of which set it to 0.
        if (selectedLayerBack2 > 0) {
            colorPickBack2 = color;
            switch (colorPickBack2) {
                case 1:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mStrawberry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 2:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mPistachio);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 3:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mLemon);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 4:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mCreamCheese);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 5:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mSpiceCake);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 6:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mOrangeDream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 7:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mChocFudge);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 8:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mMilkChoc);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 9:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mRoyalBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 10:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mBlueBerry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 11:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mPrincessPink);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 12:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mButterCream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 13:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mSkyBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 14:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mRedVelvet);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 15:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mGrassGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 16:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mDecoBlack);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 17:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mYellow);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 18:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mReallyRed);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 19:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mPurple);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                case 20:
                    mPaint = new Paint();
                    allPicBack2.get(selectedLayerBack2).setPaint(null);
                    colorMatrix.set(mNeonGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack2] = mPaint;
                    allPicBack2.get(selectedLayerBack2).setPaint(mPaintArray[selectedLayerBack2]);
                    break;
                // Nothing is drawn or invalidated in this branch; the reset shows when onDraw next
                // draws the picture whose Paint was reset.
                default:
                    colorMatrix.reset();
                    mPaint.reset();
                    break;
            }
        }




        // The blocks run one after another and share mPaint, so after the call it refers to the
        // Paint of the last list tinted, which is the Paint a later default branch resets.
        if (selectedLayerBack3 > 0) {
            colorPickBack3 = color;
            switch (colorPickBack3) {
                case 1:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mStrawberry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 2:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mPistachio);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 3:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mLemon);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 4:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mCreamCheese);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 5:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mSpiceCake);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 6:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mOrangeDream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 7:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mChocFudge);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 8:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mMilkChoc);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 9:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mRoyalBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 10:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mBlueBerry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 11:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mPrincessPink);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 12:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mButterCream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 13:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mSkyBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 14:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mRedVelvet);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 15:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mGrassGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 16:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mDecoBlack);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 17:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mYellow);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 18:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mReallyRed);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 19:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mPurple);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                case 20:
                    mPaint = new Paint();
                    allPicBack3.get(selectedLayerBack3).setPaint(null);
                    colorMatrix.set(mNeonGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack3] = mPaint;
                    allPicBack3.get(selectedLayerBack3).setPaint(mPaintArray[selectedLayerBack3]);
                    break;
                // The reset matters only until the next set(): every filter in this class is built
                // straight after colorMatrix is loaded with set().
                default:
                    colorMatrix.reset();
                    mPaint.reset();
                    break;
            }
        }


        // Pictures from addPictureBack4 may be doubled in size at creation; the filter works per
        // pixel on whatever bitmap onDraw scales, so the tint looks the same at any size.
        if (selectedLayerBack4 > 0) {
            colorPickBack4 = color;
            switch (colorPickBack4) {
                case 1:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mStrawberry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 2:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mPistachio);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 3:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mLemon);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 4:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mCreamCheese);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 5:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mSpiceCake);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 6:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mOrangeDream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 7:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mChocFudge);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 8:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mMilkChoc);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 9:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mRoyalBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 10:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mBlueBerry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 11:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mPrincessPink);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 12:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mButterCream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 13:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mSkyBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 14:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mRedVelvet);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 15:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mGrassGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 16:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mDecoBlack);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 17:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mYellow);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 18:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mReallyRed);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 19:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mPurple);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                case 20:
                    mPaint = new Paint();
                    allPicBack4.get(selectedLayerBack4).setPaint(null);
                    colorMatrix.set(mNeonGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack4] = mPaint;
                    allPicBack4.get(selectedLayerBack4).setPaint(mPaintArray[selectedLayerBack4]);
                    break;
                // Reached for codes outside 1 to 20; nothing in this branch touches allPicBack4
                // itself.
                default:
                    colorMatrix.reset();
                    mPaint.reset();
                    break;
            }
        }


        // selectedLayerBack5 also indexes mPaintArray, whose 500 slots set the upper bound for any
        // selected index in this list.
        if (selectedLayerBack5 > 0) {
            colorPickBack5 = color;
            switch (colorPickBack5) {
                case 1:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mStrawberry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 2:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mPistachio);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 3:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mLemon);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 4:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mCreamCheese);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 5:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mSpiceCake);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 6:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mOrangeDream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 7:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mChocFudge);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 8:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mMilkChoc);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 9:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mRoyalBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 10:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mBlueBerry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 11:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mPrincessPink);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 12:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mButterCream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 13:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mSkyBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 14:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mRedVelvet);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 15:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mGrassGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 16:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mDecoBlack);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 17:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mYellow);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 18:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mReallyRed);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 19:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mPurple);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                case 20:
                    mPaint = new Paint();
                    allPicBack5.get(selectedLayerBack5).setPaint(null);
                    colorMatrix.set(mNeonGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack5] = mPaint;
                    allPicBack5.get(selectedLayerBack5).setPaint(mPaintArray[selectedLayerBack5]);
                    break;
                default:
                    colorMatrix.reset();
                    mPaint.reset();
                    break;
            }
        }


        // The lock state is not checked here, so a locked picture in allPicBack6 still takes a new
        // colour; locks only stop dragging, deletion and the redraw passes.
        if (selectedLayerBack6 > 0) {
            colorPickBack6 = color;
            switch (colorPickBack6) {
                case 1:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mStrawberry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 2:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mPistachio);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 3:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mLemon);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 4:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mCreamCheese);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 5:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mSpiceCake);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 6:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mOrangeDream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 7:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mChocFudge);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 8:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mMilkChoc);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 9:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mRoyalBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 10:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mBlueBerry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 11:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mPrincessPink);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 12:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mButterCream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 13:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mSkyBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 14:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mRedVelvet);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 15:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mGrassGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 16:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mDecoBlack);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 17:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mYellow);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 18:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mReallyRed);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 19:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mPurple);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                case 20:
                    mPaint = new Paint();
                    allPicBack6.get(selectedLayerBack6).setPaint(null);
                    colorMatrix.set(mNeonGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack6] = mPaint;
                    allPicBack6.get(selectedLayerBack6).setPaint(mPaintArray[selectedLayerBack6]);
                    break;
                default:
                    colorMatrix.reset();
                    mPaint.reset();
                    break;
            }
        }




        // Last block. When it finishes, colorMatrix holds whichever matrix was loaded last; onDraw
        // and onTouchEvent reset or reload it before their own use.
        if (selectedLayerBack7 > 0) {
            colorPickBack7 = color;
            switch (colorPickBack7) {
                case 1:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mStrawberry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 2:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mPistachio);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 3:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mLemon);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 4:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mCreamCheese);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 5:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mSpiceCake);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 6:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mOrangeDream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 7:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mChocFudge);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 8:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mMilkChoc);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 9:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mRoyalBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 10:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mBlueBerry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 11:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mPrincessPink);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 12:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mButterCream);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 13:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mSkyBlue);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 14:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mRedVelvet);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 15:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mGrassGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 16:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mDecoBlack);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 17:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mYellow);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 18:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mReallyRed);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 19:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mPurple);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                case 20:
                    mPaint = new Paint();
                    allPicBack7.get(selectedLayerBack7).setPaint(null);
                    colorMatrix.set(mNeonGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayerBack7] = mPaint;
                    allPicBack7.get(selectedLayerBack7).setPaint(mPaintArray[selectedLayerBack7]);
                    break;
                default:
                    colorMatrix.reset();
                    mPaint.reset();
                    break;
            }
        }




    }

		

		
	    /**
	     * Estimates whether memory is running low by comparing the native heap in use with the
	     * Java heap ceiling, each divided by its own constant, and leaves the answer in stopAddIs;
	     * this class calls it after adds, removals, undo and reset.
	     */
	    public void memoryCheck() {
	  
	    	// Both divisions run on longs, so fractions are dropped before the float conversion.
	    	// Example: a 268435456-byte ceiling gives 268435456 / 130000 = 2064, so the test trips
	    	// once native allocation reaches 2064 x 100000 = 206400000 bytes, about 77 percent of
	    	// the ceiling.
	    	float heapSize = Debug.getNativeHeapAllocatedSize()/100000L;
	    	float maxMemory = Runtime.getRuntime().maxMemory()/130000L;
	        Log.v("moto", " HeapSize " + heapSize );
	        Log.e("moto", "Max Memory " + maxMemory );
	        if(heapSize >= maxMemory){
	        	Log.i("moto", "its going to crash... ");
	        stopAddIs = true;
	        // Shown on every call made at or above the limit, so repeated adds keep showing it.
	        Toast.makeText(this.getContext() , "Max Limit" , Toast.LENGTH_SHORT).show();
	        
	        }else{
	        	// Dropping back under the limit, for instance after delPic or resetPictureQuene,
	        	// clears the flag on the next call.
	        	stopAddIs = false;
	        }
	        
	    }
	    
	    /**
	     * Pads each empty list with two nulls, matching the slots 0 and 1 that the drawing loops
	     * for allPic and allPicBack1 to allPicBack7 start after, then passes all nine lists to
	     * DataRepository. Lists that already hold entries are passed on unchanged.
	     */
	    public void savePictureGroup(){
	    	// After this padding an add method such as addPicture sees size 2 and appends, so the
	    	// next picture lands at index 2 instead of the index 5 it gets in a fully empty list.
	    	if (allPic.size() == 0){
	    		allPic.add(null);
	    		allPic.add(null);
	    	}
	    	if (allPicBack.size() == 0){
	    		allPicBack.add(null);
	    		allPicBack.add(null);
	    	}
	    	if (allPicBack1.size() == 0){
	    		allPicBack1.add(null);
	    		allPicBack1.add(null);
	    	}
	    	if (allPicBack2.size() == 0){
	    		allPicBack2.add(null);
	    		allPicBack2.add(null);
	    	}
	    	if (allPicBack3.size() == 0){
	    		allPicBack3.add(null);
	    		allPicBack3.add(null);
	    	}
	    	if (allPicBack4.size() == 0){
	    		allPicBack4.add(null);
	    		allPicBack4.add(null);
	    	}
	    	if (allPicBack5.size() == 0){
	    		allPicBack5.add(null);
	    		allPicBack5.add(null);
	    	}
	    	if (allPicBack6.size() == 0){
	    		allPicBack6.add(null);
	    		allPicBack6.add(null);
	    	}
	    	if (allPicBack7.size() == 0){
	    		allPicBack7.add(null);
	    		allPicBack7.add(null);
	    	}
			// Same Application object as the dataRepo field, fetched again through getContext().
			DataRepository dataRepo = (DataRepository) getContext().getApplicationContext();
			// The setter numbers do not follow the list numbers: allPic goes to setPictureGroup,
			// allPicBack to setPictureGroup8, allPicBack1 to allPicBack6 to setPictureGroup2 to
			// setPictureGroup7, and allPicBack7 to setPictureGroup9. The list objects themselves
			// are passed, so later changes made here reach whatever DataRepository keeps unless it
			// copies them.
			dataRepo.setPictureGroup(allPic);
			dataRepo.setPictureGroup8(allPicBack);
			dataRepo.setPictureGroup2(allPicBack1);
			dataRepo.setPictureGroup3(allPicBack2);
			dataRepo.setPictureGroup4(allPicBack3);
			dataRepo.setPictureGroup5(allPicBack4);
			dataRepo.setPictureGroup6(allPicBack5);
			dataRepo.setPictureGroup7(allPicBack6);
			dataRepo.setPictureGroup9(allPicBack7);
	    }
	    
	    //Add Picture to empty arrayList
		public Picture addPicture(int RId){
			
			//Add Drawing to empty arrayList
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addPicture");
			// The new picture was given the screen centre, (540, 960) on a 1080 by 1920 display.
			// num is taken before any padding, so the branches below still see the old size.
			int num = allPic.size();
			Log.i("moto", "addPicture  " + num);
			//Set the location of the drawing
			tempPic.getCenter(tempPic);
			// Worked example for an empty allPic: this adds three nulls, and because num is still
			// 0 the final else adds two more, so the picture lands at index 5 with slots 0 to 4
			// null. With one entry it lands at index 2; with two or more it is appended.
			if(num == 0){
	    		allPic.add(null);
	    		allPic.add(null);
	    		allPic.add(null);
			}
	       //add image on layer if it is empty array
	       if(num > 1){
	       allPic.add(tempPic);
	       }else if(num == 1){
	    	   allPic.add(null);
	    	   allPic.add(tempPic);
	       } else{
	    	   allPic.add(null);
	    	   allPic.add(null);
		       allPic.add(tempPic);
	       }
	       // 0 marks an allPic add in the history.
	       allPicHistory.add(0);
	       // memoryCheck sees the heap with the new picture already stored; the picture stays in
	       // allPic whatever stopAddIs becomes.
	       memoryCheck();
			// Returns the same object that allPic holds, so changes the caller makes to it show on
			// the next draw.
			return tempPic;
		}
		
		//Delete Selected Picture
		public void delPic(){

				// Each block removes the selected picture from its list when the entry is
				// non-null, unlocked and the list has more than two entries. The tests use >= 0,
				// so index 0 counts; before any touch every index is 0 and each block looks at
				// slot 0.
				if(this.selectedLayer >= 0 ){
				if(allPic.isEmpty()){
					// An empty list ends the whole method here, so the lists after it are not
					// looked at, even if one of them holds the selection.
					return;
				}
				if(allPic.get(this.selectedLayer) != null){
					if(!allPic.get(this.selectedLayer).getLocked()){
						// Above 2 keeps a list from shrinking below its two leading slots: [null,
						// null, pic] of size 3 can lose its picture, while a list of size 2 loses
						// nothing.
						if(allPic.size() > 2){
						// remove(int) shifts the later pictures down one place. selectedLayer is
						// left as it was, so it now names the picture that moved into that slot,
						// or one past the end.
						allPic.remove(this.selectedLayer);
						memoryCheck();
						// The view is invalidated only when something was removed.
						invalidate();
						}
					}
				}
				}
				// For allPicBack slot 0, which can hold the addYouCantEatPic picture, the same
				// rule applies: when it is selected, unlocked and the list has more than two
				// entries it is removed and every later entry moves down one.
				if(this.selectedLayerBack >= 0){
					if(allPicBack.isEmpty()){
						return;
					}
					if(allPicBack.get(this.selectedLayerBack) != null){
					if(!allPicBack.get(this.selectedLayerBack).getLocked()){
						if(allPicBack.size() > 2){
					allPicBack.remove(this.selectedLayerBack);
					memoryCheck();
					invalidate();
						}
						}
					}
				}
				// Empty-list returns apply in allPicArray order; an empty allPicBack1 with a
				// non-negative index stops the checks for allPicBack2 to allPicBack7.
				if(this.selectedLayerBack1 >= 0){
					if(allPicBack1.isEmpty()){
						return;
					}
					if(allPicBack1.get(this.selectedLayerBack1) != null){
					if(!allPicBack1.get(this.selectedLayerBack1).getLocked()){
						if(allPicBack1.size() > 2){
					allPicBack1.remove(this.selectedLayerBack1);
					memoryCheck();
					invalidate();
						}
						}
					}
				}
				// Before any touch every index is 0, so one call can remove slot 0 from several
				// lists that meet the other conditions.
				if(this.selectedLayerBack2 >= 0){
					if(allPicBack2.isEmpty()){
						return;
					}
					if(allPicBack2.get(this.selectedLayerBack2) != null){
					if(!allPicBack2.get(this.selectedLayerBack2).getLocked()){
						if(allPicBack2.size() > 2){
					allPicBack2.remove(this.selectedLayerBack2);
					memoryCheck();
					invalidate();
						}
						}
					}
				}
				
				// A locked selection stays in allPicBack3 however many entries the list holds.
				if(this.selectedLayerBack3 >= 0){
					if(allPicBack3.isEmpty()){
						return;
					}
					if(allPicBack3.get(this.selectedLayerBack3) != null){
					if(!allPicBack3.get(this.selectedLayerBack3).getLocked()){
						if(allPicBack3.size() > 2){
					allPicBack3.remove(this.selectedLayerBack3);
					memoryCheck();
					invalidate();
						}
						}
					}
				}
				
				// Only the selected entry's lock is read; other locked pictures in allPicBack4 do
				// not block the removal and simply move down one slot.
				if(this.selectedLayerBack4 >= 0){
					if(allPicBack4.isEmpty()){
						return;
					}
					if(allPicBack4.get(this.selectedLayerBack4) != null){
					if(!allPicBack4.get(this.selectedLayerBack4).getLocked()){
						if(allPicBack4.size() > 2){
					allPicBack4.remove(this.selectedLayerBack4);
					memoryCheck();
					invalidate();
						}
						}
					}
				}
				
				// Removal leaves the Paint that selectColor stored for this index in mPaintArray;
				// the next selectColor for the same index overwrites it.
				if(this.selectedLayerBack5 >= 0){
					if(allPicBack5.isEmpty()){
						return;
					}
					if(allPicBack5.get(this.selectedLayerBack5) != null){
					if(!allPicBack5.get(this.selectedLayerBack5).getLocked()){
						if(allPicBack5.size() > 2){
					allPicBack5.remove(this.selectedLayerBack5);
					memoryCheck();
					invalidate();
						}
						}
					}
				}
				
				// A selected index at the padded slots usually names a null entry, and the null
				// check passes over it without removing anything.
				if(this.selectedLayerBack6 >= 0){
					if(allPicBack6.isEmpty()){
						return;
					}
					if(allPicBack6.get(this.selectedLayerBack6) != null){
					if(!allPicBack6.get(this.selectedLayerBack6).getLocked()){
						if(allPicBack6.size() > 2){
					allPicBack6.remove(this.selectedLayerBack6);
					memoryCheck();
					invalidate();
						}
						}
					}
				}
				// allPicBack7 is checked last, so it is reached only when no earlier list with a
				// non-negative index was empty.
				if(this.selectedLayerBack7 >= 0){
					if(allPicBack7.isEmpty()){
						return;
					}
					if(allPicBack7.get(this.selectedLayerBack7) != null){
					if(!allPicBack7.get(this.selectedLayerBack7).getLocked()){
						if(allPicBack7.size() > 2){
							allPicBack7.remove(this.selectedLayerBack7);
					memoryCheck();
					invalidate();
						}
						}
					}
				}

		}

		public void addPictureBack1(int RId, int buttom, int left, int right) {
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addPictureBack1");
			tempPic.getCenter(tempPic);
			// Padding works as in addPicture: an empty allPicBack1 ends up with five nulls and the
			// picture at index 5, which the allPicBack1 hit test, running down to index 1,
			// reaches.
			int num = allPicBack1.size();
			if(num == 0){
				allPicBack1.add(null);
				allPicBack1.add(null);
				allPicBack1.add(null);
			}
	       //add image on layer if it is empty array
	       if(num > 1){
	    	 allPicBack1.add(tempPic);
	       }else if(num == 1){
	    	   allPicBack1.add(null);
	    	   allPicBack1.add(tempPic);
	       } else{
	    	   allPicBack1.add(null);
	    	   allPicBack1.add(null);
	    	   allPicBack1.add(tempPic);
	       }
  	    Log.i("moto", "1 add  " + num);
	   	// Code 2 is allPicBack1's place in allPicArray, so redoHandle shortens this list for it.
	   	allPicHistory.add(2);
	   	memoryCheck();
		}

	    public void addPictureBack2(int RId){
	    	
	    	
		// No getCenter call follows, unlike addPictureBack1 and most other add methods, so nothing
		// here changes the picture's position after construction.
		Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addPictureBack2");
		
		// Width and height are read before scaling, so the doubled values come from the picture's
		// size at creation.
		int width = tempPic.getWidth();
	    int height = tempPic.getHeight();
		
	    // These are the heights at which the constructor sets scaleVal to 2, so inside either
	    // branch the size doubles: 120 by 80 becomes 240 by 160. Any other height keeps the
	    // picture's own size.
	    if (screenHeight > 1005){
	    int cheese_scale = (width * scaleVal) ;
		int cheese_scaleH = (height * scaleVal) ;
		tempPic.setHeight(cheese_scaleH);
		tempPic.setWidth(cheese_scale);
		}
	    
	    else if (screenHeight == 1004){
		    int cheese_scale = (width * scaleVal) ;
			int cheese_scaleH = (height * scaleVal) ;
			tempPic.setHeight(cheese_scaleH);
			tempPic.setWidth(cheese_scale);
			}
	    
	    // Same padding as the other add methods; an empty allPicBack2 gets the picture at index 5.
	    int num = allPicBack2.size();
		if(num == 0){
			allPicBack2.add(null);
			allPicBack2.add(null);
			allPicBack2.add(null);
		}
       //add image on layer if it is empty array
       if(num > 1){
    	 allPicBack2.add(tempPic);
       }else if(num == 1){
    	   allPicBack2.add(null);
    	   allPicBack2.add(tempPic);
       } else{
    	   allPicBack2.add(null);
    	   allPicBack2.add(null);
    	   allPicBack2.add(tempPic);
       }
	    Log.i("moto", "2 add  " + num);
	   	// Code 3 points redoHandle at allPicBack2.
	   	allPicHistory.add(3);
	   	memoryCheck();
		}
	    
	    
	    public void addPictureBack3(int RId){
	    	
	    	//Add Drawing to empty arrayList
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addPictureBack3");
			
			//Set the location of the drawing
			tempPic.getCenter(tempPic);
			
			// With exactly one entry in allPicBack3 a null goes in first, so the picture sits at
			// index 2, the first index onDraw paints in this list.
			int num = allPicBack3.size();
			if(num == 0){
				allPicBack3.add(null);
				allPicBack3.add(null);
				allPicBack3.add(null);
			}
	       //add image on layer if it is empty array
	       if(num > 1){
	    	 allPicBack3.add(tempPic);
	       }else if(num == 1){
	    	   allPicBack3.add(null);
	    	   allPicBack3.add(tempPic);
	       } else{
	    	   allPicBack3.add(null);
	    	   allPicBack3.add(null);
	    	   allPicBack3.add(tempPic);
	       }
	    Log.i("moto", "3 add  " + num);
	   	// Code 4 stands for allPicBack3.
	   	allPicHistory.add(4);
	   	memoryCheck();
		}
	    
	    public void addPictureBack4(int RId){
			//Add Drawing to empty arrayList
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addPictureBack4");
			
			// Read before scaling; as in addPictureBack2 the picture is resized on the two scaled
			// heights and is not passed to getCenter.
			int width = tempPic.getWidth();
		    int height = tempPic.getHeight();
		    
			//Scale the drawing on tall screens
		    if (screenHeight > 1005){
		    int cheese_scale = (width * scaleVal) ;
			int cheese_scaleH = (height * scaleVal) ;
			tempPic.setHeight(cheese_scaleH);
			tempPic.setWidth(cheese_scale);
			}
		    else if (screenHeight == 1004){
			    int cheese_scale = (width * scaleVal) ;
				int cheese_scaleH = (height * scaleVal) ;
				tempPic.setHeight(cheese_scaleH);
				tempPic.setWidth(cheese_scale);
				}
		    
			// With two or more entries the picture is appended, so its index equals the old size;
			// for a list of seven entries it lands at index 7.
			int num = allPicBack4.size();
			if(num == 0){
				allPicBack4.add(null);
				allPicBack4.add(null);
				allPicBack4.add(null);
			}
	       //add image on layer if it is empty array
	       if(num > 1){
	    	 allPicBack4.add(tempPic);
	       }else if(num == 1){
	    	   allPicBack4.add(null);
	    	   allPicBack4.add(tempPic);
	       } else{
	    	   allPicBack4.add(null);
	    	   allPicBack4.add(null);
	    	   allPicBack4.add(tempPic);
	       }
	    Log.i("moto", "4 add  " + num);

	   	// Code 5 stands for allPicBack4.
	   	allPicHistory.add(5);
	   	memoryCheck();
		}
	    
	    
	    public void addPictureBack5(int RId){
	    	
	    	//Add Drawing to empty arrayList
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addPictureBack5");
			
			//Set the location of the drawing
			tempPic.getCenter(tempPic);
			
			// Padding and history follow the same pattern as the other lists, with code 6 recorded
			// below.
			int num = allPicBack5.size();

			if(num == 0){
				allPicBack5.add(null);
				allPicBack5.add(null);
				allPicBack5.add(null);
			}
	       //add image on layer if it is empty array
	       if(num > 1){
	    	 allPicBack5.add(tempPic);
	       }else if(num == 1){
	    	   allPicBack5.add(null);
	    	   allPicBack5.add(tempPic);
	       } else{
	    	   allPicBack5.add(null);
	    	   allPicBack5.add(null);
	    	   allPicBack5.add(tempPic);
	       }
	    Log.i("moto", "5 add  " + num);
	   	// Code 6 stands for allPicBack5.
	   	allPicHistory.add(6);
	   	memoryCheck();
		}
	    
	    public void addPictureBack6(int RId){
	    	
	    	//Add Drawing to empty arrayList
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addPictureBack6");
			
				
			tempPic.getWidth();
		    tempPic.getHeight();

			//Set the location of the drawing
			tempPic.getCenter(tempPic);
			
			// An empty allPicBack6 again ends with the picture at index 5; the hit test for this
			// list runs down to index 1 and passes over the padding slots because they are null.
			int num = allPicBack6.size();
			if(num == 0){
				allPicBack6.add(null);
				allPicBack6.add(null);
				allPicBack6.add(null);
			}
	       //add image on layer if it is empty array
	       if(num > 1){
	    	 allPicBack6.add(tempPic);
	       }else if(num == 1){
	    	   allPicBack6.add(null);
	    	   allPicBack6.add(tempPic);
	       } else{
	    	   allPicBack6.add(null);
	    	   allPicBack6.add(null);
	    	   allPicBack6.add(tempPic);
	       }
	    Log.i("moto", "6 add  " + num);
	   	// Code 7 stands for allPicBack6.
	   	allPicHistory.add(7);
	   	memoryCheck();

		}
	    
	    public void addPictureBack7(int RId){
	    	
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addPictureBack7");

			tempPic.getCenter(tempPic);
			
			// Size is read after getCenter, so the padding decision uses the list as it is at this
			// point.
			int num = allPicBack7.size();
			if(num == 0){
				allPicBack7.add(null);
				allPicBack7.add(null);
				allPicBack7.add(null);
			}
	       //add image on layer if it is empty array
	       if(num > 1){
	    	 allPicBack7.add(tempPic);
	       }else if(num == 1){
	    	   allPicBack7.add(null);
	    	   allPicBack7.add(tempPic);
	       } else{
	    	   allPicBack7.add(null);
	    	   allPicBack7.add(null);
	    	   allPicBack7.add(tempPic);
	       }
	    Log.i("moto", "6 add  " + num);
	   	// Code 8, the last slot buildArray fills, stands for allPicBack7.
	   	allPicHistory.add(8);
	   	memoryCheck();


		}

    
	/*
	 * Sets the background picture in slot 1 of allPic.
	 */
		public void addBackground(int RId, int buttom, int left, int right) {

			// Placed at the origin, not the screen centre, and not centred or scaled here.
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(0,0),"addBackground");

	       int num = allPic.size();
	       
			// With two or more entries slot 1 is overwritten in place. Otherwise three entries are
			// appended: an empty list becomes [null, background, null], but a list with one entry
			// becomes [old, null, background, null], putting the background at index 2.
			if(num > 1){
				allPic.set(1, tempPic);
			}else{
				 allPic.add(null);
				 allPic.add(tempPic);
				 allPic.add(null);
			}
		
		// No allPicHistory entry is written, so redoHandle does not take the background back.
		memoryCheck();
	}

 /*
 *	Add decoration to the allPicBack layer
  */

	public void addSomething(int RId, int buttom, int left, int right) {
			// Adds to allPicBack, the list whose touch test runs down to index 0 and whose drawing
			// loop starts at index 0.
			Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addSomething");
			

			tempPic.getCenter(tempPic);

			int num = allPicBack.size();
			Log.i("moto", " added  cake " + num);
			// An empty allPicBack gets the picture at index 5; when it holds only the inedible
			// picture from addYouCantEatPic, size 1, a null and then the picture follow, so the
			// picture sits at index 2.
			if(num == 0){
				allPicBack.add(null);
				allPicBack.add(null);
				allPicBack.add(null);
			}
		   //add image on layer if it is empty array
		   if(num > 1){
			 allPicBack.add(tempPic);
		   }else if(num == 1){
			   allPicBack.add(null);
			   allPicBack.add(tempPic);
		   } else{
			   allPicBack.add(null);
			   allPicBack.add(null);
			   allPicBack.add(tempPic);
		   }

		// Code 1 stands for allPicBack.
		allPicHistory.add(1);
		memoryCheck();

	}
	public void addYouCantEatPic(int RId, int buttom, int left, int right) {

		Picture tempPic = new Picture(getContext(), getResources(),RId, new Point(screenWidth / 2, screenHeight / 2),"addYouCantEatPic");
		

		tempPic.getCenter(tempPic);

		int num = allPicBack.size();
		Log.i("moto", " added  cake " + num);
	            //the inedible picture takes slot 0 of allPicBack
	            tempPic.setCanEat(false);
            // When allPicBack has any entry, slot 0 is overwritten, so a second call replaces the
            // first inedible picture, and whatever padding or picture sat there is dropped. This
            // class does not read the canEat flag itself.
            if(allPicBack.size() > 0){
               allPicBack.set(0,tempPic);
            }else{
            	allPicBack.add(tempPic);
            	// Only an append is recorded, so redoHandle's removal of the last picture takes
            	// this one; a replaced slot 0 is not recorded, like addBackground's slot 1.
            	allPicHistory.add(1);
            }
		memoryCheck();

	}

	 /**
	  * Removes the last picture from the layer named by the newest history entry. When the
	  * history ends up empty, the wall background is set.
	  */
	 public void redoHandle(){    	
	    	// buildArray runs first because setAllPic can replace allPic, and allPicArray has to
	    	// point at the current list objects before it is indexed.
	    	buildArray();
	        if(allPicHistory.size() > 0){
	        	// The newest entry picks the list; the codes the add methods write run from 0 to
	        	// 8, so the >= 0 test passes for all of them.
	        	int indexNumber = allPicHistory.get(allPicHistory.size()-1);
	        	if(indexNumber >= 0){
	        	// allPicArray is a raw ArrayList array, so get returns Object and the
	        	// remove(Object) overload runs, dropping the first element equal to the last one.
	        	// This relies on the list being non-empty and on its last entry being a Picture
	        	// that appears once in it, as the add methods leave it when nothing else has
	        	// changed the list.
	        	allPicArray[indexNumber].remove(allPicArray[indexNumber].get(allPicArray[indexNumber].size()-1));
	        	// The entry is popped only after the removal has returned, so an exception from
	        	// the list leaves the history unchanged.
	        	allPicHistory.remove(allPicHistory.size()-1);
	        	}
	        }
	        int numb = allPicHistory.size();
	        // The pink wall background is set on every call that finds the history empty,
	        // including calls that removed nothing.
	        if(numb == 0){
	        	setBackgroundResource(R.drawable.pink_wall);
	        	}
	 memoryCheck();
	    }
	   
	    /**
	     * Calls clearImg on the pictures held in each layer, then clears every list in
	     * allPicArray.
	     */
	    public void resetPictureQuene(){
	    	// buildArray first, so the clear at the end reaches the current list objects even
	    	// after setAllPic.
	    	buildArray();
	    	// clearImg runs while the pictures are still reachable through the lists; null padding
	    	// slots are skipped.
	    	for( Picture pic: allPic){
	        if(pic != null){
	        pic.clearImg();
	        }
	        }
	    	for( Picture pic: allPicBack){
	    		 if(pic != null){
			        pic.clearImg();
			        }
		       }
	    	for( Picture pic: allPicBack1){
	    		 if(pic != null){
			        pic.clearImg();
			        }
		       }
	    	for( Picture pic: allPicBack2){
	    		 if(pic != null){
			        pic.clearImg();
			        }
		       }
	    	for( Picture pic: allPicBack3){
	    		 if(pic != null){
			        pic.clearImg();
			        }
		       }
	    	for( Picture pic: allPicBack4){
	    		 if(pic != null){
			        pic.clearImg();
			        }
		       }
	    	for( Picture pic: allPicBack5){
	    		 if(pic != null){
			        pic.clearImg();
			        }
		       }
	    	for( Picture pic: allPicBack6){
	    		 if(pic != null){
			        pic.clearImg();
			        }
	        }
	    	for( Picture pic: allPicBack7){
	    		 if(pic != null){
			        pic.clearImg();
			        }
	        }
	    	// allPicArray holds the very list objects in the static fields, so this empties allPic
	    	// and every allPicBack list, padding included, and the next add starts again from an
	    	// empty list with its picture at index 5.
	    	for (ArrayList pic: allPicArray){
	        pic.clear();
	        }
	    	if(!allPicHistory.isEmpty()){
	        allPicHistory.clear();
	    	}
	    	picNoEat = null;
	    	memoryCheck();
	    }

    /**
     * After the first loop the lists are painted in this order: allPicBack from index 0, allPic
     * from index 2, then allPicBack1 to allPicBack7 from index 2, each list in rising index. A
     * later list covers an earlier one, so allPicBack7 ends on top and allPicBack1 covers allPic.
     * The selected picture of each list also takes FoodMaker's size step and flip request, and the
     * last passes keep requesting frames while a picture is held.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        Picture tempPic;

        for (int i = 0; i < allPic.size(); i++){
            tempPic = allPic.get(0);
            if (tempPic!=null) {
                canvas.drawBitmap(tempPic.getImg(),
                        tempPic.getCoordX(), tempPic.getCoordY(), null);
            }
        }

        // allPicBack is painted from index 0, so the inedible picture in its slot 0 is drawn,
        // under every list painted after it.
        if(!allPicBack.isEmpty()) {
            for (int i = 0; i < allPicBack.size(); i++) {
                tempPic = allPicBack.get(i);
                if (tempPic!=null) {

                    // Only the selected picture goes through the size and flip update; every other
                    // picture is drawn at its stored size with its own paint.
                    if (selectedLayerBack == i) {
                        // The new size is the stored size plus FoodMaker.scaleW and scaleH and is
                        // written back to the picture, so steps build up: width 100 with scaleW 5
                        // becomes 105, and the next frame starts from 105 plus whatever scaleW
                        // then holds. resetScale is called once this picture is drawn.
                        picWidthArray[selectedLayerBack] = tempPic.getWidth() + FoodMaker.scaleW;
                        picHeightArray[selectedLayerBack] = tempPic.getHeight() + FoodMaker.scaleH;
                        picFlipArray[selectedLayerBack] = tempPic.getFliped();

                        // Written back before any bitmap is made, so the picture's stored size
                        // already includes this frame's step when other code reads it.
                        allPicBack.get(selectedLayerBack).setWidth(picWidthArray[selectedLayerBack]);
                        allPicBack.get(selectedLayerBack).setHeight(picHeightArray[selectedLayerBack]);
                        allPicBack.get(selectedLayerBack).setFliped(picFlipArray[selectedLayerBack]);

                        if (picFlipArray[selectedLayerBack]) {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack],
                                    picHeightArray[selectedLayerBack], true);
                        } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack],
                                    picHeightArray[selectedLayerBack], true);
                        }

                        // flipObjFoward is a one-shot request: it is cleared here, so it flips
                        // only the first selected picture drawn after it was set. The picture is
                        // marked flipped and its width stored negated, 105 becoming -105, which is
                        // the flipped shape the touch test's second box looks for.
                        if (FoodMaker.flipObjFoward) {
                            FoodMaker.flipObjFoward = false;
                            picFlipArray[selectedLayerBack] = true;
                            allPicBack.get(selectedLayerBack).setFliped(true);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack],
                                    picHeightArray[selectedLayerBack], true);
                            picWidthArray[selectedLayerBack] = -picWidthArray[selectedLayerBack];

                            allPicBack.get(selectedLayerBack).setWidth(picWidthArray[selectedLayerBack]);

                        } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack],
                                    picHeightArray[selectedLayerBack], true);
                            picWidthArray[selectedLayerBack] = picWidthArray[selectedLayerBack];

                            allPicBack.get(selectedLayerBack).setWidth(picWidthArray[selectedLayerBack]);

                        }
                        // Drawn with the picture's own paint, so a tint from selectColor shows on
                        // the selected picture as well.
                        canvas.drawBitmap(bmp,
                                tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                         // resetScale and turnOnColorPicker run after each selected picture drawn;
                         // after a touch that hits a picture only one list has a matching index,
                         // so they run at most once per frame.
                         FoodMaker.resetScale();

                        colorPickBack = 0;

                        // The matrix is reset before the highlight loads it, so it is left at
                        // identity when selected is false.
                        colorMatrix.reset();
                        FoodMaker.turnOnColorPicker();

                        // Highlight the selected picture with the neon green filter
                        if (selected) {
                            // A new Paint per highlight keeps the picture's own paint untouched.
                            Paint paint = new Paint();
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            // The highlight copy is scaled to the picture's size after this
                            // frame's update and painted over the copy just drawn with only the
                            // neon green filter, so it covers the tint while the picture is held.
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);

                        }

                    } else {
                    // Every frame scales each picture's image again; createScaledBitmap returns a
                    // new bitmap whenever the stored size differs from the image's own size.
                    bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                    canvas.drawBitmap(bmp,
                            tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                }
                }
            }
        }

        // allPic is painted after allPicBack and before allPicBack1; this loop starts at index 2,
        // so slots 0 and 1 are not painted by it.
        if(!allPic.isEmpty()) {
            for (int i = 2; i < allPic.size(); i++) {
                 tempPic = allPic.get(i);
                 if (tempPic!=null) {

                        if (selectedLayer == i) {
                            // Same size step as for allPicBack, with allPic's index as the slot in
                            // the shared arrays.
                            picWidthArray[selectedLayer] = tempPic.getWidth() + FoodMaker.scaleW;
                            picHeightArray[selectedLayer] = tempPic.getHeight() + FoodMaker.scaleH;
                            picFlipArray[selectedLayer] = tempPic.getFliped();

                            allPic.get(selectedLayer).setWidth(picWidthArray[selectedLayer]);
                            allPic.get(selectedLayer).setHeight(picHeightArray[selectedLayer]);
                            allPic.get(selectedLayer).setFliped(picFlipArray[selectedLayer]);

                            if (picFlipArray[selectedLayer]) {
                                bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayer],
                                        picHeightArray[selectedLayer], true);
                            } else {
                                bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayer],
                                        picHeightArray[selectedLayer], true);
                            }

                            // The flip request is taken by whichever list's selected picture is
                            // drawn first in the frame; after a touch that hits a picture only one
                            // list has one.
                            if (FoodMaker.flipObjFoward) {
                                FoodMaker.flipObjFoward = false;
                                picFlipArray[selectedLayer] = true;
                                allPic.get(selectedLayer).setFliped(true);
                                bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayer],
                                        picHeightArray[selectedLayer], true);
                                picWidthArray[selectedLayer] = -picWidthArray[selectedLayer];

                                allPic.get(selectedLayer).setWidth(picWidthArray[selectedLayer]);

                            } else {
                                bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayer],
                                        picHeightArray[selectedLayer], true);
                                picWidthArray[selectedLayer] = picWidthArray[selectedLayer];

                                allPic.get(selectedLayer).setWidth(picWidthArray[selectedLayer]);

                            }
                            canvas.drawBitmap(bmp,
                                    tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                            FoodMaker.resetScale();

                            colorPickBack = 0;
                            colorMatrix.reset();
                            FoodMaker.turnOnColorPicker();

                            if (selected) {
                                Paint paint = new Paint();
                                colorMatrix.set(mNeonGreen);
                                colorFilter = new ColorMatrixColorFilter(colorMatrix);
                                paint.setColorFilter(colorFilter);
                                bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                                canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);

                            }

                              } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp,
                                    tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());

                             }

                }
            }
        }

        // From allPicBack1 on every list starts at index 2 and covers all lists painted before it.
        if(!allPicBack1.isEmpty()) {
            for (int i = 2; i < allPicBack1.size(); i++) {
                tempPic = allPicBack1.get(i);
                if (tempPic!=null) {

                    if (selectedLayerBack1 == i) {
                        picWidthArray[selectedLayerBack1] = tempPic.getWidth() + FoodMaker.scaleW;
                        picHeightArray[selectedLayerBack1] = tempPic.getHeight() + FoodMaker.scaleH;
                        picFlipArray[selectedLayerBack1] = tempPic.getFliped();

                        allPicBack1.get(selectedLayerBack1).setWidth(picWidthArray[selectedLayerBack1]);
                        allPicBack1.get(selectedLayerBack1).setHeight(picHeightArray[selectedLayerBack1]);
                        allPicBack1.get(selectedLayerBack1).setFliped(picFlipArray[selectedLayerBack1]);

                        if (picFlipArray[selectedLayerBack1]) {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack1],
                                    picHeightArray[selectedLayerBack1], true);
                        } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack1],
                                    picHeightArray[selectedLayerBack1], true);
                        }

                        if (FoodMaker.flipObjFoward) {
                            FoodMaker.flipObjFoward = false;
                            picFlipArray[selectedLayerBack1] = true;
                            allPicBack1.get(selectedLayerBack1).setFliped(true);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack1],
                                    picHeightArray[selectedLayerBack1], true);
                            picWidthArray[selectedLayerBack1] = -picWidthArray[selectedLayerBack1];

                            allPicBack1.get(selectedLayerBack1).setWidth(picWidthArray[selectedLayerBack1]);

                        } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack1],
                                    picHeightArray[selectedLayerBack1], true);
                            picWidthArray[selectedLayerBack1] = picWidthArray[selectedLayerBack1];

                            allPicBack1.get(selectedLayerBack1).setWidth(picWidthArray[selectedLayerBack1]);

                        }
                        canvas.drawBitmap(bmp,
                                tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                        FoodMaker.resetScale();

                        // This list's colour code is zeroed once its selected picture has been
                        // drawn, as for each numbered list.
                        colorPickBack1 = 0;
                        colorMatrix.reset();
                        FoodMaker.turnOnColorPicker();

                        if (selected) {
                            Paint paint = new Paint();
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);

                        }

                    } else {
                        bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                        canvas.drawBitmap(bmp,
                                tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                    }
                }
            }
        }

        // Pictures made by addPictureBack2 already carry any doubled size from creation; the size
        // step adds to that.
        if(!allPicBack2.isEmpty()) {
            for (int i = 2; i < allPicBack2.size(); i++) {
                tempPic = allPicBack2.get(i);
                if (tempPic!=null) {

                    if (selectedLayerBack2 == i) {
                        picWidthArray[selectedLayerBack2] = tempPic.getWidth() + FoodMaker.scaleW;
                        picHeightArray[selectedLayerBack2] = tempPic.getHeight() + FoodMaker.scaleH;
                        picFlipArray[selectedLayerBack2] = tempPic.getFliped();

                        allPicBack2.get(selectedLayerBack2).setWidth(picWidthArray[selectedLayerBack2]);
                        allPicBack2.get(selectedLayerBack2).setHeight(picHeightArray[selectedLayerBack2]);
                        allPicBack2.get(selectedLayerBack2).setFliped(picFlipArray[selectedLayerBack2]);

                        if (picFlipArray[selectedLayerBack2]) {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack2],
                                    picHeightArray[selectedLayerBack2], true);
                        } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack2],
                                    picHeightArray[selectedLayerBack2], true);
                        }

                        if (FoodMaker.flipObjFoward) {
                            FoodMaker.flipObjFoward = false;
                            picFlipArray[selectedLayerBack2] = true;
                            allPicBack2.get(selectedLayerBack2).setFliped(true);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack2],
                                    picHeightArray[selectedLayerBack2], true);
                            picWidthArray[selectedLayerBack2] = -picWidthArray[selectedLayerBack2];

                            allPicBack2.get(selectedLayerBack2).setWidth(picWidthArray[selectedLayerBack2]);

                        } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack2],
                                    picHeightArray[selectedLayerBack2], true);
                            picWidthArray[selectedLayerBack2] = picWidthArray[selectedLayerBack2];

                            allPicBack2.get(selectedLayerBack2).setWidth(picWidthArray[selectedLayerBack2]);

                        }
                        canvas.drawBitmap(bmp,
                                tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                        FoodMaker.resetScale();

                        colorPickBack2 = 0;
                        colorMatrix.reset();
                        FoodMaker.turnOnColorPicker();

                        if (selected) {
                            Paint paint = new Paint();
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);

                        }

                    } else {
                        bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                        canvas.drawBitmap(bmp,
                                tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                    }
                }
            }
        }

        // allPicBack3 covers allPicBack2 and everything painted before it.
        if(!allPicBack3.isEmpty()) {
            for (int i = 2; i < allPicBack3.size(); i++) {
                tempPic = allPicBack3.get(i);
                if (tempPic!=null) {

                    if (selectedLayerBack3 == i) {
                        picWidthArray[selectedLayerBack3] = tempPic.getWidth() + FoodMaker.scaleW;
                        picHeightArray[selectedLayerBack3] = tempPic.getHeight() + FoodMaker.scaleH;
                        picFlipArray[selectedLayerBack3] = tempPic.getFliped();

                        allPicBack3.get(selectedLayerBack3).setWidth(picWidthArray[selectedLayerBack3]);
                        allPicBack3.get(selectedLayerBack3).setHeight(picHeightArray[selectedLayerBack3]);
                        allPicBack3.get(selectedLayerBack3).setFliped(picFlipArray[selectedLayerBack3]);

                        if (picFlipArray[selectedLayerBack3]) {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack3],
                                    picHeightArray[selectedLayerBack3], true);
                        } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack3],
                                    picHeightArray[selectedLayerBack3], true);
                        }

                        if (FoodMaker.flipObjFoward) {
                            FoodMaker.flipObjFoward = false;
                            picFlipArray[selectedLayerBack3] = true;
                            allPicBack3.get(selectedLayerBack3).setFliped(true);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack3],
                                    picHeightArray[selectedLayerBack3], true);
                            picWidthArray[selectedLayerBack3] = -picWidthArray[selectedLayerBack3];

                            allPicBack3.get(selectedLayerBack3).setWidth(picWidthArray[selectedLayerBack3]);

                        } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack3],
                                    picHeightArray[selectedLayerBack3], true);
                            picWidthArray[selectedLayerBack3] = picWidthArray[selectedLayerBack3];

                            allPicBack3.get(selectedLayerBack3).setWidth(picWidthArray[selectedLayerBack3]);

                        }
                        canvas.drawBitmap(bmp,
                                tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                        FoodMaker.resetScale();

                        colorPickBack3 = 0;
                        colorMatrix.reset();
                        FoodMaker.turnOnColorPicker();

                        if (selected) {
                            Paint paint = new Paint();
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);

                        }

                    } else {
                        bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                        canvas.drawBitmap(bmp,
                                tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                    }
                }
            }
        }

        // allPicBack4, like allPicBack2, may hold pictures doubled at creation, and they are drawn
        // at that stored size.
        if(!allPicBack4.isEmpty()) {
            for (int i = 2; i < allPicBack4.size(); i++) {
                tempPic = allPicBack4.get(i);
                if (tempPic!=null) {

                    if (selectedLayerBack4 == i) {
                        picWidthArray[selectedLayerBack4] = tempPic.getWidth() + FoodMaker.scaleW;
                        picHeightArray[selectedLayerBack4] = tempPic.getHeight() + FoodMaker.scaleH;
                        picFlipArray[selectedLayerBack4] = tempPic.getFliped();

                        allPicBack4.get(selectedLayerBack4).setWidth(picWidthArray[selectedLayerBack4]);
                        allPicBack4.get(selectedLayerBack4).setHeight(picHeightArray[selectedLayerBack4]);
                        allPicBack4.get(selectedLayerBack4).setFliped(picFlipArray[selectedLayerBack4]);

                        if (picFlipArray[selectedLayerBack4]) {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack4],
                                    picHeightArray[selectedLayerBack4], true);
                        } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack4],
                                    picHeightArray[selectedLayerBack4], true);
                        }

                        if (FoodMaker.flipObjFoward) {
                            FoodMaker.flipObjFoward = false;
                            picFlipArray[selectedLayerBack4] = true;
                            allPicBack4.get(selectedLayerBack4).setFliped(true);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack4],
                                    picHeightArray[selectedLayerBack4], true);
                            picWidthArray[selectedLayerBack4] = -picWidthArray[selectedLayerBack4];

                            allPicBack4.get(selectedLayerBack4).setWidth(picWidthArray[selectedLayerBack4]);

                        } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack4],
                                    picHeightArray[selectedLayerBack4], true);
                            picWidthArray[selectedLayerBack4] = picWidthArray[selectedLayerBack4];

                            allPicBack4.get(selectedLayerBack4).setWidth(picWidthArray[selectedLayerBack4]);

                        }
                        canvas.drawBitmap(bmp,
                                tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                        FoodMaker.resetScale();

                        colorPickBack4 = 0;
                        colorMatrix.reset();
                        FoodMaker.turnOnColorPicker();

                        if (selected) {
                            Paint paint = new Paint();
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);

                        }

                    } else {
                        bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                        canvas.drawBitmap(bmp,
                                tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                    }
                }
            }
        }

        // Same pattern for allPicBack5; a picture here covers one at the same place in
        // allPicBack4.
        if(!allPicBack5.isEmpty()) {
            for (int i = 2; i < allPicBack5.size(); i++) {
                tempPic = allPicBack5.get(i);
                if (tempPic!=null) {

                    if (selectedLayerBack5 == i) {
                        picWidthArray[selectedLayerBack5] = tempPic.getWidth() + FoodMaker.scaleW;
                        picHeightArray[selectedLayerBack5] = tempPic.getHeight() + FoodMaker.scaleH;
                        picFlipArray[selectedLayerBack5] = tempPic.getFliped();

                        allPicBack5.get(selectedLayerBack5).setWidth(picWidthArray[selectedLayerBack5]);
                        allPicBack5.get(selectedLayerBack5).setHeight(picHeightArray[selectedLayerBack5]);
                        allPicBack5.get(selectedLayerBack5).setFliped(picFlipArray[selectedLayerBack5]);

                        if (picFlipArray[selectedLayerBack5]) {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack5],
                                    picHeightArray[selectedLayerBack5], true);
                        } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack5],
                                    picHeightArray[selectedLayerBack5], true);
                        }

                        if (FoodMaker.flipObjFoward) {
                            FoodMaker.flipObjFoward = false;
                            picFlipArray[selectedLayerBack5] = true;
                            allPicBack5.get(selectedLayerBack5).setFliped(true);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack5],
                                    picHeightArray[selectedLayerBack5], true);
                            picWidthArray[selectedLayerBack5] = -picWidthArray[selectedLayerBack5];

                            allPicBack5.get(selectedLayerBack5).setWidth(picWidthArray[selectedLayerBack5]);

                        } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack5],
                                    picHeightArray[selectedLayerBack5], true);
                            picWidthArray[selectedLayerBack5] = picWidthArray[selectedLayerBack5];

                            allPicBack5.get(selectedLayerBack5).setWidth(picWidthArray[selectedLayerBack5]);

                        }
                        canvas.drawBitmap(bmp,
                                tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                        FoodMaker.resetScale();

                        colorPickBack5 = 0;
                        colorMatrix.reset();
                        FoodMaker.turnOnColorPicker();

                        if (selected) {
                            Paint paint = new Paint();
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);

                        }

                    } else {
                        bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                        canvas.drawBitmap(bmp,
                                tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                    }
                }
            }
        }

        // allPicBack6 covers every list except allPicBack7.
        if(!allPicBack6.isEmpty()) {
            for (int i = 2; i < allPicBack6.size(); i++) {
                tempPic = allPicBack6.get(i);
                if (tempPic!=null) {

                    if (selectedLayerBack6 == i) {
                        picWidthArray[selectedLayerBack6] = tempPic.getWidth() + FoodMaker.scaleW;
                        picHeightArray[selectedLayerBack6] = tempPic.getHeight() + FoodMaker.scaleH;
                        picFlipArray[selectedLayerBack6] = tempPic.getFliped();

                        allPicBack6.get(selectedLayerBack6).setWidth(picWidthArray[selectedLayerBack6]);
                        allPicBack6.get(selectedLayerBack6).setHeight(picHeightArray[selectedLayerBack6]);
                        allPicBack6.get(selectedLayerBack6).setFliped(picFlipArray[selectedLayerBack6]);

                        if (picFlipArray[selectedLayerBack6]) {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack6],
                                    picHeightArray[selectedLayerBack6], true);
                        } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack6],
                                    picHeightArray[selectedLayerBack6], true);
                        }

                        if (FoodMaker.flipObjFoward) {
                            FoodMaker.flipObjFoward = false;
                            picFlipArray[selectedLayerBack6] = true;
                            allPicBack6.get(selectedLayerBack6).setFliped(true);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack6],
                                    picHeightArray[selectedLayerBack6], true);
                            picWidthArray[selectedLayerBack6] = -picWidthArray[selectedLayerBack6];

                            allPicBack6.get(selectedLayerBack6).setWidth(picWidthArray[selectedLayerBack6]);

                        } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack6],
                                    picHeightArray[selectedLayerBack6], true);
                            picWidthArray[selectedLayerBack6] = picWidthArray[selectedLayerBack6];

                            allPicBack6.get(selectedLayerBack6).setWidth(picWidthArray[selectedLayerBack6]);

                        }
                        canvas.drawBitmap(bmp,
                                tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                        FoodMaker.resetScale();

                        colorPickBack6 = 0;
                        colorMatrix.reset();
                        FoodMaker.turnOnColorPicker();

                        if (selected) {
                            Paint paint = new Paint();
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);

                        }

                    } else {
                        bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                        canvas.drawBitmap(bmp,
                                tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                    }
                }
            }
        }

        // allPicBack7 is painted last, so its pictures cover every other list, matching its place
        // as the last list the touch test checks.
        if(!allPicBack7.isEmpty()) {
            for (int i = 2; i < allPicBack7.size(); i++) {
                tempPic = allPicBack7.get(i);
                if (tempPic!=null) {

                    if (selectedLayerBack7 == i) {
                        picWidthArray[selectedLayerBack7] = tempPic.getWidth() + FoodMaker.scaleW;
                        picHeightArray[selectedLayerBack7] = tempPic.getHeight() + FoodMaker.scaleH;
                        picFlipArray[selectedLayerBack7] = tempPic.getFliped();

                        allPicBack7.get(selectedLayerBack7).setWidth(picWidthArray[selectedLayerBack7]);
                        allPicBack7.get(selectedLayerBack7).setHeight(picHeightArray[selectedLayerBack7]);
                        allPicBack7.get(selectedLayerBack7).setFliped(picFlipArray[selectedLayerBack7]);

                        if (picFlipArray[selectedLayerBack7]) {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack7],
                                    picHeightArray[selectedLayerBack7], true);
                        } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack7],
                                    picHeightArray[selectedLayerBack7], true);
                        }

                        if (FoodMaker.flipObjFoward) {
                            FoodMaker.flipObjFoward = false;
                            picFlipArray[selectedLayerBack7] = true;
                            allPicBack7.get(selectedLayerBack7).setFliped(true);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack7],
                                    picHeightArray[selectedLayerBack7], true);
                            picWidthArray[selectedLayerBack7] = -picWidthArray[selectedLayerBack7];

                            allPicBack7.get(selectedLayerBack7).setWidth(picWidthArray[selectedLayerBack7]);

                        } else {
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack7],
                                    picHeightArray[selectedLayerBack7], true);
                            picWidthArray[selectedLayerBack7] = picWidthArray[selectedLayerBack7];

                            allPicBack7.get(selectedLayerBack7).setWidth(picWidthArray[selectedLayerBack7]);

                        }
                        canvas.drawBitmap(bmp,
                                tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                        FoodMaker.resetScale();

                        colorPickBack7 = 0;
                        colorMatrix.reset();
                        FoodMaker.turnOnColorPicker();

                        if (selected) {
                            Paint paint = new Paint();
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);

                        }

                    } else {
                        bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                        canvas.drawBitmap(bmp,
                                tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                    }
                }
            }
        }

        // Keep redrawing while an unlocked picture is selected
        if(!allPic.isEmpty()) {
            for (int i = 2; i < allPic.size(); i++) {
                tempPic = allPic.get(i);
                if (tempPic != null) {
                    if (!allPic.get(i).getLocked()) {

                        // invalidate inside onDraw asks for another frame, so while selectedID
                        // matches an unlocked allPic picture the view redraws without pause;
                        // ACTION_UP sets selectedID to -1, and locking the picture also stops it.
                        if (selectedID == i) {
                            invalidate();
                        }
                    }
                }
            }
        }

        if(!allPicBack.isEmpty()) {
            for (int i = 0; i < allPicBack.size(); i++) {
                tempPic = allPicBack.get(i);
                if (tempPic != null) {
                    if (!allPicBack.get(i).getLocked()) {

                        // For allPicBack this pass only asks for the next frame; the highlight
                        // comes from the earlier pass while selected is true.
                        if (selected0 == i) {
                            invalidate();
                        }
                    }
                }
            }
        }

        if(!allPicBack1.isEmpty()) {
            for (int i = 0; i < allPicBack1.size(); i++) {
                tempPic = allPicBack1.get(i);
                if (tempPic != null) {
                    if (!allPicBack1.get(i).getLocked()) {

                        // For the numbered lists this pass also paints the highlight, so an
                        // unlocked held picture that is still its list's selection gets the neon
                        // green copy twice per frame, once in each pass.
                        if (selected1 == i) {
                            Paint paint = new Paint();
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);
                            invalidate();
                        }
                    }
                }
            }
        }

        if(!allPicBack2.isEmpty()) {
            for (int i = 0; i < allPicBack2.size(); i++) {
                tempPic = allPicBack2.get(i);
                if (tempPic != null) {
                    if (!allPicBack2.get(i).getLocked()) {

                        if (selected2 == i) {
                            Paint paint = new Paint();
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);
                            invalidate();
                        }
                    }
                }
            }
        }

        if(!allPicBack3.isEmpty()) {
            for (int i = 0; i < allPicBack3.size(); i++) {
                tempPic = allPicBack3.get(i);
                if (tempPic != null) {
                    if (!allPicBack3.get(i).getLocked()) {

                        if (selected3 == i) {
                            Paint paint = new Paint();
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);
                            invalidate();
                        }
                    }
                }
            }
        }

        if(!allPicBack4.isEmpty()) {
            for (int i = 0; i < allPicBack4.size(); i++) {
                tempPic = allPicBack4.get(i);
                if (tempPic != null) {
                    if (!allPicBack4.get(i).getLocked()) {

                        if (selected4 == i) {
                            Paint paint = new Paint();
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);
                            invalidate();
                        }
                    }
                }
            }
        }

        if(!allPicBack5.isEmpty()) {
            for (int i = 0; i < allPicBack5.size(); i++) {
                tempPic = allPicBack5.get(i);
                if (tempPic != null) {
                    if (!allPicBack5.get(i).getLocked()) {

                        if (selected5 == i) {
                            Paint paint = new Paint();
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);
                            invalidate();
                        }
                    }
                }
            }
        }

        if(!allPicBack6.isEmpty()) {
            for (int i = 0; i < allPicBack6.size(); i++) {
                tempPic = allPicBack6.get(i);
                if (tempPic != null) {
                    if (!allPicBack6.get(i).getLocked()) {

                        if (selected6 == i) {
                            Paint paint = new Paint();
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);
                            invalidate();
                        }
                    }
                }
            }
        }

        if(!allPicBack7.isEmpty()) {
            for (int i = 0; i < allPicBack7.size(); i++) {
                tempPic = allPicBack7.get(i);
                if (tempPic != null) {
                    if (!allPicBack7.get(i).getLocked()) {

                        // allPicBack7's highlight is the last thing drawn in the frame, so it sits
                        // above every list.
                        if (selected7 == i) {
                            Paint paint = new Paint();
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);
                            invalidate();
                        }
                    }
                }
            }
        }
    }

	
	/**
	 * Single-finger handling: ACTION_DOWN grabs the topmost picture under the finger across the
	 * nine lists and makes it the selection, ACTION_MOVE drags it, ACTION_UP ends the highlight.
	 * Down and up events of extra fingers and ACTION_CANCEL match none of the cases and change
	 * only the state set before the switch.
	 */
	@Override
    public boolean onTouchEvent(MotionEvent event) {
		int eventaction = event.getAction();
		// All nine x/y pairs get the same position; only the per-list start points differ.
		x = event.getX();
		y = event.getY();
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
		// FoodMaker.resetScale and the zeroed colour codes happen on every event, each ACTION_MOVE
		// included, before the switch looks at the action.
		FoodMaker.resetScale();
		colorPick = 0;
		colorPickBack = 0;
		colorPickBack1 = 0;
		colorPickBack2 = 0;
		colorPickBack3 = 0;
		colorPickBack4 = 0;
		colorPickBack5 = 0;
		colorPickBack6 = 0;
		colorPickBack7 = 0;
		// colorMatrix is made by makeMyArray, which both constructors run.
		colorMatrix.reset();
		switch (eventaction) {
        case MotionEvent.ACTION_DOWN:

            // Every drag index is cleared here, so a gesture that hits nothing drags nothing.
            moveID0 = -1;
            moveID = -1;
            moveID1 = -1;
            moveID2 = -1;
            moveID3 = -1;
            moveID4 = -1;
            moveID5 = -1;
            moveID6 = -1;
            moveID7 = -1;
            // Tested from the top index down and left at the first hit, so among overlapping
            // allPic pictures the one painted last wins. break leaves only this loop: the lists
            // after it are still tested and a hit in any of them overrides this one, so a picture
            // in allPicBack under the same point takes the selection even though allPic is painted
            // over allPicBack.
            for (int i = allPic.size()-1; i >=3; i--) {
                
            	Picture tempPic = allPic.get(i);
                if (tempPic != null) {
                    // The box is padded by 10 pixels to the right and below only. Example: a
                    // picture at (100, 200) sized 50 by 40 is hit for x strictly between 100 and
                    // 160 and y strictly between 200 and 250.
                    int tempWidth = tempPic.getWidth()+10;
                    int tempHeight = tempPic.getHeight()+10;
                    int tempCoordX = tempPic.getCoordX();
                    int tempCoordY = tempPic.getCoordY();

                    if (x0 > tempCoordX && x0 < (tempCoordX + tempWidth)
                            && y0 > tempCoordY && y0 < (tempCoordY + tempHeight)) {
                    	// The drag start; ACTION_MOVE measures each step from here.
                    	startX0 = x0;
                        startY0 = y0;
                        moveID0 = i;
                        // selectedLayer and selectedID take the index and every other list's
                        // selection goes to -1, so colour, lock and delete then act on this
                        // picture only.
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
                        // turnOffColorPicker here and turnOnColorPicker in onDraw, after the
                        // selected picture is drawn, bracket each grab.
                        FoodMaker.turnOffColorPicker();
                        colorPick = 0;
                        selected = true;
                        
                        // setLockButton for a locked picture and setLockButtonOff otherwise, so
                        // FoodMaker's lock button follows the picture just grabbed.
                        if(allPic.get(selectedLayer).getLocked()){
                        	FoodMaker.setLockButton();
                    	}
                    	else{
                    		FoodMaker.setLockButtonOff();
                    	}
                        break;
                    }
                    else
                    	// A flipped picture stores a negative width, so its box runs from its left
                    	// edge to tempCoordX - tempWidth.
                    	if (x0 > tempCoordX && x0 < (tempCoordX-tempWidth) && y0 > tempCoordY && y0 < (tempCoordY + tempHeight)) {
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
            // A hit here sets selectedLayer to -1, replacing any allPic hit from the loop above,
            // and selected0 starts this list's redraw loop at the end of onDraw.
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
                    	if (x > tempCoordX && x < (tempCoordX-tempWidth) && y > tempCoordY && y < (tempCoordY + tempHeight)) {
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
            // From allPicBack1 onward there is only the padded box test, with no second box for a
            // flipped picture's negative width.
            for (int i = allPicBack1.size()-1; i >=1; i--) {
                
            	Picture tempPic = allPicBack1.get(i);
                if (tempPic != null) {
                    int tempWidth = tempPic.getWidth()+10;
                    int tempHeight = tempPic.getHeight()+10;
                    int tempCoordX = tempPic.getCoordX();
                    int tempCoordY = tempPic.getCoordY();

                    // Same padded box as allPic's first test; a hit moves the selection to
                    // allPicBack1 and clears every other list's index.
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
                        // Only this list's colour code is zeroed again here; all nine were already
                        // zeroed before the switch.
                        colorPickBack1 = 0;
                        selected = true;
                        if(allPicBack1.get(selectedLayerBack1).getLocked()){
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
                        moveID6 = -1;
                        moveID7 = -1;
                        break;
                    }
                    }
                }
            // allPicBack2 is tested after allPicBack1, so where both have a picture under the
            // finger allPicBack2 takes the selection.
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
            // Each numbered list overrides the ones tested before it, in the same order they are
            // painted.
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
            // Pictures that addPictureBack4 doubled are tested against their doubled stored size.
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
            // Tested last, matching its place on top of the drawing, so a picture here wins over
            // every other list.
            for (int i = allPicBack7.size()-1; i >=1; i--) {
                
            	Picture tempPic = allPicBack7.get(i);
                if (tempPic != null) {
                    int tempWidth = tempPic.getWidth()+10;
                    int tempHeight = tempPic.getHeight()+10;
                    int tempCoordX = tempPic.getCoordX();
                    int tempCoordY = tempPic.getCoordY();

                    if (x7 > tempCoordX && x7 < (tempCoordX + tempWidth)
                            && y7 > tempCoordY && y7 < (tempCoordY + tempHeight)) {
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
            // A touch that hits nothing leaves the selection from the previous gesture in place
            // with every drag index at -1, so nothing moves while colour, lock and delete still
            // act on the old selection.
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
        	
        	// The lock is read on every step, so locking the picture mid-drag stops it at the next
        	// event.
        	if (moveID0 >= 0){
        		if(!allPic.get(selectedLayer).getLocked()){
                // The step since the last accepted point, cut to whole pixels toward zero. A
                // finger moving 0.6 pixels per event gives dx 0 every time, and because the start
                // point still moves when that step is accepted, such a slow drag leaves the
                // picture where it is.
                int dx = (int) (x0 - startX0);
                int dy = (int) (y0 - startY0);
                int tempX = allPic.get(moveID0).getCoordX();
                int tempY = allPic.get(moveID0).getCoordY();
                int height = allPic.get(moveID0).getHeight();
                int width = allPic.get(moveID0).getWidth();

                // The whole picture must stay within 200 pixels past each edge. Example on a
                // 1080-pixel-wide screen: a picture at x 1000 and width 200 has its right edge at
                // 1200; a step of +100 would put it at 1300, not below 1280, so the step is
                // refused. The start point then stays put, so the next step includes the refused
                // distance, and a refusal on one axis also drops the other.
                if (tempX + dx + width < (screenWidth + 200)
                        && tempY + dy + height < (screenHeight + 200)
                        && tempX + dx > -200 && tempY + dy > -200) {
                    startX0 = x0;
                    startY0 = y0;
                    // Both coordinates are written only after the bounds test passes, so a step is
                    // applied whole or not at all.
                    allPic.get(moveID0).setCoordX(tempX + dx);
                    allPic.get(moveID0).setCoordY(tempY + dy);
                    invalidate();
                }
            }
        		}
            // 0 is accepted for allPicBack, matching its hit test down to index 0.
            if (moveID >= 0){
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
            // Above 0 for the numbered lists, since their hit test stops at index 1.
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
            // After a touch at most one drag index is non-negative, so at most one of these blocks
            // moves a picture per event.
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
        // Ends the highlight and the redraw loops but keeps the selectedLayer values and drag
        // indices, so selectColor, lockPic and delPic still act on the last picture grabbed.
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
            invalidate();
            break;
        }
		
		
		// Returning true for every event, ACTION_DOWN included, keeps the rest of each gesture
		// coming to this view.
		return true;	
	}

	
	/**
	 * Replaces the shared list for every instance. allPicArray keeps pointing at the old list
	 * until buildArray runs again, which redoHandle and resetPictureQuene do first; selectedLayer
	 * and allPicHistory are left as they were and may not match the new list.
	 */
	public void setAllPic(ArrayList<Picture> onPic){
		allPic = onPic;
	}
		
	/**
	 * Toggles the lock of the selected picture in each list whose index is 0 or more; after a
	 * touch that hits a picture that is one list. lockedOn ends as the new state of the last
	 * picture toggled.
	 */
	public void lockPic() {
		if (selectedLayer >= 0) {
			// As in delPic, an empty list returns from the whole method, so the lists after it are
			// skipped.
			if (allPic.isEmpty()) return;
			if(allPic.get(selectedLayer).getLocked()==true) {
				allPic.get(selectedLayer).setLocked(false);
				lockedOn = false;
			} else {
				// A locked picture is skipped by ACTION_MOVE, delPic and the redraw passes at the
				// end of onDraw; selectColor still tints it.
				allPic.get(selectedLayer).setLocked(true);
				lockedOn = true;
			}
		}
		
		// allPicBack's slot 0 counts here too, so the inedible picture can be locked when it is
		// the selection.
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
	 * Parameters come height first, then width. Example: a 200 by 100 bitmap with newHeight 50 and
	 * newWidth 100 gives factors 0.5 and 0.5 and a 100 by 50 result.
	 */
	public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		// Casting to float before dividing keeps fractions; integer division would give 0 for any
		// shrink, such as 100 / 200.
		float scaleWidth = ((float)newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		
		// Create a matrix for manipulation
		Matrix matrix = new Matrix();
		// Resize the bm
		matrix.postScale(scaleWidth, scaleHeight);
		
		//Recreate the new Bitmap
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
		// The bitmap is built with filter false, so scaled pixels are not smoothed, unlike the
		// createScaledBitmap calls in onDraw, which pass true.
		return resizedBitmap;
	}

	/**
	 * Builds a new array on each call, so it holds the static list objects current at that moment;
	 * its order is the numbering the add methods write into allPicHistory, and being static it
	 * works without a view.
	 */
	public static void buildArray() { 
    	allPicArray = new ArrayList[]{allPic, allPicBack, allPicBack1,allPicBack2,allPicBack3,
				                      allPicBack4,allPicBack5,allPicBack6,allPicBack7};
    }
	
	/**************Paint paints***********************/
	public void makeMyArray() {
    	picWidthArray = null;
    	picHeightArray = null;
    	mPaintArray = null;
    	picFlipArray = null;
    	//TODO check on the array size
    	picWidthArray = new int[500];
    	// All four per-index arrays get 500 slots, so every list must keep its selected index
    	// below 500.
    	picHeightArray = new int[500];
    	mPaintArray = new Paint[500];
    	picFlipArray = new boolean[500];
    	for(int i = 0; i < 500;i++) {
    		// Widths and heights start at 10 rather than 0; onDraw writes a slot before it reads
    		// it, so these starting values are not drawn with.
    		picWidthArray[i] = 10;
    		picHeightArray[i] =10;
    		mPaintArray[i] = null;
    		picFlipArray[i] = false;
    	}
    	//Make each colot picker special.
		colorMatrix = new ColorMatrix();
		colorMatrix.setSaturation(0);
		
		// Each array is a 4 by 5 matrix in row order: the rows give new red, green, blue and
		// alpha, the first four columns multiply old red, green, blue and alpha, and the fifth
		// adds a constant on the 0 to 255 scale. The alpha row 0, 0, 0, 1, 0 appears in every
		// array, so transparency is kept. mStrawberry doubles red and blue, clamped at 255: (150,
		// 100, 150) becomes (255, 100, 255).
		mStrawberry = new float[] 
    		      { 2f, 0, 0, 0, 0,
			      	0, 1f, 0, 0, 0,
			      	0, 0, 2f, 0, 0,
			      	0, 0, 0, 1f, 0,};
		
		// The red and blue rows are zero, so only green survives: (200, 150, 100) becomes (0, 150,
		// 0).
		mPistachio = new float[] 
	    		      { 0f, 0, 0, 0, 0,
				        0, 1f, 0, 0, 0,
				        0, 0, 0f, 0, 0,
				        0, 0, 0, 1f, 0,};
		// Diagonal fractions scale each channel, so white becomes (255, 246, 169) and mid grey
		// (128, 128, 128) about (128, 123, 85); dividing by 255f keeps the fraction that integer
		// division would drop.
		mLemon = new float[]{ 255/255f, 0, 0, 0, 0,
	 						  0, 246/255f, 0, 0, 0,
	 						  0, 0, 169/255f, 0, 0,
	 						  0, 0, 0, 1f, 0,};
		
		// White becomes (219, 220, 206), a slight darkening with little colour.
		mCreamCheese = new float[]{ 219/255f, 0, 0, 0, 0,
				  				    0, 220/255f, 0, 0, 0,
				  				    0, 0, 206/255f, 0, 0,
				  				    0, 0, 0, 1f, 0,};
		// White becomes (224, 195, 154); black stays black, as with every matrix here whose
		// constant column is zero.
		mSpiceCake = new float[]{ 224/255f, 0, 0, 0, 0,
				  				  0, 195/255f, 0, 0, 0,
				  				  0, 0, 154/255f, 0, 0,
				  				  0, 0, 0, 1f, 0,};
		// White becomes (237, 147, 37).
		mOrangeDream = new float[]{ 237/255f, 0, 0, 0, 0,
				  				    0, 147/255f, 0, 0, 0,
				  				    0, 0, 37/255f, 0, 0,
				  				    0, 0, 0, 1f, 0,};
		// White becomes (58, 38, 24), so even the brightest pixel comes out dark.
		mChocFudge = new float[]{ 58/255f, 0, 0, 0, 0,
				   			      0, 38/255f, 0, 0, 0,
				   			      0, 0, 24/255f, 0, 0,
				   			      0, 0, 0, 1f, 0,};
		// White becomes (122, 81, 46), about twice mChocFudge in each channel.
		mMilkChoc = new float[]{ 122/255f, 0, 0, 0, 0,
				   				 0, 81/255f, 0, 0, 0,
				   				 0, 0, 46/255f, 0, 0,
				   				 0, 0, 0, 1f, 0,};
		// White becomes (27, 41, 170).
		mRoyalBlue = new float[]{ 27/255f, 0, 0, 0, 0,
				   			      0, 41/255f, 0, 0, 0,
				   			      0, 0, 170/255f, 0, 0,
				   			      0, 0, 0, 1f, 0,};
		// White becomes (133, 175, 237).
		mBlueBerry = new float[]{ 133/255f, 0, 0, 0, 0,
				   				  0, 175/255f, 0, 0, 0,
				   				  0, 0, 237/255f, 0, 0,
				   				  0, 0, 0, 1f, 0,};
		
		// White becomes (239, 66, 224).
		mPrincessPink = new float[]{ 239/255f, 0, 0, 0, 0,
				   			   		 0, 66/255f, 0, 0, 0,
				   			   		 0, 0, 224/255f, 0, 0,
				   			   		 0, 0, 0, 1f, 0,};
		// White becomes (238, 232, 200).
		mButterCream = new float[]{ 238/255f, 0, 0, 0, 0,
				   			  		0, 232/255f, 0, 0, 0,
				   			  		0, 0, 200/255f, 0, 0,
				   			   		0, 0, 0, 1f, 0,};
		// Red drops to 0 and blue takes the old green value: (200, 150, 100) becomes (0, 150,
		// 150).
		mSkyBlue = new float[]{ 0, 0, 0, 0, 0,
								0, 1f, 0, 0, 0,
								0, 1f, 0, 0, 0,
								0, 0, 0, 1f, 0,};
		// White becomes (162, 52, 76).
		mRedVelvet = new float[]{ 162/255f, 0, 0, 0, 0,
								  0, 52/255f, 0, 0, 0,
								  0, 0, 76/255f, 0, 0,
								  0, 0, 0, 1f, 0,};
		// White becomes (63, 155, 11).
		mGrassGreen = new float[]{ 63/255f, 0, 0, 0, 0,
								   0, 155/255f, 0, 0, 0,
								   0, 0, 11/255f, 0, 0,
								   0, 0, 0, 1f, 0,};
		// White becomes (29, 32, 33), so every pixel ends up nearly black.
		mDecoBlack = new float[]{ 29/255f, 0, 0, 0, 0,
				   				  0, 32/255f, 0, 0, 0,
				   				  0, 0, 33/255f, 0, 0,
				   				  0, 0, 0, 1f, 0,};
		// The only matrix with mixed channels and constants: red = 5 x alpha + 1, green = 2 x red
		// + 1, blue = blue + 1. An opaque black pixel (0, 0, 0, 255) becomes (255, 1, 1) after
		// clamping, and opaque white stays white.
		mYellow = new float[]{   0, 0, 0, 5f, 1f,
				   				2f, 0, 0, 0, 1f,
				   				0, 0, 1f, 0, 1f,
								0, 0, 0, 1f, 0,};
		// White becomes (255, 19, 33).
		mReallyRed = new float[]{ 255/255f, 0, 0, 0, 0,
								  0, 19/255f, 0, 0, 0,
								  0, 0, 33/255f, 0, 0,
								  0, 0, 0, 1f, 0,};
		// The green row is zero, so white becomes (103, 0, 146).
		mPurple = new float[]{ 103/255f, 0, 0, 0, 0,
				  			   0, 0, 0, 0, 0,
				  			   0, 0, 146/255f, 0, 0,
				  			   0, 0, 0, 1f, 0,};
		// White becomes (12, 255, 12); onDraw also draws the highlight of a held picture through
		// this matrix.
		mNeonGreen = new float[]{ 12/255f, 0, 0, 0, 0,
								  0, 255/255f, 0, 0, 0,
								  0, 0, 12/255f, 0, 0,
								  0, 0, 0, 1f, 0,};
    	
    }

}
