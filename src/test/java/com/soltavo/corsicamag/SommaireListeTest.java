/*
 * Checks the album list of SommaireListe under Robolectric: ten titles in order, a hidden action
 * bar, and each row click starting Galerie with that row's album name as extra.
 */
package com.soltavo.corsicamag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SommaireListeTest {

  /**
   * JUnit builds a new test instance per test method, so every test gets a freshly set-up activity
   * and its list.
   */
  private final SommaireListe sommaire = Robolectric.buildActivity(SommaireListe.class).setup().get();
  private final ListView list = (ListView) sommaire.findViewById(R.id.listalbum);

  @Test
  public void listsTheTenTitlesWithoutActionBar() {
    assertEquals(10, list.getAdapter().getCount());
    assertEquals("Edito _JEAN DUPONT", list.getItemAtPosition(0));
    assertEquals("LA REVUE APULEE", list.getItemAtPosition(9));
    assertFalse(sommaire.getActionBar().isShowing());
  }

  @Test
  public void rowOpensGalerieOnItsAlbum() {
    // Rows map to album names by adding one, so row 0 gives album1 and row 9 gives album10.
    assertEquals("album1", galerieAlbumOfRow(0));
    assertEquals("album10", galerieAlbumOfRow(9));
  }

  private String galerieAlbumOfRow(int row) {
    // A null view still fires the list's click listener with the given position and id.
    list.performItemClick(null, row, row);
    Intent next = shadowOf(sommaire).getNextStartedActivity();
    assertEquals(Galerie.class.getName(), next.getComponent().getClassName());
    return next.getStringExtra(SommaireListe.EXTRA_MESSAGE);
  }
}
