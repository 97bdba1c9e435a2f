/*
 * Turns a flat, ordered stream of items into an expandable two-level menu. Each non-child item
 * passed to addItem opens a group, and the child items after it collect in mTemp. They stay there
 * until the next group or didFinishAddItem moves them into mChildList, so group position i indexes
 * both mGroupList and mChildList. Group and child rows are built or recycled through tagged
 * holders, and group rows change background, indicator and divider colour with their expanded
 * state.
 */
package com.jalvavia.app.taekwondobusan.ui.themeC;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.ui.themeA.ListViewExItem;

import java.util.ArrayList;

public class ListViewAdapterC extends BaseExpandableListAdapter {
	private Context mContext = null;
	private ArrayList<ListViewExItem> mGroupList = new ArrayList<ListViewExItem>();
	private ArrayList<ArrayList<ListViewExItem>> mChildList = new ArrayList<ArrayList<ListViewExItem>>();
	/**
	 * Holds the open group's children. It is null before the first group and after
	 * didFinishAddItem, and adding a child at either time throws NullPointerException, so the
	 * first item must be a group.
	 */
	private ArrayList<ListViewExItem> mTemp = null;
	
	public ListViewAdapterC(Context context) {
		this.mContext = context;
	}
	
	// 데이터 삽입 함수
	public void addItem (int id, int type, String title, Drawable iconRes, boolean isChild) {
		ListViewExItem item = new ListViewExItem(id, type, title, iconRes, isChild);
		
		// Example: A, a1, B, b1, b2 followed by didFinishAddItem yields groups [A, B] and children
		// [[a1], [b1, b2]]. A group's list is filed only when the next group arrives.
		if (!isChild) {
			// 부모항목일경우 바로 추가
			mGroupList.add(item);
			// 자식리스트가 있다면 임시리스트를 저장하고 처리
			if (mTemp != null) {
				mChildList.add(mTemp);
			}
			mTemp = null;
			mTemp= new ArrayList<ListViewExItem>();
		}
		else {
			// 부모항목이 아닐경우 무조건 임시저장후 처리
			mTemp.add(item);
		}
	}

	/**
	 * Must follow the last addItem because it files the final group's children. Until then,
	 * getChildrenCount on that group throws IndexOutOfBoundsException.
	 */
	public void didFinishAddItem() {
		mChildList.add(mTemp);
		mTemp = null;
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mChildList.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return mChildList.get(groupPosition).get(childPosition).id;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mChildList.get(groupPosition).size();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ChildListItemHolder holder = null;
		
		// Child rows use one layout, so any recycled view is reused through its holder without a
		// type check.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listviewex_item_t2_child, null);
			
			holder = new ChildListItemHolder();
			holder.title = (TextView)convertView.findViewById(R.id.txt_child_title);
			
			convertView.setTag(holder);
		}
		else {
			holder = (ChildListItemHolder)convertView.getTag();
		}
		
		ListViewExItem item = mChildList.get(groupPosition).get(childPosition);
		
		holder.title.setText(item.title);
		
		return convertView;		
	}

	@Override
	public Object getGroup(int groupPosition) {	
		return mGroupList.get(groupPosition);
	}

	/**
	 * Counts parent items, so before didFinishAddItem the last group is counted even though its
	 * child list is not yet stored.
	 */
	@Override
	public int getGroupCount() {
		if (mGroupList != null) {
			return mGroupList.size();
		}
		return 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return mGroupList.get(groupPosition).id;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		GroupListItemHolder holder = null;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listviewex_item_t2_group, null);
			
			holder = new GroupListItemHolder();
			holder.groupLayout = (LinearLayout)convertView.findViewById(R.id.group_layout);
			holder.groupTitle = (TextView)convertView.findViewById(R.id.txt_group_title);
			holder.groupIndicator = (ImageView)convertView.findViewById(R.id.group_indicator);
			holder.groupLine = convertView.findViewById(R.id.group_line);
			
			convertView.setTag(holder);
		}
		else {
			holder = (GroupListItemHolder)convertView.getTag();
		}
		
		ListViewExItem item = mGroupList.get(groupPosition);
		
		// Childless groups lose their indicator and are drawn as closed groups.
		if (getChildrenCount(groupPosition) == 0) {
			holder.groupIndicator.setImageDrawable(null);
			holder.groupLayout.setBackgroundColor(mContext.getResources().getColor(R.color.t2_menu_nor_bg));
			holder.groupLine.setBackgroundColor(mContext.getResources().getColor(R.color.t2_menu_line_1));
		}
		else {			
			// Collapsed groups show the open icon on the normal background with the first line
			// colour. Expanded groups switch to the close icon, the second background and the
			// second line colour.
			if (!isExpanded) {
				holder.groupLayout.setBackgroundColor(mContext.getResources().getColor(R.color.t2_menu_nor_bg));				
				holder.groupIndicator.setImageDrawable(mContext.getResources().getDrawable(R.drawable.t2_btn_mopen));	
				holder.groupLine.setBackgroundColor(mContext.getResources().getColor(R.color.t2_menu_line_1));
			}
			else {
				holder.groupLayout.setBackgroundColor(mContext.getResources().getColor(R.color.t2_menu_sec_bg));
				holder.groupIndicator.setImageDrawable(mContext.getResources().getDrawable(R.drawable.t2_btn_mclose));
				holder.groupLine.setBackgroundColor(mContext.getResources().getColor(R.color.t2_menu_line_2));
			}
		}
			
		holder.groupTitle.setText(item.title);		
		
		return convertView;
	}

	/**
	 * Ids come straight from the caller-given item ids, so stable ids hold only if those are
	 * unique and fixed.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private class GroupListItemHolder {
		public LinearLayout groupLayout = null;
		public TextView groupTitle = null;
		public ImageView groupIndicator = null;
		public View groupLine  = null;
	}
	
	private class ChildListItemHolder {
		public TextView title;		
	}
}
