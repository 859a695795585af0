/*
 * Robolectric tests for the default-login list, opened through the menu's own intent: one checks
 * the row count against the routersData resource and the last row's four fields, the other types
 * into the search box and waits for the filtered count.
 */
package valbevik.wifirouterstg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import valbevik.wifirouterstg.Activity.Wifipwd_ListStg;
import valbevik.wifirouterstg.Activity.Wifipwd_RouterActivity;

@RunWith(RobolectricTestRunner.class)
public class RouterListTest {
    private Wifipwd_RouterActivity openFromMenu() {
        Wifipwd_ListStg menu = Robolectric.setupActivity(Wifipwd_ListStg.class);
        menu.findViewById(R.id.defaultid).performClick();
        return Robolectric.buildActivity(Wifipwd_RouterActivity.class, shadowOf(menu).getNextStartedActivity())
                .setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEveryRouterWithItsLogin() {
        Wifipwd_RouterActivity screen = openFromMenu();
        ListView list = screen.findViewById(R.id.allRouterData);
        // routersData is an array of references: each entry is the resource id of one router's
        // string array.
        TypedArray routers = screen.getResources().obtainTypedArray(R.array.routersData);
        assertEquals(routers.length(), list.getAdapter().getCount());
        // Reads the last router's string array; 0 is the fallback id if that entry is not a
        // reference.
        String[] last = screen.getResources().getStringArray(routers.getResourceId(routers.length() - 1, 0));
        // A TypedArray must be recycled once read.
        routers.recycle();
        // A null convertView makes the adapter build a fresh row for the last position.
        View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals(last[0], text(row, R.id.txt1));
        assertEquals(last[1], text(row, R.id.txt2));
        assertEquals(last[2], text(row, R.id.txt3));
        assertEquals(last[3], text(row, R.id.txt4));
        assertTrue(((LinearLayout) screen.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void searchKeepsRoutersWhoseBrandStartsWithTheText() throws Exception {
        Wifipwd_RouterActivity screen = openFromMenu();
        ListView list = screen.findViewById(R.id.allRouterData);
        EditText search = screen.findViewById(R.id.etSearch);
        int all = list.getAdapter().getCount();

        search.setText("tp-l");
        // Lower-case "tp-l" matches the three TP-Link rows, so the match ignores case.
        assertEquals(3, filtered(list, 3));
        for (int i = 0; i < 3; i++) {
            assertEquals("TP-Link", text(list.getAdapter().getView(i, null, list), R.id.txt1));
        }
        search.setText("-Link");
        // "-Link" occurs inside "TP-Link" but not at its start, so zero rows shows the filter
        // matches prefixes only.
        assertEquals(0, filtered(list, 0));
        search.setText("");
        assertEquals(all, filtered(list, all));
    }

    /** The filter works on a thread of its own, then posts its results to the main looper. */
    private static int filtered(ListView list, int expected) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about 5 seconds, running posted main-looper work after
        // each sleep and stopping once the count reaches the expected value.
        for (int i = 0; i < 250 && list.getAdapter().getCount() != expected; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Returns the actual count instead of failing here, so the caller's assertEquals reports
        // both values.
        return list.getAdapter().getCount();
    }
}
