/*
 * Checks JsonUtils2: mergeJson keeps keys from both objects, with the second's values winning on
 * clashes, and treats a null first object as empty; buildToken joins its three parts followed by
 * the current time in milliseconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilRequestHeaderTest {

    @Test
    public void headerJsonMergesWithTheSecondWinningAndTokensEndInTheTime() throws Exception {
        JSONObject merged = JsonUtils2.mergeJson(
                new JSONObject().put("a", 1).put("b", 2), new JSONObject().put("b", 3));
        assertEquals(1, merged.getInt("a"));
        assertEquals(3, merged.getInt("b"));
        assertEquals(1, JsonUtils2.mergeJson(null, new JSONObject().put("c", 1)).length());

        long before = System.currentTimeMillis();
        String token = JsonUtils2.buildToken("n", "v", "o");
        // The separators between the parts are hidden strings, blank here.
        assertTrue(token.startsWith("nvo"));
        // substring(3) skips the three one-letter parts, so the rest must parse as a time not
        // earlier than before.
        assertTrue(Long.parseLong(token.substring(3)) >= before);
    }
}
