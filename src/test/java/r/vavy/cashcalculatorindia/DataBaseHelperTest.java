/*
 * Checks that rows stored with addDetails come back from getAllDetails as a map from each name to
 * its amount; the middle argument does not appear in the result.
 */
package r.vavy.cashcalculatorindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    @Test
    public void storedEntriesAreReadBackByName() {
        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // addDetails reports a successful insert with true, and the map equality below holds only
        // if these two rows are the only ones stored.
        assertTrue(helper.addDetails("Ravi", "rent", "500"));
        assertTrue(helper.addDetails("Asha", "groceries", "2000"));

        HashMap<String, String> expected = new HashMap<>();
        expected.put("Ravi", "500");
        expected.put("Asha", "2000");
        assertEquals(expected, helper.getAllDetails());
    }
}
