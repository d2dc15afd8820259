/*
 * Builds a plate of layered food pictures in an offscreen bitmap and lets the player bite into it
 * by touching. Each touch stamps the shape of a bite mask into that bitmap, either clearing pixels
 * or copying pixels from a stored underlying picture. getPictureGroup must run first to fetch the
 * nine picture lists from the application-wide DataRepository. Then firstDraw composes the layers
 * into a new bitmap, or recoverDraw loads a previously saved composite from a file. onTouchEvent
 * records the point and sets flags, and onDraw consumes them, rebuilds the frame from the pan plus
 * the running composite, applies the bite and keeps the result for the next frame.
 */
package com.game.cakemaker2.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.game.cakemaker2.data.DataRepository;
import com.torlarix.android.cake2.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * View whose drawing state is the running composite in tempBitmap, rebuilt on every onDraw, while
 * storeBitmap keeps the first composite from firstDraw or recoverDraw.
 */
public class ViewForFoodHandler extends View {

	// all layers
	private ArrayList<Picture> allPic = new ArrayList<>();
	/**
	 * In every list, index 0 is the pan or dish picture, index 1 is skipped by the layer loops,
	 * and pictures from index 2 on are the food drawn in firstDraw.
	 */
	private ArrayList<Picture> allPicBack = new ArrayList<>();
	private ArrayList<Picture> allPicBack1 = new ArrayList<>();
	private ArrayList<Picture> allPicBack2 = new ArrayList<>();
	private ArrayList<Picture> allPicBack3 = new ArrayList<>();
	private ArrayList<Picture> allPicBack4 = new ArrayList<>();
	private ArrayList<Picture> allPicBack5 = new ArrayList<>();
	private ArrayList<Picture> allPicBack6 = new ArrayList<>();
	private ArrayList<Picture> allPicBack7 = new ArrayList<>();

	// touch coordinates, stored as x, y pairs
	private ArrayList<Integer> allClick = new ArrayList<>();

	// dish property
	private boolean dishEat = true;
	/**
	 * Dish rectangle in view pixels, tested inclusively on both edges in onDraw; firstDraw sets it
	 * only for a non-edible dish, while recoverDraw sets it from index 0 of each group it finds.
	 */
	private int dishTop;
	private int dishLeft;
	private int dishRight;
	private int dishButtom;

	private boolean click = false;				// if player click the dish
	private boolean clickUp = false;			// when click finishes
	private boolean garbage = false;
	private int clickX;							// X coordinate
	private int clickY;							// Y coordinate

	// drawing variables
	private Bitmap storeBitmap = null;
	/**
	 * Image of the chosen index-0 picture; wherever one of its pixels is transparent inside the
	 * dish rectangle, a bite may go through to back_storeBitmap.
	 */
	private Bitmap dishBitmap = null;
	/**
	 * Bite mask decoded from R.drawable.eat; its non-transparent pixels give the bite shape,
	 * centred on the touch point.
	 */
	private Bitmap eatBitmap;
	/**
	 * Running composite; each onDraw replaces it with the frame it just built, so bites accumulate
	 * from one touch to the next.
	 */
	private Bitmap tempBitmap = null;
	/**
	 * Image at index 2 of the chosen group, copied pixel by pixel into bitten spots that fall on
	 * transparent dish pixels, so the layer below shows through.
	 */
	private Bitmap back_storeBitmap = null;
	/**
	 * Set to Color.TRANSPARENT before each stamp, so bitten pixels are written fully clear rather
	 * than blended.
	 */
	private int eatColor;
	private int scaleY;
	private int scaleX;

	/**
	 * Resource id taken from allPic index 1, or -1 when that slot is null.
	 */
	private int backgroundID;

	/**
	 * Height of every offscreen bitmap; firstDraw or recoverDraw must set it before onDraw runs
	 * with a non-null storeBitmap.
	 */
	private int canvasHeight;
	private int plateGfXID;
	public static int screenHeight;
	public static Picture plateGfXBitmap;
	/**
	 * Set only by the two-argument constructor; onTouchEvent uses it to play the bite sound.
	 */
	private DataRepository dataRepo;
	
	public ViewForFoodHandler(Context context) {
		super(context);
	}

	/**
	 * Used when the view is inflated from layout XML; the cast requires the application object to
	 * be a DataRepository, otherwise it throws ClassCastException.
	 */
	public ViewForFoodHandler(Context context, AttributeSet attrs) {
		super(context, attrs);
		dataRepo = (DataRepository) context.getApplicationContext();
	}

	/**
	 * Delegates to resetAll, which recycles the held bitmaps and drops them, so the next onDraw
	 * paints nothing.
	 */
	public void garbageHandle() {
		// reset all bitmaps and clean the dish
		resetAll();
	}

	/**
	 * The mapping is not in numeric order: allPicBack comes from group 8, allPicBack1 to
	 * allPicBack6 from groups 2 to 7, and allPicBack7 from group 9. Must be called before
	 * firstDraw, recoverDraw or onDraw, which all index these lists.
	 */
	public void getPictureGroup() {
		// Get pictures for this mode from dataRepository
		DataRepository dataRepo = (DataRepository) getContext()
				.getApplicationContext();

		allPic = dataRepo.getPictureGroup();
		allPicBack = dataRepo.getPictureGroup8();
		allPicBack1 = dataRepo.getPictureGroup2();
		allPicBack2 = dataRepo.getPictureGroup3();
		allPicBack3 = dataRepo.getPictureGroup4();
		allPicBack4 = dataRepo.getPictureGroup5();
		allPicBack5 = dataRepo.getPictureGroup6();
		allPicBack6 = dataRepo.getPictureGroup7();
		allPicBack7 = dataRepo.getPictureGroup9();

		// Get background picID
		if (allPic.get(1) != null) {
			// The background id is read from slot 1, which the drawing loops never paint.
			backgroundID = allPic.get(1).getRid();
		} else {
			backgroundID = -1;
		}
	}

	/**
	 * Paints, in order, the pan, allPicBack from index 2, allPic from index 2, allPicBack1 to
	 * allPicBack7 from index 2, and finally the allPic index-0 dish on top. Each layer covers the
	 * ones before it, and the bitmap is the screen width by the given height.
	 */
	public void firstDraw(int height) {
		DisplayMetrics dm = new DisplayMetrics();
		dm = getContext().getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		int tempX, tempY;
		canvasHeight = height;
		Bitmap newb;
		// ARGB_8888 keeps an alpha channel, so bites written with setPixel can make pixels
		// transparent.
		newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas tempCanvas = new Canvas(newb);

		// Draw the bottom pan
		Picture tempPicBack = allPicBack.get(0);
		// Every picture is rescaled to its own stored width and height before it is drawn at its
		// own coordinates.
		if (tempPicBack != null) {
			Bitmap fo = tempPicBack.getImg();
			fo = Bitmap.createScaledBitmap(fo, tempPicBack.getWidth(),
					tempPicBack.getHeight(), true);
			tempX = tempPicBack.getCoordX();
			tempY = tempPicBack.getCoordY();
			tempCanvas.drawBitmap(fo, tempX, tempY, tempPicBack.getPaint());

			// Publishes the unscaled pan image and its position through the static TempPicture
			// fields for code outside this view.
			TempPicture.tempPan = tempPicBack.getImg();
			TempPicture.coordX = tempX;
			TempPicture.coordY = tempY;
		}
		// Draw bottom food
		if (!allPicBack.isEmpty()) {
			// Starting at 2 skips the pan in slot 0, drawn above, and the unpainted slot 1.
			for (int j = 2; j < allPicBack.size(); j++) {
				Picture tempPic = allPicBack.get(j);
				if (tempPic != null) {
					Bitmap fo = tempPic.getImg();
					fo = Bitmap.createScaledBitmap(fo, tempPic.getWidth(),
							tempPic.getHeight(), true);
					tempX = tempPic.getCoordX();
					tempY = tempPic.getCoordY();
					tempCanvas
							.drawBitmap(fo, tempX, tempY, tempPic.getPaint());
				}
			}
		}

		// ////////Food layer 1////////////////////////////
		if (!allPic.isEmpty()) {
			for (int j = 2; j < allPic.size(); j++) {
				Picture tempPic = allPic.get(j);
				if (tempPic != null) {
					Bitmap fo = tempPic.getImg();
					fo = Bitmap.createScaledBitmap(fo, tempPic.getWidth(),
							tempPic.getHeight(), true);
					tempX = tempPic.getCoordX();
					tempY = tempPic.getCoordY();
					tempCanvas
							.drawBitmap(fo, tempX, tempY, tempPic.getPaint());
				}
			}
		}
		// /////////Food layer 2///////////////////////////
		if (!allPicBack1.isEmpty()) {
			for (int j = 2; j < allPicBack1.size(); j++) {
				Picture tempPic = allPicBack1.get(j);
				if (tempPic != null) {
					Bitmap fo = tempPic.getImg();
					fo = Bitmap.createScaledBitmap(fo, tempPic.getWidth(),
							tempPic.getHeight(), true);
					tempX = tempPic.getCoordX();
					tempY = tempPic.getCoordY();
					tempCanvas
							.drawBitmap(fo, tempX, tempY, tempPic.getPaint());
				}
			}
		}
		// /////////Food layer 3///////////////////////////
		if (!allPicBack2.isEmpty()) {
			for (int j = 2; j < allPicBack2.size(); j++) {
				Picture tempPic = allPicBack2.get(j);
				if (tempPic != null) {
					Bitmap fo = tempPic.getImg();
					fo = Bitmap.createScaledBitmap(fo, tempPic.getWidth(),
							tempPic.getHeight(), true);
					tempX = tempPic.getCoordX();
					tempY = tempPic.getCoordY();
					tempCanvas
							.drawBitmap(fo, tempX, tempY, tempPic.getPaint());
				}
			}
		}
		// /////////Food layer 4///////////////////////////
		if (!allPicBack3.isEmpty()) {
			for (int j = 2; j < allPicBack3.size(); j++) {
				Picture tempPic = allPicBack3.get(j);
				if (tempPic != null) {
					Bitmap fo = tempPic.getImg();
					fo = Bitmap.createScaledBitmap(fo, tempPic.getWidth(),
							tempPic.getHeight(), true);
					tempX = tempPic.getCoordX();
					tempY = tempPic.getCoordY();
					tempCanvas
							.drawBitmap(fo, tempX, tempY, tempPic.getPaint());
				}
			}
		}
		// /////////Food layer 5///////////////////////////
		if (!allPicBack4.isEmpty()) {
			for (int j = 2; j < allPicBack4.size(); j++) {
				Picture tempPic = allPicBack4.get(j);
				if (tempPic != null) {
					Bitmap fo = tempPic.getImg();
					fo = Bitmap.createScaledBitmap(fo, tempPic.getWidth(),
							tempPic.getHeight(), true);
					tempX = tempPic.getCoordX();
					tempY = tempPic.getCoordY();
					tempCanvas
							.drawBitmap(fo, tempX, tempY, tempPic.getPaint());
				}
			}
		}
		// /////////Food layer 6///////////////////////////
		if (!allPicBack5.isEmpty()) {
			for (int j = 2; j < allPicBack5.size(); j++) {
				Picture tempPic = allPicBack5.get(j);
				if (tempPic != null) {
					Bitmap fo = tempPic.getImg();
					fo = Bitmap.createScaledBitmap(fo, tempPic.getWidth(),
							tempPic.getHeight(), true);
					tempX = tempPic.getCoordX();
					tempY = tempPic.getCoordY();
					tempCanvas
							.drawBitmap(fo, tempX, tempY, tempPic.getPaint());
				}
			}
		}
		// /////////Food layer 7///////////////////////////
		if (!allPicBack6.isEmpty()) {
			for (int j = 2; j < allPicBack6.size(); j++) {
				Picture tempPic = allPicBack6.get(j);
				if (tempPic != null) {
					Bitmap fo = tempPic.getImg();
					fo = Bitmap.createScaledBitmap(fo, tempPic.getWidth(),
							tempPic.getHeight(), true);
					tempX = tempPic.getCoordX();
					tempY = tempPic.getCoordY();
					tempCanvas
							.drawBitmap(fo, tempX, tempY, tempPic.getPaint());
				}
			}
		}
		// /////////Food layer 8///////////////////////////
		if (!allPicBack7.isEmpty()) {
			for (int j = 2; j < allPicBack7.size(); j++) {
				Picture tempPic = allPicBack7.get(j);
				if (tempPic != null) {
					Bitmap fo = tempPic.getImg();
					fo = Bitmap.createScaledBitmap(fo, tempPic.getWidth(),
							tempPic.getHeight(), true);
					tempX = tempPic.getCoordX();
					tempY = tempPic.getCoordY();
					tempCanvas
							.drawBitmap(fo, tempX, tempY, tempPic.getPaint());
				}
			}
		}

		// convert picture ID to bitmap form-eatBitmap
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 stores two bytes per pixel instead of four; the same options are used again in
		// recoverDraw.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;

		// The stream is closed after decoding, and a failure to close is only printed.
		InputStream is = getResources().openRawResource(R.drawable.eat);
		eatBitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Find the special food for player
		if (!allPic.isEmpty()) {
			// allPic index 0 is the dish. If it cannot be eaten, its box becomes the protected
			// zone. Example: coordinates (100, 200) with size 80x60 give left 100, right 180, top
			// 200 and bottom 260.
			if (allPic.get(0) != null) {
				Picture tempPic = allPic.get(0);
				dishBitmap = tempPic.getImg();
				dishEat = tempPic.isCanEat();
				if (!dishEat) {
					dishTop = tempPic.getCoordY();
					dishLeft = tempPic.getCoordX();
					dishRight = tempPic.getCoordX() + tempPic.getWidth();
					dishButtom = tempPic.getCoordY() + tempPic.getHeight();
					Log.i("test", "draw Top is--->" + dishTop);
				}
				// Slot 2 of the same list supplies the pixels restored under the dish when a bite
				// lands on its transparent parts.
				if (allPic.get(2) != null) {
					back_storeBitmap = allPic.get(2).getImg();
				}

				Bitmap fo = tempPic.getImg();
				fo = Bitmap.createScaledBitmap(fo, tempPic.getWidth(),
						tempPic.getHeight(), true);
				tempX = tempPic.getCoordX();
				tempY = tempPic.getCoordY();
				tempCanvas.drawBitmap(fo, tempX, tempY, tempPic.getPaint());
			}
		}

		tempCanvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
				| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
				| Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		tempCanvas.restore();
		// Both fields start as the same bitmap. onDraw later swaps tempBitmap for each new frame,
		// so storeBitmap keeps this first composite, which getStoreBitmap returns and resetAll
		// recycles.
		storeBitmap = newb;
		tempBitmap = newb;
	}

	/**
	 * Restores a saved composite from a file instead of redrawing the layers, then chooses the
	 * dish from the groups in turn. Each qualifying group overwrites the previous choice, so the
	 * last non-empty group with a non-null slot 0 decides dishBitmap, its bounds and
	 * back_storeBitmap. Example: if allPicBack and allPicBack3 both qualify, the bounds from
	 * allPicBack3 remain.
	 */
	public void recoverDraw(int height) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		canvasHeight = height;
		try {
			// The saved image is read from this fixed path inside the app's private files
			// directory.
			String path = "data/data/com.torlarix.android.cake2/files/facebook.png";

			FileInputStream is = new FileInputStream(path);
			Bitmap btp = BitmapFactory.decodeStream(is, null, opt);
			is.close();
			// The decoded file becomes both the kept composite and the starting frame for onDraw.
			storeBitmap = btp;
			tempBitmap = storeBitmap;

			InputStream is1 = getResources().openRawResource(R.drawable.eat);
			eatBitmap = BitmapFactory.decodeStream(is1, null, opt);
			is1.close();

			// Find the specific Food
			if (!allPicBack.isEmpty()) {
				if (allPicBack.get(0) != null) {
					Picture tempPic2 = allPicBack.get(0);
					dishBitmap = tempPic2.getImg();
					dishTop = tempPic2.getCoordY();
					dishLeft = tempPic2.getCoordX();
					dishRight = tempPic2.getCoordX() + tempPic2.getWidth();
					dishButtom = tempPic2.getCoordY() + tempPic2.getHeight();
					// A list with fewer than three entries throws here; the outer catch absorbs
					// it, so later groups are skipped and the fields keep the values set so far.
					if (allPicBack.get(2) != null) {
						back_storeBitmap = allPicBack.get(2).getImg();
					}
				}
			}
			// Unlike the other groups, allPic also sets dishEat and sets the bounds only for a
			// non-edible dish.
			if (!allPic.isEmpty()) {
				if (allPic.get(0) != null) {
					Picture tempPic = allPic.get(0);
					dishBitmap = tempPic.getImg();
					dishEat = tempPic.isCanEat();
					if (!dishEat) {
						dishTop = tempPic.getCoordY();
						dishLeft = tempPic.getCoordX();
						dishRight = tempPic.getCoordX() + tempPic.getWidth();
						dishButtom = tempPic.getCoordY() + tempPic.getHeight();
					}
					if (allPic.get(2) != null) {
						back_storeBitmap = allPic.get(2).getImg();
					}
				}
			}
			if (!allPicBack1.isEmpty()) {
				if (allPicBack1.get(0) != null) {
					Picture tempPic2 = allPicBack1.get(0);
					dishBitmap = tempPic2.getImg();
					dishTop = tempPic2.getCoordY();
					dishLeft = tempPic2.getCoordX();
					dishRight = tempPic2.getCoordX() + tempPic2.getWidth();
					dishButtom = tempPic2.getCoordY() + tempPic2.getHeight();
					if (allPicBack1.get(2) != null) {
						back_storeBitmap = allPicBack1.get(2).getImg();
					}
				}
			}
			if (!allPicBack2.isEmpty()) {
				if (allPicBack2.get(0) != null) {
					Picture tempPic2 = allPicBack2.get(0);
					dishBitmap = tempPic2.getImg();
					dishTop = tempPic2.getCoordY();
					dishLeft = tempPic2.getCoordX();
					dishRight = tempPic2.getCoordX() + tempPic2.getWidth();
					dishButtom = tempPic2.getCoordY() + tempPic2.getHeight();
					if (allPicBack2.get(2) != null) {
						back_storeBitmap = allPicBack2.get(2).getImg();
					}
				}
			}
			if (!allPicBack3.isEmpty()) {
				if (allPicBack3.get(0) != null) {
					Picture tempPic2 = allPicBack3.get(0);
					dishBitmap = tempPic2.getImg();
					dishTop = tempPic2.getCoordY();
					dishLeft = tempPic2.getCoordX();
					dishRight = tempPic2.getCoordX() + tempPic2.getWidth();
					dishButtom = tempPic2.getCoordY() + tempPic2.getHeight();
					if (allPicBack3.get(2) != null) {
						back_storeBitmap = allPicBack3.get(2).getImg();
					}
				}
			}
			if (!allPicBack4.isEmpty()) {
				if (allPicBack4.get(0) != null) {
					Picture tempPic2 = allPicBack4.get(0);
					dishBitmap = tempPic2.getImg();
					dishTop = tempPic2.getCoordY();
					dishLeft = tempPic2.getCoordX();
					dishRight = tempPic2.getCoordX() + tempPic2.getWidth();
					dishButtom = tempPic2.getCoordY() + tempPic2.getHeight();
					if (allPicBack4.get(2) != null) {
						back_storeBitmap = allPicBack4.get(2).getImg();
					}
				}
			}
			if (!allPicBack5.isEmpty()) {
				if (allPicBack5.get(0) != null) {
					Picture tempPic2 = allPicBack5.get(0);
					dishBitmap = tempPic2.getImg();
					dishTop = tempPic2.getCoordY();
					dishLeft = tempPic2.getCoordX();
					dishRight = tempPic2.getCoordX() + tempPic2.getWidth();
					dishButtom = tempPic2.getCoordY() + tempPic2.getHeight();
					if (allPicBack5.get(2) != null) {
						back_storeBitmap = allPicBack5.get(2).getImg();
					}
				}
			}
			if (!allPicBack6.isEmpty()) {
				if (allPicBack6.get(0) != null) {
					Picture tempPic2 = allPicBack6.get(0);
					dishBitmap = tempPic2.getImg();
					dishTop = tempPic2.getCoordY();
					dishLeft = tempPic2.getCoordX();
					dishRight = tempPic2.getCoordX() + tempPic2.getWidth();
					dishButtom = tempPic2.getCoordY() + tempPic2.getHeight();
					if (allPicBack6.get(2) != null) {
						back_storeBitmap = allPicBack6.get(2).getImg();
					}
				}
			}
		} catch (Exception ex) {
			// Any failure, such as a missing file or a short list, is only printed, and the fields
			// stay partly set.
			ex.printStackTrace();
		}
	}

	/**
	 * Draws nothing until storeBitmap exists. Each frame paints the pan, draws the previous
	 * composite over it, applies any pending bite, shows the result and keeps it.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		int eatWidth;
		int eatHeight;
		if (storeBitmap != null) {
			int width = canvas.getWidth();
			Bitmap newb;
			// The frame uses the canvas width with the height saved by firstDraw or recoverDraw.
			newb = Bitmap.createBitmap(width, canvasHeight, Bitmap.Config.ARGB_8888);

			Canvas tempCanvas = new Canvas(newb);
			// setPixel below clears pan and food alike in the new frame. Repainting the pan
			// underneath each time fills earlier holes with the pan from the next frame on.
			Picture tempPicBack = allPicBack.get(0);
			if (tempPicBack != null) {
				tempCanvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
						| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
						| Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
				tempCanvas.restore();
				Bitmap fo = tempPicBack.getImg();
				fo = Bitmap.createScaledBitmap(fo, tempPicBack.getWidth(),
						tempPicBack.getHeight(), true);
				int tempX = tempPicBack.getCoordX();
				int tempY = tempPicBack.getCoordY();
				tempCanvas.drawBitmap(fo, tempX, tempY, tempPicBack.getPaint());
			}
			// A null paint draws the previous composite as it is, and its transparent holes let
			// the pan show.
			tempCanvas.drawBitmap(tempBitmap, 0, 0, null);

			if (click) {
				// The flag is cleared at once, so redraws without a new touch do not bite again.
				click = false;
				Paint tempPaint = new Paint();
				eatColor = Color.TRANSPARENT;
				tempPaint.setColor(eatColor);
				tempPaint.setAlpha(64);
				// The loops cover a mask-sized box centred on the touch. Example: a 40x30 mask at
				// (100, 50) covers x from 80 to 119 and y from 35 to 64, and the mask is read at x
				// minus 80 and y minus 35.
				eatWidth = eatBitmap.getWidth();
				eatHeight = eatBitmap.getHeight();
				int tempXX;
				int tempYY;
				for (tempXX = clickX - eatWidth / 2; tempXX < clickX
						+ eatWidth / 2; tempXX++) {
					for (tempYY = clickY - eatHeight / 2; tempYY < clickY
							+ eatHeight / 2; tempYY++) {

						// There are four cases for each opaque mask pixel. An edible dish clears
						// it anywhere in the frame. A non-edible dish clears it outside the dish
						// box. Inside the box on a transparent dish pixel, it copies
						// back_storeBitmap, or clears it when that is null. Opaque dish pixels are
						// left alone, so the dish resists bites, and row 0 and column 0 are never
						// touched.
						if (eatBitmap.getPixel(tempXX - clickX + eatWidth / 2,
								tempYY - clickY + eatHeight / 2) != Color.TRANSPARENT
								&& dishEat == true && tempXX > 0 && tempYY > 0
								&& tempXX < newb.getWidth()
								&& tempYY < newb.getHeight()) {
							newb.setPixel(tempXX, tempYY, eatColor);
						} else if (eatBitmap.getPixel(tempXX - clickX
								+ eatWidth / 2, tempYY - clickY + eatHeight / 2) != Color.TRANSPARENT
								&& ((tempXX < dishLeft || tempXX > dishRight) || (tempYY < dishTop || tempYY > dishButtom))
								&& dishEat == false && tempXX > 0 && tempYY > 0
								&& tempXX < newb.getWidth() && tempYY < newb.getHeight()) {
							newb.setPixel(tempXX, tempYY, eatColor);
						} else if (eatBitmap.getPixel(tempXX - clickX
								+ eatWidth / 2, tempYY - clickY + eatHeight / 2) != Color.TRANSPARENT
								&& (tempXX >= dishLeft && tempXX <= dishRight && tempYY >= dishTop && tempYY <= dishButtom)
								&& dishEat == false
								&& tempXX - dishLeft < dishBitmap.getWidth()
								&& tempYY - dishTop < dishBitmap.getHeight()
								&& dishBitmap.getPixel(tempXX - dishLeft, tempYY
										- dishTop) == Color.TRANSPARENT
								&& back_storeBitmap != null && tempXX > 0
								&& tempYY > 0
								&& tempXX - dishLeft < back_storeBitmap.getWidth()
								&& tempYY - dishTop < back_storeBitmap.getHeight()) {
							// back_storeBitmap is read at the same offset from the dish's top-left
							// corner as dishBitmap, so the two images line up with the dish
							// position.
							newb.setPixel(tempXX, tempYY,
									back_storeBitmap.getPixel(tempXX - dishLeft,
											tempYY - dishTop));
						} else if (eatBitmap.getPixel(tempXX - clickX
								+ eatWidth / 2, tempYY - clickY + eatHeight / 2) != Color.TRANSPARENT
								&& (tempXX >= dishLeft && tempXX <= dishRight && tempYY >= dishTop && tempYY <= dishButtom)
								&& dishEat == false
								&& tempXX - dishLeft < dishBitmap.getWidth()
								&& tempYY - dishTop < dishBitmap.getHeight()
								&& dishBitmap.getPixel(tempXX - dishLeft, tempYY
										- dishTop) == Color.TRANSPARENT
								&& back_storeBitmap == null && tempXX > 0
								&& tempYY > 0) {
							newb.setPixel(tempXX, tempYY, eatColor);
						}
					}
				}
				// When a release is pending, it clears that flag and stamps the same four cases
				// again at the same point.
				if (clickUp) {
					clickUp = false;
					eatColor = Color.TRANSPARENT;
					tempPaint.setColor(eatColor);
					tempPaint.setAlpha(64);

					for (tempXX = clickX - eatWidth / 2; tempXX < clickX
							+ eatWidth / 2; tempXX++) {
						for (tempYY = clickY - eatHeight / 2; tempYY < clickY
								+ eatHeight / 2; tempYY++) {

							if (eatBitmap.getPixel(tempXX - clickX
									+ eatWidth / 2, tempYY - clickY
									+ eatHeight / 2) != Color.TRANSPARENT
									&& dishEat == true && tempXX > 0
									&& tempYY > 0 && tempXX < newb.getWidth()
									&& tempYY < newb.getHeight()) {
								newb.setPixel(tempXX, tempYY, eatColor);
							} else if (eatBitmap.getPixel(tempXX - clickX
									+ eatWidth / 2, tempYY - clickY
									+ eatHeight / 2) != Color.TRANSPARENT
									&& ((tempXX < dishLeft
											|| tempXX > dishRight || tempYY < dishTop || tempYY > dishButtom))
									&& dishEat == false && tempXX > 0
									&& tempYY > 0 && tempXX < newb.getWidth()
									&& tempYY < newb.getHeight()) {
								newb.setPixel(tempXX, tempYY, eatColor);
							} else if (eatBitmap.getPixel(tempXX - clickX
									+ eatWidth / 2, tempYY - clickY
									+ eatHeight / 2) != Color.TRANSPARENT
									&& (tempXX >= dishLeft && tempXX <= dishRight
											&& tempYY >= dishTop && tempYY <= dishButtom)
									&& dishEat == false
									&& tempXX - dishLeft < dishBitmap.getWidth()
									&& tempYY - dishTop < dishBitmap
											.getHeight()
									&& dishBitmap.getPixel(tempXX - dishLeft,
											tempYY - dishTop) == Color.TRANSPARENT
									&& back_storeBitmap != null && tempXX > 0
									&& tempYY > 0
									&& tempXX - dishLeft < back_storeBitmap.getWidth()
									&& tempYY - dishTop < back_storeBitmap.getHeight()) {
								newb.setPixel(tempXX, tempYY,
										back_storeBitmap.getPixel(tempXX
												- dishLeft, tempYY - dishTop));
							} else if (eatBitmap.getPixel(tempXX - clickX
									+ eatWidth / 2, tempYY - clickY
									+ eatHeight / 2) != Color.TRANSPARENT
									&& (tempXX >= dishLeft && tempXX <= dishRight
											&& tempYY >= dishTop && tempYY <= dishButtom)
									&& dishEat == false
									&& tempXX - dishLeft < dishBitmap.getWidth()
									&& tempYY - dishTop < dishBitmap
											.getHeight()
									&& dishBitmap.getPixel(tempXX - dishLeft,
											tempYY - dishTop) == Color.TRANSPARENT
									&& back_storeBitmap == null && tempXX > 0
									&& tempYY > 0) {
								newb.setPixel(tempXX, tempYY, eatColor);
							}
						}
					}
				}
			}
			tempCanvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
					| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
					| Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
			tempCanvas.restore();
			// The finished frame is shown and kept as tempBitmap, so the next frame builds on this
			// bite.
			canvas.drawBitmap(newb, 0, 0, null);
			tempBitmap = newb;
		}
	}

	/**
	 * Every event, including moves, appends its point to allClick and updates clickX and clickY.
	 * Only a press sets the bite flag, plays the sound and asks for a redraw. A release sets
	 * clickUp and clears click. Returning true keeps the rest of the gesture coming to this view.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The casts drop the fractional part of the touch coordinates.
		clickX = (int) event.getX();
		clickY = (int) event.getY();
		allClick.add(clickX);
		allClick.add(clickY);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			click = true;
			dataRepo.playTone("cone_eat");
			invalidate();
			break;

		case MotionEvent.ACTION_UP:
			clickUp = true;
			click = false;
			invalidate();
			break;
		}
		return true;
	}

	/**
	 * Returns the first composite, not the frame with the bites.
	 */
	public Bitmap getStoreBitmap() {
		return storeBitmap;
	}

	public boolean isDishEat() {
		return dishEat;
	}

	public int getDishTop() {
		return dishTop;
	}

	public int getDishButtom() {
		return dishButtom;
	}

	public int getDishLeft() {
		return dishLeft;
	}

	public int getDishRight() {
		return dishRight;
	}

	public int getBackgroundID() {
		return backgroundID;
	}

	public boolean isGarbage() {
		return garbage;
	}

	/**
	 * Returns the field itself, holding x at even indices and y at odd indices, one pair for every
	 * touch event.
	 */
	public ArrayList<Integer> getAllClick() {
		return allClick;
	}

	/**
	 * Later touches are appended to the list passed in here.
	 */
	public void setAllClick(ArrayList<Integer> allClick) {
		this.allClick = allClick;
	}

	/**
	 * Reset all bitmaps in the canvas. (Free them)
	 */
	public void resetAll() {
		// recycle all bitmaps
		if (storeBitmap != null)
			storeBitmap.recycle();
		// With storeBitmap null, onDraw skips all drawing until firstDraw or recoverDraw runs
		// again.
		storeBitmap = null;
		if (eatBitmap != null)
			eatBitmap.recycle();
		// The mask is decoded again by the next firstDraw or recoverDraw.
		eatBitmap = null;
		if (back_storeBitmap != null)
			back_storeBitmap.recycle();
		// Dropping the restore source means a later stamp falls back to clearing pixels until slot
		// 2 is read again.
		back_storeBitmap = null;
	}

}
