/*
 * Custom title bar that inflates topbar_view into itself, keeps the icon, title and back button,
 * and recolours itself from the AppConfig skin. Screens then set it up with setTitleText and
 * setBackButtonOnClickListener.
 */
package com.jalvavia.app.taekwondobusan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.R;

public class TopBarView extends LinearLayout {
	private Context mContext;
	
	private ImageView mIcon;
	private TextView mTxtTitle;
	private Button mBtnBack;
	
	public TopBarView(Context context) {
		super(context);
		init(context);
	}
	
	public TopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context) {
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as root the layout is attached to this LinearLayout and v is this view, so the
        // lookups below search the inflated children.
        View v = inflater.inflate(R.layout.topbar_view, this);
        
        mIcon = (ImageView) v.findViewById(R.id.img_icon);
        mTxtTitle = (TextView) v.findViewById(R.id.txt_title);
        mBtnBack = (Button) v.findViewById(R.id.btn_back);
        
        FrameLayout layout = (FrameLayout) v.findViewById(R.id.topbar_layout);
        
        // Skins 2 and 3 both get t1_menu_bg with white title text; any other skin keeps the
        // colours from the layout.
        final int skin = AppConfig.getInstance().getAppSkin();
        if (skin == 2) {
        	layout.setBackgroundColor(mContext.getResources().getColor(R.color.t1_menu_bg));
        	mTxtTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (skin == 3) {
        	layout.setBackgroundColor(mContext.getResources().getColor(R.color.t1_menu_bg));
        	mTxtTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        }
	}
	
	public void setTitleText(String text) {
		mTxtTitle.setText(text);
	}
	
	public void setBackButtonOnClickListener(OnClickListener listener) {
		// The null check makes a layout without btn_back ignore the listener instead of throwing.
		if (mBtnBack != null) mBtnBack.setOnClickListener(listener);
	}
}
