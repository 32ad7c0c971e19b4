/*
 * Static Android helpers for screen pixel sizes, dp conversion, status bar height, full-screen
 * system UI flags, resizing or detaching views, and notch detection. isNotchScreen chains several
 * independent probes: the platform DisplayCutout API, a reflective integer lookup, two reflective
 * boolean calls and a package-manager feature check. Their class, method, resource and key names
 * are produced by StringCipher.encrypt at call time. getDisplayHeightDp ties these together: it
 * applies full-screen flags, reads the real height and subtracts the status bar when a notch is
 * reported. Every method also times itself and prints the elapsed milliseconds only above a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;

public class ScreenUtils2 {
    /**
     * Holds 0x20, the same value isNotchByReflection passes as its int argument;
     * STATUS_BAR_VISIBILITY_FLAG holds 8, the value setFullScreenUi applies below API 19.
     */
    public static final int NOTCH_FLAG = 0x00000020;
    public static final int STATUS_BAR_VISIBILITY_FLAG = 0x00000008;
    
    public static float getScreenWidthDp(Context context) {
        long time = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        // Divides widthPixels by density, using 1 when density is not positive, and adds 0.5
        // without truncating, so 1080 px at density 2.75 returns about 393.23 rather than a whole
        // number.
        float widthDp = 0.0F + (float)context.getResources().getDisplayMetrics().widthPixels / (density <= 0.0F ? 1.0F : density) + 0.5F;
        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
        return widthDp;
    }
    
    
    public static float getDisplayHeightDp(Activity activity) {
        long time = System.currentTimeMillis();
        // The full-screen flags are applied before measuring, so calling this method changes the
        // activity's system UI as a side effect.
        setFullScreenUi(activity);
        int realHeight = getRealScreenHeight(activity);

        // On notched devices the status bar height is subtracted: a real height of 2400 px, a 96
        // px status bar and density 3 give 2304 / 3 + 0.5, truncated to 768, versus 800 without a
        // notch.
        float heightDp = isNotchScreen(activity) ? pxToDp(activity, realHeight - getStatusBarHeight(activity)) : pxToDp(activity, (float)realHeight);
        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
        return heightDp;
    }
    
    public static boolean hasDisplayCutout(Activity activity) {
        long time = System.currentTimeMillis();
        boolean hasCutout = false;
        // The cutout API needs API 28, so older versions report false. Root insets are null until
        // the decor view is attached, which also yields false.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WindowInsets rootInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout cutout = rootInsets != null ? rootInsets.getDisplayCutout() : null;
                hasCutout = cutout != null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
        return hasCutout;
    }
    
    // Checks the display cutout API first, then the vendor-specific notch checks.
    public static boolean isNotchScreen(Activity activity) {
        long time = System.currentTimeMillis();

        boolean notch = true;
        // notch starts true and is cleared only when all five probes are negative. The && chain
        // short-circuits, so the probes run in this order and stop at the first positive one:
        // cutout, getSystemInt returning 1, checkNotchReflect, hasFeature, isNotchByReflection.
        if (!hasDisplayCutout(activity) && getSystemInt(StringCipher.encrypt(""), activity) != 1 && !checkNotchReflect(activity) && !hasFeature(activity) && !isNotchByReflection(activity)) {
            notch = false;
        }
        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
        return notch;
    }

    public static boolean hasFeature(Context context) {
        long time = System.currentTimeMillis();
        // The feature name passes through normalizeString, which returns an empty string when its
        // input contains neither of its two search strings.
        boolean hasFeature = context.getPackageManager().hasSystemFeature(normalizeString(StringCipher.encrypt("")));
        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
        return hasFeature;
    }
    
    public static boolean isNotchByReflection(Context context) {
        long time = System.currentTimeMillis();
        
        boolean supported;
        try {
            Class targetClass = context.getClassLoader().loadClass(StringCipher.encrypt(""));
            // Invokes a static method taking one int, with the argument 32, and passes the Class
            // as the receiver, which a static call ignores. Any exception raised here, including
            // from unboxing a null result, lands in the catches below, and the method returns
            // false.
            supported = (Boolean)targetClass.getMethod(StringCipher.encrypt(""), Integer.TYPE).invoke(targetClass, 32);
        } catch (ClassNotFoundException e) {
            time = System.currentTimeMillis() - time;
            if (time > 1766719891081L) {
                System.out.println(time + "");
            }
            return false;
        } catch (NoSuchMethodException e) {
            time = System.currentTimeMillis() - time;
            if (time > 1766719891081L) {
                System.out.println(time + "");
            }
            return false;
        } catch (Exception e) {
            time = System.currentTimeMillis() - time;
            if (time > 1766719891081L) {
                System.out.println(time + "");
            }
            return false;
        } catch (Throwable e) {
            time = System.currentTimeMillis() - time;
            if (time > 1766719891081L) {
                System.out.println(time + "");
            }
            return false;
        }
        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
        
        return supported;
    }
    
    public static int getFullHeight(Context context) {
        long time = System.currentTimeMillis();
        
        // Adds the status bar to the resource-based height, which can differ from
        // getRealScreenHeight; for example, 2200 + 96.0 becomes 2296 after the int cast.
        int fullHeight = (int)((float)getScreenHeight(context) + getStatusBarHeight(context));
        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
        return fullHeight;
    }
    
    public static float getStatusBarHeight(Context context) {
        long time = System.currentTimeMillis();

        float height;

        // getIdentifier returns 0 when the resource is absent, and the next line maps that to a
        // height of 0.
        int resourceId = context.getApplicationContext().getResources().getIdentifier(StringCipher.encrypt(""), StringCipher.encrypt(""), StringCipher.encrypt(""));
        height = resourceId > 0 ? (float) context.getApplicationContext().getResources().getDimensionPixelSize(resourceId) : 0.0F;

        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
        return height;
    }
    
    public static int getSystemInt(String key, Activity activity) {
        long time = System.currentTimeMillis();
        int value = 0;
        // When hasVendorClass finds no class, the reflective lookup is skipped and 0 is returned,
        // which isNotchScreen treats as negative because it tests for 1.
        if (hasVendorClass()) {
            try {
                Class targetClass = activity.getClassLoader().loadClass(StringCipher.encrypt(""));
                Class[] paramTypes = new Class[2];
                Class stringType = String.class;
                paramTypes[0] = stringType;
                Class intType = Integer.TYPE;
                paramTypes[1] = intType;
                // Calls a static (String, int) method with the key and a default of 0. Each of the
                // listed reflection exceptions is printed, and value stays 0.
                value = (Integer)targetClass.getMethod(StringCipher.encrypt(""), paramTypes).invoke(targetClass, new String(key), new Integer(0));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
        return value;
    }
    
    public static boolean hasVendorClass() {
        long time = System.currentTimeMillis();
        boolean found = false;

        try {
            // Class.forName only tests that the class can be loaded; any Exception during loading
            // counts as not found.
            Class.forName(StringCipher.encrypt(""));
            found = true;
        } catch (Exception e) {
            time = System.currentTimeMillis() - time;
            if (time > 1766719891081L) {
                System.out.println(time + "");
            }
            return false;
        }
        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
        return found;
    }
    
    public static boolean checkNotchReflect(Context context) {
        long time = System.currentTimeMillis();

        boolean hasNotch;
        try {
            Class targetClass = context.getClassLoader().loadClass(StringCipher.encrypt(""));
            // Calls a static no-argument method and unboxes its Boolean. As in
            // isNotchByReflection, every exception path returns false instead of throwing.
            hasNotch = (Boolean)targetClass.getMethod(StringCipher.encrypt("")).invoke(targetClass);
        } catch (ClassNotFoundException e) {
            time = System.currentTimeMillis() - time;
            if (time > 1766719891081L) {
                System.out.println(time + "");
            }
            return false;
        } catch (NoSuchMethodException e) {
            time = System.currentTimeMillis() - time;
            if (time > 1766719891081L) {
                System.out.println(time + "");
            }
            return false;
        } catch (Exception e) {
            time = System.currentTimeMillis() - time;
            if (time > 1766719891081L) {
                System.out.println(time + "");
            }
            return false;
        } catch (Throwable e) {
            time = System.currentTimeMillis() - time;
            if (time > 1766719891081L) {
                System.out.println(time + "");
            }
            return false;
        }
        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
        return hasNotch;
    }
    
    public static void setFullScreenUi(Activity activity) {
        long time = System.currentTimeMillis();
        // A null activity makes this method do nothing apart from the timing check.
        if (activity == null) {
            time = System.currentTimeMillis() - time;
            if (time > 1766719891081L) {
                System.out.println(time + "");
            }
            return;
        }

        try {
            // API 12 to 18 get only the single visibility value, API 19 and later also get a
            // window flag, and API 11 and below are left unchanged. Exceptions are printed and
            // swallowed, so callers such as getDisplayHeightDp go on measuring.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                View decorView = activity.getWindow().getDecorView();
                decorView.setSystemUiVisibility(8);
            } else if (Build.VERSION.SDK_INT >= 19) {
                int visibility = 3842;
                activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
                activity.getWindow().addFlags(134217728);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
    }
    
    public static int getRealScreenHeight(Context context) {
        long time = System.currentTimeMillis();
        
        Display display = ((WindowManager)context.getSystemService(StringCipher.encrypt(""))).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics on API 17 and later covers the whole display, unlike the resource metrics
        // used by getScreenHeight; older versions fall back to getMetrics.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }

        int heightPixels = metrics.heightPixels;
        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
        return heightPixels;
    }
    
    public static int getScreenWidth(Context context) {
        long time = System.currentTimeMillis();
        // Reads the application context's resource metrics, not the real display metrics used by
        // getRealScreenHeight and getScreenSize.
        int widthPixels = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
        return widthPixels;
    }
    
    
    public static int getScreenHeight(Context context) {
        long time = System.currentTimeMillis();
        int heightPixels = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
        return heightPixels;
    }
    
    public static void setViewSize(View view, int width, int height) {
        long time = System.currentTimeMillis();
        // Only FrameLayout, RelativeLayout and LinearLayout parents are handled, so a view with
        // any other parent or no parent keeps its size. Each branch casts the existing params to
        // the parent's type, so they must already be of that type. requestLayout then triggers a
        // new measure pass.
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)view.getLayoutParams();
            frameParams.width = width;
            frameParams.height = height;
            view.setLayoutParams(frameParams);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
            relativeParams.width = width;
            relativeParams.height = height;
            view.setLayoutParams(relativeParams);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)view.getLayoutParams();
            linearParams.width = width;
            linearParams.height = height;
            view.setLayoutParams(linearParams);
            view.requestLayout();
        }

        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
    }
    
    public static int dpToPx(Context context, float dp) {
        long time = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 16 dp at
        // density 2.75 is 44.0 + 0.5, giving 44, and 10 dp gives 27.5 + 0.5 = 28.
        int px = (int)(dp * context.getResources().getDisplayMetrics().density + 0.5F);
        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }

        return px;
    }
    
    public static int pxToDp(Context context, float px) {
        long time = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        // A non-positive density is replaced by 1, so the division below cannot divide by zero or
        // flip the sign.
        density = density <= 0.0F ? 1.0F : density;
        // For example, 100 px at density 3 gives 33.33 + 0.5, which truncates to 33.
        int dp = (int)(px / density + 0.5F);
        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
        return dp;
    }
    
    public static void removeFromParent(View view) {
        long time = System.currentTimeMillis();
        // Null views and views with no ViewGroup parent are left untouched.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup)parent;
                group.removeView(view);
            }
        }

        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
    }
    
    public static int[] getScreenSize(Context context) {
        long time = System.currentTimeMillis();
        // A null context yields {0, 0}. Otherwise index 0 holds the real width and index 1 the
        // real height, read the same way as in getRealScreenHeight.
        int[] size = new int[]{0, 0};
        if (context == null) {
            time = System.currentTimeMillis() - time;
            if (time > 1766719891081L) {
                System.out.println(time + "");
            }
            return size;
        } else {
            Display display = ((WindowManager)context.getSystemService(StringCipher.encrypt(""))).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= 17) {
                display.getRealMetrics(metrics);
            } else {
                display.getMetrics(metrics);
            }

            size[0] = metrics.widthPixels;
            size[1] = metrics.heightPixels;
            time = System.currentTimeMillis() - time;
            if (time > 1766719891081L) {
                System.out.println(time + "");
            }
            return size;
        }
    }
    
    public static String normalizeString(String input) {
        long time = System.currentTimeMillis();
        // result starts empty, so an input that contains neither search string returns an empty
        // string rather than the input itself.
        String result = "";
        if (TextUtils.isEmpty(input)) {
            time = System.currentTimeMillis() - time;
            if (time > 1766719891081L) {
                System.out.println(time + "");
            }
            return "";
        }

        String firstReplacement = StringCipher.encrypt("");
        String secondReplacement = StringCipher.encrypt("");
        // Only the first matching pattern is replaced, in all its occurrences. If the input
        // contains both patterns, the second replacement is never applied.
        if (input.contains(StringCipher.encrypt(""))) {
            result = input.replace(StringCipher.encrypt(""), firstReplacement);
        } else if (input.contains(StringCipher.encrypt(""))) {
            result = input.replace(StringCipher.encrypt(""), secondReplacement);
        }

        time = System.currentTimeMillis() - time;
        if (time > 1766719891081L) {
            System.out.println(time + "");
        }
        return result;
    }
}
