package com.prisanex.Ultra3DWallpapersHD.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A side menu behind the activity's content. Opening it slides the content to the right until
 * only the behind offset of it stays in view; a shadow of the given width is drawn at the
 * content's edge, and the menu fades in by the fade degree as it opens.
 */
public class SlidingMenu extends ViewGroup {

	/** Touch mode 1: a horizontal swipe anywhere on the content opens and closes the menu. */
	public static final int TOUCHMODE_FULLSCREEN = 1;

	private FrameLayout behind;
	private FrameLayout above;
	private View menu;
	private int touchModeAbove;
	private int shadowWidth;
	private Drawable shadowDrawable;
	private int behindOffset;
	private float fadeDegree;
	/** How far the content is slid, from 0 (closed) to the menu's width (open). */
	private int slide;
	private float downX, downY;
	private int downSlide;
	private boolean dragging;
	private int touchSlop;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		above.setBackgroundColor(Color.WHITE);
		addView(behind);
		addView(above);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setWillNotDraw(false);
	}

	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = getResources().getDrawable(resId);
		invalidate();
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	/** Takes the activity's content into the sliding part and stands in its place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
		View content = contentParent.getChildAt(0);
		contentParent.removeView(content);
		above.addView(content);
		contentParent.addView(this);
	}

	public void setMenu(int layoutId) {
		behind.removeAllViews();
		menu = LayoutInflater.from(getContext()).inflate(layoutId, behind, false);
		behind.addView(menu);
	}

	public View getMenu() {
		return menu;
	}

	public void showMenu() {
		setSlide(menuWidth());
	}

	public void showContent() {
		setSlide(0);
	}

	public void showContent(boolean animate) {
		showContent();
	}

	public boolean isMenuShowing() {
		return slide > 0;
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void setSlide(int newSlide) {
		slide = Math.max(0, Math.min(newSlide, menuWidth()));
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		behind.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - behindOffset), MeasureSpec.EXACTLY), exactHeight);
		above.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), exactHeight);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// An open menu stays open at its new width.
		if (slide > 0) {
			slide = menuWidth();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		behind.layout(0, 0, behind.getMeasuredWidth(), b - t);
		above.layout(slide, 0, slide + (r - l), b - t);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (slide == 0) {
			return;
		}
		// The menu is dimmed by the fade degree when closed and clear when fully open.
		float closed = 1f - (float) slide / Math.max(1, menuWidth());
		canvas.save();
		canvas.clipRect(0, 0, slide, getHeight());
		canvas.drawColor(Color.argb((int) (255 * fadeDegree * closed), 0, 0, 0));
		canvas.restore();
		if (shadowDrawable != null) {
			shadowDrawable.setBounds(slide - shadowWidth, 0, slide, getHeight());
			shadowDrawable.draw(canvas);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (touchModeAbove != TOUCHMODE_FULLSCREEN) {
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				downSlide = slide;
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = event.getX() - downX;
				// Only a swipe that starts on the content and runs more sideways than up or down.
				dragging = downX >= slide && Math.abs(dx) > touchSlop
						&& Math.abs(dx) > Math.abs(event.getY() - downY);
				break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Also sees the touches that no view of the content took.
		if (!dragging && !onInterceptTouchEvent(event)) {
			return touchModeAbove == TOUCHMODE_FULLSCREEN;
		}
		setSlide(downSlide + (int) (event.getX() - downX));
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			dragging = false;
			// Released past half way, the menu opens; else it closes.
			setSlide(slide > menuWidth() / 2 ? menuWidth() : 0);
		}
		return true;
	}
}
