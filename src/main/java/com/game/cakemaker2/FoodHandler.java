/*
 * Shows the finished cake on a ViewForFoodHandler canvas and lets the user go back, throw it away,
 * share it, upload it or keep it in the fridge. savaEatPic builds the shared image
 * outpath/facebook.png from the background, the frame and a shrunken copy of the canvas bitmap;
 * the mail, login-button and upload paths all call it first and stop when it returns -1. The
 * fridge path instead writes a private pic file with saveBitmapToPng and then records which
 * pictures made it up with savePngInformation. State is shared through the DataRepository
 * application object (picture group, sound, file counter) and the static FoodMaker fields
 * backgroundID, sawAd and userHasDeleted. Leaving by the back button or back key is refused while
 * KeyboardIsOpen is set or the heap check fails.
 */
package com.game.cakemaker2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chartboost.sdk.ChartBoost;
import com.facebook.BaseDialogListener;
import com.facebook.BaseRequestListener;
import com.facebook.LoginButton;
import com.facebook.SessionEvents;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;
import com.game.cakemaker2.data.DataRepository;
import com.game.cakemaker2.ui.Picture;
import com.game.cakemaker2.ui.StorePicture;
import com.game.cakemaker2.ui.ViewForFoodHandler;
import com.torlarix.android.cake2.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodHandler extends Activity {
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private ImageButton adsBtn;

	public static boolean sawAd = false;
	/**
	 * Set by the garbage button and cleared in onStart; while true the fridge button refuses to
	 * save.
	 */
	private boolean userHasDeleted;
	/**
	 * Holds the background scale matrix from the most recent savaEatPic call.
	 */
	private Matrix matrixScale;
	private boolean savepickDone;
	/**
	 * Height handed to the view's first or recovered draw: the "canvasHeight" intent extra (-1
	 * when absent) on a fresh start, the display height on re-creation.
	 */
	private int canvasHeight;
	/**
	 * Used only to test which pic numbers already exist; the write itself goes through
	 * openFileOutput.
	 */
	private final String savedFilePath = "data/data/com.torlarix.android.cake2/files/";
	/**
	 * True only when onCreate received saved state, which selects recoverDraw over firstDraw.
	 */
	private boolean recover = false;
	private int frameHeight;
	private int frameWidth;
	/**
	 * Starts false, so leaving is allowed until a configuration change reports an open hardware
	 * keyboard.
	 */
	private boolean KeyboardIsOpen;
	/**
	 * Folder on external storage that holds facebook.png, the single image every share path sends;
	 * savaEatPic creates it when missing.
	 */
	public static String outpath = Environment.getExternalStorageDirectory()
			.toString() + "/cakemaker2";

	private ViewForFoodHandler handlerView;

	private LinearLayout topbanner;

	private RelativeLayout relative;

	/**
	 * Wraps mFacebook for background requests; SampleDialogListener uses it to fetch a new post.
	 */
	private AsyncFacebookRunner mAsyncRunner;

	private boolean bInitSuccess = false;

	private boolean adsOff = true;

	private ImageButton facebookLinkBtn;

	public AudioManager audio;

	private ProgressDialog dialogFaceBook;

	private Handler mHandler;

	private Facebook mFacebook;

	private LoginButton mLoginButton;

	/**
	 * On successful login the picture is composed and uploaded at once; a failed login is ignored.
	 */
	public class SampleAuthListener implements SessionEvents.AuthListener {
		public void onAuthSucceed() {

			uploadPic();
		}

		public void onAuthFail(String error) {

		}
	}

	/**
	 * The Sample Logout Listener class.
	 * 
	 */
	public class SampleLogoutListener implements SessionEvents.LogoutListener {
		public void onLogoutBegin() {

		}

		public void onLogoutFinish() {

		}
	}

	/**
	 * The Wall Post Request Listener Class.
	 * 
	 */
	public class WallPostRequestListener extends BaseRequestListener {

		/**
		 * Runs on the runner's background thread; JSON or Facebook errors are only logged and
		 * leave message as "<empty>".
		 */
		public void onComplete(final String response, final Object state) {
			Log.d("Facebook-Example", "Got response: " + response);
			String message = "<empty>";
			try {
				JSONObject json = Util.parseJson(response);
				message = json.getString("message");
			} catch (JSONException e) {
				Log.w("Facebook-Example", "JSON Error in response");
			} catch (FacebookError e) {
				Log.w("Facebook-Example",
						"Facebook Error: " + e.getMessage());
			}
			final String text = "Your Wall Post: " + message;
			// Work that touches the UI has to be posted back to the main thread from this
			// callback.
			FoodHandler.this.runOnUiThread(new Runnable() {
				public void run() {

					Log.i("test", "uploaded at \n");
				}
			});
		}
	}

	/**
	 * Upload photo example.
	 */

	public class SampleUploadListener extends BaseRequestListener {

		/**
		 * Reads the "src" field of the upload reply; a parse error skips the UI-thread log
		 * entirely.
		 */
		public void onComplete(final String response, final Object state) {
			JSONObject jsonObject;
			try {
				// process the response here: (executed in background thread)
				Log.i("test", "Response: " + response.toString());
				jsonObject = Util.parseJson(response);
				final String src = jsonObject.getString("src");
				FoodHandler.this.runOnUiThread(new Runnable() {
					public void run() {
						Log.i("test",
								"Hello there, photo has been uploaded at \n" + src);

					}
				});
			} catch (JSONException e) {
				Log.w("Facebook-Example", "JSON Error in response");
			} catch (FacebookError e) {
				Log.w("Facebook-Example",
						"Facebook Error: " + e.getMessage());
			}

		}
	}

	/**
	 * The Sample Dialog Listener Class.
	 * 
	 */
	public class SampleDialogListener extends BaseDialogListener {

		/**
		 * A dialog that returns a post_id triggers a follow-up request for that post; without one
		 * only a log line is written.
		 */
		public void onComplete(Bundle values) {
			final String postId = values.getString("post_id");
			if (postId != null) {
				Log.d("Facebook-Example", "Dialog Success! post_id=" + postId);
				mAsyncRunner.request(postId, new WallPostRequestListener());

			} else {
				Log.d("Facebook-Example", "No wall post made");
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater
				.from(getApplicationContext());

		View v = inflater.inflate(R.layout.foodhandler, null);
		setContentView(v);
		// facebook part
		mLoginButton = (LoginButton) findViewById(R.id.facebooklongin);
		facebookLinkBtn = (ImageButton) findViewById(R.id.facebookLinkBtn);
		facebookLinkBtn.setVisibility(View.INVISIBLE);
		// The application object must be a DataRepository; it is fetched before resumeSound and
		// every click listener that plays tones.
		dataRepo = (DataRepository) this.getApplicationContext();
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// To check premium remove add status

		if (CakeMaker2Activity.hasPremium) {
			hasPremium = true;
		} else {
			hasPremium = false;
		}

		if (!hasPremium) {
			// do chart boost
			showChartBoost();
		}

		// On re-creation the canvas height is taken from the screen instead of the intent, and the
		// sound pool is reloaded if it was emptied.
		if (savedInstanceState != null) {
			DisplayMetrics dm = new DisplayMetrics();
			dm = this.getApplicationContext().getResources()
					.getDisplayMetrics();
			canvasHeight = this.getApplicationContext().getResources()
					.getDisplayMetrics().heightPixels;
			recover = true;
			savepickDone = false;
			resumeSound();
		} else {
			canvasHeight = getIntent().getIntExtra("canvasHeight", -1);
		}
		topbanner = (LinearLayout) findViewById(R.id.toplinear);
		relative = (RelativeLayout) findViewById(R.id.framead);
		adsBtn = (ImageButton) findViewById(R.id.adsBtn);
		mLoginButton = (LoginButton) findViewById(R.id.facebooklongin);
		facebookLinkBtn = (ImageButton) findViewById(R.id.facebookLinkBtn);
		backBtn = (ImageButton) findViewById(R.id.backBtn);
		garbageBoxBtn = (ImageButton) findViewById(R.id.garbageBoxBtn);
		mailBtn = (ImageButton) findViewById(R.id.mailBtn);
		fridgeBtn = (ImageButton) findViewById(R.id.fridgeBtn);

		handlerView = (ViewForFoodHandler) findViewById(R.id.canvasInHandler);
		handlerView.getPictureGroup();
		handlerView.setBackgroundResource(R.drawable.pink_wall);

		// facebook part
		mFacebook = new Facebook(APP_ID);
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);
		// Despite its type, this button does not log in: it composes facebook.png and opens a
		// share chooser with it as an image/png stream.
		mLoginButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				int m_resultID = savaEatPic();// save the bitmap into png file
				if (m_resultID != -1) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					File file = new File(outpath + File.separator
							+ "facebook.png");
					intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "me@example.com" });
					intent.putExtra(Intent.EXTRA_TEXT, "send picture to");
					intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
					intent.setType("image/png");
					Intent mailer = Intent.createChooser(intent,
							"send to facebook");
					startActivity(mailer);
				}
			}

		});

		if (mFacebook.isSessionValid()) {
			Log.i("moto", "Hi,I have being stored to picture");
		}
		// facebook part
		if (!recover) {
			handlerView.firstDraw(canvasHeight);
		} else {
			handlerView.recoverDraw(canvasHeight);
		}
		handlerView.setClickable(true);

		// -1 means the view has no chosen background, so the pink wall set above stays.
		int backgroundID = handlerView.getBackgroundID();
		if (backgroundID != -1) {
			handlerView.setBackgroundResource(backgroundID);
		}
		handlerView.invalidate();

		// Returns to the main screen, clearing activities above it, and finishes this one.
		adsBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				Intent i = new Intent(FoodHandler.this, CakeMaker2Activity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mLoginButton.setVisibility(View.INVISIBLE);
				startActivity(i);
				finish();
			}
		});
		// Offline mode hides both sharing buttons.
		if (CakeMaker2Activity.offLineMode) {
			mLoginButton.setVisibility(View.INVISIBLE);
			facebookLinkBtn.setVisibility(View.INVISIBLE);
		}
		// The toast appears before the upload is attempted; uploadPic composes the image again
		// itself, then the button stays visible only while no session is valid.
		facebookLinkBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				
				Toast.makeText(FoodHandler.this, "Sent to Facebook",
						Toast.LENGTH_SHORT).show();
				savaEatPic();// save the bitmap into png file
				uploadPic();// to share the picture from dir to facebook

				if (mFacebook.isSessionValid()) {
					facebookLinkBtn.setVisibility(View.INVISIBLE);

				} else {
					facebookLinkBtn.setVisibility(View.VISIBLE);
				}
			}

		});
		// The canvas is cleared before the leave check, so it is cleared even when leaving is then
		// refused.
		backBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				mLoginButton.setVisibility(View.INVISIBLE);
				facebookLinkBtn.setVisibility(View.INVISIBLE);
				handlerView.garbageHandle();
				handlerView.invalidate();
				// Leaving is skipped entirely while KeyboardIsOpen is set; this flag is only
				// changed by handleKeyboardChange.
				if (!KeyboardIsOpen) {
					// Both sizes are divided as longs and truncated before becoming floats.
					// Example: native heap 45,000,000 gives 450 and a 65,000,000 max gives 500;
					// 450 >= 0.9 * 500, so the toast is shown and the activity stays open.
					float heapSize = Debug.getNativeHeapAllocatedSize() / 100000;
					final float maxMemory = (float) (Runtime.getRuntime()
							.maxMemory() / 130000);
					Log.v("moto", " HeapSize " + heapSize);
					Log.e("moto", "Max Memory " + maxMemory);
					if (heapSize >= 0.9 * maxMemory) {
						Toast.makeText(FoodHandler.this,
								"Sorry Out of Memory", Toast.LENGTH_SHORT)
								.show();
					} else {
						finish();
					}
				}
			}
		});
		// Resets the wall to pink and sets FoodMaker.backgroundID to -1 so onResume and onStart
		// also pick the pink wall; userHasDeleted blocks fridge saves until the next onStart.
		garbageBoxBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("throw_in_trash");
				handlerView.setBackgroundResource(R.drawable.pink_wall);
				FoodMaker.backgroundID = -1;
				FoodMaker.userHasDeleted = true;
				userHasDeleted = true;
				handlerView.garbageHandle();
				handlerView.invalidate();
			}
		});
		// Same flow as the login button, with an email-oriented text and chooser title.
		mailBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				dataRepo.playTone("short_tick");
				int m_resultID = savaEatPic();// save the bitmap into png file
				if (m_resultID != -1) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					File file = new File(outpath + File.separator
							+ "facebook.png");
					intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "yourfriend@example.com" });
					intent.putExtra(Intent.EXTRA_TEXT, "send picture to email");
					intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
					intent.setType("image/png");
					Intent mailer = Intent.createChooser(intent, "send to mail");
					startActivity(mailer);
				}
			}
		});

		// Saving needs three gates in turn: the view is not in its garbage state, nothing was
		// deleted since onStart, and the heap check passes.
		fridgeBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("freezer");
				if (!handlerView.isGarbage()) {

					if (!userHasDeleted) {
						float heapSize = Debug.getNativeHeapAllocatedSize() / 100000;
						final float maxMemory = (float) (Runtime.getRuntime()
								.maxMemory() / 130000);
						Log.v("moto", " HeapSize " + heapSize);
						Log.e("moto", "Max Memory " + maxMemory);
						if (heapSize >= 0.9 * maxMemory) {
							Toast.makeText(FoodHandler.this,
									"Sorry Out of Memory", Toast.LENGTH_SHORT)
									.show();

						} else {
							// The file is written first because the metadata below is stored in a
							// preferences file named after the returned file name.
							String savedFilename = saveBitmapToPng();
							savePngInformation(savedFilename);
							postToast("Cake Saved to Fridge");
						}
					} else {
						Toast.makeText(FoodHandler.this,
								"Sorry nothing to Save!", Toast.LENGTH_SHORT)
								.show();

					}
				}
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only the hardware-keyboard state of the new configuration is acted on.
		handleKeyboardChange(newConfig.hardKeyboardHidden);
	}

	/**
	 * Reacts to hardKeyboardHidden: an "open" event sets KeyboardIsOpen and a "hidden" event
	 * clears it.
	 */
	private void handleKeyboardChange(int hardKeyboardHidden) {
		// HARDKEYBOARDHIDDEN_UNDEFINED matches no case, so the flag keeps its last value.
		switch (hardKeyboardHidden) {
		case Configuration.HARDKEYBOARDHIDDEN_NO:
			Toast.makeText(getBaseContext(), "Your Keyboard is open! ", Toast.LENGTH_LONG)
					.show();
			Log.i("test", "Your Keyboard is open! ");
			KeyboardIsOpen = true;
			break;
		case Configuration.HARDKEYBOARDHIDDEN_YES:
			Log.i("test", "Your Keyboard is closed " + KeyboardIsOpen);
			KeyboardIsOpen = false;
			break;
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		DataRepository dataRepo = (DataRepository) this
				.getApplicationContext();
		ArrayList<Picture> allPic = dataRepo.getPictureGroup();
		ArrayList<StorePicture> tempPic = new ArrayList<StorePicture>();

		// An empty picture group stores an empty list.
		if (allPic.size() > 0) {
			for (int i = 0; i < allPic.size(); i++) {
				StorePicture temp = new StorePicture();

				if (allPic.get(i) != null) {

					temp.setCanEat(allPic.get(i).isCanEat());
					temp.setRid(allPic.get(i).getRid());
					temp.setCoordX(allPic.get(i).getCoordX());
					temp.setCoordY(allPic.get(i).getCoordY());
					tempPic.add(temp);
				} else {

					// Null slots are kept so every entry keeps its index in the group.
					tempPic.add(null);
				}
			}
		}
		outState.putSerializable("test", tempPic);
		SharedPreferences settings = getSharedPreferences("removeads",
				Context.MODE_PRIVATE);
		hasPremium = settings.getBoolean("removeads", false);
		outState.putInt("canvasHeight", canvasHeight);
	}

	// This function is to resume the following aspects of the activity:
	// (1) The sound.
	private void resumeSound() {

		// Sound is reloaded only when the pool map is empty, so repeated calls do not reload it.
		if (dataRepo.getSoundPoolMap().size() == 0) {
			dataRepo.resumeSound();
		}
	}

	/**
	 * Writes one preferences file named after the PNG, with keys prefixed by that name, e.g.
	 * "pic3.pngdishId". Slot 0 gives dishId and canEat, slot 2 backdishId, slot 1 wallId; a null
	 * slot stores -1. When slot 0 is null, backdishId and canEat are not written; when it is set,
	 * the group needs at least three entries.
	 */
	protected void savePngInformation(String savedFilename) {

		SharedPreferences settings = getSharedPreferences(savedFilename,
				Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = settings.edit();

		if (dataRepo.getPictureGroup().get(0) == null) {
			editor.putInt(savedFilename + "dishId", -1);

		} else {

			editor.putInt(savedFilename + "dishId",
					(dataRepo.getPictureGroup().get(0)).getRid());

			if (dataRepo.getPictureGroup().get(2) == null) {
				editor.putInt(savedFilename + "backdishId", -1);

			} else {

				editor.putInt(savedFilename + "backdishId",
						(dataRepo.getPictureGroup().get(2)).getRid());
			}

			if ((dataRepo.getPictureGroup().get(0)).isCanEat()) {
				editor.putBoolean(savedFilename + "canEat", true);
			} else {
				editor.putBoolean(savedFilename + "canEat", false);
			}

		}
		if (dataRepo.getPictureGroup().get(1) == null) {
			editor.putInt(savedFilename + "wallId", -1);

		} else {
			editor.putInt(savedFilename + "wallId", (dataRepo.getPictureGroup()
					.get(1)).getRid());
		}
		if (editor != null) {
			editor.commit();
		}

	}

	/**
	 * Finds the first free number from dataRepo.stroePicId up and writes the canvas bitmap there.
	 * Example: counter 2 with pic2.png present and pic3.png absent writes pic3.png, leaves the
	 * counter at 4 and returns "pic3.png". Returns null when compression fails.
	 */
	protected String saveBitmapToPng() {
		FileOutputStream os = null;
		String outputFileName = null;
		Bitmap storeBitmap = handlerView.getStoreBitmap();
		if (storeBitmap != null) {
			File pic = new File(savedFilePath + "pic" + dataRepo.stroePicId
					+ ".png");
			// pic is such as pic0.png, pic1.png ,pic2.png etc.

			while (pic.exists()) {

				dataRepo.stroePicId++;
				pic = new File(savedFilePath + "pic" + dataRepo.stroePicId
						+ ".png");
			}

			try {
				os = openFileOutput(
						"pic" + dataRepo.stroePicId + ".png",
						Context.MODE_PRIVATE);

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// PNG is lossless, so Android ignores the quality argument of 20.
			if (storeBitmap.compress(CompressFormat.PNG, 20, os)) {
				dataRepo.stroePicId++;

			} else {
				return null;
			}
			try {
				os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		outputFileName = "pic" + (dataRepo.stroePicId - 1) + ".png";

		return outputFileName;
	}

	/**
	 * Builds the shareable image in outpath/facebook.png by layering the scaled background, then
	 * the frame, then the cake shrunk and centred inside the frame. Returns 0 once the file is
	 * written, and -1 when there is no bitmap to save or the file cannot be written.
	 */
	private int savaEatPic() {
		Bitmap newW = null;
		Canvas tempCanvas = null;
		Bitmap newb = null;
		try {
			Bitmap storeBitmap = handlerView.getStoreBitmap();
			FileOutputStream os = null;
			if (storeBitmap != null) {
				newb = Bitmap.createBitmap(storeBitmap.getWidth(), // 设置位图的宽度
						storeBitmap.getHeight(), // 设置位图的高度
						Config.ARGB_8888 // 颜色储存格式
				);
				tempCanvas = new Canvas(newb);
				int backgroundID = handlerView.getBackgroundID();
				Resources res = this.getResources();
				Bitmap bmp;
				frameHeight = tempCanvas.getHeight();
				frameWidth = tempCanvas.getWidth();
				bmp = BitmapFactory.decodeResource(res, R.drawable.frame);
				// 根据原始位图和画布创建一个合适的缩放的位图
				newW = Bitmap.createScaledBitmap(bmp, frameWidth, frameHeight,
						true);
				// A view without a background is drawn over the pink wall, so the shared image
				// always has a backdrop.
				if (backgroundID == -1) {
					backgroundID = R.drawable.pink_wall;
				}
				if (backgroundID != -1) {
					BitmapFactory.Options opt = new BitmapFactory.Options();
					// RGB_565 uses two bytes per pixel instead of four, halving the decoded
					// background's memory.
					opt.inPreferredConfig = Bitmap.Config.RGB_565;
					opt.inPurgeable = true;
					opt.inInputShareable = true;
					Bitmap backgroundBitmap = null;
					InputStream is = getResources().openRawResource(
							backgroundID);
					backgroundBitmap = BitmapFactory.decodeStream(is, null, opt);
					is.close();
					// The background is stretched to the bitmap width and the content view height.
					// Example: a 320-wide background under a 480-wide bitmap gives scaleX 1.5;
					// content from 0 to 800 over a 533-high background gives scaleY about 1.5.
					int contentTop = getWindow().findViewById(
							android.R.id.content).getTop();
					int contentButtom = getWindow().findViewById(
							android.R.id.content).getBottom();

					Matrix matrix = new Matrix();
					float scaleX = (float) storeBitmap.getWidth()
							/ backgroundBitmap.getWidth();
					float scaleY = (float) (contentButtom - contentTop)
							/ backgroundBitmap.getHeight();
					matrix.postScale(scaleX, scaleY); // 长和宽放大缩小的比例
					matrixScale = matrix;
					Bitmap dstbmp = Bitmap.createBitmap(backgroundBitmap, 0, 0,
							backgroundBitmap.getWidth(),
							backgroundBitmap.getHeight(), matrix, true);
					tempCanvas.drawBitmap(dstbmp, 0, 0, null);

				}

				int frameborderWidth;
				DisplayMetrics dm;
				dm = new DisplayMetrics();
				dm = this.getResources().getDisplayMetrics();
				// Exact density matches choose how far the cake is lifted above centre: 0.75 gives
				// 10 px, 1.0 gives 20, 1.5 gives 25, 2.0 gives 35, anything else 30.
				if (dm.scaledDensity == (float) 0.75) {
					frameborderWidth = 10;
				} else if (dm.scaledDensity == 1.0f) {
					frameborderWidth = 20;
				} else if (dm.scaledDensity == (float) 1.5) {
					frameborderWidth = 25;
				} else if (dm.scaledDensity == 2.0f) {
					frameborderWidth = 35;
				} else {
					frameborderWidth = 30;
				}

				// The cake shrinks 60 px in each direction and is centred, then lifted. Example:
				// 480x800 becomes 420x740, placed at x = 240 - 210 = 30 and y = 400 - 370 - 25 = 5
				// at density 1.5.
				Bitmap dstbmp = Bitmap.createScaledBitmap(storeBitmap,
						storeBitmap.getWidth() - 60,
						storeBitmap.getHeight() - 60, true);
				// Draw order is background, then frame, then cake, so the cake sits on top of the
				// frame.
				tempCanvas.drawBitmap(newW, 0, 0, null);
				tempCanvas.drawBitmap(dstbmp,
						tempCanvas.getWidth() / 2 - dstbmp.getWidth() / 2,
						tempCanvas.getHeight() / 2 - dstbmp.getHeight() / 2 - frameborderWidth,
						null);

				tempCanvas.save(Canvas.ALL_SAVE_FLAG);
				tempCanvas.restore();
				
				
				File file = new File(outpath);
				if(!file.exists()){
					file.mkdir();
				}
				
				// The same file name is overwritten on each call, so every share sends the latest
				// composition.
				os = new FileOutputStream(outpath + File.separator
						+ "facebook.png");
				boolean written = newb.compress(CompressFormat.PNG, 80, os);
				os.flush();
				os.close();
				if (!written) {
					return -1;
				}
			} else {
				// With no canvas bitmap the user is told, and -1 stops every caller from sharing.
				new AlertDialog.Builder(this)
						.setMessage("picture not exist")
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface arg0,
											int arg1) {

									}

								}).show();
				return -1;
			}
		} catch (IOException e1) {
			e1.printStackTrace();
			return -1;
		}

		return 0;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Passes login results back to the Facebook object so its authorization flow can finish.
		mFacebook.authorizeCallback(requestCode, resultCode, data);
	}

	/**
	 * Re-composes facebook.png, reads it into one byte array sized by available(), and posts it as
	 * "picture" to "me/photos" with the blocking request call. A Facebook error in the reply is
	 * only printed, so the toast still appears; any other exception is logged and skips the toast.
	 */
	public void uploadPic() {
		dataRepo.playTone("button_press");
		Bundle params = new Bundle();
		if (savaEatPic() != -1) {
			try {
				FileInputStream is = new FileInputStream(new File(outpath
						+ File.separator + "facebook.png"));
				byte[] imgData = new byte[is.available()];

				is.read(imgData);
				is.close();

				params.putByteArray("picture", imgData);

				String s = mFacebook.request("me/photos", params, "POST");
				try {
					Util.parseJson(s);
				} catch (FacebookError e) {
					e.printStackTrace();
				}
				Context context = getApplicationContext();
				CharSequence text = "Sent Your Photo";
				int duration = 1000;
				Toast toast = Toast.makeText(context, text, duration);
				toast.show();
				toast.setGravity(Gravity.CENTER, 0, 0);

			} catch (Exception e) {
				Log.d("Facebook Exception", e.getMessage());
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			dataRepo.playTone("button_press");
			if (!KeyboardIsOpen) {

				float heapSize = Debug.getNativeHeapAllocatedSize() / 100000;
				final float maxMemory = (float) (Runtime.getRuntime()
						.maxMemory() / 130000);
				Log.v("moto", " HeapSize " + heapSize);
				Log.e("moto", "Max Memory " + maxMemory);
				if (heapSize >= 0.9 * maxMemory) {
					Toast.makeText(FoodHandler.this, "Sorry Out of Memory",
							Toast.LENGTH_SHORT).show();

				} else {

					finish();
				}
			}
			return true;
		case KeyEvent.KEYCODE_VOLUME_UP:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			return true;

		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			return true;
		}
		return false;
	}

	private DataRepository dataRepo;
	private ImageButton backBtn;
	private ImageButton garbageBoxBtn;
	private ImageButton mailBtn;
	private ImageButton fridgeBtn;
	private boolean hasPremium;

	/**
	 * Shows a centred custom toast with the app icon beside the given text.
	 */
	public void postToast(String st) {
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

	}

	@Override
	public void onResume() {

		super.onResume();

		// Resource ids are positive, so both -1 and 0 fall back to the pink wall.
		if (FoodMaker.backgroundID > 0) {
			handlerView.setBackgroundResource(FoodMaker.backgroundID);
		} else {
			handlerView.setBackgroundResource(R.drawable.pink_wall);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only asks the runtime for a collection; it does not release anything itself.
		System.gc();
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.i("moto", "onStart");
		// A sawAd value of exactly 100 marks premium; the counter is then reset to 0 and the
		// delete flag cleared, re-enabling fridge saves.
		if (FoodMaker.sawAd == 100) {
			hasPremium = true;
		} else {
			hasPremium = false;
		}
		FoodMaker.sawAd = 0;
		userHasDeleted = false;
		if (FoodMaker.backgroundID > 0) {
			handlerView.setBackgroundResource(FoodMaker.backgroundID);
		} else {
			handlerView.setBackgroundResource(R.drawable.pink_wall);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the canvas pictures as the activity is destroyed.
		handlerView.garbageHandle();
		handlerView.invalidate();
		System.gc();

	}

	@Override
	protected void onStop() {
		super.onStop();
		System.gc();
	}

	/**
	 * Configures the shared ChartBoost instance with the ids stored in DataRepository and loads an
	 * interstitial for the "Finished" location.
	 */
	public void showChartBoost() {
		ChartBoost cb;
		cb = ChartBoost.getSharedChartBoost();
		cb.setContext(this);
		cb.setAppId(DataRepository.chartBoostID);
		cb.setAppSignature(DataRepository.chartBoostSign);
		cb.loadInterstitial("Finished");
	}

}
