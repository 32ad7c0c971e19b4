package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyError;

public interface RequestPerformer {
    RequestResult perform(Request<?> request) throws VolleyError;
}
