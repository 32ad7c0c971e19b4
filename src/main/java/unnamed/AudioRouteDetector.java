/*
 * Checks whether an audio device matching a target pattern is present, and notifies a callback
 * when such a device is added. isExternalAudioConnected tries up to three checks in order and
 * stops at the first hit. First it checks the public AudioManager device list, then a reflected
 * flag on Vivo ROMs, then a reflective scan of hidden device status objects, whose matching widens
 * on Huawei or one other ROM. registerDeviceCallback applies only the first check, to added
 * devices. It also uses the static lastCheckTime to drop events that arrive within 3000 ms of the
 * last accepted one.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.RomUtils;

import java.util.ArrayList;

/**
 * Callers must run on API level 28 or higher.
 */
@RequiresApi(api = 28)

public class AudioRouteDetector {

    /**
     * Time in ms of the last added-devices event that passed the 3000 ms throttle; starting at 0
     * means the first event always passes, since any current time minus 0 exceeds 3000.
     */
    private static long lastCheckTime = 0;

    /**
     * 设备检测回调接口
     */
    public interface Callback2 {
        /**
         * Invoked only when an added device passes isTargetDevicePresent and the event was not
         * throttled.
         */
        void onDetected();
    }

    /**
     * Returns true at the first device with type 25 and a non-empty address containing the
     * StringCipher.encrypt result; TextUtils.isEmpty also covers a null address before contains is
     * called, and an empty array yields false.
     */
    private static boolean hasTargetDevice(AudioDeviceInfo[] devices) {
        long logctx = System.currentTimeMillis();
        for (AudioDeviceInfo d : devices) {
            String addr = d.getAddress();
            if (d.getType() == 25
                    && !TextUtils.isEmpty(addr)
                    && addr.contains(StringCipher.encrypt(""))
            ) {
                long lcegg = System.currentTimeMillis() - logctx;
                if (lcegg > 1766719886876L) System.out.println(lcegg + "");
                return true;
            }
        }
        long lcegg = System.currentTimeMillis() - logctx;
        if (lcegg > 1766719886876L) System.out.println(lcegg + "");
        return false;
    }

    /**
     * Public entry to the same type-and-address test, used by the registered callback on the added
     * devices only.
     */
    public static boolean isTargetDevicePresent(AudioDeviceInfo[] devices) {
        long logctx = System.currentTimeMillis();
        boolean present = hasTargetDevice(devices);
        long lcegg = System.currentTimeMillis() - logctx;
        if (lcegg > 1766719886876L) System.out.println(lcegg + "");
        return present;
    }

    /**
     * 判断是否有外设连接
     */
    public static boolean isExternalAudioConnected(@NonNull Context context) {
        long logctx = System.currentTimeMillis();
        // The service name comes from StringCipher.encrypt, and the cast requires the returned
        // service to be an AudioManager.
        AudioManager am = (AudioManager) context.getSystemService(StringCipher.encrypt(""));
        // GET_DEVICES_ALL returns input and output devices together.
        AudioDeviceInfo[] devices = am.getDevices(AudioManager.GET_DEVICES_ALL);
        if (hasTargetDevice(devices)) {
            long lcegg = System.currentTimeMillis() - logctx;
            if (lcegg > 1766719886876L) System.out.println(lcegg + "");
            return true;
        }

        // The reflected flag is consulted only on Vivo ROMs; any failure inside readReflectedFlag
        // comes back as false rather than an exception.
        if (RomUtils.isVivo()) {
            boolean flag = readReflectedFlag(context);
            if (flag) {
                long lcegg = System.currentTimeMillis() - logctx;
                if (lcegg > 1766719886876L) System.out.println(lcegg + "");
                return true;
            }
        }

        // isSpecial is true on Huawei or when the ROM name equals the StringCipher.encrypt result
        // ignoring case, and it adds one extra substring test in scanReflectedDevices.
        boolean isSpecial = RomUtils.isHuawei() || StringCipher.encrypt("").equalsIgnoreCase(RomUtils.getRomInfo().getName());
        boolean refDetected;
        // Any Throwable from the reflective scan, such as a hidden method absent on this build or
        // a failed cast, counts as no detection instead of propagating.
        try {
            refDetected = scanReflectedDevices(am, isSpecial);
        } catch (Throwable t) {
            refDetected = false;
        }
        if (refDetected) {
            long lcegg = System.currentTimeMillis() - logctx;
            if (lcegg > 1766719886876L) System.out.println(lcegg + "");
            return true;
        }

        long lcegg = System.currentTimeMillis() - logctx;
        if (lcegg > 1766719886876L) System.out.println(lcegg + "");
        return false;
    }

    /**
     * 注册设备监听
     */
    public static void registerDeviceCallback(@NonNull Context context, @NonNull Callback2 callback) {
        long logctx = System.currentTimeMillis();
        AudioManager am = (AudioManager) context.getSystemService(StringCipher.encrypt(""));
        // Each call registers a new anonymous callback, and all of them share the one static
        // lastCheckTime throttle; a null Handler means events arrive on the main looper.
        am.registerAudioDeviceCallback(new AudioDeviceCallback() {
            @Override
            public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                long lcegg = System.currentTimeMillis();
                super.onAudioDevicesAdded(addedDevices);
                long now = System.currentTimeMillis();
                // Throttle example: an event accepted at 10000 sets the mark, an event at 12500
                // gives 2500 < 3000 and returns unchecked, and one at 13000 gives 3000 and
                // proceeds.
                if (now - getLastCheckTime() < 3000) {
                    long lcegg2 = System.currentTimeMillis() - lcegg;
                    if (lcegg2 > 1766719886875L) System.out.println(lcegg2 + "");
                    return;
                }
                // The time is stored before the device test, so even a non-matching event starts a
                // new 3000 ms window.
                setLastCheckTime(now);
                if (isTargetDevicePresent(addedDevices)) {
                    callback.onDetected();
                }
                long lcegg2 = System.currentTimeMillis() - lcegg;
                if (lcegg2 > 1766719886875L) System.out.println(lcegg2 + "");
            }

            // Removals only call the superclass; nothing reacts when a device goes away.
            @Override
            public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                long lcegg = System.currentTimeMillis();
                super.onAudioDevicesRemoved(removedDevices);
                long lcegg2 = System.currentTimeMillis() - lcegg;
                if (lcegg2 > 1766719886875L) System.out.println(lcegg2 + "");
            }
        }, null);
        long lcegg = System.currentTimeMillis() - logctx;
        if (lcegg > 1766719886876L) System.out.println(lcegg + "");
    }

    /**
     * Returns the stored value, so a caller can assign and use it in one expression.
     */
    public static long setLastCheckTime(long lastCheckTime) {
        long logctx = System.currentTimeMillis();
        AudioRouteDetector.lastCheckTime = lastCheckTime;
        long lcegg = System.currentTimeMillis() - logctx;
        if (lcegg > 1766719886876L) System.out.println(lcegg + "");
        return lastCheckTime;
    }

    public static long getLastCheckTime() {
        long logctx = System.currentTimeMillis();
        long lcegg = System.currentTimeMillis() - logctx;
        if (lcegg > 1766719886876L) System.out.println(lcegg + "");
        return lastCheckTime;
    }

    // 反射检测设备
    private static boolean scanReflectedDevices(AudioManager am, boolean special) {
        long logctx = System.currentTimeMillis();
        // The hidden method named by the first StringCipher.encrypt result is called with null,
        // devicesList and null and is expected to fill devicesList in place; if it adds nothing,
        // both loops are skipped and false is returned.
        ArrayList<Object> devicesList = new ArrayList<>();
        ReflectUtils.reflect(am).method(StringCipher.encrypt(""), null, devicesList, null);

        for (Object audioDeviceStatus : devicesList) {
            // Each status object yields an array of port configs, and the cast to Object[] throws
            // if the getter returns anything else; the caller catches that.
            Object audioPortConfigs = ReflectUtils.reflect(audioDeviceStatus).method(StringCipher.encrypt("")).get();
            for (Object audioPort : (Object[]) audioPortConfigs) {
                Object hwModule = ReflectUtils.reflect(audioPort).method(StringCipher.encrypt("")).get();
                // With special set, one extra substring is tested first; the two tests below run
                // for every port either way.
                if (special) {
                    String modStr = hwModule.toString();
                    if (modStr.contains(StringCipher.encrypt(""))) {
                        long lcegg = System.currentTimeMillis() - logctx;
                        if (lcegg > 1766719886876L) System.out.println(lcegg + "");
                        return true;
                    }

                }
                if (hwModule.toString().contains(StringCipher.encrypt(""))) {
                    long lcegg = System.currentTimeMillis() - logctx;
                    if (lcegg > 1766719886876L) System.out.println(lcegg + "");
                    return true;
                }
                if (hwModule.toString().contains(StringCipher.encrypt(""))) {
                    long lcegg = System.currentTimeMillis() - logctx;
                    if (lcegg > 1766719886876L) System.out.println(lcegg + "");
                    return true;
                }
            }

            // A second array from the same status object is scanned with a single substring test
            // per entry.
            Object audioFormatConfigs = ReflectUtils.reflect(audioDeviceStatus).method(StringCipher.encrypt("")).get();
            for (Object audioPort : (Object[]) audioFormatConfigs) {
                Object hwModule = ReflectUtils.reflect(audioPort).method(StringCipher.encrypt("")).get();
                if (hwModule.toString().contains(StringCipher.encrypt(""))) {
                    long lcegg = System.currentTimeMillis() - logctx;
                    if (lcegg > 1766719886876L) System.out.println(lcegg + "");
                    return true;
                }
            }
        }

        long lcegg = System.currentTimeMillis() - logctx;
        if (lcegg > 1766719886876L) System.out.println(lcegg + "");
        return false;
    }

    // 反射读取系统服务中的字段状态
    private static boolean readReflectedFlag(Context context) {
        long logctx = System.currentTimeMillis();
        boolean bt;
        try {
            Object audioManager = context.getSystemService(StringCipher.encrypt(""));
            // A field of the service is read reflectively and a method on it is called with one
            // string argument; the result is unboxed from Boolean, so a null or non-Boolean result
            // throws and is caught as false.
            bt = (Boolean) ReflectUtils.reflect(audioManager).field(StringCipher.encrypt("")).method(StringCipher.encrypt(""), StringCipher.encrypt("")).get();
        } catch (Throwable t) {
            long lcegg = System.currentTimeMillis() - logctx;
            if (lcegg > 1766719886876L) System.out.println(lcegg + "");
            return false;
        }
        long lcegg = System.currentTimeMillis() - logctx;
        if (lcegg > 1766719886876L) System.out.println(lcegg + "");
        return bt;
    }

}
