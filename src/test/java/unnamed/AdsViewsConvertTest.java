package unnamed;

import static org.junit.Assert.assertEquals;

import com.ju.lang.ad.utils.TorreRixConvert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1, the facade's codec calls: text is sent in the request body form, and digested as MD5 hex. */
@RunWith(RobolectricTestRunner.class)
public class AdsViewsConvertTest {

    @Test
    public void encryptsAndDigests() throws Exception {
        assertEquals("YWJj", TorreRixConvert.INSTANCE.encrypt("abc"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", TorreRixConvert.INSTANCE.getMD5("abc"));
    }
}
