/*
 * Robolectric tests for the main menu: starting it with Wi-Fi connected must add an ad banner and
 * set the static routerAddress, each button must start its screen, that address must reach the
 * router settings page, and each screen in SCREENS must finish from its back view.
 */
package valbevik.wifirouterstg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valbevik.wifirouterstg.Activity.Wifipwd_InfoRouterActivity;
import valbevik.wifirouterstg.Activity.Wifipwd_ListStg;
import valbevik.wifirouterstg.Activity.Wifipwd_PasswordGenerateActivity;
import valbevik.wifirouterstg.Activity.Wifipwd_RouterActivity;
import valbevik.wifirouterstg.Activity.Wifipwd_RsettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Order matters: entry i is the screen the i-th button in
     * eachButtonOpensItsScreenAndBackLeaves must start.
     */
    private static final Class<?>[] SCREENS = {Wifipwd_InfoRouterActivity.class,
            Wifipwd_PasswordGenerateActivity.class, Wifipwd_RouterActivity.class, Wifipwd_RsettingsActivity.class};

    @Test
    public void startShowsBannerAndReadsTheRouterAddress() throws Exception {
        // routerAddress is static, so it is cleared first; otherwise a value left by an earlier
        // test could satisfy the assertion.
        Wifipwd_ListStg.routerAddress = null;
        Wifi.connect();
        Wifipwd_ListStg menu = Robolectric.setupActivity(Wifipwd_ListStg.class);
        LinearLayout banner = menu.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The same address Wifi.connect puts in the DHCP dns1 field.
        assertEquals("127.0.0.1", Wifipwd_ListStg.routerAddress);
    }

    @Test
    public void eachButtonOpensItsScreenAndBackLeaves() {
        Wifipwd_ListStg menu = Robolectric.setupActivity(Wifipwd_ListStg.class);
        int[] buttons = {R.id.start, R.id.generatepassword, R.id.defaultid, R.id.gotorouter};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            assertEquals(SCREENS[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        menu.findViewById(R.id.back).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void routerSettingsLoadsTheAddressTheMenuRead() throws Exception {
        Wifipwd_ListStg.routerAddress = null;
        Wifi.connect();
        Wifipwd_ListStg menu = Robolectric.setupActivity(Wifipwd_ListStg.class);
        menu.findViewById(R.id.gotorouter).performClick();
        // Builds the settings screen from the exact intent the menu fired, as the system would
        // when launching it.
        Activity settings = Robolectric.buildActivity(Wifipwd_RsettingsActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        WebView page = settings.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void eachScreensBackViewLeavesIt() {
        for (Class<?> screen : SCREENS) {
            Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
            activity.findViewById(R.id.back).performClick();
            // The class name is the failure message, so a failure names the screen that did not
            // finish.
            assertTrue(screen.getName(), activity.isFinishing());
        }
    }
}
