/*
 * Backs a flat menu list. Callers append ListViewExItem rows with addItem, and getView turns each
 * row into a view whose layout depends on the row's type. Each view carries a ListItemHolder tag
 * that records its type and widgets, so a recycled view is reused only for a row of the same type
 * and is rebuilt otherwise.
 */
package com.jalvavia.app.taekwondobusan.ui.themeA;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.ui.SlidingMenuActivity;

import java.util.ArrayList;

public class ListViewExAdapter extends BaseAdapter {
	
	private Context mContext = null;
	/**
	 * Stays null until the first addItem, so getCount and getItem check for null before use.
	 */
	private ArrayList<ListViewExItem> mItems = null;
	
	public ListViewExAdapter (Context context) {
		this.mContext = context;
	}
	
	//데이터 삽입 함수
	public void addItem (int id, int type, String title, Drawable iconRes, boolean isChild) {
		if (mItems == null) {
			mItems = new ArrayList<ListViewExItem>();
		}
		mItems.add(new ListViewExItem(id, type, title, iconRes, isChild));
	}
	
	@Override
	public int getCount() {
		if (mItems != null) {
			return mItems.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (mItems != null && position < mItems.size()) {
			return mItems.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return mItems.get(position).id;
	}

	/**
	 * A recycled view is kept only when its tagged type matches the row's type. For example, an
	 * SNS row handed a normal-row view gets a freshly inflated SNS view instead.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListViewExItem item = mItems.get(position);		
		if (convertView == null) {
			convertView = getItemView(item.type);
		}
		else {
			ListItemHolder holder = (ListItemHolder)convertView.getTag();			
			if (item.type != holder.type) {
				convertView = getItemView(item.type);
			}
		}
		
		ListItemHolder holder = (ListItemHolder)convertView.getTag();
		holder.title.setText(item.title);
		// SNS rows have no icon widget, so their holder icon stays null and the drawable is
		// skipped.
		if (holder.icon != null) {
			holder.icon.setImageDrawable(item.iconRes);
		}
		return convertView;
	}
	
	/**
	 * Inflates the layout for a type and tags it with a holder that names its widgets. Only the
	 * two menu-type constants are handled; any other type leaves view null, so setTag throws
	 * NullPointerException.
	 */
	private View getItemView(int type) {
		View view = null;
		ListItemHolder holder = new ListItemHolder();
		LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 0: 일반 메뉴 항목, 9: SNS 섹션 항목
		if (type == SlidingMenuActivity.MENU_TYPE_NOR) {
			view = vi.inflate(R.layout.listviewex_item_nor, null);
			holder.icon = (ImageView)view.findViewById(R.id.menu_icon);
			holder.title = (TextView)view.findViewById(R.id.menu_title);
		}
		else if (type == SlidingMenuActivity.MENU_TYPE_SNS) {
			view = vi.inflate(R.layout.listviewex_item_sns, null);
			holder.title = (TextView)view.findViewById(R.id.menu_title);			
		}
		
		holder.type = type;
		view.setTag(holder);
		
		return view;
	}
	
	
	
	private class ListItemHolder {
		public int type;
		public ImageView icon = null;
		public TextView title = null;
	}
}
