/*
 * Shows the title screen; a tap on its image opens SommaireListe, and the options menu comes from
 * R.menu.titre.
 */
package com.soltavo.corsicamag;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

public class Titre extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_titre);

    ImageView vue1;
    vue1 = (ImageView) findViewById(R.id.imageView1);
    // Each tap starts a new SommaireListe with no extras, leaving this screen below it.
    vue1.setOnClickListener(new View.OnClickListener () {
      public void onClick(View aff) {
        Intent intent = new Intent(Titre.this,SommaireListe.class);
        startActivity(intent);
      }});
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.titre, menu);
    // Returning true makes the inflated menu show.
    return true;
  }

}
