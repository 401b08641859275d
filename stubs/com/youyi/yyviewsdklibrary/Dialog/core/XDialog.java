// Stand-in for the view library's dialog (the library is not served): a plain Android dialog.
package com.youyi.yyviewsdklibrary.Dialog.core;

import android.app.Dialog;
import android.content.Context;

public class XDialog extends Dialog {
    public XDialog(Context context) {
        super(context);
    }
}
