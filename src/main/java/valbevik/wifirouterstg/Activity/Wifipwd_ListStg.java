/*
 * Acts as a menu of four buttons, each leading to another screen through its own interstitial ad.
 * onCreate adds a banner, creates four interstitials with the same placement string and starts
 * loading them. It also attaches a listener to each whose dismissal callback reloads that ad and
 * then starts the matching activity. Each click handler shows its ad if one is loaded and
 * otherwise starts the activity itself, so the target screen opens once either way. onCreate also
 * calls the static getCurrentSsid, which only refreshes routerAddress, and onDestroy releases the
 * banner and all four interstitials.
 */
package valbevik.wifirouterstg.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import valbevik.wifirouterstg.R;

public class Wifipwd_ListStg extends AppCompatActivity {
    /**
     * This is separate from the field of the same name in Wifipwd_InfoRouterActivity. Only this
     * class's getCurrentSsid writes it, storing the first DHCP DNS server address.
     */
    public static String routerAddress;
    private AdView adViewbanner;
    ImageView back, start, defaultid;
    TextView generatepassword;
    ImageView gotorouter;
    /**
     * There is one interstitial per destination, which keeps each button's ad paired with its
     * dismissal target. The inner click classes use them and onDestroy releases them.
     */
    private InterstitialAd interstitialAdwifi, interstitialAdpwd, interstitialAdlogins, interstitialAdrsettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_splash);

        showfbbanner();

        // All four share one placement string but load independently, so one can be ready while
        // another is not.
        interstitialAdwifi = new InterstitialAd(this, getResources().getString(R.string.interstitial_full_screen_fb));
        interstitialAdwifi.loadAd();
        interstitialAdpwd = new InterstitialAd(this, getResources().getString(R.string.interstitial_full_screen_fb));
        interstitialAdpwd.loadAd();
        interstitialAdlogins = new InterstitialAd(this, getResources().getString(R.string.interstitial_full_screen_fb));
        interstitialAdlogins.loadAd();
        interstitialAdrsettings = new InterstitialAd(this, getResources().getString(R.string.interstitial_full_screen_fb));
        interstitialAdrsettings.loadAd();



        // Of the six callbacks, only the dismissal callback acts; the others are empty.
        interstitialAdwifi.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                interstitialAdwifi.loadAd();//for preload next
                // When an ad was shown, navigation happens here rather than in wifi.onClick, so
                // the screen opens after the user closes the ad.
                startActivity(new Intent(Wifipwd_ListStg.this, Wifipwd_InfoRouterActivity.class));

            }

            // A failed load leaves isAdLoaded false, so wifi.onClick falls back to opening the
            // screen directly. Nothing is retried here.
            @Override
            public void onError(Ad ad, AdError adError) {


            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // This follows the same flow as interstitialAdwifi, except that dismissal leads to the
        // password generator screen.
        interstitialAdpwd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                interstitialAdpwd.loadAd();//for preload next
                // This is the same destination password.onClick starts when no ad is loaded.
                startActivity(new Intent(Wifipwd_ListStg.this, Wifipwd_PasswordGenerateActivity.class));
            }

            @Override
            public void onError(Ad ad, AdError adError) {


            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAdlogins.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Same pattern: reload, then open the screen that logins.onClick opens when no
                // ad is ready.
                interstitialAdlogins.loadAd();//for preload next
                startActivity(new Intent(Wifipwd_ListStg.this, Wifipwd_RouterActivity.class));

            }

            @Override
            public void onError(Ad ad, AdError adError) {


            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });


        interstitialAdrsettings.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Same pattern: reload, then open the screen that rsettings.onClick opens when no ad is
                // ready.
                interstitialAdrsettings.loadAd();//for preload next
                startActivity(new Intent(Wifipwd_ListStg.this, Wifipwd_RsettingsActivity.class));

            }

            @Override
            public void onError(Ad ad, AdError adError) {


            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });


        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        start = findViewById(R.id.start);
        defaultid = findViewById(R.id.defaultid);
        generatepassword = findViewById(R.id.generatepassword);
        gotorouter=findViewById(R.id.gotorouter);

        // The returned SSID is discarded; this call matters only for its update of routerAddress.
        getCurrentSsid(this);

        start.setOnClickListener(new wifi());
        generatepassword.setOnClickListener(new password());
        defaultid.setOnClickListener(new logins());
        gotorouter.setOnClickListener(new rsettings());

    }


    /**
     * Static and free of views: it uses the given context for system services and writes nothing
     * but routerAddress. It returns the quoted SSID, or null when Wi-Fi is disconnected or no SSID
     * is reported.
     */
    public static String getCurrentSsid(Context context) {
        String ssid = null;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo.isConnected()) {
            @SuppressLint("WrongConstant") final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            @SuppressLint("MissingPermission") final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID())) {
                ssid = connectionInfo.getSSID();
                // formatIpAddress reads the int low byte first, so 0x0101A8C0 becomes 192.168.1.1.
                routerAddress = Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns1);
            }
        }
        return ssid;
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showfbbanner() {
        // BANNER_HEIGHT_90 makes this banner taller than the 50-high one on the info screen. It
        // must run after setContentView so that banner_container exists.
        adViewbanner = new AdView(this, getString(R.string.banner_ad_fb), AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adViewbanner);
        adViewbanner.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Each ad object created in onCreate is destroyed here, the banner first.
        adViewbanner.destroy();
        interstitialAdwifi.destroy();
        interstitialAdpwd.destroy();
        interstitialAdlogins.destroy();
        interstitialAdrsettings.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    class wifi implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // show() takes the user to the ad, and the dismissal listener set in onCreate then
            // reloads it and opens Wifipwd_InfoRouterActivity. For that reason this branch does
            // not start the activity itself.
            if (interstitialAdwifi.isAdLoaded()) { //check if ad is loaded to show
                interstitialAdwifi.show();
            } else {
                startActivity(new Intent(Wifipwd_ListStg.this, Wifipwd_InfoRouterActivity.class));
            }
        }
    }

    class password implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (interstitialAdpwd.isAdLoaded()) { //check if ad is loaded to show
                interstitialAdpwd.show();
            } else {
                // With no ad ready, the password generator opens at once, the same screen the
                // dismissal listener would open.
                startActivity(new Intent(Wifipwd_ListStg.this, Wifipwd_PasswordGenerateActivity.class));
            }
        }
    }

    class logins implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (interstitialAdlogins.isAdLoaded()) { //check if ad is loaded to show
                interstitialAdlogins.show();
            } else {
                // With no loaded ad, Wifipwd_RouterActivity opens immediately; otherwise the
                // interstitialAdlogins listener opens it after dismissal.
                startActivity(new Intent(Wifipwd_ListStg.this, Wifipwd_RouterActivity.class));
            }

        }
    }


    class rsettings implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (interstitialAdrsettings.isAdLoaded()) { //check if ad is loaded to show
                interstitialAdrsettings.show();
            } else {
                // Without a loaded ad, the router settings screen opens at once, the same
                // destination the dismissal listener uses.
                startActivity(new Intent(Wifipwd_ListStg.this, Wifipwd_RsettingsActivity.class));
            }
        }
    }
}
