/*
 * Lists the magazine's article titles and opens the gallery for the one tapped. onCreate hides the
 * status and action bars, locks portrait and fills the list from values. On a tap, it turns the
 * row position into an asset folder name from album1 to album10 and sends it to Galerie under
 * EXTRA_MESSAGE.
 */
package com.soltavo.corsicamag;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

@SuppressWarnings("unused")
public class SommaireListe extends Activity {
  ListView listView;
  TextView tv;
  public String message;
  Intent intent;
  /**
   * Galerie reads the folder name with this same constant, so the key matches on both sides.
   */
  public final static String EXTRA_MESSAGE = "com.soltavo.gr20.MESSAGE";

  String[] values;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    // anciennes versions de android : plein écran par les flags de la fenêtre
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
    { getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Both branches also hide the action bar, so the list fills the screen.
    getActionBar().hide();}

    //nouvelle méthode pour cacher la status bar 
    else
    {  View decorView = getWindow().getDecorView();
    // Hide the status bar.
    // SYSTEM_UI_FLAG_FULLSCREEN is only available on Android 4.1 and higher.
    int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
    decorView.setSystemUiVisibility(uiOptions);
    getActionBar().hide();}


    this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    setContentView(R.layout.activity_sommaire_liste);

    intent = getIntent();
    listView = (ListView) findViewById(R.id.listalbum); 
    // Row order decides the folder: the title at index i opens album followed by i+1, so inserting
    // or reordering titles changes which images each row shows.
    values = new String[] { "Edito _JEAN DUPONT",
      "HISTOIRE / Chocolat...",
      "P-L MARTIN, STUDIO EXEMPLE, M.T DURAND",
      "LES NATIOS ROIS DE LA COM",
      "LA REVELATION LEROY",
      "REFLECHIR SUR LA VILLE, C. BERNARD-MOREAU",
      "E.F PETIT,S.GIRARD,N.B FONTAINE",
      "EXODUS 2016",
      "CLAIRE LAMBERT,H.ROUSSEL BLANC",
      "LA REVUE APULEE",

    };

    // premier adapter 
     ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.textalbum, values);
    listView.setAdapter(adapter);

    // A transparent divider 31 pixels high leaves clear gaps between rows.
    listView.setDivider(getResources().getDrawable(R.drawable.transparent_color));
    listView.setDividerHeight(31);     

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View view,
        int position, long id) {
        // ListView Clicked item value
        listView.getItemAtPosition(position);

        String messagealbum = new String();

        // Position 0 maps to album1, position 3 to album4, and so on. A position past 9 leaves
        // messagealbum empty, so Galerie receives an empty folder name.
        if(position == 0)
        {
          messagealbum = "album1";
        }
        else if(position == 1)
        {
          messagealbum = "album2";
        }
        else if(position == 2)
        {
          messagealbum = "album3";
        }
        else if(position == 3)
        {
          messagealbum = "album4";	
        }
        else if(position == 4)
        {
          messagealbum = "album5";	
        }
        else if(position == 5)
        {
          messagealbum = "album6";	
        }
        else if(position == 6)
        {
          messagealbum = "album7";	
        }
        else if(position == 7)
        {
          messagealbum = "album8";	
        }
        else if(position == 8)
        {
          messagealbum = "album9";	
        }
        else if(position == 9)
        {
          messagealbum = "album10";
        }

        
			// A new Galerie is started for each tap, carrying only the folder name.
			Intent intention = new Intent(SommaireListe.this, Galerie.class);
			intention.putExtra(EXTRA_MESSAGE,messagealbum);

        //will start our new activity 
        startActivity(intention);
      }

    });
  }    
}
