/*
 * Plain mutable record for one menu entry, used by the adapters: caller-given id, row type, title,
 * icon drawable and a child flag.
 */
package com.jalvavia.app.taekwondobusan.ui.themeA;

import android.graphics.drawable.Drawable;

public class ListViewExItem {	
	public int id = 0;
	public int type = 0;
	public String title = null;
	public Drawable iconRes = null;
	public boolean isChild = false;
	
	public ListViewExItem(int id, int type, String title, Drawable iconRes, boolean isChild) {
		this.id = id;
		this.type = type;
		this.title = title;
		this.iconRes = iconRes;
		this.isChild = isChild;
	}
}
