/*
 * Checks the ad banner Main lays over the game view: its size follows the screen-size qualifier,
 * and setVisibleAdv changes its visibility. The change only shows after the main looper runs,
 * which is why each call is followed by idle().
 */
package com.pelverex.android.games.rodaaroda;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BaseGameActivityAdvTest {

	@Test
	public void aPhoneGetsTheSmallBannerWhichCanBeHiddenAndShown() {
		// create() alone is enough to build the banner, unlike Jogo, which runs the full setup.
		Main main = Robolectric.buildActivity(Main.class).create().get();
		AdView adView = banner(main);
		assertEquals(AdSize.BANNER, adView.getAdSize());
		assertEquals(View.VISIBLE, adView.getVisibility());

		main.setVisibleAdv(View.GONE);
		shadowOf(getMainLooper()).idle();
		assertEquals(View.GONE, adView.getVisibility());
		main.setVisibleAdv(View.VISIBLE);
		shadowOf(getMainLooper()).idle();
		assertEquals(View.VISIBLE, adView.getVisibility());
	}

	@Test
	@Config(qualifiers = "large")
	public void aLargeScreenGetsTheTabletBanner() {
		Main main = Robolectric.buildActivity(Main.class).create().get();
		assertEquals(AdSize.IAB_BANNER, banner(main).getAdSize());
	}

	/** The banner is the content's last view, over the game's view. */
	private static AdView banner(Main main) {
		// The content view's first child is the frame holding both views. The cast fails with a
		// ClassCastException if any other view ends up after the banner.
		ViewGroup frame = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		return (AdView) frame.getChildAt(frame.getChildCount() - 1);
	}
}
