/*
 * Runs the screen where the user builds a food picture on a DrawPicture canvas by choosing items
 * from eight categories. A ViewFlipper holds two pages of category buttons. Tapping a category
 * fills a scrolling four-column grid through makeTable and createImageView. Tapping a grid item
 * hands its drawable id to the canvas through an add method picked by the open category, and for
 * some items keeps that id in mirror so the mirror button can add it again. Static fields such as
 * transformBar, lockBtn, scaleW/scaleH, backgroundID, the flip flags and userHasDeleted are
 * exposed through static members, so they outlive any one instance. Next on the second page saves
 * the canvas group and starts FoodHandler.
 */
package com.game.cakemaker2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.chartboost.sdk.ChartBoost;
import com.game.cakemaker2.data.DataRepository;
import com.game.cakemaker2.ui.DrawPicture;
import com.game.cakemaker2.ui.Picture;
import com.game.cakemaker2.ui.StorePicture;
import com.torlarix.android.cake2.R;

import java.util.ArrayList;

public class FoodMaker extends Activity {

	private ImageButton mirrorButton;
	private TableLayout colorTable;
	private ProgressDialog dialog;
	/**
	 * Static so that setLockButton and setLockButtonOff can change its image without an instance;
	 * it holds the button found by the most recent onCreate.
	 */
	private static ImageButton lockBtn;
	/**
	 * Comes from the "canvasHeight" intent extra, which is -1 when absent, or from the saved
	 * bundle; it picks the category button height and is forwarded to FoodHandler.
	 */
	private static int canvasHeight;
	private static int mScale;

	/**
	 * Set to true by the flip button just before the canvas is invalidated; public and static, so
	 * it is visible to any class.
	 */
	public static boolean flipObjFoward = false;
	public static boolean flipObjBack = false;

	private ViewFlipper flipper;
	private static RelativeLayout transformBar;
	/**
	 * Zoom buttons add or subtract 5 from both scaleW and scaleH per tap with no bounds, so
	 * repeated zoom-out makes them negative; resetScale returns both to 0.
	 */
	public static int scaleW;
	public static int scaleH;
	/**
	 * 0 means the interstitial may still be requested on the first move to page two, after which
	 * it becomes 1; premium users get 100, so any non-zero value suppresses it for the rest of the
	 * process.
	 */
	public static int sawAd=0;
	private AudioManager audio;

	/**
	 * postToast shows its toast only while this is true and clears it after showing.
	 */
	private boolean sawIt;
	private boolean sawItS;
    private RelativeLayout relativeLayout;
    
    private String chooseName;
    private String objName;
    
	private ScrollView materialSelector;
	/**
	 * True on a fresh launch so onResume opens the "dish" grid exactly once; a restored instance
	 * sets it false in onCreate.
	 */
	private boolean first = true;
	
	private ArrayList<Picture> allPic = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack1 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack2 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack3 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack4 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack5 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack6 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack7 = new ArrayList<Picture>();
	
	private ImageButton backButton;
	private ImageButton nextButton;
	private ImageButton redoButton;
	
	private ImageButton resetButton;
	private ImageButton colorBtn;
	private ImageButton zoomInBtn;
	private ImageButton zoomOutBtn;
	private ImageButton flipBtn;
	private ImageButton delBtn;
	private ImageButton colorPickerHeadBtn;
	private ImageButton colorBtn0;
	private ImageButton colorBtn1;
	private ImageButton colorBtn2;
	private ImageButton colorBtn3;
	private ImageButton colorBtn4;
	private ImageButton colorBtn5;
	private ImageButton colorBtn6;
	private ImageButton colorBtn7;
	private ImageButton colorBtn8;
	private ImageButton colorBtn9;
	private ImageButton colorBtn10;
	private ImageButton colorBtn11;
	private ImageButton colorBtn12;
	private ImageButton colorBtn13;
	private ImageButton colorBtn14;
	private ImageButton colorBtn15;
	private ImageButton colorBtn16;
	private ImageButton colorBtn17;
	private ImageButton colorBtn18;
	private ImageButton colorBtn19;
	private boolean turnOffmirror;
	
	/**
	 * Resource id of the chosen wall, with 0 meaning the default pink_wall; onCreate, onResume and
	 * onSaveInstanceState all reapply the canvas background from this value.
	 */
	public static int backgroundID=0;
	private DataRepository dataRepo;
	private DrawPicture canvas;
	/**
	 * Drawable id the mirror button re-adds, with 0 meaning nothing is stored; set by an item tap
	 * only when turnOffmirror stayed false.
	 */
	private int mirror=0;
	/**
	 * Tracks which flipper page is visible; the back and next buttons branch on it and it is saved
	 * across recreation.
	 */
	private boolean isFlipperOnGroupOne=true;
    private boolean hasPremium=false;
    int label = 0;
    
	/**
	 * Declaration order matters: values()[0] (dish) is the default grid, indices 0 to 3 go on the
	 * first flipper page, and toString() builds both drawable names such as "dishbutton" and the
	 * chooseName strings compared throughout.
	 */
	private enum material {dish,icecream,skrups,toppings,goodies,grossout,extras,veg};
	/**
	 * When true, onStart or onResume clears the canvas and background back to pink_wall, then
	 * resets the flag.
	 */
	public static boolean userHasDeleted=false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        LayoutInflater factory = LayoutInflater.from(getApplicationContext());
        View v = factory.inflate(R.layout.main, null);
        this.setContentView(v);
        
		// A true "removeads" preference marks the user as premium, which removes the lock overlays
		// and blocks the interstitial.
		SharedPreferences preferences = getSharedPreferences("removeads",MODE_PRIVATE);
        hasPremium=preferences.getBoolean("removeads", false);
        
        if(hasPremium==true)
        	sawAd=100;
        
		//get the DataRepo
		dataRepo = ((DataRepository) getApplicationContext());
		backButton = (ImageButton) findViewById(R.id.button1);
		resetButton = (ImageButton) findViewById(R.id.button2);
		mirrorButton = (ImageButton) findViewById(R.id.button3);
		redoButton = (ImageButton) findViewById(R.id.button4);
		nextButton = (ImageButton) findViewById(R.id.button5);
		
		// Scroll Area
		flipper = (ViewFlipper) findViewById(R.id.flipper);

		// Store a reference to the canvas (for hide/show)
		canvas = (DrawPicture) findViewById(R.id.canvas);
		
		materialSelector = (ScrollView) findViewById(R.id.materialSelector);
		materialSelector.setScrollbarFadingEnabled(true);
		materialSelector.setFillViewport(true);
		
		colorBtn = (ImageButton) findViewById(R.id.Color);
		lockBtn = (ImageButton) findViewById(R.id.TapToLock);
		zoomInBtn = (ImageButton) findViewById(R.id.ZoomIn);
		zoomOutBtn =(ImageButton)findViewById(R.id.ZoomOut);
		flipBtn=(ImageButton) findViewById(R.id.Flip);

		
		delBtn =(ImageButton) findViewById(R.id.X);
		colorBtn0=(ImageButton) findViewById(R.id.c0);
		colorBtn1=(ImageButton) findViewById(R.id.c1);
		colorBtn2=(ImageButton) findViewById(R.id.c2);
		colorBtn3=(ImageButton) findViewById(R.id.c3);
		colorBtn4=(ImageButton) findViewById(R.id.c4);
		colorBtn5=(ImageButton) findViewById(R.id.c5);
		colorBtn6=(ImageButton) findViewById(R.id.c6);
		colorBtn7=(ImageButton) findViewById(R.id.c7);
		colorBtn8=(ImageButton) findViewById(R.id.c8);
		colorBtn9=(ImageButton) findViewById(R.id.c9);
		colorBtn10=(ImageButton) findViewById(R.id.c10);
		colorBtn11=(ImageButton) findViewById(R.id.c11);
		colorBtn12=(ImageButton) findViewById(R.id.c12);
		colorBtn13=(ImageButton) findViewById(R.id.c13);
		colorBtn14=(ImageButton) findViewById(R.id.c14);
		colorBtn15=(ImageButton) findViewById(R.id.c15);
		colorBtn16=(ImageButton) findViewById(R.id.c16);
		colorBtn17=(ImageButton) findViewById(R.id.c17);
		colorBtn18=(ImageButton) findViewById(R.id.c18);
		colorBtn19=(ImageButton) findViewById(R.id.c19);
		
		colorPickerHeadBtn=(ImageButton) findViewById(R.id.chead);
		colorTable = (TableLayout) findViewById(R.id.tableLayoutColor);
		colorTable.setVisibility(View.GONE);
		transformBar=(RelativeLayout) findViewById(R.id.linearlayoutforButtorLine);
		transformBar.setVisibility(View.GONE);
		canvas.setBackgroundResource(R.drawable.pink_wall);
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		relativeLayout = (RelativeLayout) findViewById(R.id.mainad);				
		canvas.setBackgroundResource(R.drawable.pink_wall);

		// On recreation the picture groups are reloaded from the application-wide DataRepository,
		// and the flipper page, mirror item, chosen category and canvas height come from the bundle
		// written in onSaveInstanceState.
		if(savedInstanceState!=null)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			// This display height is replaced a few lines below by the value saved in the bundle.
			canvasHeight = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
			
            if(FoodMaker.backgroundID>0)
            {
				canvas.setBackgroundResource(backgroundID);

            }
            else {

                canvas.setBackgroundResource(R.drawable.pink_wall);
            }
            // Picture lists are re-fetched from the application object before the redraw, since
            // the saved bundle carries only page, mirror, category and height.
            getPictureGroup();
            canvas.invalidate();
            
			isFlipperOnGroupOne = savedInstanceState.getBoolean("isFlipperOnGroupOne",true);
			mirror = savedInstanceState.getInt("mirror");
			chooseName = savedInstanceState.getString("chooseName");
			canvasHeight=savedInstanceState.getInt("canvasHeight");
			// A restored mirror item is shown as its full drawable with MATRIX scaling, not the
			// 0.4-scaled bitmap built when an item is tapped.
			if(mirror!=0)
			{
				mirrorButton.setScaleType(ScaleType.MATRIX);
				mirrorButton.setImageResource(mirror);
			}
			first=false;
			resumeSound();
		}
		else
		{
			// Fresh launch: a missing extra yields -1, which falls into the WRAP_CONTENT spacing
			// case below.
			canvasHeight = getIntent().getIntExtra("canvasHeight", -1);
			first = true;
		}

		// By default, don't show table
		materialSelector.setVisibility(View.INVISIBLE);
		materialSelector.removeAllViews();

		// ******************ITEM SELECTOR************************
		OnClickListener listener = new OnClickListener() {
			public void onClick(View v) {

				dataRepo.playTone("select_category");
				colorTable.setVisibility(View.GONE);

				// If the same category is tapped while its selector is shown, hide it
				if ((v.getTag().toString().equals(chooseName))&& (materialSelector.getVisibility() == View.VISIBLE)) {
					materialSelector.setVisibility(View.INVISIBLE);
					materialSelector.removeAllViews();
	
				// Otherwise show the items of the selected category
				} else {
					materialSelector.setVisibility(View.VISIBLE);
					materialSelector.removeAllViews();

					// The button tag is a material constant, so its toString gives the category
					// name, for example "icecream", which later selects the add method.
					chooseName=v.getTag().toString();
					Log.i("moto", "Name of Menu Item " + chooseName);
					makeTable((material) v.getTag());

					// Every category other than dish hides the transform bar; choosing dish leaves
					// its visibility unchanged.
					if(chooseName.equals("skrups")||chooseName.equals("toppings")||chooseName.equals("goodies")||chooseName.equals("grossout")||chooseName.equals("extras")||chooseName.equals("veg")||chooseName.equals("icecream"))
					{
						transformBar.setVisibility(View.GONE);
					}
				}
			}
		};
		// ******************ITEM SELECTOR END************************
		
		// Make the flips
		LinearLayout layout1 = new LinearLayout(this);
		LinearLayout layout2 = new LinearLayout(this);
		
		// If the canvas is larger, then use bigger spacing between scroll table items
	    LinearLayout.LayoutParams lp;
		// Only heights above 1005 get 120-pixel buttons and exactly 1004 gets 100; for example
		// 1005 or -1 both end up with WRAP_CONTENT.
		if(canvasHeight>1005)
		{
			lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					120, 1);
		}else if(canvasHeight==1004)
		{
			lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					100, 1);
		}else
		{
			lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, 1);
		}

		for (int x = 0; x < material.values().length; x++) {
			ImageButton btn = new ImageButton(this);
			// Builds names such as "dishbutton"; getIdentifier returns 0 when no such drawable
			// exists.
			String strName = "com.torlarix.android.cake2:drawable/"+ material.values()[x].toString()+ "button";
			int ressp = this.getResources().getIdentifier(strName, null, null);
			btn.setBackgroundResource(ressp);
			btn.setTag(material.values()[x]);
			btn.setOnClickListener(listener);
			
			// Eight constants split four and four: dish, icecream, skrups and toppings on page
			// one; goodies, grossout, extras and veg on page two.
			if (x <= 3)
				layout1.addView(btn,lp);

			else
				layout2.addView(btn,lp);
		}

		flipper.addView(layout1);
		flipper.addView(layout2);
		flipper.setInAnimation(AnimationUtils.loadAnimation(this,android.R.anim.slide_in_left));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(this,android.R.anim.slide_out_right));
		
		// Restores the second page after recreation, since both pages were just rebuilt with the
		// first one showing.
		if(!isFlipperOnGroupOne)
			flipper.showNext();

		nextButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				
				// From page one this only flips to page two, requesting the interstitial the first
				// time while sawAd is 0; from page two it saves the canvas group and opens
				// FoodHandler, passing canvasHeight and "from"="maker".
				if (isFlipperOnGroupOne) {
					flipper.showNext();
					isFlipperOnGroupOne = false;
					if(sawAd==0)
					{
						showChartBoost();
						sawAd = 1;
					}
				} else
				{
					canvas.savePictureGroup();
					Intent intent = new Intent(FoodMaker.this, FoodHandler.class);
					//Pass the height of the canvas to the FoodHandler
					intent.putExtra("canvasHeight", canvasHeight);
					intent.putExtra("from", "maker");
					startActivity(intent);
				}
			}
		});
		
		
		colorBtn.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				Log.i("moto", "open colors ");
				colorTable.setVisibility(View.VISIBLE);
				canvas.invalidate();
				
			}
		});
		
		delBtn.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				Log.i("moto", "del ");
				canvas.delPic();
				canvas.invalidate();
				transformBar.setVisibility(View.GONE);
			
			}
		});
		
		// Sets the locked image first, then asks the canvas to lock the current picture.
		lockBtn.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				
				Log.i("moto", "Locked!");
				
				lockBtn.setImageResource(R.drawable.lockbotton);
				canvas.lockPic();
				canvas.invalidate();
				
			}
		});

		zoomInBtn.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				
				Log.i("moto", "Zoom In");
				// Both static scale fields move together, so width and height stay the same
				// distance from each other.
				scaleH+=5;
				scaleW+=5;
				canvas.invalidate();
			}
		});

		zoomOutBtn.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				
				Log.i("moto", "Zoom Out");
				scaleH-=5;
				scaleW-=5;
				canvas.invalidate();
			}
		});

		colorPickerHeadBtn.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				colorTable.setVisibility(View.GONE);
			}
		});
		
		// Each palette button cN maps to canvas.selectColor(N+1), so c0 to c19 send indices 1 to
		// 20, and every one closes the palette afterwards.
		colorBtn0.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(1);
				colorTable.setVisibility(View.GONE);
			}
		});
		
		colorBtn1.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(2);
				colorTable.setVisibility(View.GONE);
			}
		});
		
		colorBtn2.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");

				canvas.selectColor(3);
				colorTable.setVisibility(View.GONE);
			}
		});
		
		colorBtn3.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");

				canvas.selectColor(4);
				colorTable.setVisibility(View.GONE);
			}
		});

		colorBtn4.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(5);
				colorTable.setVisibility(View.GONE);
			}
		});

		colorBtn5.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(6);
				colorTable.setVisibility(View.GONE);
			}
		});
		
		colorBtn6.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(7);
				colorTable.setVisibility(View.GONE);
			}
		});
		
		colorBtn7.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(8);
				colorTable.setVisibility(View.GONE);
			}
		});
		
		colorBtn8.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(9);
				colorTable.setVisibility(View.GONE);
			}
		});
		
		colorBtn9.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(10);
				colorTable.setVisibility(View.GONE);
			}
		});
		
		colorBtn10.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				
				canvas.selectColor(11);
				colorTable.setVisibility(View.GONE);
			}
		});

		colorBtn11.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(12);
				colorTable.setVisibility(View.GONE);
			}
		});

		colorBtn12.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(13);
				colorTable.setVisibility(View.GONE);
			}
		});
		
		colorBtn13.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(14);
				colorTable.setVisibility(View.GONE);
			}
		});
		
		colorBtn14.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(15);
				colorTable.setVisibility(View.GONE);
			}
		});
		
		colorBtn15.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(16);
				colorTable.setVisibility(View.GONE);
			}
		});
		
		colorBtn16.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(17);
				colorTable.setVisibility(View.GONE);
			}
		});
		
		colorBtn17.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(18);
				colorTable.setVisibility(View.GONE);
			}
		});
		
		colorBtn18.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(19);
				colorTable.setVisibility(View.GONE);
			}
		});

		
		colorBtn19.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				canvas.selectColor(20);
				colorTable.setVisibility(View.GONE);
			}
		});

		
		flipBtn.setOnClickListener(new OnClickListener() {
						
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				
				colorTable.setVisibility(View.GONE);
				Log.i("moto", "Flip");
				
				// The flag is only ever raised here; repeated taps leave it true and just request
				// another redraw.
				if(!flipObjFoward){
					flipObjFoward=true;	
				}			
				canvas.invalidate();				
			}
		});

		
		mirrorButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("short_tick");
				colorTable.setVisibility(View.GONE);
				
				// Nothing happens when no item is stored or when DrawPicture.stopAddIs is true.
				if(mirror!=0&&!DrawPicture.stopAddIs)
				{
					// The add method is picked from the category currently open, not the one the
					// stored item came from; with dish open no branch matches, so nothing is
					// added.
					if(chooseName.equals("icecream"))
					{
						canvas.addPicture(mirror);
						canvas.invalidate();
					}
					else if(chooseName.equals("skrups"))
					{
						canvas.addPictureBack2(mirror);
						canvas.invalidate();
					}
					else if(chooseName.equals("toppings"))
					{
						canvas.addPictureBack3(mirror);
						canvas.invalidate();
					}
					else if(chooseName.equals("goodies"))
					{
						canvas.addPictureBack4(mirror);
						canvas.invalidate();
					}
					else if(chooseName.equals("grossout"))
					{
						canvas.addPictureBack5(mirror);
						canvas.invalidate();
					}
					else if(chooseName.equals("extras"))
					{
						canvas.addPictureBack6(mirror);
						canvas.invalidate();
					}
					else if(chooseName.equals("veg"))
					{
						canvas.addPictureBack7(mirror);
						canvas.invalidate();
					}
				}
			}
		});

		resetButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("delete");
				colorTable.setVisibility(View.GONE);
				
					 // Clears the canvas queue and returns both the view background and
					 // backgroundID to the pink_wall default.
					 canvas.resetPictureQuene();
					 canvas.setBackgroundResource(R.drawable.pink_wall);
					 backgroundID=0;
					canvas.invalidate();
			}
			
		});
		
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				colorTable.setVisibility(View.GONE);
			

				// On page one, back leaves for CakeMaker2Activity with CLEAR_TOP and finishes this
				// screen; on page two it only returns to page one.
				if (isFlipperOnGroupOne) {
					Intent i = new Intent(FoodMaker.this, CakeMaker2Activity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
				else {
					flipper.showPrevious();
					isFlipperOnGroupOne = true;
				}

			}
		});

		// On click listener for redo button
		redoButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				colorTable.setVisibility(View.GONE);
				
				dataRepo.playTone("undo");
				// Delegates the history step to canvas.redoHandle; the tone played is "undo".
				canvas.redoHandle();
				canvas.invalidate();
			}
		});
	}// END ONCREATE

	// This method turns on the transform bar
	public static void turnOnColorPicker() {
		// Uses the transformBar stored by the last onCreate, so calling this before any instance
		// is created fails on a null view.
		transformBar.setVisibility(View.VISIBLE);
	}

	// This method turns off the transform bar
	public static void turnOffColorPicker() {
		transformBar.setVisibility(View.GONE);
	}

	protected void onResume() {
		super.onResume();
		// On the first resume, opens the dish grid so the selector is not empty at start.
		if(first)
		{
			materialSelector.setVisibility(View.VISIBLE);
			materialSelector.removeAllViews();
			chooseName="dish";
			makeTable(material.values()[0]);
			first = false;
		}
			
		// Deletion path: clear the flag first, then reset the background and canvas queue;
		// otherwise reapply the stored wall or pink_wall.
		if(userHasDeleted)
		{
			userHasDeleted=false;
           
				canvas.setBackgroundResource(R.drawable.pink_wall);
                backgroundID=0;
			canvas.resetPictureQuene();
			System.gc();
            
        }
        else {
            if(FoodMaker.backgroundID>0)
            {
                canvas.setBackgroundResource(backgroundID);
            }
            else {
                canvas.setBackgroundResource(R.drawable.pink_wall);
            }
        }

		canvas.invalidate();
	}// END ONRESUME

	/**
	 * This method handles what happens to the activity when the user rotates the screen.
	 */
    @Override
  protected void onSaveInstanceState(Bundle outState) {  
	  super.onSaveInstanceState(outState);
      // Only the first picture group is written out; each entry is copied into a StorePicture with
      // its eat flag, resource id and coordinates.
      DataRepository dataRepo = ((DataRepository) getApplicationContext());
      ArrayList<Picture> allPic = dataRepo.getPictureGroup();
      ArrayList<Picture> allPicBack = dataRepo.getPictureGroup2();

      // Create temp list to store actvity data that can be serialized
      ArrayList<StorePicture> tempPic = new ArrayList<StorePicture>();
      
      // For all pictures in the activity
			for (int i = 0; i < allPic.size(); i++) {
				StorePicture temp = new StorePicture();

				if (allPic.get(i) != null) {
					// Store the Pictures' state in StorePicture object
					temp.setCanEat(allPic.get(i).isCanEat());
					temp.setRid(allPic.get(i).getRid());
					temp.setCoordX(allPic.get(i).getCoordX());
					temp.setCoordY(allPic.get(i).getCoordY());
					// Add to arrayList
					tempPic.add(temp);
				} else
					tempPic.add(null);
			}

    	outState.putSerializable("foodMaker", tempPic);
    	outState.putInt("mirror", mirror);
    	outState.putString("chooseName", chooseName);
    	outState.putBoolean("isFlipperOnGroupOne", isFlipperOnGroupOne);
    	outState.putInt("canvasHeight", this.canvasHeight);
        // Also reapplies the current wall to the canvas while saving.
        if(FoodMaker.backgroundID>0)
        {
            canvas.setBackgroundResource(backgroundID);
        }
        else {
            canvas.setBackgroundResource(R.drawable.pink_wall);
        }
        canvas.invalidate();
	}
    
    /**
	 * Reloads the sounds if the sound pool is empty
	 */
    private void resumeSound() {
		// Sounds are reloaded only when the map is empty, so repeated calls do not reload them.
		if (dataRepo.getSoundPoolMap().size() == 0)
			dataRepo.resumeSound();
	}
    

	
	/*********************make***table*************************/
	public void makeTable(Object tag) {

		// tag must be a material constant or the cast throws ClassCastException; total is the
		// length of that category's ItemsList array.
		int total = getMaterialNum((material) tag);

		TableLayout tableLayout = new TableLayout(this);


		// Row count is total divided by 4, rounded up; for example 22 items give 22/4+1 = 6 rows,
		// five full and a last row of 22-20 = 2.
		int i;
		View nextItem;
		
		// if a row has 4 elements
		if (total % 4 == 0)
			i = total / 4;

		// if a row has less than 4 elements
		else
			i = total / 4 + 1;

		// for each row
		for (int x = 0; x < i; x++) {
			TableRow tableRow = new TableRow(this);
			// Items left for this row, capped at 4; for row 5 of 22 items, 22-20 = 2.
			int j;
			
			// if it is a 4-element row
			if ((total - (x * 4)) > 4)
				j = 4;
			// if it is a less than 4-element row
			else
				j = (total - (x * 4));
				
			// For each element in the row
			for (int y = 0; y < j; y++)
			{
				// Grab the element in nextItem
				nextItem = createImageView((material) tag, x, y);

				// If this item is premium-only
				if(((Boolean)((ImageView)nextItem).getTag()) && !hasPremium)
				{
					// Add a blue locker over it
					ImageView lock = new ImageView(this);
					// Lock overlay uses the same quarter-screen-width square as the item, so it
					// covers it exactly.
					lock.setLayoutParams(new TableRow.LayoutParams(
							getWindowManager().getDefaultDisplay().getWidth() / 4,
							getWindowManager().getDefaultDisplay().getWidth() / 4));
					lock.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					lock.setClickable(false);
					lock.setBackgroundResource(R.drawable.blue_lock);
        	
					// layer the two images
					RelativeLayout ll = new RelativeLayout(this);
					// The item is added first and the lock second, so the lock draws on top; the
					// lock is not clickable, so the tap still reaches the item, whose listener
					// shows the premium dialog.
					ll.addView(nextItem);
					ll.addView(lock);
        	
					// add to the grid
					tableRow.addView(ll);
				}
				else
					// Otherwise just add the item and move on
					tableRow.addView(nextItem);
			} // END for y
			tableLayout.addView(tableRow);

		}
		
		//Add an empty view to table to let users scroll to the end of a list
		TableRow empty = new TableRow(this);
		// A transparent quarter-width row is appended after the items so the last real row can
		// scroll fully into view.
		ImageView emptyView = new ImageView(this);
		emptyView.setLayoutParams(new TableRow.LayoutParams(
				getWindowManager().getDefaultDisplay().getWidth() / 4,
				getWindowManager().getDefaultDisplay().getWidth() / 4));
		emptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		emptyView.setBackgroundColor(Color.TRANSPARENT);
		empty.addView(emptyView);
		tableLayout.addView(empty);
		Log.i("Foodmaker!", "emptyview set");

		materialSelector.addView(tableLayout);
	}

	// Creates the specific ImageView at location (x, y) of the table
	private View createImageView(final material tag, int x, int y) {
		// Premium defaults to false; each case reads it from the ItemsList entry at position,
		// which stays in range because the row count came from the same array length.
		boolean isPremium = false;
		int id;
		// Index into the category's item list: with 4 items per row, cell (row 2, column 1) gives
		// position 2*4+1 = 9, which picks ItemsList entry 9 and the drawable its Image names. y is
		// always below 4 here, so the modulo does not change it.
		final int position = x * 4 + (y % 4);
		String name = tag.toString() + position;
		
		// ****************************ITEM IMAGE RESOURCES**************************
		ImageView image = new ImageView(this);
		// Four cells fill a row, each a square one quarter of the screen width.
		image.setLayoutParams(new TableRow.LayoutParams(
				getWindowManager().getDefaultDisplay().getWidth() / 4,
				getWindowManager().getDefaultDisplay().getWidth() / 4));
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		
		//Set background image for selector items
		image.setBackgroundResource(R.drawable.item_pane_un);
			
		// Thumbnail names differ by category: dish uses "thm_wall"+position, icecream uses
		// "thm_"+Image, toppings uses "toppings"+position, and the others use the entry's Image
		// directly.
		switch (tag) {	
		case dish:	
			String strName = "com.torlarix.android.cake2:drawable/"+ "thm_wall" + position;
			id = this.getResources().getIdentifier(strName, null, null);
			image.setImageResource(id);
			isPremium = ItemsList.dishList[position].Premium;
			break;
		case icecream:
			strName = "com.torlarix.android.cake2:drawable/"+ "thm_" + ItemsList.icecreamList[position].Image;
			id = this.getResources().getIdentifier(strName, null, null);
			image.setImageResource(id);
			isPremium = ItemsList.icecreamList[position].Premium;
			break;
		case skrups:
			strName = "com.torlarix.android.cake2:drawable/"+ ItemsList.skrupsList[position].Image;
			id = this.getResources().getIdentifier(strName, null, null);
			image.setImageResource(id);
			isPremium = ItemsList.skrupsList[position].Premium;
			break;
		case toppings:
			strName = "com.torlarix.android.cake2:drawable/"+ "toppings" + position;
			id = this.getResources().getIdentifier(strName, null, null);
			image.setImageResource(id);
			isPremium = ItemsList.toppingsList[position].Premium;
			break;
		case goodies:
			strName = "com.torlarix.android.cake2:drawable/"+ ItemsList.goodiesList[position].Image;
			id = this.getResources().getIdentifier(strName, null, null);
			image.setImageResource(id);
			isPremium = ItemsList.goodiesList[position].Premium;
			break;
		case grossout:
			strName = "com.torlarix.android.cake2:drawable/"+ ItemsList.grossoutList[position].Image;
			id = this.getResources().getIdentifier(strName, null, null);
			image.setImageResource(id);
			isPremium = ItemsList.grossoutList[position].Premium;
			break;
		case extras:
			strName = "com.torlarix.android.cake2:drawable/"+ ItemsList.extrasList[position].Image;
			id = this.getResources().getIdentifier(strName, null, null);
			image.setImageResource(id);
			isPremium = ItemsList.extrasList[position].Premium;
			break;
		case veg:
			strName = "com.torlarix.android.cake2:drawable/"+ ItemsList.vegList[position].Image;
			id = this.getResources().getIdentifier(strName, null, null);
			image.setImageResource(id);
			isPremium = ItemsList.vegList[position].Premium;
			break;
			
		default:
			strName = "com.torlarix.android.cake2:drawable/"+ "dish" + position;
			id = this.getResources().getIdentifier(strName, null, null);
			image.setImageResource(id);
			isPremium = ItemsList.dishList[position].Premium;
			break;
		}
		image.setImageResource(id);
		// The premium Boolean is stored as the view tag; makeTable reads it to add the lock, and
		// the click handler reads it to block the item.
		image.setTag(isPremium);
		
		// ****************************ON CLICK**************************
		image.setOnClickListener(new OnClickListener() {
			// Reset per tap; branches that must not feed the mirror button set it true before the
			// check below.
			public void onClick(View v) {
				turnOffmirror=false;
				dataRepo.playTone("select_item");
				materialSelector.setVisibility(View.INVISIBLE);
				materialSelector.removeAllViews();
				int resID=-1;
				boolean blueLock = (Boolean)v.getTag();
				// Locked premium items open dialog 0 instead of being added; the selector has
				// already been closed either way.
				if(blueLock&&(hasPremium==false))
				{
					showDialog(0);
				}
				else
				{
					if(!DrawPicture.stopAddIs){
						if(chooseName.equals("dish"))
						{


							// Dish taps use the full drawable "wall"+position, not the thumbnail;
							// getResourceEntryName throws Resources.NotFoundException if that
							// lookup returned 0.
							resID = getResources().getIdentifier("com.torlarix.android.cake2:drawable/wall"+position, null,null);
							objName=getResources().getResourceEntryName(resID);
							 Log.i("moto", "name "+getResources().getResourceEntryName(resID));
							 
						// The listed walls are placed with addYouCantEatPic; every other wall
						// becomes the canvas background and is stored in backgroundID. Neither
						// kind is offered to the mirror button.
						if(objName.equals("wall4")||objName.equals("wall5")||objName.equals("wall6")||objName.equals("wall7")||
								objName.equals("wall21")||objName.equals("wall22")||objName.equals("wall23")||objName.equals("wall24")||
								objName.equals("wall25")||objName.equals("wall26")||objName.equals("wall27")||objName.equals("wall28")||
								objName.equals("wall29")||objName.equals("wall30")||objName.equals("wall31")||objName.equals("wall32")||
								objName.equals("wall33")||objName.equals("wall34")||objName.equals("wall35")||objName.equals("wall36")||
								objName.equals("wall37")||objName.equals("wall38")||objName.equals("wall39")||objName.equals("wall40")||
								objName.equals("wall41")||objName.equals("wall42")||objName.equals("wall43")||objName.equals("wall44")||
								objName.equals("wall45"))
						{
							
							turnOffmirror=true;
							canvas.addYouCantEatPic(resID,canvas.getBottom(),canvas.getLeft(),canvas.getRight());
							canvas.invalidate();
							
						}
						else
						{
							turnOffmirror=true;
							canvas.addBackground(resID,canvas.getBottom(),canvas.getLeft(),canvas.getRight());

							canvas.setBackgroundResource(resID);
							backgroundID=resID;
						
						}
							
						
						
						}
							
						else if(chooseName.equals("skrups"))
						{
							resID=getResources().getIdentifier("com.torlarix.android.cake2:drawable/"+ItemsList.skrupsList[position].Image, null, null);
							canvas.addPictureBack2(resID);
							canvas.invalidate();
							
						}
						else if(chooseName.equals("toppings"))
						{
							resID = getResources().getIdentifier("com.torlarix.android.cake2:drawable/toppings"+position, null,null);
							canvas.addPictureBack3(resID);
							canvas.invalidate();
							
						}
						else if(chooseName.equals("goodies"))
						{
							resID = getResources().getIdentifier("com.torlarix.android.cake2:drawable/"+ItemsList.goodiesList[position].Image, null,null);
							canvas.addPictureBack4(resID);
							canvas.invalidate();
							
						}
						else if(chooseName.equals("icecream"))
						{
							resID = getResources().getIdentifier("com.torlarix.android.cake2:drawable/"+ItemsList.icecreamList[position].Image, null,null);
							
							  objName=getResources().getResourceEntryName(resID);
							 
						// Entries icecream87 to icecream94 go through addPicture and stay eligible
						// for the mirror button; other ice creams use addSomething at the canvas
						// edges and are excluded from it.
						if(objName.equals("icecream87")||objName.equals("icecream88")||objName.equals("icecream89")||objName.equals("icecream90")||
							objName.equals("icecream91")||objName.equals("icecream92")||objName.equals("icecream93")||objName.equals("icecream94"))
						{
							
							canvas.addPicture(resID);
							canvas.invalidate();
							
						}
						else
						{
							canvas.addSomething(resID, canvas.getBottom(), canvas.getLeft(), canvas.getRight());
							
							turnOffmirror=true;
							canvas.invalidate();
						
						}
							
							
							
						}
						else if(chooseName.equals("grossout"))
						{
							resID = getResources().getIdentifier("com.torlarix.android.cake2:drawable/"+ItemsList.grossoutList[position].Image, null,null);
							canvas.addPictureBack5(resID);
							canvas.invalidate();
							
						}
						else if(chooseName.equals("extras"))
						{
							resID = getResources().getIdentifier("com.torlarix.android.cake2:drawable/"+ItemsList.extrasList[position].Image, null,null);
							canvas.addPictureBack6(resID);
							canvas.invalidate();
							
						}					
						else if(chooseName.equals("veg"))
						{
							resID = getResources().getIdentifier("com.torlarix.android.cake2:drawable/"+ItemsList.vegList[position].Image, null,null);
							canvas.addPictureBack7(resID);
							canvas.invalidate();
							
						}
					
						
						// Builds the mirror thumbnail at 0.4 scale, so a 200x150 drawable becomes
						// 80x60; the scaleW and scaleH here are local floats, not the static zoom
						// fields.
						if(turnOffmirror==false)
						{
							mirror=resID;
							mirrorButton.setScaleType(ScaleType.CENTER_INSIDE);
							
							Matrix matrix = new Matrix();
							float scaleW = (float) 0.4;
							float scaleH = (float) 0.4;
							matrix.postScale(scaleW, scaleH);
							Bitmap bmp = BitmapFactory.decodeResource(getResources(), resID);

							Bitmap newbm = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),bmp.getHeight(), matrix, true);
							mirrorButton.setImageBitmap(newbm);
						}
					}
				}
			}
		});
		return image;
	}

	/**
	 * Maps a category to its ItemsList array length; every constant has its own case, so the
	 * default of 22 is reached only by a constant added without one.
	 */
	private int getMaterialNum(material tag) {

		int total;
		switch (tag) {
		case dish:

			total = ItemsList.dishList.length;

			break;
		case icecream:

			total = ItemsList.icecreamList.length;

			break;
		case skrups:

			total = ItemsList.skrupsList.length;

			break;
		case toppings:

			total = ItemsList.toppingsList.length;

			break;
		case goodies:

			total = ItemsList.goodiesList.length;

			break;
		case grossout:

			total = ItemsList.grossoutList.length;

			break;
		case extras:

			total = ItemsList.extrasList.length;

			break;
		case veg:

			total = ItemsList.vegList.length;

			break;
		default:
			total = 22;

			break;
		}

		return total;
	}

	
	


	/**
	 * Returns both zoom offsets to zero.
	 */
	public static void resetScale() {
		scaleH=0;
		scaleW=0;
	}
	
	public static void setLockButton()
	{
		lockBtn.setImageResource(R.drawable.lockbotton);
		
	}
	public static void setLockButtonOff()
	{
		lockBtn.setImageResource(R.drawable.lockbottonnot);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnVal;
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					 AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			returnVal = true;
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
			AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			returnVal = true;
			break;
		case KeyEvent.KEYCODE_BACK:
			dataRepo.playTone("button_press");
			finish();
			returnVal = true;
			break;

		default:
			returnVal = false;
			break;
		}
		
		return returnVal;
	}

	public void onStart() {
		super.onStart();
		// onStart runs before onResume, so when userHasDeleted is set the reset happens here and
		// onResume then sees the flag already cleared.
		CakeMaker2Activity.state = "moreGamesButton";

		if(userHasDeleted)
			{
			userHasDeleted=false;
            backgroundID=0;
            canvas.setBackgroundResource(R.drawable.pink_wall);
			canvas.resetPictureQuene();
			System.gc();
                
            }
	}
	
	@Override
    protected void onStop() {
        super.onStop();
        System.gc();
                
    }
	
	@Override
    public void onPause() {
    super.onPause();
    System.gc();

    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
        
		// Detaches the canvas from the mainad layout as the activity is destroyed.
		relativeLayout.removeView(canvas);
        
    }
	
	/**
	 * Inflates the customtoast layout with the app icon and the given text and shows it centred
	 * vertically for a short duration.
	 */
	public void postToast(String st)
	{


		if(sawIt)
		{
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.customtoast,
		                               (ViewGroup) findViewById(R.id.toast_layout_root));

		ImageView image = (ImageView) layout.findViewById(R.id.ofimage);
		image.setImageResource(R.drawable.icon);
		TextView text = (TextView) layout.findViewById(R.id.oftextpop);
		text.setText(st);


		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
		sawIt=false;
		}
	}
	
	/**
	 * Group getters do not follow field order: allPic takes group 1, allPicBack group 8,
	 * allPicBack1 to allPicBack6 take groups 2 to 7, and allPicBack7 takes group 9.
	 */
	public void getPictureGroup() {
		allPic = dataRepo.getPictureGroup();
		allPicBack = dataRepo.getPictureGroup8();
		allPicBack1 = dataRepo.getPictureGroup2();
		allPicBack2 = dataRepo.getPictureGroup3();
		allPicBack3 = dataRepo.getPictureGroup4();
		allPicBack4 = dataRepo.getPictureGroup5();
		allPicBack5 = dataRepo.getPictureGroup6();
		allPicBack6 = dataRepo.getPictureGroup7();
		allPicBack7 = dataRepo.getPictureGroup9();
		
	}
	/**
	 * Configures the shared ChartBoost instance with this activity and the id and signature held
	 * in DataRepository, then requests the interstitial for the "Second Items" location.
	 */
	public void showChartBoost(){
		ChartBoost cb = ChartBoost.getSharedChartBoost();
		cb.setContext(this);
		cb.setAppId(DataRepository.chartBoostID);
		cb.setAppSignature(DataRepository.chartBoostSign);
		cb.loadInterstitial( "Second Items" );
	}
}
