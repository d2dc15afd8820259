package com.game.cakemaker2.ui;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.game.cakemaker2.FoodMaker;

import java.util.ArrayList;

/**
 * Custom view that paints every picture list onto one canvas in a fixed order. Lists drawn later
 * cover the ones drawn earlier. The lists and the selected-layer indices are static, so every
 * instance of this view reads and changes the same data.
 */
public class DrawPicture extends View {

    // All Picture
    public static ArrayList<Picture> allPic = new ArrayList<Picture>();
    /**
     * Each background list has its own selected-layer index and its own colorPick field.
     * allPicBack pairs with selectedLayerBack and colorPickBack, and allPicBack1 to allPicBack7
     * follow the same numbering.
     */
    public static ArrayList<Picture> allPicBack = new ArrayList<Picture>();
    public static ArrayList<Picture> allPicBack1 = new ArrayList<Picture>();
    public static ArrayList<Picture> allPicBack2 = new ArrayList<Picture>();
    public static ArrayList<Picture> allPicBack3 = new ArrayList<Picture>();
    public static ArrayList<Picture> allPicBack4 = new ArrayList<Picture>();
    public static ArrayList<Picture> allPicBack5 = new ArrayList<Picture>();
    public static ArrayList<Picture> allPicBack6 = new ArrayList<Picture>();
    public static ArrayList<Picture> allPicBack7 = new ArrayList<Picture>();

    /**
     * These three arrays are indexed by the selected layer's position, whichever list it belongs
     * to. Every list writes into the same slots, so an index used in two lists shares one entry.
     * Each array must be longer than the largest selected index of any list, or the write throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[] picWidthArray;
    public int[] picHeightArray;
    public boolean[] picFlipArray;
    /**
     * These are positions inside the matching list. A list draws its scaled and highlighted path
     * only for the element whose loop index equals this value.
     */
    public static int selectedLayer, selectedLayerBack, selectedLayerBack1, selectedLayerBack2,
            selectedLayerBack3, selectedLayerBack4, selectedLayerBack5, selectedLayerBack6, selectedLayerBack7;

    /**
     * This bitmap is reused for each draw and replaced by a new scaled bitmap for every picture on
     * every frame. It holds only the result of the latest draw.
     */
    private Bitmap bmp;
    private boolean selected;
    private ColorMatrix colorMatrix;
    private ColorMatrixColorFilter colorFilter;

    /**
     * This array is loaded into colorMatrix whenever a selected picture is overlaid with the
     * highlight filter.
     */
    private float[] mNeonGreen;

    /**
     * -1 matches no loop index, because every loop index is 0 or more. While these fields stay at
     * -1, the redraw passes at the end of onDraw never call invalidate().
     */
    private int selectedID = -1;
    private int selected0 = -1, selected1 = -1, selected2 = -1, selected3 = -1,
            selected4 = -1, selected5 = -1, selected6 = -1, selected7 = -1;

    /**
     * Reset to 0 whenever the matching list's selected layer is drawn. The allPic block also
     * resets colorPickBack, not a field of its own.
     */
    public int colorPickBack, colorPickBack1, colorPickBack2,
            colorPickBack3, colorPickBack4, colorPickBack5, colorPickBack6, colorPickBack7;
    /**
     * Draws, in order: allPic, allPicBack, allPic from index 2, then allPicBack1 to allPicBack7
     * from index 2. After that come the overlay and redraw passes. The selected layer of each list
     * also receives the pending FoodMaker scale step and flip request on each frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        Picture tempPic;

        // First pass over allPic. It draws with a null Paint, so no filter or alpha from the
        // picture's own Paint is applied here.
        for (int i = 0; i < allPic.size(); i++){
            tempPic = allPic.get(0);
            if (tempPic!=null) {
                // Draws the source image at its natural size; getWidth and getHeight are not used
                // in this pass.
                canvas.drawBitmap(tempPic.getImg(),
                        tempPic.getCoordX(), tempPic.getCoordY(), null);
            }
        }

        // allPicBack is the only list whose main pass starts at index 0. allPic and allPicBack1 to
        // allPicBack7 start their main pass at index 2.
        if(!allPicBack.isEmpty()) {
            for (int i = 0; i < allPicBack.size(); i++) {
                tempPic = allPicBack.get(i);
                if (tempPic!=null) {

                    // Only the selected element takes this path. Every other element is drawn at
                    // its stored size in the else branch.
                    if (selectedLayerBack == i) {
                        // The pending scale step is added to the stored size and written back into
                        // the picture. For example, width 100 with scaleW 10 is stored as 110. The
                        // stored size is reused on the next frame, so the growth accumulates
                        // across frames.
                        picWidthArray[selectedLayerBack] = tempPic.getWidth() + FoodMaker.scaleW;
                        picHeightArray[selectedLayerBack] = tempPic.getHeight() + FoodMaker.scaleH;
                        // A picture already marked as flipped has its width negated before
                        // scaling.
                        picFlipArray[selectedLayerBack] = tempPic.getFliped();

                        // tempPic and allPicBack.get(selectedLayerBack) are the same element here,
                        // because selectedLayerBack equals i.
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

                        // flipObjFoward is static and cleared as soon as it is read. Within a
                        // frame, only the first list whose selected layer is drawn uses a flip
                        // request. Lists drawn later in the same frame see false.
                        if (FoodMaker.flipObjFoward) {
                            FoodMaker.flipObjFoward = false;
                            picFlipArray[selectedLayerBack] = true;
                            // Marks the picture as flipped so that later frames take the
                            // negated-width path above.
                            allPicBack.get(selectedLayerBack).setFliped(true);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), -picWidthArray[selectedLayerBack],
                                    picHeightArray[selectedLayerBack], true);
                            // The negated width is stored. For example, 110 becomes -110. On the
                            // next frame, the flipped path negates it again, so the bitmap is
                            // built 110 wide.
                            picWidthArray[selectedLayerBack] = -picWidthArray[selectedLayerBack];

                            allPicBack.get(selectedLayerBack).setWidth(picWidthArray[selectedLayerBack]);

                        } else {
                            // With no flip request, this bitmap replaces the one built in the flip
                            // check above, using the unnegated width.
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), picWidthArray[selectedLayerBack],
                                    picHeightArray[selectedLayerBack], true);
                            picWidthArray[selectedLayerBack] = picWidthArray[selectedLayerBack];

                            allPicBack.get(selectedLayerBack).setWidth(picWidthArray[selectedLayerBack]);

                        }
                        // The picture's own Paint is used here, unlike the first allPic pass.
                        canvas.drawBitmap(bmp,
                                tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                         // Called only after the scale step has been written back to the picture
                         // and drawn. That order keeps the step from being lost before it is
                         // stored.
                         FoodMaker.resetScale();

                        colorPickBack = 0;

                        // The shared matrix is cleared before the color picker is turned on. The
                        // highlight branch below then loads the neon values into the same matrix,
                        // and they stay there after this frame.
                        colorMatrix.reset();
                        FoodMaker.turnOnColorPicker();

                        // Highlight the selected picture with the neon green filter
                        if (selected) {
                            Paint paint = new Paint();
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);

                        }

                    } else {
                    // Unselected elements are rescaled to their stored size on every frame with
                    // filtering on. No scale step or flip is applied to them.
                    bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                    canvas.drawBitmap(bmp,
                            tempPic.getCoordX(), tempPic.getCoordY(), tempPic.getPaint());
                }
                }
            }
        }

        // Second allPic pass. Indices 0 and 1 are skipped, so only elements from index 2 can be
        // scaled, flipped or highlighted. Because this pass comes after allPicBack, these elements
        // appear over the background list.
        if(!allPic.isEmpty()) {
            for (int i = 2; i < allPic.size(); i++) {
                 tempPic = allPic.get(i);
                 if (tempPic!=null) {

                        // Same scale, flip and highlight steps as for allPicBack, driven by
                        // selectedLayer.
                        if (selectedLayer == i) {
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

                            // A flip request left unused by allPicBack is applied here.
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

                            // The selected layer of allPic resets colorPickBack, the same field
                            // reset by allPicBack's selected layer.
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

        // allPicBack1 to allPicBack7 are drawn after allPic, so they cover it. Each skips indices
        // 0 and 1 in its main pass.
        if(!allPicBack1.isEmpty()) {
            for (int i = 2; i < allPicBack1.size(); i++) {
                tempPic = allPicBack1.get(i);
                if (tempPic!=null) {

                    // Same scale, flip and highlight steps, driven by selectedLayerBack1. The size
                    // slots are shared with the other lists, as described at picWidthArray.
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

                        // Any flip request still pending after allPicBack and allPic is applied
                        // here.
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

                        // Each numbered background list clears its own colorPick field.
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

        // allPicBack2, selected by selectedLayerBack2, is drawn over allPicBack1.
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

                        // A flip request not used by an earlier list in this frame is applied
                        // here.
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

        // allPicBack3, selected by selectedLayerBack3, is drawn over allPicBack2.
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

        // allPicBack4, selected by selectedLayerBack4, is drawn over allPicBack3.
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

        // allPicBack5, selected by selectedLayerBack5, is drawn over allPicBack4.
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

        // allPicBack6, selected by selectedLayerBack6, is drawn over allPicBack5.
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

        // allPicBack7, drawn last of the main passes, covers all the other lists.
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

                        // This is the last list that can use a flip request in this frame. A
                        // request with no selected layer to act on stays set for the next frame.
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
            // Redraw pass for allPic. It starts at index 2 and uses selectedID, not selectedLayer.
            for (int i = 2; i < allPic.size(); i++) {
                tempPic = allPic.get(i);
                if (tempPic != null) {
                    // Locked pictures never trigger a redraw, even when their index matches.
                    if (!allPic.get(i).getLocked()) {

                        if (selectedID == i) {
                            // Calling invalidate() from onDraw schedules another frame. Drawing
                            // therefore repeats for as long as the match holds.
                            invalidate();
                        }
                    }
                }
            }
        }

        if(!allPicBack.isEmpty()) {
            // This pass and those for allPicBack1 to allPicBack7 start at 0, unlike the main
            // passes for allPicBack1 to allPicBack7. An element at index 0 or 1 can be highlighted
            // here even though its main pass skipped it.
            for (int i = 0; i < allPicBack.size(); i++) {
                tempPic = allPicBack.get(i);
                if (tempPic != null) {
                    if (!allPicBack.get(i).getLocked()) {

                        // For allPicBack, a match only requests a redraw. No overlay is drawn in
                        // this pass.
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

                        // For the numbered lists, a match draws one more neon-filtered copy above
                        // everything painted so far, then requests another frame.
                        if (selected1 == i) {
                            Paint paint = new Paint();
                            // The shared colorMatrix is overwritten with the highlight values. Any
                            // state set on it earlier in the frame is replaced.
                            colorMatrix.set(mNeonGreen);
                            colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            paint.setColorFilter(colorFilter);
                            bmp = Bitmap.createScaledBitmap(tempPic.getImg(), tempPic.getWidth(), tempPic.getHeight(), true);
                            canvas.drawBitmap(bmp, tempPic.getCoordX(), tempPic.getCoordY(), paint);
                            // Another frame is requested for every matching unlocked element, so
                            // drawing continues while any of selected1 to selected7 matches.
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

                        // Same overlay and redraw as allPicBack1, driven by selected2.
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

                        // Same overlay and redraw, driven by selected3.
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

                        // Same overlay and redraw, driven by selected4.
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

                        // Same overlay and redraw, driven by selected5.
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

                        // Same overlay and redraw, driven by selected6.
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

                        // Same overlay and redraw, driven by selected7. Because this is the last
                        // pass, its highlight sits on top of every other drawing in the frame.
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

}
