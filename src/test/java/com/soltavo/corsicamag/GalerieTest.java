/*
 * Drives Galerie under Robolectric by launching it with an album name in the EXTRA_MESSAGE extra.
 * It checks that the pager holds one page per asset in that album's folder. It checks that an
 * album without images raises a toast and leaves the pager without an adapter. It also checks that
 * the return menu item starts SommaireListe.
 */
package com.soltavo.corsicamag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalerieTest {

  /**
   * setup() runs the activity through create, start and resume, so the pager and its adapter exist
   * before any assertion.
   */
  private static Galerie open(String album) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), Galerie.class)
        .putExtra(SommaireListe.EXTRA_MESSAGE, album);
    return Robolectric.buildActivity(Galerie.class, intent).setup().get();
  }

  @Test
  public void pagesThroughEveryImageOfTheAlbum() throws Exception {
    Galerie galerie = open("album1");
    ViewPager pager = (ViewPager) galerie.findViewById(R.id.vpg);
    // The expected count comes from listing the album's asset folder, so adding files to album1
    // changes it without editing the test.
    assertEquals(galerie.getAssets().list("album1").length, pager.getAdapter().getCount());
    // Child 0 is the first page the pager built through the adapter, and its flag view must hold a
    // real bitmap.
    ImageView flag = (ImageView) pager.getChildAt(0).findViewById(R.id.flag);
    assertNotNull(((BitmapDrawable) flag.getDrawable()).getBitmap());
  }

  @Test
  public void albumWithoutImagesShowsToast() {
    Galerie galerie = open("album11");
    assertEquals("Désolé, pour l'instant, il n'y a aucune IMAGE...", ShadowToast.getTextOfLatestToast());
    assertNull(((ViewPager) galerie.findViewById(R.id.vpg)).getAdapter());
  }

  @Test
  public void menuItemReturnsToSommaire() {
    Galerie galerie = open("album1");
    Menu menu = new RoboMenu(galerie);
    galerie.onCreateOptionsMenu(menu);
    assertNotNull(menu.findItem(R.id.menu_retourliste));
    // The click goes through the activity's item handling. The intent it starts is recorded by the
    // shadow and read back rather than launched.
    shadowOf(galerie).clickMenuItem(R.id.menu_retourliste);
    Intent next = shadowOf(galerie).getNextStartedActivity();
    assertEquals(SommaireListe.class.getName(), next.getComponent().getClassName());
  }
}
