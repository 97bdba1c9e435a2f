/*
 * Feeds a two-level expandable menu from a flat, ordered stream of items. addItem files each
 * non-child item as a group and gathers the children that follow it in mTemp. That list moves into
 * mChildList when the next group starts, and didFinishAddItem must be called after the last item
 * to store the final group's children. The getters then index mGroupList and mChildList in
 * parallel by group position, and each row view is built or recycled through a tagged holder.
 */
package com.jalvavia.app.taekwondobusan.ui.themeB;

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

public class ListViewAdapterB extends BaseExpandableListAdapter {
	private Context mContext = null;
	private ArrayList<ListViewExItem> mGroupList = new ArrayList<ListViewExItem>();
	private ArrayList<ArrayList<ListViewExItem>> mChildList = new ArrayList<ArrayList<ListViewExItem>>();	
	/**
	 * Holds the children of the most recent group. It is null before the first group and after
	 * didFinishAddItem, so a child added at either time throws NullPointerException.
	 */
	private ArrayList<ListViewExItem> mTemp = null;
	
	public ListViewAdapterB (Context context) {
		mContext = context;
	}
	
	//데이터 삽입 함수
	public void addItem (int id, int type, String title, Drawable iconRes, boolean isChild) {
		ListViewExItem item = new ListViewExItem(id, type, title, iconRes, isChild);
		
		// Example: parent A, child a1, child a2, parent B, then didFinishAddItem, gives groups [A,
		// B] and children [[a1, a2], []].
		if (!isChild) {
			//부모항목일경우 바로 추가
			mGroupList.add(item);
			//자식리스트가 있다면 임시리스트를 저장하고 처리
			if (mTemp != null) {
				mChildList.add(mTemp);
			}
			mTemp = null;
			mTemp = new ArrayList<ListViewExItem>();
		}
		else {
			//부모항목이 아닐경우 무조건 임시저장후 처리
			mTemp.add(item);
		}		
	}
	
	/**
	 * Closes the last group. Without this call, that group's children are never stored and
	 * mChildList stays one list short of mGroupList.
	 */
	public void didFinishAddItem () {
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
		// Child rows share one layout, so any recycled view can be reused through its
		// ChildListItemHolder.
		LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ChildListItemHolder holder = null;
		
		if (convertView == null) {
			convertView = vi.inflate(R.layout.listviewex_item_t1_child, null);
			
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

	/**
	 * Returns the group's child list, not its ListViewExItem.
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return mChildList.get(groupPosition);
	}

	/**
	 * Counts the stored child lists, which equals the number of groups only once didFinishAddItem
	 * has run.
	 */
	@Override
	public int getGroupCount() {
		if (mChildList != null) {
			return mChildList.size();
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
		LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		GroupListItemHolder holder = null;
		
		if (convertView == null) {
			convertView = vi.inflate(R.layout.listviewex_item_t1_group, null);
			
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
		
		// Childless groups lose the indicator. Groups with children show the open or close icon by
		// expansion state, with the same background and line colour either way.
		if (getChildrenCount(groupPosition) == 0) {
			holder.groupIndicator.setImageDrawable(null);
			holder.groupLayout.setBackgroundColor(mContext.getResources().getColor(R.color.t1_group_menu_bg));
		}
		else {			
			if (!isExpanded) {
				holder.groupLayout.setBackgroundColor(mContext.getResources().getColor(R.color.t1_group_menu_bg));				
				holder.groupIndicator.setImageDrawable(mContext.getResources().getDrawable(R.drawable.t2_btn_mopen));	
				holder.groupLine.setBackgroundColor(mContext.getResources().getColor(R.color.t1_list_text));
			}
			else {
				holder.groupLayout.setBackgroundColor(mContext.getResources().getColor(R.color.t1_group_menu_bg));
				holder.groupIndicator.setImageDrawable(mContext.getResources().getDrawable(R.drawable.t2_btn_mclose));
				holder.groupLine.setBackgroundColor(mContext.getResources().getColor(R.color.t1_list_text));
			}
		}
					
		holder.groupTitle.setText(item.title);
		
		return convertView;
	}

	/**
	 * Ids are the caller-given item ids, so they must be unique and unchanging for this to hold.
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
