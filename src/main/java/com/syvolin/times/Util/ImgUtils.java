/*
 * Saves, shares and encodes bitmaps. saveBitmap writes a PNG into the app's private files
 * directory and returns its absolute path, which share then sends through a chooser. saveToGallery
 * writes to a folder on external storage after a permission check and reports back through a
 * listener. The Base64 pair turns a bitmap into text and back, and returns null when decoding
 * fails.
 */
package com.syvolin.times.Util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;

import com.syvolin.times.AD.MyApp;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImgUtils {


    /**
     * dst is relative to the app's files directory and may contain subfolders, which are created.
     * Any exception gives an empty string, which share treats as a failure.
     */
    public static String saveBitmap(Bitmap mBitmap, String dst) {
        FileOutputStream fs = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value is ignored.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            InputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            File savePath = new File(MyApp.getContext().getFilesDir(), dst);
            if (!savePath.exists()) {
                File par = new File(savePath.getParent());
                par.mkdirs();
                savePath.createNewFile();
            }

            fs = new FileOutputStream(savePath);
            // The 10-byte buffer only sets the chunk size of the copy; the whole image collects in
            // out1 and is written to the file in one write.
            byte[] buffer = new byte[10];// 大小可随意
            ByteArrayOutputStream out1 = new ByteArrayOutputStream();
            int len = 0;
            while ((len = isBm.read(buffer)) != -1)
                out1.write(buffer, 0, len);

            fs.write(out1.toByteArray());
            out1.close();

            isBm.close();
            fs.flush();
            fs.close();

            return savePath.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Closing here covers an exception that left the stream open; closing a stream that is
            // already closed has no effect.
            try {
                if (fs != null) {
                    fs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void share(String result) {
        // A null or empty path, such as the failure result of saveBitmap, shows an error toast
        // instead of sharing.
        if (TextUtils.isEmpty(result)) {
            ToastUtil.err("分享失败！");
        } else {
            Uri uri = Uri.fromFile(new File(result));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0及以上
                uri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileprovider", new File(result));//通过FileProvider创建一个content类型的Uri
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");//设置分享文件的类型
            // Both intents need this flag because the activity is started from the application
            // context, not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent chooser = Intent.createChooser(intent, "分享到");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.getContext().startActivity(chooser);
        }
    }

    public interface OnSaveListener {
        void result(boolean isOk, String path);
    }

    public static void saveToGallery(final Bitmap bmp, final String picName, final OnSaveListener onSaveListener) {
        // Runs the save only after the storage permission callback. A denied permission, or a file
        // that cannot be made or written, reports false with an empty path.
        YYPerUtils.sd(new OnPerListener() {
            @Override
            public void result(boolean isok, String is) {
                if (isok) {
                    FileOutputStream out = null;
                    File file = null;
                    try {
                        // The folder sits at the root of external storage, outside app-private
                        // storage.
                        File fileDir = new File(Environment.getExternalStorageDirectory() + "/宝宝学习");
                        if (!fileDir.exists()) {
                            fileDir.mkdirs();
                        }


                        file = new File(Environment.getExternalStorageDirectory() + "/宝宝学习", picName + ".png");
                        if (!file.exists()) {
                            File par = new File(file.getParent());
                            par.mkdirs();
                            file.createNewFile();
                        }
                        // An existing file of the same name is truncated and overwritten.
                        out = new FileOutputStream(file);
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();

                        // The scan broadcast lets the gallery list the new file.
                        MyApp.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));// 最后通知图库更新
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A file that could not be made or written is no result.
                        file = null;
                    } finally {
                        try {
                            if (out != null) {
                                out.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (onSaveListener != null) {
                        onSaveListener.result(file != null, file != null ? file.getAbsolutePath() : "");
                    }
                } else {
                    if (onSaveListener != null) {
                        onSaveListener.result(false, "");
                    }
                }
            }
        });

    }


    /**
     * quality goes to a PNG compression, which ignores it, so the output is lossless. DEFAULT
     * encoding inserts line breaks into long output.
     */
    public static String bitmapToString(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 100表示不压缩
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
        byte[] b = baos.toByteArray();
        return android.util.Base64.encodeToString(b, android.util.Base64.DEFAULT);

    }

    /**
     * @param string base64字符串
     * @return bitmap
     */
    public static Bitmap StringToBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Any exception while decoding, such as invalid Base64, yields null. Bytes that are
            // not an image make decodeByteArray return null.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
            return bitmap;
        } catch (Exception e) {
            return null;
        }

    }
}
