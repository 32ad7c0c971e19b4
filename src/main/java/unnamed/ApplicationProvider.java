/*
 * Exposes an Android Context and Application, and lets callers set the Application it hands back.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface ApplicationProvider{

    public Context getContext();

    public Application getApplication();

    public void setApplication(Application application);
}
