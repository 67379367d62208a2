/* Stand-in for the AdStir ad SDK's interstitial ad, which no registry serves: it reaches no ad service. */
package com.ad_stir.interstitial;

import android.app.Activity;
import android.app.AlertDialog;

public class AdstirInterstitial {
	private boolean loaded;

	public AdstirInterstitial(String media, int spot) {
	}

	public void load() {
		loaded = true;
	}

	public void showTypeA(Activity activity) {
		if (loaded) {
			new AlertDialog.Builder(activity).setMessage("Ad").show();
		}
	}
}
