/*
 * Serializable snapshot of a placed picture: its resource id, position, size and eat, flip and
 * lock flags, each with a getter and setter, while the paint is left out of the serialized form.
 */
package com.game.cakemaker2.ui;

import android.graphics.Paint;

import java.io.Serializable;

public class StorePicture implements Serializable {

	private int Rid;
	private int coordX;
	private int coordY;
	private int width;
	private int height;
	/**
	 * Defaults to false, unlike Picture, where canEat starts true.
	 */
	private boolean canEat = false;
	private boolean mFliped;
	/**
	 * Not written with the snapshot, since Paint is not serializable; it reads back as null.
	 */
    private transient Paint mPaint;
    private boolean mLocked;
	private static final long serialVersionUID = 1L;
	
	public boolean isCanEat() {
		return canEat;
	}
	//flip
	public boolean getFliped() {
        return mFliped;
    }
    
    public void setFliped(boolean flip){
        mFliped = flip;    	
    }
	public void setCanEat(boolean canEat) {
		this.canEat = canEat;
	}
	public int getRid() {
		return Rid;
	}
	public void setLocked(boolean locked) {
		mLocked=locked;
	}
	public boolean getLocked()
	{
		return mLocked;
	}
	public void setRid(int rid) {
		Rid = rid;
	}
	public Paint getPaint() {
		return mPaint;
	}
	public void setPaint(Paint mPaint) {
		this.mPaint = mPaint;
	}
	public int getCoordX() {
		return coordX;
	}
	public void setCoordX(int coordX) {
		this.coordX = coordX;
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
	/**
	 * Stores the value as the width; despite the parameter name, nothing is scaled.
	 */
	public void setWidth(int scaleX){
		width = scaleX;
	}
	public void setHeight(int scaleY){
		height = scaleY;
	}
	
}
