/*
 * Stand-in for the support library's DrawerLayout (Google's repository is out of reach here).
 * Children with a horizontal layout_gravity are drawers: hidden until openDrawer, hidden again by
 * closeDrawers, with the listener told of the slide and of the opened and closed drawer.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
	public static final int STATE_IDLE = 0;

	public interface DrawerListener {
		void onDrawerSlide(View drawerView, float slideOffset);

		void onDrawerOpened(View drawerView);

		void onDrawerClosed(View drawerView);

		void onDrawerStateChanged(int newState);
	}

	private DrawerListener mListener;
	private View mOpenDrawer;

	public DrawerLayout(Context context) {
		super(context);
	}

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDrawerListener(DrawerListener listener) {
		mListener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
			if (gravity != LayoutParams.UNSPECIFIED_GRAVITY
					&& (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) != 0) {
				child.setVisibility(GONE);
			}
		}
	}

	public boolean isDrawerOpen(View drawer) {
		return drawer != null && drawer == mOpenDrawer;
	}

	public void openDrawer(View drawer) {
		// While a drawer is open, this stub ignores openDrawer, unlike the real DrawerLayout,
		// which opens the other drawer too.
		if (mOpenDrawer != null) return;
		mOpenDrawer = drawer;
		drawer.setVisibility(VISIBLE);
		drawer.bringToFront();
		if (mListener != null) {
			mListener.onDrawerSlide(drawer, 1f);
			mListener.onDrawerOpened(drawer);
			mListener.onDrawerStateChanged(STATE_IDLE);
		}
	}

	public void closeDrawers() {
		View drawer = mOpenDrawer;
		if (drawer == null) return;
		mOpenDrawer = null;
		drawer.setVisibility(GONE);
		if (mListener != null) {
			mListener.onDrawerSlide(drawer, 0f);
			mListener.onDrawerClosed(drawer);
			mListener.onDrawerStateChanged(STATE_IDLE);
		}
	}
}
