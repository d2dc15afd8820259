/*
 * Runs the start screen of the cake game: it picks ad, analytics and billing settings for the
 * store build in DataRepository.Api, scales drawing by screen height, and routes button taps to
 * the game, fridge, store and more-games screens. Premium state lives in the static hasPremium and
 * allUnlock flags and in the "removeads" preferences file. onCreate, onStart and onResume each
 * reread that file, and update() writes it back once allUnlock is set. Sounds are rebuilt into a
 * new SoundPool on each resume and handed to the shared DataRepository application object. The
 * info button and a tap on the developer panel flip the container with a two-half 3D rotation,
 * where DisplayNextView hands off to SwapViews at the halfway point to swap panels.
 */
package com.game.cakemaker2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.chartboost.sdk.ChartBoost;
import com.flurry.android.FlurryAgent;
import com.game.cakemaker2.data.DataRepository;
import com.game.cakemaker2.ui.DrawPicture;
import com.game.cakemaker2.ui.Picture;
import com.game.cakemaker2.util.Rotate3dAnimation;
import com.torlarix.android.cake2.R;
import com.torlarix.android.library.MGTick;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements ServiceConnection so it can pass itself to bindService in onCreate and to
 * unbindService in onDestroy.
 */
public class CakeMaker2Activity extends Activity implements ServiceConnection {
	
	/**
	 * Records the last menu action: it is reset to empty in onCreate and set to "moreGamesButton"
	 * when that button is tapped. Being static, it outlives this activity instance.
	 */
	public static String state = "";

    /**
     * Names the preferences file opened by getSharedPreferencesForCurrentUser; it stays null until
     * setCurrentUser is called.
     */
    private String currentUser;
	private SoundPool soundPool;
	private AudioManager audio;
	/**
	 * Music stream volume, read on each resume and passed to dataRepo together with the sound
	 * pool.
	 */
	private int streamVolumn;
	/**
	 * The application object, cast to DataRepository in onCreate; every click handler and onResume
	 * rely on it being set there first.
	 */
	private DataRepository dataRepo;
	private ImageButton gameStartButton;
	private ImageButton gotoFridge;
	private ImageButton gotoFridge2;
	private ImageButton infoButton;
	
	private ImageButton moreGamesButton;
	
	/**
	 * Hidden with GONE once premium is known, whether in onCreate, onStart or update().
	 */
	private ImageButton removeAdsButton;
	private IBinder mService;
	private ServiceConnection mServiceConn; 
	/**
	 * Stored version from APP_INFO, default 1.0, raised in onCreate if GetNewVersionNumber reports
	 * a higher value.
	 */
	private float version;
	private RelativeLayout RelativeFrame;
	private LinearLayout DeveloperInfo;
	private ViewGroup mContainer;
	/**
	 * True while the developer panel is showing; the back key uses it to flip back instead of
	 * offering exit.
	 */
	public  boolean inAbout;
	/**
	 * Maps each sound name passed to playTone to the sample ID that SoundPool.load returned in
	 * onResume.
	 */
	HashMap<String, Integer> soundPoolMap;
	/**
	 * Set by setUnlock; update() persists premium only when this is true. onCreate resets it to
	 * false.
	 */
	public static boolean allUnlock = false;
	public static boolean offLineMode = false;
	
	/**
	 * Premium flag shared across the app. When true, FoodMaker.sawAd is set to 100 and the
	 * remove-ads button is hidden. It is reloaded from the removeads preference in onCreate,
	 * onStart and onResume.
	 */
	public static boolean hasPremium = false;
	
	public static boolean adsOff = false;
	
	public Map<String, String> requestIds;
	/**
	 * Each entry is written once into its own preferences file by savePreSetGameAdsInfo: index i
	 * goes to file "Ads"+i.
	 */
	private String [] downloadUrl = new String[]{
			"","",
			"","",
			"","",
			"","",
			"","",
			"","",
			"","",
			"","",
			"","",
			"","",
			"","",
			"","",
			"","",
			"","",
			"","",
			"","",
			"","",
			"","",
			"","" };
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflated view becomes the content view before any findViewById call, so those
		// lookups can resolve.
		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		View v = inflater.inflate(R.layout.gamestart, null);
		this.setContentView(v);
		
		Log.i("moto", "DataRepository api " + DataRepository.Api);
		// Store-specific IDs are written into static DataRepository fields before ChartBoost is
		// configured further down and before onStart opens the analytics session with flurryId.
		if (DataRepository.Api == DataRepository.StoreType.Android) {
			DataRepository.chartBoostID = "YOUR_CHARTBOOST_APP_ID";
			DataRepository.chartBoostSign = "YOUR_CHARTBOOST_APP_SIGNATURE";
			DataRepository.flurryId = "YOUR_FLURRY_API_KEY";
			DataRepository.Sku = "com.torlarix.android.cake2.unlockall";
			
			try {
		        Context mContext = this.getApplicationContext();
		        // Binds this activity as the ServiceConnection, and BIND_AUTO_CREATE starts the
		        // service if needed. The result is only logged; onDestroy unbinds under the same
		        // Android condition.
		        boolean bindResult =  mContext.bindService(new Intent("com.android.vending.billing.MarketBillingService.BIND").setPackage("com.android.vending"),
		        				this, Context.BIND_AUTO_CREATE);
		        if (bindResult) {
		            Log.i("moto", "Service bind successful.");
		         } else {
		            Log.e("moto", "Could not bind to the MarketBillingService.");
		         }

			} catch (SecurityException e) {
		        Log.e("moto", "Security exception: " + e);
		    }
			
			showMGTicker();

        } else if (DataRepository.Api == DataRepository.StoreType.Amazon) {
            DataRepository.chartBoostID = "YOUR_AMAZON_CHARTBOOST_APP_ID";
            DataRepository.chartBoostSign = "YOUR_AMAZON_CHARTBOOST_APP_SIGNATURE";
            DataRepository.flurryId = "YOUR_AMAZON_FLURRY_API_KEY";

        } else if (DataRepository.Api == DataRepository.StoreType.Barnesandnoble) {
            DataRepository.chartBoostID = "";
            DataRepository.chartBoostSign = "";
            DataRepository.flurryId = "";

        }
		
	
		// The cast requires the application class to be DataRepository; otherwise a
		// ClassCastException is thrown here.
		dataRepo = (DataRepository) getApplicationContext();
		
				DisplayMetrics dm=new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				// Chooses dataRepo.scaleRatio from the display height in pixels; see
				// setSurfaceSize.
				setSurfaceSize(dm.widthPixels,dm.heightPixels);
				//Below is only log for display screen size.
				Log.i("screensize", dm.widthPixels + "x" + dm.heightPixels);
				Log.i("screensize", dataRepo.scaleRatio + " ");

		mContainer = (ViewGroup) this.findViewById(R.id.Container);
		audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		RelativeFrame = (RelativeLayout)this.findViewById(R.id.relative);
		DeveloperInfo = (LinearLayout)this.findViewById(R.id.devInfo);
		DeveloperInfo.setBackgroundResource(R.drawable.about);
		
		infoButton = (ImageButton)this.findViewById(R.id.info);
		gameStartButton = (ImageButton)this.findViewById(R.id.startGameButton);
		gotoFridge = (ImageButton)this.findViewById(R.id.FridgeInGamestart);
		removeAdsButton = (ImageButton)this.findViewById(R.id.moreGame3);
		moreGamesButton = (ImageButton)this.findViewById(R.id.button1);
		// Static flags outlive the activity, so they are reset each time the screen is created.
		state = "";
		inAbout = false;
		allUnlock = false;
		requestIds = new HashMap<String, String>();
	
		
		dataRepo.deviceName = Build.DEVICE.toString();
		 moreGamesButton.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
			    	 state = "moreGamesButton";
			    	 dataRepo.playTone("button_press");
			    	 showChartBoost();  
			    }
			  });
		 
		 if (DataRepository.Api == DataRepository.StoreType.Android) {
         	 // At this point premium comes only from the removeads preference; both branches read
         	 // the same key.
         	 hasPremium = this.getSharedPreferences("removeads", 0).getBoolean("removeads" ,false);
         }else {
          	 hasPremium = this.getSharedPreferences("removeads", 0).getBoolean("removeads" ,false);
         }
		 
		 // sawAd is 100 for premium users and 0 otherwise, the same rule onStart applies.
		 if (hasPremium) {
			 FoodMaker.sawAd = 100;
		 }else {
			 FoodMaker.sawAd = 0;
		 }
		 
		 // The shared ChartBoost instance is pointed at this activity and the store's IDs before
		 // the launch interstitial is requested.
		 ChartBoost cb = ChartBoost.getSharedChartBoost();
			cb.setContext(this);		
			cb.setAppId(DataRepository.chartBoostID);
			cb.setAppSignature(DataRepository.chartBoostSign);
			cb.loadInterstitial("Initial Launch");
			
		 if (hasPremium) {
			 removeAdsButton.setVisibility(View.GONE);
		 }
		 
		 Log.i("Moto"," hasPremium " + hasPremium);

			 // Game Start
			gameStartButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					dataRepo.playTone("button_press");

                    // The content view's height, bottom minus top, is passed to FoodMaker as
                    // canvasHeight; for example, top 0 and bottom 1184 give 1184.
                    final int top =CakeMaker2Activity.this.getWindow().findViewById(android.R.id.content).getTop();
                    final int buttom =CakeMaker2Activity.this.getWindow().findViewById(android.R.id.content).getBottom();
				
					Intent intent = new Intent(CakeMaker2Activity.this, FoodMaker.class);
                    intent.putExtra("canvasHeight", buttom - top);
					startActivity(intent);
				}
			});	
			
			// Remove ads
			removeAdsButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					dataRepo.playTone("button_press");

					// The Amazon build buys through PurchasingManager directly; every other store
					// type opens the StoreManager activity.
					if (DataRepository.Api == DataRepository.StoreType.Amazon) {
                        PurchasingManager.initiatePurchaseRequest(getResources().getString(R.string.removeads_sku));
					}else {
					
					Intent intent = new Intent(CakeMaker2Activity.this, StoreManager.class);
					startActivity(intent);
					}
				}
			});

			//go to fridge
			gotoFridge.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					dataRepo.playTone("freezer");

                    final int top =CakeMaker2Activity.this.getWindow().findViewById(android.R.id.content).getTop();
                    final int buttom =CakeMaker2Activity.this.getWindow().findViewById(android.R.id.content).getBottom();

					Intent intent = new Intent(CakeMaker2Activity.this, FridgeHandler.class);
                    intent.putExtra("canvasHeight", buttom - top);
					startActivity(intent);
				}});
			
			//go to info
			infoButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// The first half turns the container from 0 to 90 degrees; position 0 makes
					// SwapViews show the developer panel.
					applyRotation(0,0,90);
					inAbout = true;
				}});

			// The panel must be clickable to receive the tap that flips back.
			DeveloperInfo.setClickable(true);
			DeveloperInfo.setFocusable(true);
			DeveloperInfo.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Rotates from 360 to 270; position -1 then makes SwapViews restore the start
					// screen, turning from 90 to 0.
					applyRotation(-1,360,270);
					inAbout = false;
				}});
			
			
			 // Keep the drawing cache of the container for the flip animation.
			 mContainer.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);
			 SharedPreferences settings = getSharedPreferences("APP_INFO",MODE_PRIVATE);
			 SharedPreferences.Editor e = settings.edit();
			 // Defaults to 1.0 on first run. The value read is put straight back into the editor,
			 // so a later raise from GetNewVersionNumber changes only the field.
			 version = settings.getFloat("version", (float) 1.00);
			 //save current app version number.
			 e.putFloat("version",version);
			 //In order to make sure the ads information be loaded only once. 
			 String hasLoadStr = "hasLoaded";
			 Boolean hasLoadAdsInfo = settings.getBoolean(hasLoadStr, false);
			 
			 //get new version number.
			 Float serverVersNO = GetNewVersionNumber();
			 if (version < serverVersNO)
				 version = serverVersNO;
			 
			// The hasLoaded flag keeps the ad URLs from being written again on later launches; the
			// version and the flag are both saved by the single commit below.
			if (!hasLoadAdsInfo){
				 savePreSetGameAdsInfo();
				 e.putBoolean(hasLoadStr, true);
			 }
			e.commit();
	}
	
	
	
	private void  generateSubscribeDialog(){

        // Builds a confirmation dialog through DialogCommandWrapper whose confirm action starts an
        // Amazon purchase of removeads_sku, then shows it.
        Dialog subscribeDialog = DialogCommandWrapper.createConfirmationDialog(CakeMaker2Activity.this, "Subscribe to button clicker to press the button!", "Subscribe", "No Thanks", new Runnable() {

            @Override
            public void run() {

                    PurchasingManager.initiatePurchaseRequest(getResources().getString(R.string.removeads_sku));
            }
        });

        subscribeDialog.show();

    }
	private void showMGTicker(){
		// Passes this activity as both arguments to showTicker.
		new MGTick(this).showTicker(this, this);
	}
		
	
	/**
	 * Reconfigures the shared ChartBoost instance with this context and the store IDs on every
	 * call, then asks it to load the more-apps screen.
	 */
	public void showChartBoost(){
		ChartBoost cb = ChartBoost.getSharedChartBoost();
		cb.setContext(this);		
		cb.setAppId(DataRepository.chartBoostID);
		cb.setAppSignature(DataRepository.chartBoostSign);
		cb.loadMoreApps();
	}
	
	private void updateMG(View MGButton){
		
	}
		
	/**
	 * Only sets the static flag; nothing is hidden or saved until update() runs.
	 */
	public void setUnlock(boolean is){
		allUnlock = is;
		Log.v("moto", "allUnlock ........" + allUnlock);
	}
	
	/**
	 * When allUnlock is set, marks the user premium, hides the remove-ads button and commits
	 * removeads=true, so later reads in onCreate, onStart and onResume see it. Does nothing
	 * otherwise.
	 */
	public void update(){
		if (allUnlock){
			hasPremium = true;
			Log.v("moto", "Success ................");
			removeAdsButton.setVisibility(View.GONE);
			SharedPreferences sett = this.getSharedPreferences("removeads", 0);
			SharedPreferences.Editor editor = sett.edit();
			editor.putBoolean("removeads", true);
			editor.commit();
		}
	
	}
	

	public String getId() {
		// Reads ANDROID_ID through Settings.System using the activity's content resolver.
		String id = Settings.System.getString ( super.getContentResolver (), Settings.System.ANDROID_ID );
		return id; 
	}
	
	  
	@Override
	protected void onResume(){
	super.onResume();
	
	// hasPremium still holds the value from the previous start or resume here; if it is true,
	// update() hides the button and rewrites the preference.
	if (hasPremium){
		setUnlock(hasPremium);
		update();
	}
	
	Log.v("moto", "OnResume");

    if (DataRepository.Api == DataRepository.StoreType.Amazon) {
        // Amazon builds request the user ID from PurchasingManager on every resume.
        PurchasingManager.initiateGetUserIdRequest();
    }

	
	// The pool is rebuilt on every resume and handed to dataRepo, so playTone always uses the
	// latest pool; the one from the last resume is released. It has 12 simultaneous streams.
	if (soundPool != null)
		soundPool.release();
	// Twelve simultaneous streams on STREAM_MUSIC; the third argument is SoundPool's srcQuality
	// parameter.
	soundPool = new SoundPool(12, AudioManager.STREAM_MUSIC, 100);
		AudioManager mgr = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
		streamVolumn = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		// Get the sounds for the buttons!
		soundPoolMap = new HashMap<String, Integer>();
		// load returns a sample ID at once while decoding continues in the background, so a sound
		// played right after resume may not be ready yet.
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
		
		// dataRepo receives the pool, the name map and the volume together; the dataRepo.playTone
		// calls in the click handlers rely on this.
		dataRepo.setSoundPool(soundPool);
		dataRepo.setSoundPoolMap(soundPoolMap);
		dataRepo.setStreamVolumn(streamVolumn);
	
		if (DataRepository.Api == DataRepository.StoreType.Android) {
        	 hasPremium = this.getSharedPreferences("removeads", 0).getBoolean("removeads" ,false);
        }else {
         	 hasPremium = this.getSharedPreferences("removeads", 0).getBoolean("removeads" ,false);
        }
		 
		 // This only sets allUnlock; update() is not called, so the preference write waits for the
		 // next onStart or onResume check.
		 if (hasPremium) {
			setUnlock(true);
		 }
		 
	}
	
	/**
	 * Maps screen height y to scaleRatio: below 330 gives 0.5, 330 to 499 gives 1.1, and 500 to
	 * 999 gives 1.3. At 1000 or more nothing is assigned, so scaleRatio keeps whatever
	 * DataRepository already holds. For example, 800 gives 1.3 and 1280 leaves it unchanged. The
	 * width x is not used.
	 */
	private void setSurfaceSize(int x,int y){
		
		if (y < 330){
			
			dataRepo.scaleRatio = 0.5f;
			
		}else if ((y >= 330) && (y<450)){
			dataRepo.scaleRatio = 1.1f;
		}else if ((y >= 450) && (y<500)){
			dataRepo.scaleRatio = 1.1f;
		}else if ((y >= 500) && (y < 1000)){
			dataRepo.scaleRatio = 1.3f;
		}
		
	}
	
	
	/**
	 * Always returns 1.0, so the comparison in onCreate never raises a stored version of 1.0 or
	 * more.
	 */
	private Float GetNewVersionNumber(){
		return (float) 1.00;
	}
	
	/**
	 * Writes entry i of downloadUrl under the key downloadUrl in preferences file "Ads"+i and
	 * commits each file separately. onCreate calls it only until the hasLoaded flag has been
	 * saved.
	 */
	private void savePreSetGameAdsInfo(){
		
		for (int i = 0; i < downloadUrl.length; i++){
			
			
			SharedPreferences settings = getSharedPreferences("Ads"+i ,MODE_PRIVATE);
			SharedPreferences.Editor e = settings.edit();
			e.putString("downloadUrl", downloadUrl[i]);
			
			e.commit();
		
		}

		
	}
	
	
	 /**
     * Setup a new 3D rotation on the container view.
     *
     * @param position 0 or more to show the developer info, or -1 to show the start screen
     * @param start the start angle at which the rotation must begin
     * @param end the end angle of the rotation
     */
    private void applyRotation(int position, float start, float end) {
        // Find the center of the container
        final float centerX = mContainer.getWidth() / 2.0f;
        // The pivot is the container's centre, so the flip turns about its middle; the 310 depth
        // and the true flag are passed on to Rotate3dAnimation.
        final float centerY = mContainer.getHeight() / 2.0f;
 
        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation

	    Rotate3dAnimation rotation = 
	    new Rotate3dAnimation(start, end, centerX, centerY, 310.0f, true);
        rotation.setDuration(500);
        rotation.setInterpolator(new AccelerateInterpolator());
        // When this first 500 ms half ends, DisplayNextView posts a SwapViews that runs the second
        // half, so a full flip takes about 1000 ms.
        rotation.setAnimationListener(new DisplayNextView(position));
 
        mContainer.startAnimation(rotation);
    }
    
 // This class starts the view swap once the first half of the rotation ends.
    
    private final class DisplayNextView implements Animation.AnimationListener {
        /**
         * A value of 0 or more shows the developer panel and -1 shows the start screen; it is
         * passed on unchanged to SwapViews.
         */
        private final int mPosition;
 
        private DisplayNextView(int position) {
            mPosition = position;
        }
 
        @Override
        public void onAnimationStart(Animation animation) {
        }
 
        @Override
        public void onAnimationEnd(Animation animation) {
            // Posted rather than run directly, so the swap happens on a later pass of the UI
            // message queue, after this animation callback returns.
            mContainer.post(new SwapViews(mPosition));
        }
 
        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
 
    /**
     * This class is responsible for swapping the views and start the second
     * half of the animation.
     */
    private final class SwapViews implements Runnable {
        private final int mPosition;
 
        public SwapViews(int position) {
            mPosition = position;
        }
 
        @Override
        public void run() {
            final float centerX = mContainer.getWidth() / 2.0f;
            final float centerY = mContainer.getHeight() / 2.0f;
            Rotate3dAnimation rotation;
 
            // The panels are swapped while the container is edge-on. The second half then rotates
            // from 270 to 360 toward the panel, or from 90 back to 0 toward the start screen, each
            // for 500 ms while decelerating.
            if (mPosition > -1) {
            	
            	RelativeFrame.setVisibility(View.GONE);
            	DeveloperInfo.setVisibility(View.VISIBLE);
            	DeveloperInfo.requestFocus();
                rotation = new Rotate3dAnimation(270, 360, centerX, centerY, 310.0f, false);
            } else {
                rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
                
				DeveloperInfo.setVisibility(View.GONE);
				RelativeFrame.setVisibility(View.VISIBLE);
				
				RelativeFrame.requestFocus();
            }
 
            rotation.setDuration(500);
            rotation.setInterpolator(new DecelerateInterpolator());
 
            mContainer.startAnimation(rotation);
        }
    }

   
	
	@Override
	public void onStop(){
		super.onStop();
		
		// Ends the Flurry session opened in onStart, so start and end stay paired for each visible
		// period.
		FlurryAgent.onEndSession(CakeMaker2Activity.this);
	}
	 
	@Override
	public void onPause(){
		super.onPause();
		
		// This is only a request to the garbage collector, made on each pause.
		System.gc();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Releases the billing connection bound in onCreate.
		if (DataRepository.Api == DataRepository.StoreType.Android)
			getApplicationContext().unbindService(this);
	}
	
	 //Clears the picture lists and the history array.
	@Override
	public void onStart(){
		super.onStart();
		
		Log.v("moto", "onStart");
		
		// Uses the hasPremium left over from earlier, before this method rereads it below.
		if (hasPremium){
			setUnlock(hasPremium);
			update();
		}
			
		FlurryAgent.enableAppCircle();
		
        // The Flurry session starts with the store-specific key set in onCreate.
        FlurryAgent.onStartSession(this, DataRepository.flurryId);
		
        // The shared ChartBoost instance is pointed back at this activity and the store IDs on
        // every start, before install() is called.
        ChartBoost cb = ChartBoost.getSharedChartBoost();
        cb.setContext(this);
        cb.setAppId(DataRepository.chartBoostID);
        cb.setAppSignature(DataRepository.chartBoostSign);
        cb.install();

        if (DataRepository.Api == DataRepository.StoreType.Android) {
            Log.v("moto", "onStart back for store hasPremium " + hasPremium);

            hasPremium = this.getSharedPreferences("removeads", 0).getBoolean("removeads", false);
        } else {

            // Every non-Android store type, Barnesandnoble included, registers a new
            // ButtonClickerObserver with PurchasingManager on each start.
            ButtonClickerObserver buttonClickerObserver = new ButtonClickerObserver(this);
            PurchasingManager.registerObserver(buttonClickerObserver);

             hasPremium = this.getSharedPreferences("removeads", 0).getBoolean("removeads", false);
             Log.v("moto","onStart back for amazone store hasPremium " + hasPremium);
        }
        
        if (hasPremium) {
			 FoodMaker.sawAd = 100;
		 }else {
			 FoodMaker.sawAd = 0;
		 }
        
        if (hasPremium) {
			 removeAdsButton.setVisibility(View.GONE);
		 }
        
        // Each picture list is emptied only after clearImg has been called on its non-null
        // entries; allPicHistory is cleared without calling clearImg.
        if(!DrawPicture.allPic.isEmpty()){
			for (Picture picture: DrawPicture.allPic){
				if (picture!=null)
				picture.clearImg();
			}
			DrawPicture.allPic.clear();
		}
		
		if(!DrawPicture.allPicBack.isEmpty()){
			for (Picture picture: DrawPicture.allPicBack){
				if (picture!=null)
				picture.clearImg();
			}
			DrawPicture.allPicBack.clear();
			}
		
		if(!DrawPicture.allPicBack1.isEmpty()){
			for (Picture picture: DrawPicture.allPicBack1){
				if (picture!=null)
				picture.clearImg();
			}
			DrawPicture.allPicBack1.clear();
			}
        
        if(!DrawPicture.allPicBack2.isEmpty()){
			for (Picture picture: DrawPicture.allPicBack2){
				if (picture!=null)
				picture.clearImg();
			}
			DrawPicture.allPicBack2.clear();
			}
        
        if(!DrawPicture.allPicBack3.isEmpty()){
			for (Picture picture: DrawPicture.allPicBack3){
				if (picture!=null)
				picture.clearImg();
			}
			DrawPicture.allPicBack3.clear();
			}
        
        if(!DrawPicture.allPicBack4.isEmpty()){
			for (Picture picture: DrawPicture.allPicBack4){
				if (picture!=null)
				picture.clearImg();
			}
			DrawPicture.allPicBack4.clear();
			}
        
        if(!DrawPicture.allPicBack5.isEmpty()){
			for (Picture picture: DrawPicture.allPicBack5){
				if (picture!=null)
				picture.clearImg();
			}
			DrawPicture.allPicBack5.clear();
			}
        
        if(!DrawPicture.allPicBack6.isEmpty()){
			for (Picture picture: DrawPicture.allPicBack6){
				if (picture!=null)
				picture.clearImg();
			}
			DrawPicture.allPicBack6.clear();
			}
        
        if(!DrawPicture.allPicBack7.isEmpty()){
			for (Picture picture: DrawPicture.allPicBack7){
				if (picture!=null)
				picture.clearImg();
			}
			DrawPicture.allPicBack7.clear();
			}
        
        if(!DrawPicture.allPicHistory.isEmpty()){
			DrawPicture.allPicHistory.clear();
			}
		// Resets FoodMaker's static backgroundID to 0 along with the lists.
		FoodMaker.backgroundID = 0;
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        // Volume keys change the music stream, which is the stream SoundPool plays on, and show
        // the system volume UI; returning true consumes the key.
        case KeyEvent.KEYCODE_VOLUME_UP: {
          audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
          break; 
        }    
        case KeyEvent.KEYCODE_VOLUME_DOWN: {
        	audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
          break;  
        }
        // Back first flips the developer panel away if it is showing; otherwise it asks before
        // leaving, through dialog 0.
        case KeyEvent.KEYCODE_BACK: {
        	if (inAbout){
        		inAbout = false;
        		applyRotation(-1,360,270); 
        	}else{
        		dataRepo.playTone("button_press");
        		showDialog(0);
        		}
        	break;  
        }	
        // Other keys return false without calling super, so the activity does not handle them
        // here.
        default:
        	return false;
        }
    return true;
    }
	
	@Override
	protected Dialog onCreateDialog(int id){
		String exitTitle = "Exit Cake Maker 2?";
		String exitMessage = "Are you sure you want to Exit Cake Maker 2?";
		return createDialog(exitTitle, exitMessage);
	}
	
	/**
	 * Not cancelable, so the back key cannot dismiss it; CANCEL, with a null listener, just closes
	 * it, and EXIT finishes this activity.
	 */
	private Dialog createDialog(String title, String message){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(title)
		.setMessage(message)
		.setCancelable(false)
		.setNegativeButton("CANCEL", null)
		.setPositiveButton("EXIT", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			CakeMaker2Activity.this.finish();	   
			  }
			});

		return dialog.create();
	}
	
	 /**
	  * Sets hasPremium to true whatever the argument is. It neither hides the button nor writes
	  * the preference; that happens when the next onStart or onResume sees hasPremium and calls
	  * update().
	  */
	 public static void Unlock(boolean unlock2) {
			hasPremium= true;	
			Log.v("Scale", "Success ................");
	 }
    
	

	 /**
	  * Opens the preferences file named by currentUser, so setCurrentUser must run first for a
	  * user's file to be chosen.
	  */
	 private SharedPreferences getSharedPreferencesForCurrentUser() {
	        SharedPreferences settings = getSharedPreferences(currentUser, MODE_PRIVATE);
	        return settings;
	    }

	    private SharedPreferences.Editor getSharedPreferencesEditor() {
	        return getSharedPreferencesForCurrentUser().edit();
	    }

	    String getCurrentUser() {
	        return currentUser;
	    }

	    public void setCurrentUser(String currentUser) {
	        this.currentUser = currentUser;
	    }
	 

	
	 @Override
	    public void onServiceConnected(ComponentName name, IBinder service) {
	        Log.i("moto", "MarketBillingService connected.");
	    }

	    @Override
	    public void onServiceDisconnected(ComponentName name) {
	        // Only logs when the connection drops; no rebind is attempted here.
	        Log.i("moto", "MarketBillingService NOT connected.");
	    }


}
