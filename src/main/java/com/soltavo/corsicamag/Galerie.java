/*
 * Shows the images of one album in a swipeable pager. onCreate takes the folder name sent by
 * SommaireListe, switches to fullscreen portrait and calls recupAssets. recupAssets decodes every
 * file in that asset folder into tBM, then calls creePager to hand the list to a ViewPagerAdapter.
 * All decoding runs on the main thread inside onCreate, before the activity is first shown. The
 * options menu goes back to SommaireListe, carrying the same folder name.
 */
package com.soltavo.corsicamag;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.util.ByteArrayBuffer;

public class Galerie extends Activity {
  /**
   * Key under which the album folder name is passed when returning to the list.
   */
  public final static String EXTRA_MESSAGE = "com.soltavo.corsicamag.MESSAGE";
  /**
   * Passed to ViewPagerAdapter together with the bitmaps; nothing in this class adds to it.
   */
  ArrayList<Integer> imaIds = new ArrayList();
  /**
   * Decoded album images in the order the asset listing returned them; the pager pages through
   * this list.
   */
  ArrayList<Bitmap> tBM = new ArrayList();
  boolean charge = false,connection;
  /**
   * Set true once loading has finished. creePager builds the pager only when it is true, and
   * onCreate loads only while it is false.
   */
  boolean acheve = false;
  String[] fichiers;
  String chiffre = null;
  int nbreFois = 0, n = 1;
  String langue = null;
  Context mContext;
  Bitmap bit;
  RelativeLayout rl;
  int hauteur, largeur;
  InputStream in;
  String ladresse, s,message;
  boolean albu;
  
  @SuppressLint("NewApi")
@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Explicitly defines the policy 
    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
		  // Allows every operation on the main thread, where the asset reads below run.
		  StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		          .permitAll().build();

		  StrictMode.setThreadPolicy(policy);
    }	
    


    chiffre = Integer.toString(n);
    
    //je recois le n° d'album
    Intent intentionRecue = getIntent();
	// Asset folder name such as "album3", read with the key SommaireListe uses when it starts this
	// activity; it is null if the activity was started without that extra.
	message = intentionRecue.getStringExtra(SommaireListe.EXTRA_MESSAGE);
	
    // Before Jelly Bean, fullscreen is set with a window flag; from Jelly Bean on, the decor
    // view's system UI flag hides the status bar instead.
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
    { getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
     getActionBar();}
    else
    {  View decorView = getWindow().getDecorView();
    // Hide the status bar.
    // SYSTEM_UI_FLAG_FULLSCREEN is only available on Android 4.1 and higher.
    int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
    decorView.setSystemUiVisibility(uiOptions);
    getActionBar();}

    setContentView(R.layout.activity_galerie);
    this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
   

    // recup des dimensions du terminal
    DisplayMetrics displaymetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    
    //récupération des dimensions de l'écran
    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    largeur = size.x;
    hauteur = size.y;

    // These display-metrics values overwrite the getSize values just read, so hauteur and largeur
    // end up as the metrics' pixel size.
    hauteur = displaymetrics.heightPixels;
    largeur = displaymetrics.widthPixels;

    // acheve is false on every fresh instance, so each creation reloads the album.
    if(acheve == false)
    {
    	albu = true;
    	recupAssets();
    }



  }
  
  /**
   * Reads every file of the fixed folder album1 byte by byte into a buffer. When options is
   * non-null, it decodes the buffer, appends the bitmap to tBM and calls creePager after each
   * image. Any exception ends the loop silently, and the images already added stay in tBM.
   */
  public void recupBitmap(BitmapFactory.Options options, int reqWidth, int reqHeight)
  {
	    try 
	    {
	      String[] fileList = getAssets().list("album1");

	      for (int i = 0; i < fileList.length; i++) 
	      {
	        String fileName = fileList[i];
	        InputStream in = getAssets().open("album1/" + fileName);

	        BufferedInputStream bis = new BufferedInputStream(in, 4096);
	        ByteArrayBuffer baf = new ByteArrayBuffer(50);

	        int current = 0;
	        while ((current = bis.read()) != -1) 
	        {
	          baf.append((byte) current);
	        }

	        bis.close();

	        byte[] imageData = baf.toByteArray();
	        if(options != null)
	        {
	        	// First decode with inJustDecodeBounds=true to check dimensions
	        	final BitmapFactory.Options options2 = new BitmapFactory.Options();
	        	
	        	// A bounds-only decode fills outWidth and outHeight without allocating pixels, and
	        	// calculateInSampleSize reads those two fields.
	        	options2.inJustDecodeBounds = true;
	        	BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options2);
	        	// Calculate inSampleSize
	        	options.inSampleSize = calculateInSampleSize(options2, reqWidth, reqHeight);
	        	options2.inJustDecodeBounds = false;
	        	
	        	
		        Bitmap myBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
		          in.close();
		          tBM.add(myBitmap);
		          acheve = true;
		          
		          creePager();
	        }
	      } 

	    } catch (Exception e) {
	      
	    }
  }
  
  /**
   * Doubles a factor starting at 1 while both half-dimensions divided by it still exceed the
   * request, so the result is a power of two. Example: a 4000x3000 image with request 1000x750
   * gives halves 2000 and 1500. At 1 both exceed, so the factor becomes 2; then 1500/2 = 750 is
   * not above 750, so 2 is returned. If neither dimension exceeds its request, it returns 1.
   */
  private static int calculateInSampleSize(
		  
          BitmapFactory.Options options, int reqWidth, int reqHeight) {
  
      // Raw height and width of image
      final int height = options.outHeight;
      final int width = options.outWidth;
      int inSampleSize = 1;
  
      if (height > reqHeight || width > reqWidth) 
      {
  
          final int halfHeight = height / 2;
          final int halfWidth = width / 2;
  
          while ((halfHeight / inSampleSize) > reqHeight
                  && (halfWidth / inSampleSize) > reqWidth) {
              inSampleSize *= 2;
          }
      }
  
      return inSampleSize;
  }
  
  /**
   * Lists the asset folder named by message and decodes each file at full size into tBM. An
   * IOException stops the loop, but the images already decoded are kept and the pager is still
   * built from them. A file BitmapFactory cannot decode adds null to the list.
   */
  public void recupAssets()
  {
      try 
      {

        String[] files = this.getAssets().list(message);

        for (int i = 0; i < files.length; i++) {in = this.getAssets().open(message+"/"+files[i]); bit = BitmapFactory.decodeStream(in); in.close(); tBM.add(bit); bit = null;}
      } 
      catch (IOException ex) {} 
	// Loading must be marked done before creePager, which skips building the pager while acheve is
	// false.
	acheve = true;
	creePager();
  }
  
  /**
   * Shows a toast when no image was loaded. Otherwise, once loading is done, it attaches a new
   * adapter over tBM to the vpg pager and shows the first page.
   */
  void creePager() {

    if(tBM.size() <1)
    {Toast.makeText(this, "Désolé, pour l'instant, il n'y a aucune IMAGE...",Toast.LENGTH_LONG).show();}
    if(acheve == true)
    {
      if(tBM.size()>0)
      {
        //initialisation 
        final ViewPagerAdapter adapt = new ViewPagerAdapter(this, tBM, imaIds);
        
        ViewPager myPager = (ViewPager) findViewById(R.id.vpg);
        // creation du pager
        myPager.setAdapter(adapt);
        myPager.setCurrentItem(0);

      }
    }
  }


  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Both orientation cases are empty, so only the base class handling runs.
    switch (newConfig.orientation) {
    case Configuration.ORIENTATION_LANDSCAPE:
      break;
    case Configuration.ORIENTATION_PORTRAIT:
      break;
    } 
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.galerie, menu);

    
    return true;
  }

  /**
   * Only menu_retourliste is handled: it reopens SommaireListe with the current folder name. Every
   * item, handled or not, returns true, so none is passed on to the base class.
   */
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
	  case R.id.menu_retourliste:
	      
	      // accueil
	      Intent accueil = new Intent(this, SommaireListe.class);
	      accueil.putExtra(EXTRA_MESSAGE, message);
	      startActivity(accueil);
	      return true;
    }

    return true;
  }


  /**
   * Portrait and fullscreen are reapplied on each resume, so they are restored whenever the
   * activity returns to the front.
   */
  @Override
public void onResume() {

  this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  super.onResume();

  if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
  {
	getWindow().setFlags(
	WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	WindowManager.LayoutParams.FLAG_FULLSCREEN);
	getActionBar();
  }
  else
  {
	View decorView = getWindow().getDecorView();
	int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
	decorView.setSystemUiVisibility(uiOptions);
	getActionBar();     
  }
    
}
}
