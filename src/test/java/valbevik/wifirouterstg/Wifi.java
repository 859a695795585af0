/*
 * Test helper that sets the shadow connectivity and Wi-Fi services so the app sees an active Wi-Fi
 * network, a connection info record and DHCP values; tests call connect() before starting the
 * activity that reads them.
 */
package valbevik.wifirouterstg;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** Shows Wi-Fi to the app as connected to "HomeNet", with loopback addresses only. */
class Wifi {
    static void connect() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Registers a connected, available Wi-Fi NetworkInfo so connectivity checks report Wi-Fi
        // as up.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        WifiManager wifiManager = app.getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 5}));
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        shadowOf(info).setLinkSpeed(72);
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo packs an IPv4 address with its first octet in the lowest byte, so 0x7F at the
        // low end reads as 127 first.
        dhcp.dns1 = 0x0100007F; // 127.0.0.1
        dhcp.dns2 = 0x0200007F; // 127.0.0.2
        dhcp.netmask = 0x000000FF; // 255.0.0.0
        shadowOf(wifiManager).setDhcpInfo(dhcp);
    }
}
