package com.prisanex.Ultra3DWallpapersHD.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button whose background, whichever the layout or setBackgroundResource gives it, turns half
 * transparent while the button is pressed.
 */
public class AutoBGButton extends Button {

	public AutoBGButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (getBackground() != null) {
			// mutate keeps the change off other views that share the same resource.
			getBackground().mutate().setAlpha(isPressed() ? 128 : 255);
		}
	}
}
