/*
 * Checks that the package's launcher entry resolves to Titre, that Titre fills its options menu
 * with the settings item, and that tapping the cover image starts SommaireListe.
 */
package com.soltavo.corsicamag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class TitreTest {

  @Test
  public void launcherStartsTitreWithItsMenu() {
    // Asking the package manager for the launch intent shows that Titre is the activity the
    // manifest declares as launcher.
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.soltavo.corsicamag");
    assertEquals(Titre.class.getName(), launch.getComponent().getClassName());
    Titre titre = Robolectric.buildActivity(Titre.class, launch).setup().get();
    Menu menu = new RoboMenu(titre);
    // A true return is what lets the menu be shown, and the settings item must exist once it is
    // filled.
    assertTrue(titre.onCreateOptionsMenu(menu));
    assertNotNull(menu.findItem(R.id.action_settings));
  }

  @Test
  public void tapOnCoverOpensSommaire() {
    Titre titre = Robolectric.buildActivity(Titre.class).setup().get();
    // performClick runs the image's click listener at once, so the started intent can be read on
    // the next line.
    titre.findViewById(R.id.imageView1).performClick();
    Intent next = shadowOf(titre).getNextStartedActivity();
    assertEquals(SommaireListe.class.getName(), next.getComponent().getClassName());
  }
}
