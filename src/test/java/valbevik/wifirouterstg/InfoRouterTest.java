/*
 * Robolectric tests for the router information screen: a test either prepares the shadow Wi-Fi
 * state with Wifi.connect or leaves the default, starts the activity, and reads its views to check
 * the shown values, the status after returning from Wi-Fi settings, and how the refresh button
 * hides the cards.
 */
package valbevik.wifirouterstg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import valbevik.wifirouterstg.Activity.Wifipwd_InfoRouterActivity;

@RunWith(RobolectricTestRunner.class)
public class InfoRouterTest {
    private static String text(Wifipwd_InfoRouterActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void connectedShowsTheConnection() throws Exception {
        Wifi.connect();
        Wifipwd_InfoRouterActivity screen = Robolectric.setupActivity(Wifipwd_InfoRouterActivity.class);
        assertEquals("HomeNet", text(screen, R.id.wifiname));
        assertEquals("127.0.0.5", text(screen, R.id.ipaddress));
        assertEquals("02:00:00:00:00:01", text(screen, R.id.macaddress));
        assertEquals("72 Mbps", text(screen, R.id.wifispeed));
        assertEquals("127.0.0.1", text(screen, R.id.dns1));
        assertEquals("127.0.0.2", text(screen, R.id.dns2));
        assertEquals("255.0.0.0", text(screen, R.id.mask));
        assertEquals("admin", text(screen, R.id.routerid));
        assertEquals("admin", text(screen, R.id.routerpass));
        TextView status = screen.findViewById(R.id.wifistatus);
        assertEquals("Connected", status.getText().toString());
        // Compares resolved colour ints, so the check holds whatever value R.color.green defines.
        assertEquals(ContextCompat.getColor(screen, R.color.green), status.getCurrentTextColor());
    }

    @Test
    public void notConnectedShowsDisconnectInRedAndWifiSettingsRereadsOnReturn() throws Exception {
        // The controller is kept so the same activity instance can later be stopped and restarted.
        ActivityController<Wifipwd_InfoRouterActivity> controller =
                Robolectric.buildActivity(Wifipwd_InfoRouterActivity.class).setup();
        Wifipwd_InfoRouterActivity screen = controller.get();
        TextView status = screen.findViewById(R.id.wifistatus);
        // No Wifi.connect here, so the screen sees the shadow's default network state and reports
        // it as disconnected.
        assertEquals("Disconnect", status.getText().toString());
        assertEquals(ContextCompat.getColor(screen, R.color.red), status.getCurrentTextColor());

        screen.findViewById(R.id.wifisetting).performClick();
        // Robolectric records the started intent instead of opening settings, so only its action
        // is checked.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        Wifi.connect();
        // Simulates returning from settings after connecting; the same status view then shows the
        // new state, so the screen rereads the connection in these callbacks.
        controller.pause().stop().restart().start().resume();
        assertEquals("Connected", status.getText().toString());
        assertEquals("HomeNet", text(screen, R.id.wifiname));
    }

    @Test
    public void refreshHidesTheCardsFor300ms() {
        Wifipwd_InfoRouterActivity screen = Robolectric.setupActivity(Wifipwd_InfoRouterActivity.class);
        View card = screen.findViewById(R.id.card_view), card2 = screen.findViewById(R.id.card_view2);
        screen.findViewById(R.id.refresh).performClick();
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(View.GONE, card2.getVisibility());
        // The clock moves 299 ms, one short of the delay, so the cards stay hidden; the next 1 ms
        // reaches 300 and the posted show runs.
        ShadowLooper.idleMainLooper(299, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, card.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(View.VISIBLE, card2.getVisibility());
    }
}
