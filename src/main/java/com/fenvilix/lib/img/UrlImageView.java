/*
 * A transparent WebView that loads a URL and reports the load through an optional listener.
 * setImageUrl sets the loading flag and calls onStart before loadUrl, and the WebViewClient
 * installed in init clears the flag and calls onComplete when the page finishes, so isLoading is
 * true between the two. Every constructor runs init, which also adds an adstir icon view as a
 * child, scaled from the display width.
 */
package com.fenvilix.lib.img;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ad_stir.icon.IconView;
import com.fenvilix.lib.Util;

/**
 * Transparent WebView that hosts an ad icon view and loads the given image URL.
 */
public class UrlImageView extends WebView {

	/** 画像の読込中に実行されるリスナーを設定 */
	public interface OnImageLoadListener {
		/** 読込開始したら実行 */
		public void onStart(String url);

		/** 読込完了したら実行 */
		public void onComplete(String url);
	}

	/*-- コンストラクタ --*/

	public UrlImageView(Context context) {
		super(context);
		init(context);
	}

	public UrlImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public UrlImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/*-- メンバ変数 --*/

	/** ロード中かどうかを表すフラグ */
	private boolean mIsLoading = false;

	/** 画像読込イベントのリスナー */
	private OnImageLoadListener mListener = null;

	/*-- イベントリスナー --*/

	/** 画像読込イベントを設定する */
	public void setOnImageLoadListener(OnImageLoadListener l) {
		mListener = l;
	}

	/** 画像設定 */
	public void setImageUrl(String url) {
		// The flag is set before loadUrl so that isLoading already reads true before any page
		// callback can arrive.
		mIsLoading = true;
		if (mListener != null) {
			mListener.onStart(url);
		}
		this.loadUrl(url);
	}

	/** ロード中かどうかを返す */
	public Boolean isLoading() {
		return mIsLoading;
	}

	/*** イニシャライザ */
	private void init(Context context) {
		/*--------------------------------------------
		 *	透明WebView
		 *--------------------------------------------*/
		this.setBackgroundColor(Color.TRANSPARENT);
		// The listener is read when the page finishes, not captured here, so a listener set after
		// construction still receives onComplete.
		this.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				mIsLoading = false;
				if (mListener != null) {
					mListener.onComplete(url);
				}
			}
		});
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		// The float cast avoids integer division; for example, a SUPPORTSIZEX of 480 on a
		// 720-pixel-wide display gives 480/720*0.9 = 0.6, where integer division would give 0.
		float scale = ((float)Util.SUPPORTSIZEX/disp.getWidth())*0.9f;

		/*--------------------------------------------
		 *	アドアイコンビュー作成
		 *--------------------------------------------*/
		IconView adv = new IconView(context, "MEDIA-PLACEHOLDER", 2, 1);
		adv.setBackgroundColor(Color.TRANSPARENT);
		adv.setInterval(50);
		adv.setCenter(false);
		// A top-left pivot makes the scale shrink the icon toward its top-left corner instead of
		// around its centre.
		adv.setPivotX(0);
		adv.setPivotY(0);
		adv.setTranslationX(-10);
		adv.setTranslationY(0);
		adv.setScaleX(scale);
		adv.setScaleY(scale);
		// These params must be LinearLayout.LayoutParams, because the next line casts them to that
		// type to set the margins.
		adv.setLayoutParams(new LinearLayout.LayoutParams(200, 200));
		((LinearLayout.LayoutParams) adv.getLayoutParams()).setMargins(0, 0, 0, 0);
		
		/*--------------------------------------------
		 *	アドアイコンビューを追加、表示
		 *--------------------------------------------*/
		this.addView(adv);
	}

}
