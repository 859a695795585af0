/*
 * Displays details of the current Wi-Fi link and offers two buttons. onCreate inflates the layout,
 * adds a banner ad, binds the views and attaches the click listeners. onResume then calls
 * getCurrentSsid, which reads the connectivity and Wi-Fi system services. When connected, it
 * writes SSID, IP, MAC, link speed, DNS and netmask into those views; otherwise it marks the
 * status as disconnected. The refresh button hides both cards and shows them again 300 ms later,
 * and the settings button opens the system Wi-Fi settings screen.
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
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import valbevik.wifirouterstg.R;

/**
 * Shows the details of the current Wi-Fi connection. getCurrentSsid writes to this instance's
 * info views.
 */
public class Wifipwd_InfoRouterActivity extends AppCompatActivity {
    /**
     * Static, so every instance shares it. It holds the first DHCP DNS server address in dotted
     * form and is set only when getCurrentSsid finds a connected Wi-Fi with a non-empty SSID.
     */
    public static String routerAddress;
    public TextView ipaddress, macaddress, dns1, dns2, mask, wifispeed, wifiname, wifistatus;
    public TextView routerid,routerpass;
    CardView cardview,cardview2;
    ImageView wifisetting,refresh;
    private AdView adViewbanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_router);

        // This must follow setContentView, because showfbbanner looks up banner_container in the
        // inflated layout.
        showfbbanner();

        cardview=findViewById(R.id.card_view);
        cardview2=findViewById(R.id.card_view2);

        wifisetting=findViewById(R.id.wifisetting);
        refresh=findViewById(R.id.refresh);

        wifiname = findViewById(R.id.wifiname);
        ipaddress = findViewById(R.id.ipaddress);
        macaddress = findViewById(R.id.macaddress);
        wifispeed = findViewById(R.id.wifispeed);
        dns1 = findViewById(R.id.dns1);
        dns2 = findViewById(R.id.dns2);
        mask = findViewById(R.id.mask);
        wifistatus = findViewById(R.id.wifistatus);
        routerid = findViewById(R.id.routerid);
        routerpass = findViewById(R.id.routerpass);

        // The listeners are inner-class instances, so they reach this activity's cards and
        // startActivity directly.
        wifisetting.setOnClickListener(new wifi());
        refresh.setOnClickListener(new blinkcards());


    }


    @Override
    protected void onResume() {
        // This must run after onCreate has assigned the info views, or the setText calls have
        // nothing to write to. It runs on every resume, so the screen shows the current connection
        // each time it comes to the front.
        getCurrentSsid(this);

        super.onResume();
    }



    private void showfbbanner() {
        adViewbanner = new AdView(this, getString(R.string.banner_ad_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adViewbanner);
        adViewbanner.loadAd();
    }

    @Override
    protected void onDestroy() {
        // adViewbanner is assigned in onCreate through showfbbanner, so by this point it refers to
        // the banner added there.
        adViewbanner.destroy();
        super.onDestroy();
    }




    // Fills the info views with the current Wi-Fi connection details.
    public String getCurrentSsid(Context context) {
        String ssid = null;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // When Wi-Fi is not connected, only the status line changes and null is returned. The
        // other views keep whatever text they had.
        if (networkInfo.isConnected()) {

            @SuppressLint("WrongConstant") final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            @SuppressLint("MissingPermission") final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID())) {
                ssid = connectionInfo.getSSID();
                // formatIpAddress reads the int low byte first, so a dns1 of 0x0100A8C0 becomes
                // 192.168.0.1.
                routerAddress = Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns1);
                wifistatus.setText("Connected");
                wifistatus.setTextColor(ContextCompat.getColor(context, R.color.green));
                // SSID is reported wrapped in quotes
                wifiname.setText(ssid.substring(1,ssid.length() - 1));
                ipaddress.setText(Formatter.formatIpAddress(connectionInfo.getIpAddress()));
                macaddress.setText(connectionInfo.getMacAddress());
                wifispeed.setText(connectionInfo.getLinkSpeed() + " Mbps");
                dns1.setText(Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns1));
                dns2.setText(Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns2));
                mask.setText(Formatter.formatIpAddress(wifiManager.getDhcpInfo().netmask));
                // Both router fields get the literal text admin; nothing is read from the device
                // for them.
                routerid.setText("admin");
                routerpass.setText("admin");
            }
        } else {
            wifistatus.setText("Disconnect");
            wifistatus.setTextColor(ContextCompat.getColor(context, R.color.red));
        }
        // The returned SSID still carries its surrounding quotes, for example "HomeNet" including
        // the quotes; only the displayed name is trimmed.
        return ssid;
    }

    public void back2(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    class blinkcards implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Hiding and then reshowing the cards gives visual feedback only. No data is re-read,
            // so the values stay as the last getCurrentSsid call set them.
            cardview.setVisibility(View.GONE);
            cardview2.setVisibility(View.GONE);
            // new Handler() binds to the calling thread's looper, which is the main thread for a
            // click, so showcards runs there after 300 ms.
            new Handler().postDelayed(new showcards(), 300);
        }
        class showcards implements Runnable {


            @Override
            public void run() {
                cardview.setVisibility(View.VISIBLE);
                cardview2.setVisibility(View.VISIBLE);
            }
        }
    }

    class wifi implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // This opens the system Wi-Fi settings. Coming back to this screen triggers onResume,
            // which reads the connection again.
            startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
        }
    }
}
