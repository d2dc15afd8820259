/*
 * Shows the saved cake pictures as a scrolling grid of framed thumbnails and acts on the one the
 * user taps. ImageLoad decodes the picture files on a background thread, and as each one is
 * decoded maketable adds it to the grid through createImageView, which lays it over its stored
 * wall. The buttons all read the shared selectedFile: delete removes the file and reloads the
 * grid, mail and album export build a full-size composite with save, and eat hands the choice to
 * FridgeEat. onResume clears and reloads the grid, so the loader runs each time the screen comes
 * back.
 */
package com.game.cakemaker2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.game.cakemaker2.data.DataRepository;
import com.torlarix.android.cake2.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FridgeHandler extends Activity {

	/**
	 * Folder on external storage where the composite for sharing is written; if it is missing,
	 * savaEatPic creates only its last level.
	 */
	public static String outpath = Environment.getExternalStorageDirectory().toString() + "/donutmaker";

	private DataRepository dataRepo;

	/**
	 * Folder holding the picture files; file names are appended to it directly, so it must end
	 * with a separator.
	 */
	private String savedFilePath = "data/data/com.torlarix.android.cake2/files/";
	/**
	 * Null until a thumbnail is tapped and again after a delete; every action button checks it
	 * before acting.
	 */
	private String selectedFile = null;
	/**
	 * The thumbnail currently shown with the selected frame, kept so the next tap can put back its
	 * plain frame.
	 */
	private View lastSelectedView = null;
	/**
	 * BitmapList and filename are filled in step by ImageLoad, so entry i of each belongs to the
	 * same picture.
	 */
	private List<Bitmap> BitmapList = new ArrayList<Bitmap>();
	private List<String> filename = new ArrayList<String>();
	private ScrollView fridgeFoodSelector;
	private TableLayout tableLayout = null; 
	private TableRow tableRow = null; 
	/**
	 * Count of thumbnails already placed, which is also the index of the next entry maketable
	 * shows.
	 */
	private int row = 0;
	/**
	 * True until the table has been attached to the scroll view; maketable attaches it once, on
	 * the first picture.
	 */
	private boolean first = true;
	private ImageButton deleteButton, returnButton, mailButton, eatButton, saveTosystem;
	/**
	 * Height of the drawing area, taken from the launching intent's extra (-1 if absent) or from
	 * saved state; save uses it as the composite height and createImageView uses a quarter of it.
	 */
	private int canvasHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.fridge, null);
		
		setContentView(v);

		dataRepo = (DataRepository) getApplicationContext();

		returnButton = (ImageButton) findViewById(R.id.returnButton);
		eatButton = (ImageButton) findViewById(R.id.eatButtonInFridge);
		saveTosystem = (ImageButton) findViewById(R.id.saveTosystem);
		deleteButton = (ImageButton) findViewById(R.id.deleteButtonInFridge);
		mailButton = (ImageButton) findViewById(R.id.mailButtonInFridge);
		fridgeFoodSelector = (ScrollView) findViewById(R.id.fridgeFoodSelector);
		
		// On recreation canvasHeight comes from the bundle written by onSaveInstanceState, and
		// sounds are reloaded if the repository has none.
		if (savedInstanceState != null) {
			canvasHeight = savedInstanceState.getInt("canvasHeight");
			resumeSound();
		} else {
			canvasHeight = getIntent().getIntExtra("canvasHeight", -1);
		}

		fridgeFoodSelector.setBackgroundResource(R.drawable.pink_wall);

		returnButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				finish();
			}
		});

		deleteButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("throw_in_trash");
				
				if (selectedFile != null) {
					// If the file is already gone nothing happens and the selection stays.
					File file = new File (savedFilePath + selectedFile);
					if (file.exists()){
						file.delete();
						selectedFile = null;
						
						// redraw the fridge items
						fridgeFoodSelector.removeAllViews();
						// Every grid field goes back to its starting value so the reload rebuilds
						// from entry 0.
						BitmapList.clear();
						filename.clear();
						tableLayout = null;
						tableRow = null;
						row = 0;
						first = true;
						new ImageLoad().execute();
					}
				}
				else {
					AlertDialog alert = new AlertDialog.Builder(FridgeHandler.this).setMessage(
					"Please select a picture").setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								}
							}).show();
				}
			}
		});

		mailButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				
				//before sending the picture, maybe create the composite png.
				if (selectedFile != null) {
					// The composite is rebuilt only when the selection is among the loaded
					// pictures; the share below points at facebook.png under outpath in either
					// case.
					if (filename.indexOf(selectedFile) != -1) {
						Bitmap donut = save(selectedFile);
						// A picture that cannot be built is not mailed.
						if (donut == null)
							return;
						savaEatPic(donut);
					}
					
					//send...
					Intent intent = new Intent(Intent.ACTION_SEND);
					File file = new File(outpath + File.separator + "facebook.png");
					intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "yourfriend@mail.com" });
					intent.putExtra(android.content.Intent.EXTRA_TEXT, "send the picture to the email");
					// The attachment goes to the chooser as a file URI, so the receiving app reads
					// the PNG from external storage.
					intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
					intent.setType("image/png");
					Intent mailer = Intent.createChooser(intent,"send to mail");
					startActivity(mailer);
				}
				else {
					AlertDialog alert = new AlertDialog.Builder(FridgeHandler.this).setMessage(
							"Please select a picture").setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
				}
			}
		});

		saveTosystem.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("short_tick");
				
				if (selectedFile != null) {

					if (filename.indexOf(selectedFile) != -1) {
						Bitmap donut = save(selectedFile);
						String stringpath = "Cake";
						// The current time makes each album title distinct between saves.
						stringpath += System.currentTimeMillis();
						String url = MediaStore.Images.Media.insertImage(getContentResolver(), donut, stringpath, "Cake Maker");
						// url is null when the picture could not be built or stored.
						if (url != null) {
							Log.i("test", url);
							
							new AlertDialog.Builder(FridgeHandler.this).setMessage("The Cake has been stored into your photo album").setPositiveButton("OK",
									new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {}}).show();					
						}
					}
				}
				else {
					AlertDialog alert = new AlertDialog.Builder(FridgeHandler.this).setMessage(
							"Please select a picture").setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
				}
			}
		});

		eatButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dataRepo.playTone("button_press");
				
				if (selectedFile == null){
					new AlertDialog.Builder(FridgeHandler.this).setMessage(
							"Please select a picture").setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface arg0, int arg1) {
								}
							}).show();
				}
				else {
					// FridgeEat receives the file name, the grid's width and canvasHeight as
					// extras.
					Intent i = new Intent(FridgeHandler.this, FridgeEat.class);
					i.putExtra("selectedFile", selectedFile);
					i.putExtra("width", fridgeFoodSelector.getWidth());
					i.putExtra("canvasHeight", canvasHeight);
					startActivity(i);
				}
			}
		});
	}

	/**
	 * The grid is rebuilt on every resume, so pictures deleted or added elsewhere show up. Both
	 * lists are cleared together because maketable pairs them by index. A selected picture deleted
	 * elsewhere, as by the eat screen's trash, is no longer selected.
	 */
	protected void onResume() {
		if (selectedFile != null && !new File(savedFilePath + selectedFile).exists())
			selectedFile = null;
		//clear the list;
		BitmapList.clear();
		filename.clear();
		// tableRow needs no reset here: with row at 0, maketable starts a fresh row for the first
		// picture.
		tableLayout = null;
		row = 0;
		fridgeFoodSelector.removeAllViews();
		first = true;
		new ImageLoad().execute();
		super.onResume();
	}

	private void resumeSound() {
		// Sounds are reloaded only when the repository's sound map is empty, so a restore does not
		// load them twice.
		if (dataRepo.getSoundPoolMap().size() == 0) {
			dataRepo.resumeSound();
		}
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("canvasHeight", canvasHeight);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This is only a hint to the runtime to collect memory after the screen is left;
		// collection is not guaranteed.
		System.gc();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only the back key is handled: it plays a tone and closes the screen. Other keys return
		// false without calling the superclass.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:	
			dataRepo.playTone("button_press");
			this.finish();
			handled = true;
			break;
		}
		return handled;
	}

	/**
	 * Writes the bitmap as facebook.png under outpath and replaces any earlier file; the quality
	 * argument has no effect because PNG is lossless. Any failure is printed and swallowed.
	 */
	private void savaEatPic(Bitmap storeBitmap) {
		try {
			File file = new File(outpath);
			if (!file.exists()) {
				file.mkdir();
			}

			FileOutputStream os;

			os = new FileOutputStream(outpath + File.separator + "facebook.png");
			storeBitmap.compress(Bitmap.CompressFormat.PNG, 80, os);
			os.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}  
	
	// adds the most recently loaded picture to the grid, four per row
	private void maketable(){
		if (tableLayout == null){
			tableLayout = new TableLayout (this);
		}
		// Example: entries 0 to 3 share the first row and entry 4 starts the second. A row is
		// added to the table as soon as it is created, so entries placed in it later appear too.
		if (row%4 == 0)
			tableRow = new TableRow(this);

		// Relies on BitmapList and filename growing in step. Entry row is the next one to show:
		// ImageLoad may have published several more before this runs.
		tableRow.addView(createImageView(BitmapList.get(row), filename.get(row)));
		
		if (row%4 == 0)
			tableLayout.addView(tableRow);

		row ++;
				
		// A ScrollView takes a single child, so the table is attached once and then grows in
		// place; the posted runnable scrolls back to the top after layout.
		if (first){
			fridgeFoodSelector.addView(tableLayout);
			fridgeFoodSelector.post(new Runnable() {
			            public void run() {
			            	fridgeFoodSelector.fullScroll(ScrollView.FOCUS_UP);
			            }
			});			
			first = false;
		}
	} 
	
	//make the imageview into a frame..
	private View createImageView (Bitmap bmp, String fileName){
		ImageView image = new ImageView(FridgeHandler.this);
		image.setAdjustViewBounds(true);
		image.setPadding(3, 3, 3, 3);

		// The frame bitmap matches the thumbnail's size, so any part of the wall beyond it is cut
		// off.
		Bitmap newb = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas tempCanvas = new Canvas(newb);					
		// composite donut and wall into a bitmap
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;

		SharedPreferences settings = getSharedPreferences(fileName, Context.MODE_PRIVATE);
		// The wall behind each picture is stored per file, in preferences named after the file
		// under the key file name plus wallId; a missing entry falls back to the pink wall.
		int backgroundID = settings.getInt(fileName + "wallId", -1); // get the wall id
		if (backgroundID == -1)							
			backgroundID = R.drawable.pink_wall;			
		
		Bitmap backgroundBitmap = BitmapFactory.decodeStream(getResources().openRawResource(backgroundID), null, opt);
		
		Matrix matrix = new Matrix();
		float scaleX = bmp.getWidth() / (float) backgroundBitmap.getWidth();
		// The wall is stretched to the thumbnail's width and to a quarter of canvasHeight, which
		// matches ImageLoad's quarter-size decode. Example: with canvasHeight 800 and a wall 400
		// pixels tall, scaleY = 800 / 4 / 400 = 0.5.
		float scaleY  = canvasHeight / 4.0f / backgroundBitmap.getHeight(); 

		matrix.postScale(scaleX,scaleY);
		Bitmap dstbmp = Bitmap.createBitmap(backgroundBitmap, 0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), matrix, true);
		tempCanvas.drawBitmap(dstbmp, 0, 0, null);
		tempCanvas.drawBitmap(bmp, 0, 0, null);
		tempCanvas.save(Canvas.ALL_SAVE_FLAG);
		tempCanvas.restore();		
		
		// Thumbnails are capped at a quarter of the display width so that four fit across a row.
		image.setMaxWidth(getWindowManager().getDefaultDisplay().getWidth()/4);
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		image.setImageBitmap(newb);

		// The tag carries the file name, which the click handler copies into selectedFile.
		image.setTag(fileName);
						
		image.setBackgroundResource(R.drawable.freezer_image_frame_un);

		image.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				selectedFile = (String)v.getTag();
				Log.i("moto", " click"+selectedFile);
				// Only one thumbnail carries the selected frame: the previous one is reset before
				// the new one is marked.
				if (lastSelectedView == null)
					lastSelectedView = v;
				else {
					lastSelectedView.setBackgroundResource(R.drawable.freezer_image_frame_un);
					lastSelectedView = v;
				}
				v.setBackgroundResource(R.drawable.freezer_image_frame_sel);				
			}
		});
		return image;
	}	

	/**
	 * Builds the full-size picture for sharing or the album by decoding the saved file without
	 * subsampling and drawing it over its wall, which is stretched to the picture's width and to
	 * canvasHeight. Returns null if reading or decoding fails.
	 */
	private Bitmap save(String fileName) {
		Bitmap bitmap;		
		try {
			FileInputStream is = new FileInputStream(savedFilePath + fileName);

			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			Bitmap bmp = BitmapFactory.decodeStream(is, null, opt);
			is.close();

			// The result is as wide as the picture and canvasHeight tall, whatever the picture's
			// own height is.
			bitmap = Bitmap.createBitmap(bmp.getWidth(), canvasHeight, Bitmap.Config.ARGB_8888);
			Canvas tempCanvas = new Canvas(bitmap);

			SharedPreferences settings = getSharedPreferences(fileName, Context.MODE_PRIVATE);
			int backgroundID = settings.getInt(fileName + "wallId", -1); // get the wall id
			
			if (backgroundID == -1)
				backgroundID = R.drawable.pink_wall;

			if (backgroundID != -1) {
				// draw the wallpaper
				InputStream backgroundStream = getResources().openRawResource(backgroundID);
				Bitmap backgroundBitmap = BitmapFactory.decodeStream(backgroundStream, null, opt);
				
				Matrix matrix = new Matrix();
				float scaleX = bmp.getWidth() / (float) backgroundBitmap.getWidth();
				float scaleY = canvasHeight / (float) backgroundBitmap.getHeight();
				
				matrix.postScale(scaleX, scaleY);
				Bitmap dstbmp = Bitmap.createBitmap(backgroundBitmap, 0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), matrix, true);
				tempCanvas.drawBitmap(dstbmp, 0, 0, null);
				backgroundStream.close();
			}

			tempCanvas.drawBitmap(bmp, 0, 0, null);
			tempCanvas.save(Canvas.ALL_SAVE_FLAG);
			tempCanvas.restore();
			return bitmap;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	

	// loads the saved pictures in the background and adds each one to the grid as it is decoded
	class ImageLoad extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... arg0) {
			
			FileInputStream is;

			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = false;
			// Decodes at a quarter of the width and height, which is a sixteenth of the pixels, to
			// keep the grid's memory small.
			opt.inSampleSize = 4;
			
			File dir = new File(savedFilePath);
			// listFiles returns null when the folder is missing or unreadable; the folder is then
			// created and the grid stays empty.
			File[] files = dir.listFiles();
			if (files != null) {
				for (int i=0; i< files.length; i++){
						// The match is made against the whole absolute path, not only the file
						// name.
						if (files[i].getAbsolutePath().contains("pic")){
							try {							
								is = new FileInputStream(files[i].getAbsolutePath());
								Bitmap btp = BitmapFactory.decodeStream(is,null,opt);
								// A file that does not decode is left out of the grid.
								if (btp == null) {
									is.close();
									continue;
								}
								// The bitmap is added before its name; maketable reads both by
								// index on the UI thread.
								BitmapList.add(btp);
								is.close();								
								filename.add(files[i].getName()); 
								
								// Each publish runs onProgressUpdate on the UI thread, which shows
								// one more entry.
								publishProgress();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
				}
			} 
			else {
				dir.mkdir();
			}
			return null;
		}
		
		@Override
		protected void onProgressUpdate(Void... values) {
			try{
				// A failure while placing one thumbnail is printed and the load carries on.
				maketable();
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
				
		protected void onPostExecute() {
		}
	}

}
