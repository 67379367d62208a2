/*
 * A transparent WebView with no added behaviour: each of the three constructors runs init, which
 * only clears the background colour, and content is loaded through the inherited WebView methods.
 */
package com.fenvilix.lib.img;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Its OnImageLoadListener is a separate type from UrlImageView.OnImageLoadListener, though both
 * declare the same two methods.
 */
public class UrlImageViewBanner extends WebView {

	/** 画像の読込中に実行されるリスナーを設定 */
	public interface OnImageLoadListener {
		/** 読込開始したら実行 */
		public void onStart(String url);

		/** 読込完了したら実行 */
		public void onComplete(String url);
	}

	/*-- コンストラクタ --*/

	public UrlImageViewBanner(Context context) {
		super(context);
		init(context);
	}

	public UrlImageViewBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public UrlImageViewBanner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/*** イニシャライザ */
	private void init(Context context) {
		/*--------------------------------------------
		 *	透明WebView
		 *--------------------------------------------*/
		this.setBackgroundColor(Color.TRANSPARENT);
	}

}
