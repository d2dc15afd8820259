package com.game.cakemaker2.ui;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import com.game.cakemaker2.data.DataRepository;

import java.util.ArrayList;

public class DrawPicture extends View {

    /**
     * The static lists outlive any single view instance and are shared by every DrawPicture.
     */
    public static ArrayList<Picture> allPic = new ArrayList<>();
    /**
     * allPicBack through allPicBack7 each hold one saved set of pictures, paired with the
     * colorPickBack and selectedLayerBack fields of the same suffix.
     */
    public static ArrayList<Picture> allPicBack = new ArrayList<>();
    public static ArrayList<Picture> allPicBack1 = new ArrayList<>();
    public static ArrayList<Picture> allPicBack2 = new ArrayList<>();
    public static ArrayList<Picture> allPicBack3 = new ArrayList<>();
    public static ArrayList<Picture> allPicBack4 = new ArrayList<>();
    public static ArrayList<Picture> allPicBack5 = new ArrayList<>();
    public static ArrayList<Picture> allPicBack6 = new ArrayList<>();
    public static ArrayList<Picture> allPicBack7 = new ArrayList<>();
    public static ArrayList allPicArray[];
    public static ArrayList<Integer> allPicHistory = new ArrayList<>();
    public static int objCount;
    public static int selectedLayer;
    public static boolean stopAddIs = false;
    public Application a;
    public boolean[] picFlipArray;
    public int[] picWidthArray;
    public int[] picHeightArray;
    public int colorPick;
    public boolean lockedOn = false;
    public int colorPickBack;
    public int colorPickBack1 = 0;
    public int colorPickBack2 = 0;
    public int colorPickBack3 = 0;
    public int colorPickBack4 = 0;
    public int colorPickBack5 = 0;
    public int colorPickBack6 = 0;
    public int colorPickBack7 = 0;
    private Bitmap bmp;
    private Paint mPaint;
    private Paint[] mPaintArray;
    private ColorMatrixColorFilter colorFilter;
    private ColorMatrix colorMatrix;
    private boolean selected;
    private float x = 0;
    private float y = 0;
    private float startX = 0;
    private float startY = 0;
    /**
     * The move and selection ids use -1 to mean that nothing is held.
     */
    private int moveID = -1;
    private int selectedID = -1;
    private float x0 = 0;
    private float y0 = 0;
    private float startX0 = 0;
    private float startY0 = 0;
    private int moveID0 = -1;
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
    private int selected0 = -1;
    private int selected1 = -1;
    private int selected2 = -1;
    private int selected3 = -1;
    private int selected4 = -1;
    private int selected5 = -1;
    private int selected6 = -1;
    private int selected7 = -1;
    private float[] mCreamCheese;
    private float[] mSpiceCake;
    private float[] mStrawberry;
    private float[] mLemon;
    private float[] mMilkChoc;
    private float[] mBlueBerry;
    private float[] mGrassGreen;
    private float[] mPurple;
    private float[] mChocFudge;
    private float[] mPistachio;
    private float[] mOrangeDream;
    private float[] mYellow;
    private float[] mSkyBlue;
    private float[] mPrincessPink;
    private float[] mRedVelvet;
    private float[] mButterCream;
    private float[] mReallyRed;
    private float[] mRoyalBlue;
    private float[] mNeonGreen;
    private float[] mDecoBlack;
    private DataRepository dataRepo;
    private Context c;
    private int scaleVal;
    public static int selectedLayerBack;
    public static int selectedLayerBack1;
    public static int selectedLayerBack2;
    public static int selectedLayerBack3;
    public static int selectedLayerBack4;
    public static int selectedLayerBack5;
    public static int selectedLayerBack6;
    public static int selectedLayerBack7;
    private int screenWidth;
    private int screenHeight;
    private int openBack;
    private Picture picNoEat;
    
    
    /**
     * This constructor only calls the View constructor, so the screen size, scaleVal and dataRepo
     * keep their Java defaults.
     */
    public DrawPicture(Context context) {
        super(context);
    }

    /**
     * This is the constructor used when the view is inflated from a layout. It reads the screen
     * size, fills the shared arrays and fixes the scale before any drawing happens.
     */
    public DrawPicture(Context context, AttributeSet attr) {
        super(context, attr);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The sizes are in physical pixels for the current orientation, so the scale is fixed by
        // the orientation the view was built in.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // These static heights are shared by every ViewForFoodHandler and EatFridgeView, so the
        // most recently built DrawPicture sets them for all of those views.
        ViewForFoodHandler.screenHeight = screenHeight;
        EatFridgeView.screenHeight = screenHeight;
        makeMyArray();
        openBack = 0;
        c = context;

        // The application object must be a DataRepository, or this cast throws ClassCastException
        // while the view is being inflated.
        dataRepo = (DataRepository) context.getApplicationContext();

        // Tall screens draw at double scale
        if (screenHeight > 1005){
            // Heights of 1004 and anything over 1005 get 2; a height of exactly 1005, or any lower
            // height, leaves scaleVal at the int default of 0.
            scaleVal = 2;
        } else if (screenHeight == 1004){
            scaleVal = 2;
        }
    }

}
