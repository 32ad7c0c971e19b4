/*
 * Polls for the device id. While the SDK manager returns an empty id or "0", it calls
 * fetchDeviceId and passes the result to retryWith to decide whether to run again; once a real id
 * appears, it gives that id to the report manager.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

public class DeviceIdTask extends DelayedTask {

    public DeviceIdTask(Handler handler, long delay, long interval) {
        super(handler, delay, interval);
    }

    @Override
    public void run() {
        String deviceId = SdkGlobals.getSdkManager().getDeviceId();
        // Both an empty or null id and the literal "0" count as not yet available.
        if (TextUtils.isEmpty(deviceId) || "0".equals(deviceId)) {
            boolean shouldContinue = fetchDeviceId();
            retryWith(shouldContinue); // 重试任务
            ErrorLogger.log("[DeviceIdTask] did is null, continue check.");
        } else {
            SdkGlobals.getReportManager().setDeviceId(deviceId);
            ErrorLogger.log("[DeviceIdTask] did is " + deviceId);
        }
    }
}
