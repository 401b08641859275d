// Stand-in for the maker's view library (not served): toasts and the dialogs the screens open,
// built on Android's own Toast, AlertDialog, Dialog and PopupMenu.
package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;

import java.io.File;

public class YYSDK {
    public enum YToastEnum {err, warn, success}

    private static final YYSDK ourInstance = new YYSDK();
    private static Context mContext;

    public static YYSDK getInstance() {
        return ourInstance;
    }

    public void init(Application application) {
        mContext = application;
    }

    public static void toast(YToastEnum type, String msg) {
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** A message with a cancel and a confirm button; cancelable lets back and outside taps close it. */
    public void showSure(Context context, String title, String msg, String cancelText, String sureText,
                         boolean cancelable, boolean outside, final OnConfirmListener confirm, final OnCancelListener cancel) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (cancel != null) {
                            cancel.onCancel();
                        }
                    }
                })
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (confirm != null) {
                            confirm.onConfirm();
                        }
                    }
                }).create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable && outside);
        dialog.show();
    }

    /** Shows layoutId in a dialog and hands the dialog and its view to the caller. */
    public void showDefine(Context context, boolean cancelable, boolean outside, int layoutId, OnViewBack viewBack) {
        XDialog dialog = new XDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable && outside);
        dialog.show();
        if (viewBack != null) {
            viewBack.result(dialog, view);
        }
    }

    public void showBottomListMenu(Context context, String title, final String[] items, final OnSelectListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                listener.onSelect(which, items[which]);
            }
        }).show();
    }

    /** The picture at path (a file or an address) over the whole screen; a tap closes it. */
    public void showBigImg(Context context, ImageView from, String path, boolean cancelable) {
        final android.app.Dialog dialog = new android.app.Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        if (path != null && new File(path).exists()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        } else if (path != null) {
            Glide.with(context).load(path).into(imageView);
        } else {
            imageView.setImageDrawable(from.getDrawable());
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /** A menu under anchor; icons, when given, go beside the texts. */
    public void showPopup(Context context, final String[] items, int[] icons, View anchor, final OnSelectListener listener) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        for (int i = 0; i < items.length; i++) {
            MenuItem item = popupMenu.getMenu().add(0, i, i, items[i]);
            if (icons != null && i < icons.length) {
                item.setIcon(icons[i]);
            }
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                listener.onSelect(item.getItemId(), items[item.getItemId()]);
                return true;
            }
        });
        popupMenu.show();
    }
}
