/*
 * Reports the device's supported ABIs as an array. On API 21 and later it uses the platform list
 * when that list is non-empty. Otherwise it builds one or two entries from the older CPU_ABI
 * fields.
 */
package app.device;

public final class AbiProvider implements AbiSupport.AbiSource {
    public String[] getSupportedAbis() {
        // Prefer SUPPORTED_ABIS on API 21+.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            String[] abis = android.os.Build.SUPPORTED_ABIS;
            if (abis.length > 0) {
                return abis;
            }
        }

        // Fallback to CPU_ABI / CPU_ABI2 on older devices.
        String abi2 = android.os.Build.CPU_ABI2;
        // A null or empty secondary ABI is dropped, so the fallback gives one element instead of
        // two.
        boolean abi2Empty = (abi2 == null || abi2.length() == 0);
        if (abi2Empty) {
            return new String[]{android.os.Build.CPU_ABI};
        }
        return new String[]{android.os.Build.CPU_ABI, abi2};
    }
}
