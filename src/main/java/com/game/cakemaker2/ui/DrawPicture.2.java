package com.game.cakemaker2.ui;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

/**
 * View that holds the layered pictures and tints the selected layer in each list with a
 * colour-matrix filter.
 */
public class DrawPicture extends View {
    /**
     * Index 0 of this list and of each allPicBack list is never tinted, because every selection
     * check in selectColor requires an index above 0.
     */
    public static ArrayList<Picture> allPic = new ArrayList<>();


    /**
     * One selection index per list; a value of 0 or below means that list has nothing selected and
     * selectColor skips it.
     */
    public static int selectedLayer, selectedLayerBack, selectedLayerBack1,selectedLayerBack2, selectedLayerBack3, selectedLayerBack4, selectedLayerBack5, selectedLayerBack6,selectedLayerBack7;


    /**
     * Records the last colour number sent to each list. It is written even when that number falls
     * outside 1..20, so it may hold a code that has no matrix.
     */
    public int colorPick, colorPickBack, colorPickBack1,colorPickBack2, colorPickBack3, colorPickBack4, colorPickBack5,colorPickBack6,colorPickBack7;

    /**
     * These eight lists are indexed by their own selectedLayerBack fields but share mPaintArray
     * with allPic. Two lists whose selected indices are equal write to the same mPaintArray slot.
     */
    public static ArrayList<Picture> allPicBack = new ArrayList<>(), allPicBack1 = new ArrayList<>(),allPicBack2 = new ArrayList<>(), allPicBack3 = new ArrayList<>(), allPicBack4 = new ArrayList<>(), allPicBack5 = new ArrayList<>(),allPicBack6 = new ArrayList<>(),allPicBack7 = new ArrayList<>();





    /**
     * This one matrix is reused for every tint; each case loads it with set() just before a filter
     * is built from it.
     */
    private ColorMatrix colorMatrix;
    private ColorMatrixColorFilter colorFilter;

    /**
     * Refers to the paint made by the most recent case, which is also stored in mPaintArray. The
     * default branch resets it in place, so that stored paint changes too.
     */
    private Paint mPaint;
    /**
     * Must be long enough for the largest selected index of any list, since every list's index is
     * used here directly.
     */
    private Paint[] mPaintArray;

    /**
     * The 20 colour matrices used by selectColor. Codes 1..14 follow the order of these fields,
     * then 15 is mGrassGreen, 16..19 are mDecoBlack, mYellow, mReallyRed and mPurple, and 20 is
     * mNeonGreen.
     */
    private float[] mStrawberry;
    private float[] mPistachio;
    private float[] mLemon;
    private float[] mCreamCheese;
    private float[] mSpiceCake;
    private float[] mOrangeDream;
    private float[] mChocFudge;
    private float[] mMilkChoc;
    private float[] mRoyalBlue;
    private float[] mBlueBerry;
    private float[] mPrincessPink;
    private float[] mButterCream;
    private float[] mSkyBlue;
    private float[] mRedVelvet;
    private float[] mNeonGreen;
    private float[] mGrassGreen;
    private float[] mDecoBlack;
    private float[] mYellow;
    private float[] mReallyRed;
    private float[] mPurple;

    // Applies the picked colour (1..20) as a colour-matrix filter to every layer that is currently selected.
    public void selectColor(int color) {
        // Each list is handled in turn by its own independent block, so one call can tint up to
        // nine layers, one per list that has a selection.
        if (selectedLayer > 0) {
            colorPick = color;
            switch (colorPick) {
                case 1:
                    // A new Paint is made for every tint so that layers tinted earlier keep their
                    // own paint and filter.
                    mPaint = new Paint();
                    // The layer's paint is cleared first and then set again below with the new
                    // paint.
                    allPic.get(selectedLayer).setPaint(null);
                    colorMatrix.set(mStrawberry);
                    // The filter is built right after set() because the next case or block loads a
                    // different matrix into the same colorMatrix.
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    // The paint is stored in this slot before the layer is given it, so the slot
                    // and the layer refer to the same Paint object.
                    mPaintArray[selectedLayer] = mPaint;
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
                    // Code 15 uses mGrassGreen, not the next field in declaration order
                    // (mNeonGreen). mNeonGreen is code 20.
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
                    colorMatrix.set(mNeonGreen);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
                    mPaintArray[selectedLayer] = mPaint;
                    allPic.get(selectedLayer).setPaint(mPaintArray[selectedLayer]);
                    break;
                // For codes outside 1..20 the layer's paint is left unchanged. The shared matrix
                // goes back to identity and the last-made paint is reset, which also changes
                // whatever slot and layer still hold that paint.
                default:
                    colorMatrix.reset();
                    // mPaint must be non-null here. If no tint has been made yet, this line
                    // throws.
                    mPaint.reset();
                    break;
            }
        }

        // Same steps as above, for allPicBack. The index must be valid both for allPicBack and for
        // mPaintArray.
        if (selectedLayerBack > 0) {
            colorPickBack = color;
            switch (colorPickBack) {
                case 1:
                    mPaint = new Paint();
                    allPicBack.get(selectedLayerBack).setPaint(null);
                    colorMatrix.set(mStrawberry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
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
                default:
                    colorMatrix.reset();
                    mPaint.reset();
                    break;
            }
        }

        // Same steps, for allPicBack1 and selectedLayerBack1.
        if (selectedLayerBack1 > 0) {
            colorPickBack1 = color;
            switch (colorPickBack1) {
                case 1:
                    mPaint = new Paint();
                    allPicBack1.get(selectedLayerBack1).setPaint(null);
                    colorMatrix.set(mStrawberry);
                    colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    mPaint.setColorFilter(colorFilter);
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
                default:
                    colorMatrix.reset();
                    mPaint.reset();
                    break;
            }
        }



        // Same steps, for allPicBack2 and selectedLayerBack2.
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
                default:
                    colorMatrix.reset();
                    mPaint.reset();
                    break;
            }
        }




        // Same steps, for allPicBack3 and selectedLayerBack3.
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
                default:
                    colorMatrix.reset();
                    mPaint.reset();
                    break;
            }
        }


        // Same steps, for allPicBack4 and selectedLayerBack4.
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
                default:
                    colorMatrix.reset();
                    mPaint.reset();
                    break;
            }
        }


        // Same steps, for allPicBack5 and selectedLayerBack5.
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


        // Same steps, for allPicBack6 and selectedLayerBack6.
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




        // This is the last block, so when several lists share a selected index, the mPaintArray
        // slot ends up with this list's paint.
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


}
