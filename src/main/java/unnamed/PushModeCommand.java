/*
 * Carries one integer mode as command 2011, reading it from and writing it to a Bundle under a
 * single shared key, so readParams and writeParams round-trip the value.
 */
package unnamed;

import android.os.Bundle;

/*
 * Push模式命令
 */
public final class PushModeCommand extends BaseCommand2 {
    //模式
    private int modeType = 0;

    public PushModeCommand() {
        super(2011);
    }

    public int getModeType() {
        return modeType;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void readParams(Bundle params) {
        // A Bundle without this key yields 0, the same as the field's initial value.
        modeType = params.getInt("com.bbk.push.ikey.MODE_TYPE", 0);
    }

    @Override
    public void writeParams(Bundle params) {
        params.putInt("com.bbk.push.ikey.MODE_TYPE", modeType);
    }

    @Override
    public String toString() {
        return "PushModeCommand";
    }
}
