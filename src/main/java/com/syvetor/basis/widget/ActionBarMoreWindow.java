/*
 * Popup menu with refresh, open-in-browser and share items. Each click is passed to the single
 * MoreActionListener given through setActionListener. The share item is kept so it can be made
 * visible again. Showing and dismissing are wrapped so exceptions from the platform are printed
 * instead of thrown.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syvetor.basis.R;
import com.syvetor.basis.utils.DensityUtils;

/**
 * 更多按钮弹出框
 */
public class ActionBarMoreWindow extends PopupWindow{
    
    private View shareItemView;
    private ViewGroup contentView;
    private MoreActionListener actionListener;
    
    /**
     * Width is 160dp converted to pixels through DensityUtils, and height wraps the inflated
     * layout. The popup is focusable, ignores outside touches, and gets a background drawable
     * before the views are inflated.
     */
    public ActionBarMoreWindow(Context context) {
        //宽度160dp
        super(DensityUtils.dp2px(160.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        initViews(context);
    }

    private void initViews(Context context) {
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.bussiness_pop_setting_layout, null);
        setContentView(contentView);
                
        // The listener is checked at click time, so it may be set after construction. Clicks
        // before then, or after it is set to null, do nothing.
        contentView.findViewById(R.id.business_pop_setting_item_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) actionListener.onRefreshClick();
            }
        });
        
        contentView.findViewById(R.id.business_pop_setting_item_open_browser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) actionListener.onOpenBrowserClick();
            }
        });
        
        // Kept in a field because both showMenuView and reshowMenuView pass it to ViewUtils.show.
        shareItemView = contentView.findViewById(R.id.business_pop_setting_item_open_share);
        shareItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) actionListener.onShareClick();
            }
        });
    }

    /**
     * 展示带分享按钮的View
     */
    public void showMenuView() {
        ViewUtils.show(shareItemView);
    }


    public void setActionListener(MoreActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Does the same as showMenuView and exists as a second entry point.
     */
    public void reshowMenuView() {
        ViewUtils.show(shareItemView);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // If the platform throws, for example because the anchor cannot host a popup, the trace is
        // printed and the popup stays hidden.
        try  {
            super.showAsDropDown(anchor, xoff, yoff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // If dismissing throws, the trace is printed and the caller carries on.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for the three menu items, one method per item, called on the click thread.
     */
    public interface MoreActionListener {
        void onRefreshClick();
        void onOpenBrowserClick();

        void onShareClick();
    }
}
