/* Stand-in for the AdStir ad SDK's icon ad view, which no registry serves: it reaches no ad service. */
package com.ad_stir.icon;

import android.content.Context;
import android.view.View;

public class IconView extends View {
	public IconView(Context context, String media, int spot, int count) {
		super(context);
	}

	public void setInterval(int interval) {
	}

	public void setCenter(boolean center) {
	}
}
