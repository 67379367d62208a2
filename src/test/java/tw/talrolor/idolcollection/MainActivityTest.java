/*
 * Robolectric tests that launch MainActivity and check its two transparent web views, the icon
 * ad's scaling to screen width, the interstitial's load-then-show sequence and the image-URL
 * listener callbacks. Each test starts from launch(), which clears MyInterstitial's static field
 * and builds a fresh activity. It also fetches the LinearLayout that onCreate placed in the
 * content frame.
 */
package tw.talrolor.idolcollection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ad_stir.icon.IconView;
import com.fenvilix.lib.Util;
import com.fenvilix.lib.img.MyInterstitial;
import com.fenvilix.lib.img.UrlImageView;
import com.fenvilix.lib.img.UrlImageViewBanner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private ViewGroup layout;

	@Before
	public void launch() {
		// The field is static and outlives a single test, so clearing it makes onCreate's call
		// take the first-call path and create a new ad.
		MyInterstitial.interstitial = null;
		activity = Robolectric.setupActivity(MainActivity.class);
		// setContentView puts the layout as the only child of the android.R.id.content frame, so
		// child 0 is the LinearLayout built in onCreate.
		layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void launchShowsTransparentViewsAndLoadsInterstitial() {
		assertTrue(layout.getChildAt(0) instanceof UrlImageView);
		assertTrue(layout.getChildAt(1) instanceof UrlImageViewBanner);
		for (int i = 0; i < 2; i++) {
			// Both children are WebViews, whose shadow records the background color that was set.
			assertEquals(Color.TRANSPARENT, shadowOf((WebView) layout.getChildAt(i)).getBackgroundColor());
		}
		assertNotNull(MyInterstitial.interstitial);
	}

	/**
	 * The qualifier fixes the screen at 320dp wide so the expected scale below can be worked out.
	 */
	@Test
	@Config(qualifiers = "w320dp-h480dp")
	public void iconViewIsScaledToScreenWidth() {
		ViewGroup image = (ViewGroup) layout.getChildAt(0);
		assertEquals(1, image.getChildCount());
		View icon = image.getChildAt(0);
		assertTrue(icon instanceof IconView);
		assertTrue(icon.isPivotSet());
		// 480 / 320 * 0.9 = 1.35 on this screen.
		float scale = Util.SUPPORTSIZEX / 320f * 0.9f;
		assertEquals(scale, icon.getScaleX(), 1e-4);
		assertEquals(scale, icon.getScaleY(), 1e-4);
		// A pivot at the top-left corner makes the icon grow right and down from its origin. The
		// layout params give the 200 by 200 size before scaling.
		assertEquals(0f, icon.getPivotX(), 0);
		assertEquals(0f, icon.getPivotY(), 0);
		assertEquals(-10f, icon.getTranslationX(), 0);
		assertEquals(200, icon.getLayoutParams().width);
		assertEquals(200, icon.getLayoutParams().height);
	}

	@Test
	public void interstitialShowsOnSecondCall() {
		// onCreate's call only created the ad, so no dialog exists until the second call below.
		assertNull(ShadowDialog.getLatestDialog());
		MyInterstitial.call(activity);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog can wrap the activity in a themed ContextWrapper, so the test compares its
		// base context.
		assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
	}

	@Test
	public void imageUrlLoadsAndCallsListener() {
		UrlImageView image = (UrlImageView) layout.getChildAt(0);
		List<String> events = new ArrayList<>();
		image.setOnImageLoadListener(new UrlImageView.OnImageLoadListener() {
			public void onStart(String url) {
				events.add("start " + url);
			}

			public void onComplete(String url) {
				events.add("complete " + url);
			}
		});
		// Makes the shadow run page-start and page-finish client callbacks on each load, which
		// this test relies on to reach the listener.
		shadowOf(image).performSuccessfulPageLoadClientCallbacks();
		image.setImageUrl("http://localhost/a.png");
		assertEquals("http://localhost/a.png", shadowOf(image).getLastLoadedUrl());
		// onStart has fired during setImageUrl, while completion waits on the main looper, so only
		// one event exists and the view still reports loading.
		assertEquals(List.of("start http://localhost/a.png"), events);
		assertTrue(image.isLoading());
		// Idling the main looper runs the queued completion, adding the second event and clearing
		// the loading state.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("complete http://localhost/a.png", events.get(1));
		assertFalse(image.isLoading());

		// With no listener set, a further load must still reach the WebView.
		image.setOnImageLoadListener(null);
		image.setImageUrl("http://localhost/b.png");
		assertEquals("http://localhost/b.png", shadowOf(image).getLastLoadedUrl());
	}
}
