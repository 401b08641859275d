// Stand-in for the view library's dialog callback of the same name (the library is not served).
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
