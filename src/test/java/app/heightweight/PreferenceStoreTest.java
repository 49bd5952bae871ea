package app.heightweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void valuesWrittenUnderOneNameAreReadUnderItsAliasesAndWrongTypesGiveDefaults() {
        PreferenceStore writer = new PreferenceStore(RuntimeEnvironment.getApplication());
        PreferenceStore reader = new PreferenceStore(RuntimeEnvironment.getApplication());
        writer.putString("p_iidd", "145");
        writer.putInt("imageCount", 3);
        writer.storeStringSet("FocusPart", Collections.singleton("Arm"));
        writer.setStringPreference("Arm", "Beginner");
        assertNull(reader.getLevel());
        writer.setLevel("Advanced");

        assertEquals("145", reader.getStringValue("p_iidd"));
        assertEquals(3, reader.getIntValue("imageCount"));
        assertEquals(Collections.singleton("Arm"), reader.getStringSetPreference("FocusPart", null));
        assertEquals("Advanced", reader.getCustomLevel());
        assertFalse(reader.getBooleanPreference("Arm"));
        assertEquals(1, reader.getIntOrOne("p_iidd"));
        assertEquals("", reader.getString("missing"));

        reader.clearAll();
        assertEquals("", writer.getStringValue("p_iidd"));
    }
}
