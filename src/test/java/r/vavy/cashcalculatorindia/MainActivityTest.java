/*
 * Drives a freshly set-up MainActivity in each test by typing counts into denomination fields,
 * then reads back the per-row amount labels, the grand total label and the text sent by the share
 * menu item.
 */
package r.vavy.cashcalculatorindia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void type(int field, String count) {
        ((EditText) activity.findViewById(field)).setText(count);
    }

    private String shown(int label) {
        return ((TextView) activity.findViewById(label)).getText().toString();
    }

    @Test
    public void countsShowEachRowAndTheGrandTotal() {
        type(R.id.five_hun, "3");
        // 3 × 500 = 1,500; a nonzero row label starts with a space that the grand total lacks.
        assertEquals(" ₹ 1,500", shown(R.id.five_hun_ans));
        type(R.id.two_th, "4");
        type(R.id.one, "7");
        // 4 × 2000 + 7 × 1 + 1,500 = 9,507.
        assertEquals("₹ 9,507", shown(R.id.grandTotal));

        type(R.id.five_hun, "");
        // An empty field counts as zero and shows "₹ 0" with no leading space, and the total drops
        // by 1,500 to 8,007.
        assertEquals("₹ 0", shown(R.id.five_hun_ans));
        assertEquals("₹ 8,007", shown(R.id.grandTotal));
    }

    @Test
    public void eachFieldCountsItsOwnFaceValue() {
        int[][] rows = {{R.id.one, R.id.one_ans, 1}, {R.id.two, R.id.two_ans, 2}, {R.id.five, R.id.five_ans, 5},
                {R.id.ten, R.id.ten_ans, 10}, {R.id.twenty, R.id.twenty_ans, 20}, {R.id.fifty, R.id.fivty_ans, 50},
                {R.id.hun, R.id.hun_ans, 100}, {R.id.two_hun, R.id.two_hun_ans, 200},
                {R.id.five_hun, R.id.five_hun_ans, 500}, {R.id.two_th, R.id.two_th_ans, 2000}};
        for (int[] row : rows) {
            type(row[0], "1");
            // Typing 1 must show a space plus getCommas of the face value, which ties each field
            // to its own denomination; fivty_ans is the fifty row's label.
            assertEquals(" " + activity.getCommas((long) row[2]), shown(row[1]));
        }
        // One of each: 1+2+5+10+20+50+100+200+500+2000 = 2,888.
        assertEquals("₹ 2,888", shown(R.id.grandTotal));
    }

    @Test
    public void shareSendsTheGrandTotalAsText() {
        type(R.id.hun, "12");
        shadowOf(activity).clickMenuItem(R.id.share_id);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // 12 × 100 = 1,200, sent in the same format as the grand total label.
        assertEquals("₹ 1,200", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
