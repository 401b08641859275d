/*
 * Shows a web page whose title and address come from the "title" and "url" intent extras, which
 * the splash consent dialog sends. It sets up an immersive full-screen window with a transparent
 * status bar. The title bar's back button closes the screen. The WebView runs JavaScript and keeps
 * any link the user follows inside itself.
 */
package com.syvolin.times.Activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.syvolin.times.R;
import com.syvolin.times.StatusBar;

public class WebViewActivity extends AppCompatActivity {
    private String mUrl;
    WebView mWebView;
    LmiotTitleBar mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(this);
        statusBar.setColor(R.color.transparent);
        statusBar.hide();
        setContentView(R.layout.activity_webview);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // These flags replace any earlier system UI flags on the window. HIDE_NAVIGATION with
        // IMMERSIVE keeps the navigation bar hidden until the user swipes from the edge.
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;//隐藏虚拟导航栏，沉浸式
        window.setAttributes(lp);
        // This must run before the title bar and WebView fields are used below; otherwise they are
        // still null.
        initView();
        setStatusBarTranslucent(this);
        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");

        mIdTitleBar.setTitle(title);

        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });

        // Scripts are enabled for every page this view loads, including pages reached by following
        // links.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView,
                // instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // The client is set before the first load, so links on the initial page are already
        // handled by it.
        mWebView.loadUrl(mUrl);
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mWebView = findViewById(R.id.webView);
    }

    /**
     * 状态栏透明
     *
     * @param activity
     */
    public static void setStatusBarTranslucent(Activity activity) {
        // 安卓版本号大于5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 获取当前界面的视图
            View decorView = activity.getWindow().getDecorView();
            // View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN 会让应用的主体内容占满整个屏幕
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 修改状态栏颜色
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 安卓版本号大于4.4
            // 将状态栏背景设置为透明色
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 设置透明
        }
    }
}
