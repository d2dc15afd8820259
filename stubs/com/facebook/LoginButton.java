/*
 * Stand-in for the Facebook SDK example's LoginButton, not the real library: a plain ImageButton
 * that a layout can hold. It starts no sign-in; the screen that holds it sets its click action.
 */
package com.facebook;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class LoginButton extends ImageButton {

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
