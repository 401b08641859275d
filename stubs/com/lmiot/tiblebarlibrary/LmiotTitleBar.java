// Stand-in for the title bar library of the same name (not served): the same bar as the view
// library's stand-in, with its listener type.
package com.lmiot.tiblebarlibrary;

import android.content.Context;
import android.util.AttributeSet;

import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class LmiotTitleBar extends TitleBarView {
    public LmiotTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
