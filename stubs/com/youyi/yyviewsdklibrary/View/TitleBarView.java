// Stand-in for the view library's title bar (the library is not served): a back button, a title
// and a menu (text or picture) in a row. Layouts may set its "title" and "menu" texts with
// attributes of any namespace.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {

    public interface onItemClickListener {
        void onBackClick(View v);

        void onTitleClick(View v);

        void onMenuClick(View v);
    }

    private final TextView mBack;
    private final TextView mTitle;
    private final TextView mMenu;
    private final ImageView mImgMenu;
    private onItemClickListener mListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(0xFF3F51B5);
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mBack = text("〈");
        mTitle = text(attribute(attrs, "title"));
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(18);
        mMenu = text(attribute(attrs, "menu"));
        mImgMenu = new ImageView(context);
        mImgMenu.setVisibility(GONE);
        addView(mBack);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mMenu);
        addView(mImgMenu);
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBackClick(v);
                }
            }
        });
        mTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTitleClick(v);
                }
            }
        });
        OnClickListener menu = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMenuClick(v);
                }
            }
        };
        mMenu.setOnClickListener(menu);
        mImgMenu.setOnClickListener(menu);
    }

    private static String attribute(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return "";
    }

    private TextView text(String value) {
        TextView textView = new TextView(getContext());
        textView.setText(value);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        return textView;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setMenu(String menu) {
        mMenu.setText(menu);
        mMenu.setVisibility(VISIBLE);
        mImgMenu.setVisibility(GONE);
    }

    public void setMenuColor(int color) {
        mMenu.setTextColor(color);
    }

    public void setImgMenu(int drawableId) {
        mImgMenu.setImageResource(drawableId);
        mImgMenu.setVisibility(VISIBLE);
        mMenu.setVisibility(GONE);
    }
}
