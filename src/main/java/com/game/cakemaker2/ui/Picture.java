/*
 * Describes one placeable image loaded from a raw resource: its position, measured size, flags and
 * a lazily loaded, density-scaled bitmap. The constructor decodes the resource only to measure its
 * scaled width and height, then lets that bitmap go. getImg() reloads and caches the bitmap
 * whenever the cache is empty or recycled, and on larger screens fits it into a square sized from
 * the image and display, updating width and height. Both loading paths check native heap use
 * against the maximum memory and, when it is high, hand out an uncached bitmap so the next call
 * decodes again.
 */
package com.game.cakemaker2.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Debug;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageButton;

import com.game.cakemaker2.data.DataRepository;
import com.tools.pier.DeviceDisplayFinder;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class Picture implements Serializable{

	private static final long serialVersionUID = 1L;
	public String name;
	public String groupName;
	private boolean canEat = true;
	private int coordX;
	private int coordY;
	private int Rid;
	private Bitmap img ;
	private Context c;
	private Resources r;
	private int width;
	private int height;
	private DeviceDisplayFinder df;
	private boolean mFliped;
    private Paint mPaint;
    private ImageButton mlockBtn;
    private boolean mLocked;
    private int powerTimes;
    private int bounding;
	private boolean stopAddIs;
    
	/**
	 * position gives the starting coordinates, and rid supplies both the bitmap and the name,
	 * taken from the resource entry name.
	 */
	public Picture(Context context, Resources resources, int rid, Point position, String groupName){
		this.Rid=rid;
		this.coordX=position.x;
		this.coordY=position.y;	
		this.name=resources.getResourceEntryName(rid);
		this.c = context;
		this.r = resources;
		powerTimes = 1;
		this.groupName = groupName;
		Log.i("Scale", "groupName"+this.groupName);
		BitmapFactory.Options opt=new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		opt.inSampleSize=1;
	    opt.inTempStorage = new byte[16 * 1024];
	    InputStream  is = resources.openRawResource(rid);
	    
	    DataRepository d=(DataRepository)context.getApplicationContext();
	    DisplayMetrics dm = new DisplayMetrics();
	    dm = context.getResources().getDisplayMetrics();
  	    Matrix matrix = new Matrix(); 
  	    df = new DeviceDisplayFinder("Scale",dm,dm.widthPixels,dm.heightPixels);
  	    
  	    // At density 0.75 the scale is the ratio plus 0.04, at 1.0 the ratio minus 0.3, at 1.5 and
  	    // 2.0 the ratio itself, and at any other density the matrix stays identity; a ratio of 1.0
  	    // at density 1.0 turns a 200-pixel image into 140.
  	    if (dm.scaledDensity==0.75) {
  	    	matrix.postScale(d.scaleRatio+0.04f, d.scaleRatio+0.04f);
 		} else if (dm.scaledDensity==1.0) {
 			matrix.postScale(d.scaleRatio-0.3f, d.scaleRatio-0.3f);
 		} else if (dm.scaledDensity==1.5) {
	    	matrix.postScale(d.scaleRatio, d.scaleRatio);
 		} else if (dm.scaledDensity==2.0){
			matrix.postScale(d.scaleRatio, d.scaleRatio);
		}
	    
		 Bitmap bmp = BitmapFactory.decodeStream(is,null,opt);
		 // only used to measure the scaled size; the field img is loaded lazily in getImg()
		 Bitmap img = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), 
			  bmp.getHeight(), matrix, true); 
		coordX=position.x;
		coordY=position.y;	
		name=(resources.getResourceEntryName(rid));
		// Size is read before bmp is recycled, since with an identity matrix createBitmap can
		// return bmp itself.
		width = img.getWidth();
	    height = img.getHeight();	    
		bmp.recycle();
	    try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Example: 50,000,000 bytes of native heap give 500, a 67,108,864-byte limit gives 516
		// after integer division, and 500 exceeds 0.8 x 516 = 412.8, so the measuring bitmap is
		// recycled.
		float max1 = Debug.getNativeHeapAllocatedSize()/100000, max2 = Runtime.getRuntime().maxMemory()/130000;
		if(max1 > (max2 * 0.8)){
			img.recycle();
		}
	}
	
	public int getCoordX() {
		return coordX;
	}
	public void setCoordX(int coordX) {
		this.coordX = coordX;
	}
    public Paint getPaint() {
		return mPaint;
	}
	public void setPaint(Paint paint) {
		this.mPaint = paint;
	}
	public void setLocked(boolean locked) {
		mLocked=locked;
	}
	public boolean getLocked()
	{
		return mLocked;
	}
	public int getCoordY() {
		return coordY;
	}
	public void setCoordY(int coordY) {
		this.coordY = coordY;
	}

	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	public void setWidth(int scaleX){
		width = scaleX;
	}
	public void setHeight(int scaleY){
		height = scaleY;
	}
	
	/**
	 * Rounds dp times the display density: 100 at density 1.5 gives 150.
	 */
	private int dpToPx(int dp) {
		float densityDpi = c.getApplicationContext().getResources().getDisplayMetrics().density;
		return Math.round( (float)dp * densityDpi);
	}
	
	/**
	 * Loads this picture's bitmap, then centres using p's bitmap size: on a 480x800 screen with
	 * DensityDPI 240 and a 100x50 image, x is 190 and y is 400 + 120 - 25 = 495.
	 */
	public void getCenter(Picture p){
		getImg();
		coordX = df.screenRezWidth/2 - p.getImg().getWidth()/2; 
		coordY = df.screenRezHeight/2+df.DensityDPI/2 - p.getImg().getHeight()/2 ;
	}
		
	/**
	 * Returns the cached bitmap as it is, which may be null or recycled; nothing is scaled.
	 */
	public Bitmap setScale(){
		
		return img; 
	}
	
	//flip
	public boolean getFliped() {
        return mFliped;
    }
    
    public void setFliped(boolean flip){
        mFliped = flip;    	
    }
    
    public void setImg(Bitmap image){
    	img = image;
    }
   
    
    public boolean isCanEat() {
		return canEat;
	}
	public void setCanEat(boolean canEat) {
		this.canEat = canEat;
	}
	
	public int getRid() {
		return Rid;
	}
	
	public void setLockBtn(ImageButton lockBtn){
        mlockBtn = lockBtn;
        
    }
    
    public ImageButton getLockBtn(){
        return mlockBtn;
    }
    
    /**
     * In the cached case the caller shares img with this object, so clearImg() recycles the same
     * bitmap the caller holds; in the low-memory cases the caller gets a bitmap this object does
     * not keep.
     */
    public Bitmap getImg(){
    	Bitmap newpicture = null;
    	if(img == null || img.isRecycled()){
    		BitmapFactory.Options opt=new BitmapFactory.Options();
    		opt.inPreferredConfig = Bitmap.Config.RGB_565;
    		opt.inPurgeable = true;
    		opt.inInputShareable = true;
    		opt.inSampleSize=1;
    	    opt.inTempStorage = new byte[16 * 1024];
    	    InputStream  is = r.openRawResource(Rid);
    	    
    	    DataRepository d=(DataRepository)c.getApplicationContext();
      	    Matrix matrix = new Matrix(); 
    	    DisplayMetrics dm = new DisplayMetrics();
    	    dm = c.getResources().getDisplayMetrics();
    	    Log.i("Scale", "dm.scaledDensity "+dm.scaledDensity);
      	    
      	    if (dm.scaledDensity==0.75) {
      	    	matrix.postScale(d.scaleRatio+0.04f, d.scaleRatio+0.04f);
     		} else if (dm.scaledDensity==1.0) {
     			matrix.postScale(d.scaleRatio-0.3f, d.scaleRatio-0.3f);
     		} else if (dm.scaledDensity==1.5) {
    	    	matrix.postScale(d.scaleRatio, d.scaleRatio);
     		} else if (dm.scaledDensity==2.0){
    			matrix.postScale(d.scaleRatio, d.scaleRatio);
    		}
      	    
      	    // divisor for the bounding size on large and extra large screens
      	    if(df.ScaledDensitySet==1.5f && df.TypeName=="LargeScreen" || (df.ScaledDensitySet==1.5f && df.TypeName=="ExtraLargeScreen")){
     	    	powerTimes = 14;
     	    }else if(df.ScaledDensitySet==1.0f && df.TypeName=="ExtraLargeScreen"){
     	    	powerTimes = 12;
     	    }else if(df.ScaledDensitySet==1.0f && df.TypeName=="LargeScreen"){
     	    	powerTimes = 11;
     	    }else if((df.ScaledDensitySet==1.33f && df.TypeName=="LargeScreen") || (df.ScaledDensitySet==1.33f && df.TypeName=="ExtraLargeScreen")){
     	    	powerTimes = 10;
     	    }else if(df.ScaledDensitySet==2.0f && df.TypeName=="LargeScreen"){
     	    	powerTimes = 6;
     	    }else if(df.ScaledDensitySet==2.0f && df.TypeName=="ExtraLargeScreen"){
     	    	powerTimes = 9;
     	    }else if(df.ScaledDensitySet==0.75f && df.TypeName=="SmallScreen" || (df.ScaledDensitySet==0.75f && df.TypeName=="NormalScreen")){
     	    	powerTimes = 1;
     	    }else{
     	    	powerTimes = 1;
     	    }
      	    
      	    Bitmap bmp = BitmapFactory.decodeStream(is,null,opt);
      	    
      	    	// On these small and normal screen pairs no fitting is done, and width and height
      	    	// take the decoded size before the matrix is applied.
      	    	if((df.ScaledDensitySet == 0.75f && df.TypeName == "SmallScreen") ||
    		      (df.ScaledDensitySet == 0.75f && df.TypeName == "NormalScreen") ||
    		      (df.ScaledDensitySet == 1.0f && df.TypeName == "SmallScreen") || 
    		      (df.ScaledDensitySet == 1.0f && df.TypeName == "NormalScreen") ||
    		      (df.ScaledDensitySet == 1.33f && df.TypeName == "NormalScreen") || 
    		      (df.ScaledDensitySet == 1.33f && df.TypeName == "SmallScreen") ||
    		      (df.ScaledDensitySet == 1.5f && df.TypeName == "SmallScreen") ||
    		      (df.ScaledDensitySet == 1.5f && df.TypeName == "NormalScreen")){
    	    		width = bmp.getWidth();
    	    		height = bmp.getHeight();
    	    	}else{
    	    		// Example: a 280x140 decode with powerTimes 14 gives 20 + 10 = 30; times a
    	    		// display scale of 2 after the int cast that is 60 dp, which dpToPx turns into
    	    		// 90 pixels at density 1.5.
    	    		bounding = dpToPx(((bmp.getHeight()/powerTimes)+(bmp.getWidth()/powerTimes))*(int)df.setScale(dm));
    	    		Log.i("Scale","bmp.getDensity() "+((bmp.getHeight()/powerTimes)+(bmp.getWidth()/powerTimes)));
    	    		float smallest, scaleX, scaleY;
    	    		 
    	    		 // Taking the smaller ratio makes the image fit a bounding by bounding square
    	    		 // without distortion. The ratios use the decoded size after the density scale,
    	    		 // so every load gives the same size.
    	    		 RectF rect = new RectF(0, 0, bmp.getWidth(), bmp.getHeight());
    	    		 matrix.mapRect(rect);
    	    		 scaleX = (float)bounding/rect.width();
    	    		 scaleY = (float)bounding/rect.height();
    	    		 
    	    		
    	    		 if(scaleX <= scaleY){
    	    			 smallest = scaleX;
    	    		 }
    	    		 else{
    	    			 smallest = scaleY;
    	    		 }
    	    		
    	    		 // With a mapped 280x140 rect and bounding 90, scaleX is about 0.32 and scaleY
    	    		 // about 0.64, so 0.32 wins and the size becomes 90x45; posting the fit after
    	    		 // the density scale makes the created bitmap come out at about width by
    	    		 // height.
    	    		 matrix.postScale(smallest, smallest);
    	    		 this.width = Math.round(smallest * rect.width());
					 this.height = Math.round(smallest * rect.height());
    	    	}
      	    try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
      	    
      	    float max1 = Debug.getNativeHeapAllocatedSize()/100000, max2 = Runtime.getRuntime().maxMemory()/130000;
    		// Under memory pressure the scaled bitmap is returned without being cached, so img
    		// stays empty and the next call decodes again.
    		if(max1 > max2 * 0.8){
    			newpicture = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), 
    					  bmp.getHeight(), matrix, true);
    		}
    		else{
				img = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), 
				  bmp.getHeight(), matrix, true);
				newpicture = img;
    		}
    		// createBitmap hands back bmp itself when the matrix leaves it unchanged
    		if(newpicture != bmp){
    			bmp.recycle();
    		}
    	}
    	else{
    		float max1 = Debug.getNativeHeapAllocatedSize()/100000, max2 = Runtime.getRuntime().maxMemory()/130000;
    		if(max1 > max2 * 0.8){
    			// memory is low: hand out a copy and drop the cached bitmap
    			newpicture = img.copy(Bitmap.Config.ARGB_8888, false);
    			img.recycle();
    			img = null;
    		}
    		else{
    			newpicture = img;
    		}
    	}
    	return newpicture ;
    }
    
/**
 * Unlike getImg(), this compares against the full limit with no 0.8 factor; the result is also
 * kept in stopAddIs.
 */
public boolean memoryCheck() {

		float max1 = Debug.getNativeHeapAllocatedSize()/100000, max2 = Runtime.getRuntime().maxMemory()/130000;
		Log.v("moto"," HeapSize "+max1);
		Log.e("moto", "Max Memory "+max2);

		if(max1 >= max2)
		{
			Log.i("Moto", "its going to crash... ");
			stopAddIs = true;
		}
		else{
			stopAddIs = false;
		}

	return stopAddIs;	
	}  

/**
 * bm must not be null, or recycle() throws; after recycling it asks the VM for a collection.
 */
public static void clearBitmap( Bitmap bm ){
	  bm.recycle();
	  System.gc();
}
/**
 * After this, the next getImg() call decodes the resource again.
 */
public void clearImg(){	
	if(img != null){
		img.recycle();
	}
	img = null;
}
	
}
