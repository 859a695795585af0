/*
 * Builds a random password from a length, an optional prefix and suffix, and four character-class
 * checkboxes, then shows it in a text view that a second button copies to the clipboard. onCreate
 * binds the views and attaches the generate and copy listeners. On each click, generate reads
 * every input, shrinks the requested length by the prefix and suffix lengths, and appends
 * characters from getRandomPasswordCharacters in a fixed rotation over the chosen classes. Copy
 * reads the text back from the view, so copying before any generation copies whatever the view
 * already holds.
 */
package valbevik.wifirouterstg.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import valbevik.wifirouterstg.R;

public class Wifipwd_PasswordGenerateActivity extends AppCompatActivity {

    EditText startchar, endchar, passlength;
    TextView gen_password;
    CheckBox chkCapital, chkSmall, chkNumber, chkSpec;
    ImageView btnSUbmit, copy_pass;

    private static final String UPPER_ALPHABETS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String LOWER_ALPHABETS = "abcdefghijklmnopqrstuvwxyz";
    private static final String NUMBERS = "0123456789";
    private static final String SPECIALCHARACTERS = "@#$%&*";
    private StringBuilder passwordBuilder;
    String startstr, endstr;


    /**
     * Count of random characters to append, set on each generate click to the entered length minus
     * the prefix and suffix lengths, so it can be zero or negative.
     */
    int MAX_CHAR = 0;
    private String finalPassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_password);

        startchar = findViewById(R.id.startchar);
        endchar = findViewById(R.id.endchar);
        gen_password = findViewById(R.id.gen_password);
        copy_pass = findViewById(R.id.copy_pass);
        passlength = findViewById(R.id.passlength);
        chkCapital = findViewById(R.id.checkBox1);
        chkSmall = findViewById(R.id.checkBox2);
        chkNumber = findViewById(R.id.checkBox3);
        chkSpec = findViewById(R.id.checkBox4);
        btnSUbmit = findViewById(R.id.btnSUbmit);
        btnSUbmit.setOnClickListener(new generate());
        copy_pass.setOnClickListener(new copy());

    }

    /**
     * Copies the password view's current text as plain text to the clipboard's primary clip, then
     * confirms with a toast.
     */
    class copy implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", gen_password.getText().toString());
            clipboard.setPrimaryClip(clip);

            Toast.makeText(Wifipwd_PasswordGenerateActivity.this, "Copied", Toast.LENGTH_SHORT).show();
        }

    }

    class generate implements View.OnClickListener {
        @SuppressLint("LongLogTag")
        @Override
        public void onClick(View view) {
            hideKeyboard(Wifipwd_PasswordGenerateActivity.this);
            passwordBuilder = new StringBuilder();

            List<Integer> type = new ArrayList<>();
            // Only an exactly empty field is caught here; other non-numeric input falls through to
            // the parse below, which shows the same toast.
            if (passlength.getText().toString().equals("")) {
                Toast.makeText(Wifipwd_PasswordGenerateActivity.this, "Fill The Length Field.", Toast.LENGTH_SHORT).show();
            } else if (chkCapital.isChecked() || chkSmall.isChecked() || chkNumber.isChecked() || chkSpec.isChecked()) {
                try {
                    MAX_CHAR = Integer.parseInt(passlength.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(Wifipwd_PasswordGenerateActivity.this, "Fill The Length Field.", Toast.LENGTH_SHORT).show();
                    return;
                }

                startstr = startchar.getText().toString();
                endstr = endchar.getText().toString();
                if (! startstr.equals("")){
                    // The prefix and suffix count toward the requested length. Example: length 10
                    // with prefix "ab" and suffix "xyz" leaves 5 random characters; with length 3
                    // it drops to -2, the loop never runs, and the result is just the prefix plus
                    // the suffix.
                    MAX_CHAR -= startstr.length();
                }
                if (! endstr.equals("")){
                    MAX_CHAR -= endstr.length();
                }
                Log.e("MAX_CHAR",""+ MAX_CHAR);

                // Codes are 0 digits, 1 upper case, 2 special, 3 lower case, matching the switch
                // in getRandomPasswordCharacters; the order they are added does not matter, since
                // the loop only tests membership.
                if (chkCapital.isChecked())
                    type.add(1);
                if (chkSmall.isChecked())
                    type.add(3);
                if (chkNumber.isChecked())
                    type.add(0);
                if (chkSpec.isChecked())
                    type.add(2);

                // i only advances when a character is appended
                int i = 1;
                // Each pass tries digit, upper, special, lower in that fixed order and skips
                // unchecked classes, so the output follows a repeating pattern. Example: length 5
                // with all four classes gives digit, upper, special, lower, then one more digit,
                // because the inner checks stop the second pass once i passes 5.
                while (i <= MAX_CHAR) {
                    if (type.contains(0)) {
                        if (i <= MAX_CHAR) {
                            passwordBuilder.append(getRandomPasswordCharacters(0));
                            i++;
                        }
                    }
                    if (type.contains(1)) {
                        if (i <= MAX_CHAR) {
                            passwordBuilder.append(getRandomPasswordCharacters(1));
                            i++;
                        }
                    }
                    if (type.contains(2)) {
                        if (i <= MAX_CHAR) {
                            passwordBuilder.append(getRandomPasswordCharacters(2));
                            i++;
                        }
                    }
                    if (type.contains(3)) {
                        if (i <= MAX_CHAR) {
                            passwordBuilder.append(getRandomPasswordCharacters(3));
                            i++;
                        }
                    }
                }
                Log.e("passwordis: ",""+view);

                finalPassword = startstr + passwordBuilder + endstr;
                gen_password.setText(finalPassword);
            } else
                Toast.makeText(Wifipwd_PasswordGenerateActivity.this, "Choose Atleast One Option.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns one random character from the set chosen by type, using a new SecureRandom on each
     * call; a type outside 0 to 3 matches no case and yields an empty string.
     */
    private static String getRandomPasswordCharacters(int type) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        switch (type) {
            case 0:
                sb.append(NUMBERS.charAt(random.nextInt(NUMBERS.length())));
                break;
            case 1:
                sb.append(UPPER_ALPHABETS.charAt(random.nextInt(UPPER_ALPHABETS.length())));
                break;
            case 2:
                sb.append(SPECIALCHARACTERS.charAt(random.nextInt(SPECIALCHARACTERS.length())));
                break;
            case 3:
                sb.append(LOWER_ALPHABETS.charAt(random.nextInt(LOWER_ALPHABETS.length())));
                break;
        }
        return sb.toString();
    }

    /**
     * Hides the soft keyboard for the given activity; each generate click calls it first.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void back2(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
