/*
 * Holds the state that every screen shares, as the game's Android Application object. Static
 * fields carry the store settings, and instance fields carry the drawing scale, nine picture-group
 * lists and a sound table. The picture groups have plain getters and setters, so a screen that
 * changes a list it got from here changes the list every other screen reads. Sounds are loaded
 * into a SoundPool, and the id each load returns is kept in a map under a name. playTone looks a
 * name up in that map and plays the sound at streamVolumn.
 */
package com.game.cakemaker2.data;

import android.app.Application;
import android.media.AudioManager;
import android.media.SoundPool;

import com.game.cakemaker2.ui.Picture;
import com.torlarix.android.cake2.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The game's Application: store keys, screen scale, the saved picture groups of the cake being
 * made, and the sounds every screen plays by name.
 */
public class DataRepository extends Application {

	public static enum StoreType {
		/**
		 * Api picks one of these and starts as Android.
		 */
		Android, Amazon, Barnesandnoble
	}

	public static StoreType Api = StoreType.Android;
	public static String chartBoostID;
	public static String chartBoostSign;
	public static String flurryId;
	/**
	 * The product id that StoreManager launches the purchase for and compares each returned
	 * purchase against. equals is called on this value, so it must be set before a purchase comes
	 * back.
	 */
	public static String Sku;

	// 1 draws unscaled, as on screens of 1000 pixels or more that setSurfaceSize leaves alone.
	public float scaleRatio = 1f;
	public String deviceName;
	/**
	 * Next number to try when saving a fridge picture, and the save code moves it on past files
	 * that already exist. For example, starting at 0 with pic0 and pic2 already there, two saves
	 * give pic1 and then pic3, and the counter ends at 4.
	 */
	public int stroePicId;

	/**
	 * Each group starts as an empty list, so a getter returns null only after a setter has been
	 * given null.
	 */
	private ArrayList<Picture> pictureGroup = new ArrayList<Picture>();
	private ArrayList<Picture> pictureGroup2 = new ArrayList<Picture>();
	private ArrayList<Picture> pictureGroup3 = new ArrayList<Picture>();
	private ArrayList<Picture> pictureGroup4 = new ArrayList<Picture>();
	private ArrayList<Picture> pictureGroup5 = new ArrayList<Picture>();
	private ArrayList<Picture> pictureGroup6 = new ArrayList<Picture>();
	private ArrayList<Picture> pictureGroup7 = new ArrayList<Picture>();
	private ArrayList<Picture> pictureGroup8 = new ArrayList<Picture>();
	private ArrayList<Picture> pictureGroup9 = new ArrayList<Picture>();

	private SoundPool soundPool;
	/**
	 * Maps each sound name to the id that SoundPool.load returned for it.
	 */
	private HashMap<String, Integer> soundPoolMap = new HashMap<String, Integer>();
	/**
	 * Used as both the left and the right volume in SoundPool.play, which takes values from 0 to
	 * 1.
	 */
	private int streamVolumn;

	public ArrayList<Picture> getPictureGroup() { return pictureGroup; }
	public ArrayList<Picture> getPictureGroup2() { return pictureGroup2; }
	public ArrayList<Picture> getPictureGroup3() { return pictureGroup3; }
	public ArrayList<Picture> getPictureGroup4() { return pictureGroup4; }
	public ArrayList<Picture> getPictureGroup5() { return pictureGroup5; }
	public ArrayList<Picture> getPictureGroup6() { return pictureGroup6; }
	public ArrayList<Picture> getPictureGroup7() { return pictureGroup7; }
	public ArrayList<Picture> getPictureGroup8() { return pictureGroup8; }
	public ArrayList<Picture> getPictureGroup9() { return pictureGroup9; }

	/**
	 * Each setter keeps the list it is given rather than a copy, so later changes made by the
	 * caller show here too.
	 */
	public void setPictureGroup(ArrayList<Picture> group) { pictureGroup = group; }
	public void setPictureGroup2(ArrayList<Picture> group) { pictureGroup2 = group; }
	public void setPictureGroup3(ArrayList<Picture> group) { pictureGroup3 = group; }
	public void setPictureGroup4(ArrayList<Picture> group) { pictureGroup4 = group; }
	public void setPictureGroup5(ArrayList<Picture> group) { pictureGroup5 = group; }
	public void setPictureGroup6(ArrayList<Picture> group) { pictureGroup6 = group; }
	public void setPictureGroup7(ArrayList<Picture> group) { pictureGroup7 = group; }
	public void setPictureGroup8(ArrayList<Picture> group) { pictureGroup8 = group; }
	public void setPictureGroup9(ArrayList<Picture> group) { pictureGroup9 = group; }

	public void setSoundPool(SoundPool soundPool) {
		this.soundPool = soundPool;
	}

	public void setSoundPoolMap(HashMap<String, Integer> soundPoolMap) {
		// Replaces the whole map, as resumeSound also does.
		this.soundPoolMap = soundPoolMap;
	}

	public HashMap<String, Integer> getSoundPoolMap() {
		return soundPoolMap;
	}

	public void setStreamVolumn(int streamVolumn) {
		this.streamVolumn = streamVolumn;
	}

	/**
	 * Plays the sound loaded under this name at the stored volume; a name not loaded plays nothing.
	 */
	public void playTone(String name) {
		// A name that was never loaded gives null here, and the check below turns that into
		// silence.
		Integer soundId = soundPoolMap.get(name);
		if (soundPool != null && soundId != null) {
			// The arguments after the volumes are priority 1, loop 0 (play once) and rate 1f
			// (normal speed).
			soundPool.play(soundId, streamVolumn, streamVolumn, 1, 0, 1f);
		}
	}

	/**
	 * Loads the ten sounds again, under the names the start screen gives them, for a screen that
	 * finds the map empty.
	 */
	public void resumeSound() {
		// Each call makes a new pool that can play up to 12 sounds at once on the music stream,
		// the stream the volume keys change.
		soundPool = new SoundPool(12, AudioManager.STREAM_MUSIC, 100);
		// A new map, so ids from an earlier pool are not kept. load returns before decoding has
		// finished, so a playTone straight after may play nothing.
		soundPoolMap = new HashMap<String, Integer>();
		soundPoolMap.put("button_press", soundPool.load(this, R.raw.button_press, 1));
		soundPoolMap.put("cone_eat", soundPool.load(this, R.raw.cone_eat, 1));
		soundPoolMap.put("delete", soundPool.load(this, R.raw.delete, 1));
		soundPoolMap.put("freezer", soundPool.load(this, R.raw.freezer, 1));
		soundPoolMap.put("go_to_supply_store", soundPool.load(this, R.raw.go_to_supply_store, 1));
		soundPoolMap.put("select_category", soundPool.load(this, R.raw.select_category, 1));
		soundPoolMap.put("select_item", soundPool.load(this, R.raw.select_item, 1));
		soundPoolMap.put("short_tick", soundPool.load(this, R.raw.short_tick, 1));
		soundPoolMap.put("throw_in_trash", soundPool.load(this, R.raw.throw_in_trash, 1));
		soundPoolMap.put("undo", soundPool.load(this, R.raw.undo, 1));
	}
}
