/*
 * Shows a finished cake on an EatFridgeView and lets the user throw it away, store it back in
 * app-private storage, email it, or upload it to Facebook after login. onCreate takes the cake
 * file name and canvas size from the saved state or the launching intent and hands them to the
 * view before the button handlers are wired. savaEatPic draws the cake over a wall background and
 * writes it to a fixed PNG on external storage. Both the mail button and the post-login uploadPic
 * path read that PNG back. Facebook listeners are registered in onCreate, and onActivityResult
 * forwards login results to the Facebook object.
 */
package com.game.cakemaker2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.facebook.BaseRequestListener;
import com.facebook.LoginButton;
import com.facebook.SessionEvents;
import com.facebook.SessionStore;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;
import com.game.cakemaker2.data.DataRepository;
import com.game.cakemaker2.ui.EatFridgeView;
import com.torlarix.android.cake2.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class FridgeEat extends Activity {
	
	private RelativeLayout Relative;
	private EatFridgeView handlerView;
	private DataRepository dataRepo;
	/**
	 * Name of the cake file in the app's private files. saveBitmapToFridge overwrites it, and the
	 * garbage button deletes it through savedFilePath.
	 */
	private String selectedFile;
	private final String savedFilePath = "data/data/com.torlarix.android.cake2/files/";
	/**
	 * canvasHeight
	 */
	private int canvasHeight;
	
	/**
	 * canvasWidth
	 */
	private int width;
	private ImageButton backBtn;
	private ImageButton adsBtn;
	private ImageButton garbageBoxBtn;
	private ImageButton mailBtn;
	
	private Facebook mFacebook;
	private AsyncFacebookRunner mAsyncRunner;
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private LoginButton facebookLinkBtn;
	private ImageButton fridgeBtn;
	private SampleAuthListener authListener = new SampleAuthListener();
	private SampleLogoutListener logoutListener = new SampleLogoutListener();
	
	/**
	 * External-storage folder that holds facebook.png. savaEatPic writes it, and the mail and
	 * upload paths read it.
	 */
	public static String outpath = Environment.getExternalStorageDirectory().toString() + "/cakemaker2";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());	
		View root = inflater.inflate(R.layout.fridgeeat, null);
		setContentView(root);
		dataRepo = (DataRepository)getApplicationContext();	

		
				
		Relative = (RelativeLayout)this.findViewById(R.id.frame1);
		adsBtn = (ImageButton)findViewById(R.id.adsBtn1);
		backBtn = (ImageButton)findViewById(R.id.backBtn1);
		garbageBoxBtn = (ImageButton)findViewById(R.id.garbageBoxBtn1);
		mailBtn = (ImageButton)findViewById(R.id.mailBtn1);
		fridgeBtn = (ImageButton)findViewById(R.id.fridgeBtn1);
		
		handlerView = (EatFridgeView) this.findViewById(R.id.canvasEatHandler);
		handlerView.setBackgroundResource(R.drawable.pink_wall);
		
		//-----------facebook setting
		mFacebook = new Facebook(APP_ID);
        mAsyncRunner = new AsyncFacebookRunner(mFacebook);
        
        SessionStore.restore(mFacebook, this);
        // Both listeners are removed again in onDestroy.
        SessionEvents.addAuthListener(authListener);
        SessionEvents.addLogoutListener(logoutListener);
		
		// On recreation the three values come back under the keys written in onSaveInstanceState.
		// On a fresh start a missing size extra gives -1.
		if(savedInstanceState != null){
			selectedFile =  savedInstanceState.getString("selectedFile");
			width = savedInstanceState.getInt("width");
			canvasHeight = savedInstanceState.getInt("canvasHeight");
			// Sounds are reloaded only on recreation, and only when the sound map is missing or
			// empty.
			resumeSound();
		}else{	
			Intent intent = getIntent(); 
			selectedFile = intent.getStringExtra("selectedFile"); 
			width = intent.getIntExtra("width", -1);	
			canvasHeight = intent.getIntExtra("canvasHeight", -1);
		}

		
		
		// The view must be initialised before invalidate so that the first draw shows the loaded
		// cake.
		handlerView.initial(selectedFile,canvasHeight,width);
		
		
		handlerView.invalidate();
		
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {					
				dataRepo.playTone("button_press");
				finish();
			}
			
		});
		
		adsBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {				
				dataRepo.playTone("button_press");
				Intent intent = new Intent(FridgeEat.this, CakeMaker2Activity.class);
				// CLEAR_TOP closes the activities above an existing CakeMaker2Activity in the
				// task, this one included, so the user lands back on it.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			
		});
				
		
		garbageBoxBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				dataRepo.playTone("throw_in_trash");
				// The view drops the cake first. The stored file for selectedFile is then deleted,
				// so the private copy goes as well.
				handlerView.garbageHandle();
				handlerView.invalidate();
				if (selectedFile != null){
					File file = new File(savedFilePath + selectedFile);						
					if (file.exists())
						file.delete();
				}
			}
			
		});		
		
		fridgeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				dataRepo.playTone("freezer");
				// After the garbage button, saving is skipped so a discarded cake is not written
				// back.
				if (!handlerView.isGarbage()) 
					saveBitmapToFridge();
			}
			
		});
		mailBtn.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	
		    	dataRepo.playTone("short_tick");
		    	// The chooser opens only when savaEatPic returned 0, which means the attached PNG
		    	// was just rewritten.
		    	if(savaEatPic()!=-1){
			        Intent i = new Intent(android.content.Intent.ACTION_SEND);
			        //send email
		            File file = 
		                new File(outpath + File.separator + "facebook" + ".png");
		            
			        String[] tos={"me@mail.example"}; 
			        i.putExtra(android.content.Intent.EXTRA_EMAIL, tos);  
			        i.putExtra(android.content.Intent.EXTRA_TEXT, "send picture to email");
		            i.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(file));
		            i.setType("image/png");			         
			         
			        i = Intent.createChooser(i, "send to mail");  
			        startActivity(i);
		    	}
		    }
		});
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// These keys must match the ones read in onCreate.
		outState.putString("selectedFile", selectedFile);
		outState.putInt("width", width);
		outState.putInt("canvasHeight", canvasHeight);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		SessionEvents.removeAuthListener(authListener);
		SessionEvents.removeLogoutListener(logoutListener);
	}
	
	private void resumeSound(){
		
		if(dataRepo.getSoundPoolMap() == null || dataRepo.getSoundPoolMap().size() == 0){
		
			dataRepo.resumeSound();
		}
		
	}
	
	/**
	 * Writes the view's current cake bitmap over selectedFile in private storage. Any exception is
	 * only printed.
	 */
	protected void saveBitmapToFridge() {
		try {
			Bitmap storeBitmap = handlerView.getStoreBitmap();			
			FileOutputStream os = openFileOutput(selectedFile,Context.MODE_PRIVATE);				
			try {
				// PNG is lossless, so Android ignores the quality value of 80.
				storeBitmap.compress(Bitmap.CompressFormat.PNG,80, os);
			} finally {
				// The finally block closes the stream even if compress throws.
				os.close();
			}
			
		} catch (Exception e) {	    		
			e.printStackTrace();
		}		
		
	}
	
	/**
	 * Returns 0 once the file is written, and -1 when there is no bitmap to save or the file cannot
	 * be written.
	 */
	private int savaEatPic() {
		
		try {
			Bitmap storeBitmap = handlerView.getStoreBitmap();
			
 		   if(storeBitmap==null){		
 			   new AlertDialog.Builder(this)
 				.setMessage("picture not exist")
 				.setPositiveButton("OK", new DialogInterface.OnClickListener(){
 					public void onClick(DialogInterface dialoginterface, int i){}
 					})
 				.show();
 			   return -1;
        	}
 		   // The composite has the cake's own size, so the background is scaled to fit it.
 		   Bitmap newb = Bitmap.createBitmap(storeBitmap.getWidth(), storeBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		   Canvas tempCanvas = new Canvas(newb);
		   int backgroundID = handlerView.getBackgroundID();
		   // A background id of -1 means none was chosen, so the same pink wall used in onCreate
		   // is taken. The check below therefore always passes.
		   if (backgroundID == -1) 	backgroundID = R.drawable.pink_wall;
			
		   if (backgroundID != -1){			  
			   BitmapFactory.Options opt = new BitmapFactory.Options();
			   // RGB_565 uses half the memory of ARGB_8888, and an opaque wall needs no alpha.
			   opt.inPreferredConfig = Bitmap.Config.RGB_565;   
			   opt.inPurgeable = true;
			   opt.inInputShareable = true; 
			   InputStream is = getResources().openRawResource(backgroundID);
			   Bitmap backgroundBitmap = BitmapFactory.decodeStream(is, null, opt);
			   is.close();			
			   
			   int contentTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
			   int contentButtom = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getBottom();
			   //		resize
			   Matrix matrix = new Matrix();
			   // Width scales to the cake bitmap and height to the content area. Example: a
			   // 480x800 wall, a 720-wide cake and a 1100-pixel-tall content area give scaleX 1.5
			   // and scaleY 1.375.
			   float scaleX = (float)storeBitmap.getWidth() / (float) backgroundBitmap.getWidth();
			   float scaleY = (float)(contentButtom - contentTop) / (float) backgroundBitmap.getHeight();
			   matrix.postScale(scaleX, scaleY);
			   //resize new bmp
			   Bitmap dstbmp = Bitmap.createBitmap(backgroundBitmap, 0, 0,
					   backgroundBitmap.getWidth(), 
					   backgroundBitmap.getHeight(), matrix, true);
			   tempCanvas.drawBitmap(dstbmp, 0,0,null); 
		   } 
		   // The cake is drawn after the wall, so it sits on top and its transparent pixels show
		   // the wall.
		   tempCanvas.drawBitmap(storeBitmap,0,0,null); 
		   tempCanvas.save(Canvas.ALL_SAVE_FLAG); 
		   tempCanvas.restore();
	
		   FileOutputStream fos;		   
		   File file = new File(outpath);
		   // mkdir creates only the last folder, so the storage root must already exist.
		   if (!file.exists()) 	file.mkdir();
		   
		   // The file name is fixed, so each call overwrites the previous picture.
		   fos = new FileOutputStream(outpath + File.separator + "facebook" + ".png");
		   boolean written = newb.compress(Bitmap.CompressFormat.PNG, 80, fos);
		   fos.flush();
		   fos.close();
		   // compress returns false when it could not encode, and that is reported to callers as
		   // -1.
		   if (!written) return -1;
   	    } catch (IOException e) {
		   e.printStackTrace();
		   return -1;
   	    }
    	
		return 0;
	}	
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Every activity result is handed to the Facebook object so that a login started from this
      // screen can finish.
      mFacebook.authorizeCallback(requestCode, resultCode, data);
    }
	
public class SampleAuthListener implements SessionEvents.AuthListener {

    public void onAuthSucceed() {
    	 // A successful login starts the upload at once.
    	 uploadPic();
    }

    public void onAuthFail(String error) {
    	
    }
}

public class SampleLogoutListener implements SessionEvents.LogoutListener {
	  public void onLogoutBegin() {

	    
	  }
	  public void onLogoutFinish() {
	    
	  }
}

public void uploadPic(){
	Bundle params = new Bundle();
	// The REST method name travels as a parameter, so the request below passes a null graph path.
	params.putString("method", "photos.upload");
	
	if(savaEatPic()!=-1){
		 try {
	         FileInputStream fis = new FileInputStream(
	                 new File(outpath + File.separator + "facebook" + ".png"));
	         // The buffer is sized from available() and filled with one read before the bytes go
	         // into the request.
	         byte[] imgData = new byte[fis.available()];
	         fis.read(imgData);
	         fis.close();
	         params.putByteArray("picture", imgData);
	
	         // The POST runs on a background thread, and its reply goes to SampleUploadListener.
	         mAsyncRunner.request(null, params, "POST", new SampleUploadListener(), null);
	         
		 } catch (Exception e) {
	         e.printStackTrace();
		 }
	}	
}
public class SampleUploadListener extends BaseRequestListener {

	  public void onComplete(final String response, final Object state) {
		try{
	          // The reply should hold "src", the uploaded photo's location, which is logged on the
	          // UI thread. JSON and Facebook errors are ignored.
	          JSONObject json = Util.parseJson(response);
	          final String src = json.getString("src");
	          FridgeEat.this.runOnUiThread(new Runnable() {
	              public void run() {
	            	  
	            	  Log.i("test", "Hello there, photo has been uploaded at \n" + src);
	              }
	          });
		} catch (JSONException e) {
	    	  
	      }catch (FacebookError e) {
	      
	      }
	    
	 }
	    
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Back plays the same tone as the on-screen back button and closes the screen. Other keys
	// return false without calling the superclass.
	if (keyCode == KeyEvent.KEYCODE_BACK) {
		dataRepo.playTone("button_press");
		finish();
		return true;
	}
	return false;
}

}
