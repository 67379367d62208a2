/*
 * Builds the launch screen in code as a vertical LinearLayout holding a UrlImageView above a
 * UrlImageViewBanner. It then hands the activity to MyInterstitial once the content view is set.
 */
package tw.talrolor.idolcollection;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.fenvilix.lib.img.MyInterstitial;
import com.fenvilix.lib.img.UrlImageView;
import com.fenvilix.lib.img.UrlImageViewBanner;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Order matters: the tests read the image view at child index 0 and the banner at index 1.
		layout.addView(new UrlImageView(this));
		layout.addView(new UrlImageViewBanner(this));
		setContentView(layout);
		// Runs after setContentView. With no interstitial yet, this first call creates one without
		// showing a dialog, and a later call shows it, as the tests check.
		MyInterstitial.call(this);
	}
}
