/*
 * Shares one adstir interstitial: the first call only creates and loads it, showing nothing; each
 * later call shows it in the given activity.
 */
package com.fenvilix.lib.img;

import android.app.Activity;

import com.ad_stir.interstitial.AdstirInterstitial;

/**インタースティシャルadstir*/
public class MyInterstitial {
	/**インスタンス*/
	public static AdstirInterstitial interstitial = null;
	public static void call(Activity act){
		if(interstitial==null){
			interstitial = new AdstirInterstitial("MEDIA-PLACEHOLDER", 3);
			interstitial.load();
		}
		else{
			interstitial.showTypeA(act);
		}
	}
	
}
