/*
 * Plain holder for an image and the dish layout used when eating it: a bitmap, dish rectangle
 * edges and an eat flag under the same names EatFridgeView uses, plus a size, a flip flag and a
 * lock button, most with getter and setter pairs.
 */
package com.game.cakemaker2.ui;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.widget.ImageButton;

public class FridgePicture {
	
	private Bitmap storeBitmap;
	/**
	 * Holds whatever the caller sets; false until then.
	 */
	private boolean dishEat;
	/**
	 * Edges are stored exactly as given; nothing here checks that top is above bottom or left is
	 * before right.
	 */
	private int dishTop;
	private int dishButtom;
	private int dishLeft;
	private int dishRight;

	private int width;
	private int height;
	private boolean mFliped;
    private Paint mPaint;
    private ImageButton mlockBtn;
    private boolean mLocked;
    		
	public Bitmap getStoreBitmap() {
		return storeBitmap;
	}
	public void setStoreBitmap(Bitmap storeBitmap) {
		this.storeBitmap = storeBitmap;
	}
	public boolean isDishEat() {
		return dishEat;
	}
	public void setDishEat(boolean dishEat) {
		this.dishEat = dishEat;
	}
	public int getDishTop() {
		return dishTop;
	}
	public void setDishTop(int dishTop) {
		this.dishTop = dishTop;
	}
	public int getDishButtom() {
		return dishButtom;
	}
	public void setDishButtom(int dishButtom) {
		this.dishButtom = dishButtom;
	}
	public int getDishLeft() {
		return dishLeft;
	}
	public void setDishLeft(int dishLeft) {
		this.dishLeft = dishLeft;
	}
	public int getDishRight() {
		return dishRight;
	}
	public void setDishRight(int dishRight) {
		this.dishRight = dishRight;
	}

	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	/**
	 * Stores the given value as the width despite the parameter name; nothing is scaled here.
	 */
	public void setWidth(int scaleX){
		width = scaleX;
	}
	public void setHeight(int scaleY){
		height = scaleY;
	}
	public boolean getFliped() {
        return mFliped;
    }
    
    public void setFliped(boolean flip){
        mFliped = flip;    	
    }
    public void setLockBtn(ImageButton lockBtn){
        mlockBtn = lockBtn;
        
    }
    
    public ImageButton getLockBtn(){
        return mlockBtn;
    }

}
