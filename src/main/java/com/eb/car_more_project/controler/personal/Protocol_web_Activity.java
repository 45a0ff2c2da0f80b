package com.eb.car_more_project.controler.personal;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;

/**
 * Shows the H5 page of the "url" extra (agreements, manuals, message details). The title is taken
 * from the page, because the type extra mixes article ids and message ids.
 */
public class Protocol_web_Activity extends BaseActivity implements View.OnClickListener {
    /** Extra key of the article or message id. */
    public static final String type = "type";
    private TextView textTile;
    private WebView webview;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_protocol_web);
    }

    @Override
    protected void initData() {
        textTile = (TextView) findViewById(R.id.text_tile);
        webview = (WebView) findViewById(R.id.webview);
        findViewById(R.id.img_return).setOnClickListener(this);
        textTile.setText("详情");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (title != null && !title.isEmpty() && !title.startsWith("http")) textTile.setText(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url != null) webview.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) webview.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        webview.destroy();
        super.onDestroy();
    }
}
