/*
 * Shows a saved cake image and lets the player bite holes in it by touching. initial() loads the
 * saved image, reads that file's settings for an optional dish and wall, places the dish
 * bottom-centred and loads the bite mask. Until initial() runs, storeBitmap is null and onDraw()
 * draws nothing. onTouchEvent() records the touch point and sets flags, and onDraw() consumes them
 * by punching the mask shape into a copy of the previous frame. Each frame's result is kept in
 * tempBitmap, so bites build up across touches until garbageHandle() drops the images.
 */
package com.game.cakemaker2.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.game.cakemaker2.data.DataRepository;
import com.torlarix.android.cake2.R;

import java.io.InputStream;
import java.util.ArrayList;

public class EatFridgeView extends View {
	
	public static int screenHeight;
	private int clickX;
	private int clickY;
	private int canvasHeight;
	/**
	 * Dish rectangle in view pixels, set in initial(): centred horizontally and resting on the
	 * bottom edge passed in; onDraw() uses it to keep bites off opaque dish pixels.
	 */
	private int dishLeft;
	private int dishButtom;
	private int dishTop;
	private int dishRight;

	private int eatColor;
	/**
	 * Stays -1 when the settings hold no wall; getBackgroundID() exposes it.
	 */
	private int backgroundID;
	private int plateGfXID;
	private String savedFilePath="data/data/com.torlarix.android.cake2/files/";
	private Bitmap eatBitmap;
	/**
	 * Read from the file's settings; when true, bites ignore the dish and clear every masked pixel
	 * inside the frame.
	 */
	private boolean dishEat = false;
	/**
	 * Set by touch events and cleared by onDraw(); they carry each touch over to the next frame.
	 */
	private boolean click = false ;
	private boolean clickUp = false ;
	private boolean garbage = false ;
	
	/**
	 * storeBitmap holds the image as loaded and gates drawing; tempBitmap is the working image
	 * that each frame replaces with its bitten copy.
	 */
	private Bitmap storeBitmap = null;
	private Bitmap tempBitmap = null;
	private Bitmap dishBitmap = null;
	private Bitmap back_storeBitmap = null;
	private ArrayList<Picture> allPicBack = new ArrayList<Picture>();
	private DataRepository dataRepo;

	public EatFridgeView(Context context) {
		super(context);
	}	// constructor

	/**
	 * Fetches the shared DataRepository from the application context; onTouchEvent() relies on it
	 * to play the bite sound.
	 */
	public EatFridgeView(Context context, AttributeSet attrs){
		super(context,attrs);
		dataRepo = (DataRepository)context.getApplicationContext();
		allPicBack = dataRepo.getPictureGroup8();
	}

	/**
	 * selectedFile names both the saved image and its SharedPreferences file, whose keys are
	 * prefixed with the same name; buttom becomes the drawing height and the dish's bottom edge,
	 * and width is the span the dish is centred in.
	 */
	public void initial(String selectedFile, int buttom, int width){
		// Two separate decodes, so onDraw() can later replace tempBitmap while storeBitmap keeps
		// the loaded image.
		storeBitmap = BitmapFactory.decodeFile(savedFilePath+selectedFile);
		tempBitmap  = BitmapFactory.decodeFile(savedFilePath+selectedFile);
		SharedPreferences settings = getContext().getSharedPreferences(selectedFile, Context.MODE_PRIVATE);

		int dishID = settings.getInt(selectedFile+"dishId", -1);
		backgroundID = settings.getInt(selectedFile+"wallId", -1);

		BitmapFactory.Options opt=new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;

		InputStream is;
		canvasHeight = buttom;

		// Example: width 480 and a scaled dish 200 wide and 150 high with buttom 700 give left
		// 140, right 340, top 550 and bottom 700.
		if(dishID!=-1){
			DataRepository d=(DataRepository)getContext().getApplicationContext();
			Matrix matrix = new Matrix(); 
			matrix.postScale(d.scaleRatio, d.scaleRatio);

			is = getContext().getResources().openRawResource(dishID);
			Bitmap bmp = BitmapFactory.decodeStream(is,null,opt);
			dishBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), 
					bmp.getHeight(), matrix, true); 
			dishTop = buttom-dishBitmap.getHeight();
			dishButtom = buttom;
			dishLeft = (width/2) - dishBitmap.getWidth()/2;
			dishRight = (width/2) + dishBitmap.getWidth()/2;
			Log.i("test", "fridge top is--->"+buttom+"--->"+dishBitmap.getHeight());

			// Defaults to false, which makes bites spare the opaque pixels of the dish.
			dishEat = settings.getBoolean(selectedFile+"canEat", false);
			
			// The optional back image is scaled by the same matrix so its pixels line up with the
			// dish; onDraw() copies from it where the dish is transparent.
			int backdishID = settings.getInt(selectedFile+"backdishId", -1);
			if(backdishID==-1){
				back_storeBitmap = null;
			}
			else{
				is = getContext().getResources().openRawResource(backdishID);
				Bitmap temp_back = BitmapFactory.decodeStream(is,null,opt);
				back_storeBitmap = Bitmap.createBitmap(temp_back, 0, 0, temp_back.getWidth(), 
						temp_back.getHeight(), matrix, true);
			}
		}   //else: no dish
		if(backgroundID!=-1)
			this.setBackgroundResource(backgroundID);

		is = getResources().openRawResource(R.drawable.eat);
		eatBitmap = BitmapFactory.decodeStream(is,null,opt);
	}

	/**
	 * After this, onDraw() skips drawing because storeBitmap is null, and isGarbage() reports
	 * true.
	 */
	public void garbageHandle(){
		storeBitmap = null;
		tempBitmap = null;
		garbage = true;
	}

	@Override
	protected void onDraw(Canvas canvas) {	
		// Builds a fresh ARGB_8888 frame, canvas width by canvasHeight, starting from the previous
		// frame, so transparency from earlier bites is kept.
		if(storeBitmap != null){

			Bitmap newb = Bitmap.createBitmap(canvas.getWidth(), canvasHeight, Bitmap.Config.ARGB_8888);

			Canvas tempCanvas = new Canvas(newb);

			tempCanvas.drawBitmap(tempBitmap, 0, 0,null);
			// The mask's box is centred on the touch: with a 40x40 mask and a touch at (100,200),
			// x runs 80 to 119, y runs 180 to 219, and mask pixel (x-80, y-180) is tested.
			if(click){
				click = false;
				Paint tempPaint = new Paint();
				eatColor = Color.TRANSPARENT;  //canvas color
				tempPaint.setColor(eatColor);
				tempPaint.setAlpha(64);
				int eatWidth = eatBitmap.getWidth();
				int eatHeight = eatBitmap.getHeight();

				for(int x=clickX-eatWidth/2;x<clickX+eatWidth/2;x++)	//to trans the eat bitmap.
					for(int y=clickY-eatHeight/2;y<clickY+eatHeight/2;y++){
						// A masked pixel inside the frame becomes transparent when the dish may be
						// eaten or the pixel lies outside the dish rectangle; inside the rectangle
						// it changes only where the dish itself is transparent, taking the back
						// image's pixel or, with no back image, transparency. Opaque dish pixels
						// match no branch and stay as they are.
						if(eatBitmap.getPixel(x-clickX+eatWidth/2,y-clickY+eatHeight/2)!=Color.TRANSPARENT && dishEat && x>0 && y>0 && x<newb.getWidth() && y<newb.getHeight())
							newb.setPixel(x, y, eatColor);  //change the color of the pixel with coordiante of x,y in newb into eatColor
						else if(eatBitmap.getPixel(x-clickX+eatWidth/2,y-clickY+eatHeight/2)!=Color.TRANSPARENT && (x < dishLeft || x > dishRight || y < dishTop || y > dishButtom) && dishEat==false && x>0 && y>0 && x<newb.getWidth() && y<newb.getHeight()){
							newb.setPixel(x, y, eatColor);
						}
						else if(eatBitmap.getPixel(x-clickX+eatWidth/2,y-clickY+eatHeight/2)!=Color.TRANSPARENT && x>=dishLeft && x<=dishRight && y>=dishTop && y<=dishButtom && !dishEat && x-dishLeft<dishBitmap.getWidth() && y-dishTop<dishBitmap.getHeight() && dishBitmap.getPixel(x-dishLeft, y-dishTop)==Color.TRANSPARENT && back_storeBitmap!=null && x>0 && y>0 && x-dishLeft<back_storeBitmap.getWidth() && y-dishTop<back_storeBitmap.getHeight()){  //fill from the dish background bitmap so the eaten area does not cover the dish
							newb.setPixel(x, y, back_storeBitmap.getPixel(x-dishLeft, y-dishTop));
						}
						else if(eatBitmap.getPixel(x-clickX+eatWidth/2,y-clickY+eatHeight/2)!=Color.TRANSPARENT && x>=dishLeft && x<=dishRight && y>=dishTop && y<=dishButtom && !dishEat && x-dishLeft<dishBitmap.getWidth() && y-dishTop<dishBitmap.getHeight() && dishBitmap.getPixel(x-dishLeft,y-dishTop)==Color.TRANSPARENT && back_storeBitmap==null && x>0 && y>0){
							newb.setPixel(x, y, eatColor);
						}
					}
				// Runs only on a frame where click is also set; clickUp stays set until such a
				// frame and then repeats the same bite at the latest touch point.
				if(clickUp){
					clickUp = false;
					eatColor = Color.TRANSPARENT;  //canvas color
					tempPaint.setColor(eatColor);
					tempPaint.setAlpha(64);

					for(int x=clickX-eatWidth/2;x<clickX+eatWidth/2;x++)	//to trans the eat bitmap.
						for(int y=clickY-eatHeight/2;y<clickY+eatHeight/2;y++){
							if(eatBitmap.getPixel(x-clickX+eatWidth/2,y-clickY+eatHeight/2)!=Color.TRANSPARENT && dishEat && x>0 && y>0 && x<newb.getWidth() && y<newb.getHeight())
								newb.setPixel(x, y, eatColor);  //change the color of the pixel with coordiante of x,y in newb into eatColor
							else if(eatBitmap.getPixel(x-clickX+eatWidth/2,y-clickY+eatHeight/2)!=Color.TRANSPARENT && (x < dishLeft || x > dishRight || y < dishTop || y > dishButtom) && dishEat==false && x>0 && y>0 && x<newb.getWidth() && y<newb.getHeight()){
								newb.setPixel(x, y, eatColor);
							}
							else if(eatBitmap.getPixel(x-clickX+eatWidth/2,y-clickY+eatHeight/2)!=Color.TRANSPARENT && x>=dishLeft && x<=dishRight && y>=dishTop && y<=dishButtom && !dishEat && x-dishLeft<dishBitmap.getWidth() && y-dishTop<dishBitmap.getHeight() && dishBitmap.getPixel(x-dishLeft, y-dishTop)==Color.TRANSPARENT && back_storeBitmap!=null && x>0 && y>0 && x-dishLeft<back_storeBitmap.getWidth() && y-dishTop<back_storeBitmap.getHeight()){  //fill from the dish background bitmap so the eaten area does not cover the dish
								newb.setPixel(x, y, back_storeBitmap.getPixel(x-dishLeft, y-dishTop));
							}
							else if(eatBitmap.getPixel(x-clickX+eatWidth/2,y-clickY+eatHeight/2)!=Color.TRANSPARENT && x>=dishLeft && x<=dishRight && y>=dishTop && y<=dishButtom && !dishEat && x-dishLeft<dishBitmap.getWidth() && y-dishTop<dishBitmap.getHeight() && dishBitmap.getPixel(x-dishLeft,y-dishTop)==Color.TRANSPARENT && back_storeBitmap==null && x>0 && y>0){
								newb.setPixel(x, y, eatColor);
							}
						}
				}
			}

			tempCanvas.save(Canvas.ALL_SAVE_FLAG);

			tempCanvas.restore();
			canvas.drawBitmap(newb, 0, 0, null);

			// Keeping newb as tempBitmap makes the next frame start from this one.
			tempBitmap = newb;
		}
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {  //control touch event

		// Coordinates update on every event, moves included, so a bite uses the latest point
		// recorded before its frame is drawn.
		clickX=(int)event.getX();
		clickY=(int)event.getY();
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:  
			click=true;
			// Plays the bite sound and requests a redraw, where the bite is actually applied.
			dataRepo.playTone("cone_eat");
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			clickUp=true;
			// Clearing click here means no bite is drawn if this up event arrives before the frame
			// for the down event has run.
			click=false;
			invalidate();
			break;
		} 
		// Returning true for every action keeps the rest of the gesture coming to this view.
		return true; 
	}

	public Bitmap getStoreBitmap() {
		return storeBitmap;
	}
	
	public int getBackgroundID(){
		return backgroundID;
	}

	public boolean isGarbage() {
		return garbage;
	}
}
