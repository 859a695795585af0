/*
 * Robolectric tests for the password generator: each test types into the length, start and end
 * fields, ticks character-class boxes, clicks submit through generate() and inspects the result
 * text, the latest toast or the clipboard.
 */
package valbevik.wifirouterstg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import valbevik.wifirouterstg.Activity.Wifipwd_PasswordGenerateActivity;

@RunWith(RobolectricTestRunner.class)
public class PasswordGenerateTest {
    /**
     * JUnit creates a new instance for each test method, so every test works on a freshly set-up
     * activity.
     */
    private final Wifipwd_PasswordGenerateActivity screen = Robolectric.setupActivity(Wifipwd_PasswordGenerateActivity.class);

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String generate() {
        screen.findViewById(R.id.btnSUbmit).performClick();
        return ((TextView) screen.findViewById(R.id.gen_password)).getText().toString();
    }

    @Test
    public void generatesStartRandomEndInTheLengthAsked() {
        // Length 12 minus 2 start and 3 end characters leaves 7 random characters between them.
        type(R.id.passlength, "12");
        type(R.id.startchar, "ab");
        type(R.id.endchar, "xyz");
        ((CheckBox) screen.findViewById(R.id.checkBox1)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.checkBox2)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.checkBox3)).setChecked(true);
        String password = generate();
        // 7 random characters cycling digit, upper, lower.
        assertTrue(password, password.matches("ab[0-9][A-Z][a-z][0-9][A-Z][a-z][0-9]xyz"));

        ((CheckBox) screen.findViewById(R.id.checkBox4)).setChecked(true);
        // With the fourth box added the cycle becomes digit, upper, symbol, lower, so the same 7
        // slots hold two symbols.
        password = generate();
        assertTrue(password, password.matches("ab[0-9][A-Z][@#$%&*][a-z][0-9][A-Z][@#$%&*]xyz"));
    }

    @Test
    public void mistakesShowAToastAndKeepTheResult() {
        type(R.id.passlength, "");
        ((CheckBox) screen.findViewById(R.id.checkBox3)).setChecked(true);
        // An empty length produces no password, only a toast.
        assertEquals("", generate());
        assertEquals("Fill The Length Field.", ShadowToast.getTextOfLatestToast());

        type(R.id.passlength, "4");
        // The last successful password is kept so the next, refused, generate can be compared with
        // it.
        String kept = generate();
        assertEquals(4, kept.length());
        ((CheckBox) screen.findViewById(R.id.checkBox3)).setChecked(false);
        // With every box unticked, generation is refused and the earlier password stays on screen.
        assertEquals(kept, generate());
        assertEquals("Choose Atleast One Option.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyPutsTheShownPasswordOnTheClipboard() {
        type(R.id.passlength, "8");
        ((CheckBox) screen.findViewById(R.id.checkBox2)).setChecked(true);
        String password = generate();
        // Copies whatever the result view shows, so the clipboard must match the generated text
        // exactly.
        screen.findViewById(R.id.copy_pass).performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals(password, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }
}
