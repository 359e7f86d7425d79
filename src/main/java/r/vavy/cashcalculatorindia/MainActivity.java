/*
 * Turns counts of rupee notes and coins, typed into ten fields, into an amount for each
 * denomination and a running grand total. Each field has its own TextWatcher. After every edit it
 * parses the count, multiplies it by the face value, stores the product in a matching Long field,
 * shows it formatted beside the field, and calls findTotal to sum all ten products. The theme
 * chosen in ThemeActivity is read from the default shared preferences before the layout is
 * inflated. The options menu either opens that theme screen or shares the total text.
 */
package r.vavy.cashcalculatorindia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

public class MainActivity extends AppCompatActivity {

    TextView grandTotal_txt;
    EditText one_edt, two_edt, five_edt, ten_edt, twenty_edt, fifty_edt, h_edt, two_h_edt, five_h_edt, two_k_edt;
    TextView one_txt, two_txt, five_txt, ten_txt, twenty_txt, fifty_txt, h_txt, two_h_txt, five_h_txt, two_k_txt;
    /**
     * These hold the count times the face value, not the raw counts. Each starts at 0, so
     * findTotal can sum all ten before any field has been edited.
     */
    Long one_num = 0L, two_num = 0L, two_k_num = 0L, five_num = 0L, ten_num = 0L, five_h_num = 0L, two_h_num = 0L, h_num = 0L, fifty_num = 0L, twenty_num = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The theme must be set before setContentView so the inflated views pick up its styles.
        // Any stored value other than the default theme value selects BlackTheme.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String theme_name = sharedPreferences.getString(getString(R.string.theme_key),
                getString(R.string.default_theme_value));
        String default_theme = getString(R.string.default_theme_value);
        if (theme_name.equals(default_theme)) {
            setTheme(R.style.AppTheme);
        } else {
            setTheme(R.style.BlackTheme);
        }

        setContentView(R.layout.activity_main);
        grandTotal_txt = findViewById(R.id.grandTotal);

        two_h_edt = findViewById(R.id.two_hun);
        two_h_txt = findViewById(R.id.two_hun_ans);
        one_edt = findViewById(R.id.one);
        one_txt = findViewById(R.id.one_ans);
        two_edt = findViewById(R.id.two);
        two_txt = findViewById(R.id.two_ans);
        five_edt = findViewById(R.id.five);
        five_txt = findViewById(R.id.five_ans);
        ten_edt = findViewById(R.id.ten);
        ten_txt = findViewById(R.id.ten_ans);
        twenty_edt = findViewById(R.id.twenty);
        twenty_txt = findViewById(R.id.twenty_ans);
        fifty_edt = findViewById(R.id.fifty);
        fifty_txt = findViewById(R.id.fivty_ans);
        h_edt = findViewById(R.id.hun);
        h_txt = findViewById(R.id.hun_ans);
        two_k_edt = findViewById(R.id.two_th);
        two_k_txt = findViewById(R.id.two_th_ans);
        five_h_edt = findViewById(R.id.five_hun);
        five_h_txt = findViewById(R.id.five_hun_ans);


        // 1

        one_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Only afterTextChanged does any work, because the other two callbacks are empty. Each
            // keystroke, deletion or paste ends up here once the edit has been applied.
            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or whitespace-only text counts as zero and shows "₹ 0" without a leading
                // space. Any other text is parsed from the whole field.
                if (one_edt.getText() != null && one_edt.getText().toString().trim().length() > 0) {
                    one_num = Long.valueOf(one_edt.getText().toString());
                    // Multiplying by one keeps the same shape as the other watchers. For example,
                    // 7 coins give 7, shown as " ₹ 7" with a leading space.
                    one_num = one_num * 1;
                    one_txt.setText(" " + getCommas(one_num));
                } else {
                    one_num = 0L;
                    one_txt.setText("₹ 0");
                }
                // This runs on both branches, so clearing a field also lowers the grand total.
                findTotal();
            }
        });

        // 2

        two_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (two_edt.getText() != null && two_edt.getText().toString().trim().length() > 0) {
                    two_num = Long.valueOf(two_edt.getText().toString());
                    // For example, 3 two-rupee coins give 6, displayed as " ₹ 6".
                    two_num = two_num * 2;
                    two_txt.setText(" " + getCommas(two_num));

                } else {
                    two_num = 0L;
                    two_txt.setText("₹ 0");
                }
                // The total is recomputed from all ten stored products, not only from this field.
                findTotal();
            }
        });

        // 20

        twenty_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The watchers are registered out of face-value order, with 20 before 5. This does not
            // matter, because each one writes only its own Long and TextView.
            @Override
            public void afterTextChanged(Editable editable) {
                if (twenty_edt.getText() != null && twenty_edt.getText().toString().trim().length() > 0) {

                    twenty_num = Long.valueOf(twenty_edt.getText().toString());
                    // For example, 4 twenty-rupee notes become 80.
                    twenty_num = twenty_num * 20;
                    twenty_txt.setText(" " + getCommas(twenty_num));

                } else {
                    twenty_num = 0L;
                    twenty_txt.setText("₹ 0");
                }
                findTotal();
            }
        });

        // 5

        five_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (five_edt.getText() != null && five_edt.getText().toString().trim().length() > 0) {

                    five_num = Long.valueOf(five_edt.getText().toString());
                    // For example, 5 coins of five give 25.
                    five_num = five_num * 5;
                    five_txt.setText(" " + getCommas(five_num));

                } else {
                    five_num = 0L;
                    five_txt.setText("₹ 0");
                }
                findTotal();
            }
        });

        // 10

        ten_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (ten_edt.getText() != null && ten_edt.getText().toString().trim().length() > 0) {
                    ten_num = Long.valueOf(ten_edt.getText().toString());
                    // For example, 12 ten-rupee notes give 120, which is held as a Long like every
                    // other product.
                    ten_num = ten_num * 10;
                    ten_txt.setText(" " + getCommas(ten_num));
                } else {
                    ten_num = 0L;
                    ten_txt.setText("₹ 0");
                }
                findTotal();
            }
        });

        // 50

        fifty_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (fifty_edt.getText() != null && fifty_edt.getText().toString().trim().length() > 0) {
                    fifty_num = Long.valueOf(fifty_edt.getText().toString());
                    // For example, 3 fifty-rupee notes give 150, and clearing the field resets
                    // this product to zero.
                    fifty_num = fifty_num * 50;
                    fifty_txt.setText(" " + getCommas(fifty_num));
                } else {
                    fifty_num = 0L;
                    fifty_txt.setText("₹ 0");
                }
                findTotal();
            }
        });

        // 100

        h_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (h_edt.getText() != null && h_edt.getText().toString().trim().length() > 0) {

                    h_num = Long.valueOf(h_edt.getText().toString());
                    // For example, 9 hundred-rupee notes give 900.
                    h_num = h_num * 100;
                    h_txt.setText(" " + getCommas(h_num));

                } else {
                    h_num = 0L;
                    h_txt.setText("₹ 0");
                }
                findTotal();
            }
        });

        // 200

        two_h_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (two_h_edt.getText() != null && two_h_edt.getText().toString().trim().length() > 0) {

                    two_h_num = Long.valueOf(two_h_edt.getText().toString());
                    // The two_h views belong to the 200-rupee field, which was looked up first
                    // above. For example, 4 notes give 800.
                    two_h_num = two_h_num * 200;
                    two_h_txt.setText(" " + getCommas(two_h_num));

                } else {
                    two_h_num = 0L;
                    two_h_txt.setText("₹ 0");
                }
                findTotal();
            }
        });

        // 500

        five_h_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (five_h_edt.getText() != null && five_h_edt.getText().toString().trim().length() > 0) {

                    five_h_num = Long.valueOf(five_h_edt.getText().toString());
                    // For example, 6 five-hundred-rupee notes give 3000.
                    five_h_num = five_h_num * 500;
                    five_h_txt.setText(" " + getCommas(five_h_num));

                } else {
                    five_h_num = 0L;
                    five_h_txt.setText("₹ 0");
                }
                findTotal();
            }
        });

        // 2000

        two_k_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence
                                              charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (two_k_edt.getText() != null && two_k_edt.getText().toString().trim().length() > 0) {

                    two_k_num = Long.valueOf(two_k_edt.getText().toString());
                    // For example, 2 two-thousand-rupee notes give 4000. Like every watcher, this
                    // one hands off to findTotal, which adds this product to the other nine.
                    two_k_num = two_k_num * 2000;
                    two_k_txt.setText(" " + getCommas(two_k_num));

                } else {
                    two_k_num = 0L;
                    two_k_txt.setText("₹ 0");
                }
                findTotal();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates main_menu, and returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.main_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The themes item opens ThemeActivity and finishes this instance. ThemeActivity's back
        // handler later starts a new MainActivity, which rereads the theme in onCreate and begins
        // with every product at zero.
        if( item.getItemId() == R.id.themes_id)
        {
            startActivity(new Intent(this, ThemeActivity.class));
            finish();
            return true;
        }
        else
        {
            // Any other menu item sends the grand total's displayed text through an ACTION_SEND
            // intent. The text/plain type lets any app that accepts plain text receive it.
            String message = grandTotal_txt.getText().toString();

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.setType("text/plain");
            startActivity(intent);

        }

        // Only the share path reaches this call, because the themes path has already returned
        // true.
        return super.onOptionsItemSelected(item);
    }
    //To Set The Commas In The Text

    public String getCommas(Long ans) {

            // Digits and separators follow the default locale. The pattern has no fraction part,
            // so only whole rupees appear; for example, 500 gives "₹ 500".
            DecimalFormat formatter = new DecimalFormat("##,##,##0");
            return "₹" + " " + formatter.format(ans);

    }

    //Find Total
    public void findTotal() {
        // Sums the ten stored products rather than rereading the fields. For example, 2
        // five-hundred-rupee notes and 3 ten-rupee notes give 1000 + 30 = 1030, which getCommas
        // shows as "₹ 1,030" in an English locale.
        Long grandTotal_num = two_k_num + five_h_num + h_num + fifty_num + twenty_num + ten_num + five_num + two_num + one_num + two_h_num;
        grandTotal_txt.setText(getCommas(grandTotal_num));
    }

}
