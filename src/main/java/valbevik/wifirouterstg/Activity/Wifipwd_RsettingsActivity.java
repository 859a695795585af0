package valbevik.wifirouterstg.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import valbevik.wifirouterstg.R;

/**
 * Opens the router's own settings page, at the address the menu read, inside the app.
 */
public class Wifipwd_RsettingsActivity extends AppCompatActivity {
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_settings);

        webview = findViewById(R.id.webview);
        // Pages and their links stay in this WebView; router login pages need JavaScript.
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl("http://" + Wifipwd_ListStg.routerAddress);
    }

    public void back2(View view) {
        onBackPressed();
    }
}
