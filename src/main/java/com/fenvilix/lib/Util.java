/*
 * Holds one shared constant, the screen width in pixels that icon ads are sized against.
 */
package com.fenvilix.lib;

public class Util {
	/** アイコン広告を合わせる画面幅（ピクセル） */
	public static final int SUPPORTSIZEX = 480;
}
