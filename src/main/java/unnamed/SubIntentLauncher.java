package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Runs an Intent and, when starting it throws, walks a chain of fallback Intents, each stored
 * inside the one before it under SUB_INTENT_KEY.
 */
public final class SubIntentLauncher {

    /**
     * Every level of the chain uses this same key, so an Intent holds at most one direct fallback.
     */
    private static final String SUB_INTENT_KEY = "sub_intent_key";

    /**
     * 给 Intent 添加子 Intent。这个子 Intent 用于当前 Intent 启动失败时启动。添加的方式通过 Intent 的附加参数。
     *
     * @param fromIntent 比较浅的 Intent，失败时优先启动
     * @param toIntent 比较深的 Intent，失败时应该启动
     *
     * @return 添加了子 Intent 的 fromIntent；fromIntent 为空时返回 toIntent
     */
    public static Intent attachSubIntent(@Nullable Intent fromIntent, @Nullable Intent toIntent) {
        // With both arguments null, the next check returns fromIntent, so the result is null.
        if (fromIntent == null && toIntent != null) {
            return toIntent;
        }

        if (toIntent == null) {
            return fromIntent;
        }

        // Attaching at the deepest link appends rather than replaces. Attaching B to A, then C to
        // that result, gives the chain A, B, C.
        final Intent deepest = extractDeepestIntent(fromIntent);
        deepest.putExtra(SUB_INTENT_KEY, toIntent);

        return fromIntent;
    }

    /**
     * 启动 Intent。如果失败，会依序启动 Intent 内保存的子 Intent。
     *
     * @param context context
     * @param intent 需要启动的 Intent
     *
     * @return 是否启动成功
     */
    public static boolean startFromContext(@NonNull Context context, Intent intent) {
        return startWithFallback(new ContextLauncher(context), intent);
    }

    /**
     * 启动 Intent。如果失败，会依序启动 Intent 内保存的子 Intent。
     *
     * @param fragment Fragment
     * @param intent 需要启动的 Intent
     *
     * @return 是否启动成功
     */
    public static boolean startFragment(@NonNull Fragment fragment, Intent intent) {
        return startWithFallback(new FragmentLauncher(fragment), intent);
    }

    /**
     * 启动 Intent 并获取返回结果。如果失败，会依序启动 Intent 内保存的子 Intent 并获取返回结果。
     *
     * @param fragment Fragment
     * @param intent 需要启动的 Intent
     * @param requestCode 请求码
     *
     * @return 是否启动成功
     */
    public static boolean startFragmentForResult(@NonNull Fragment fragment, @NonNull Intent intent,
            int requestCode) {
        return startForResultWithFallback(new FragmentLauncher(fragment), intent, requestCode);
    }

    /**
     * 启动 Intent。如果失败，会依序启动 Intent 内保存的子 Intent。
     *
     * @param fragment Fragment
     * @param intent 需要启动的 Intent
     *
     * @return 是否启动成功
     */
    public static boolean startFrameworkFragment(@NonNull android.app.Fragment fragment,
            Intent intent) {
        return startWithFallback(new FrameworkFragmentLauncher(fragment), intent);
    }

    /**
     * 启动 Intent 并获取返回结果。如果失败，会依序启动 Intent 内保存的子 Intent 并获取返回结果。
     *
     * @param fragment Fragment
     * @param intent 需要启动的 Intent
     * @param requestCode 请求码
     *
     * @return 是否启动成功
     */
    public static boolean startFrameworkFragmentForResult(
            @NonNull android.app.Fragment fragment, @NonNull Intent intent, int requestCode) {
        return startForResultWithFallback(new FrameworkFragmentLauncher(fragment), intent, requestCode);
    }

    /**
     * 抽取 Intent 中可能存在的子 Intent。
     *
     * @param intent Intent
     *
     * @return 子 Intent
     */
    public static Intent getSubIntent(@NonNull Intent intent) {
        // API 33 adds the typed overload, and older releases only have the untyped one. Either
        // returns null when no fallback is stored.
        return RomChecker2.isAtLeastTiramisu() ? intent.getParcelableExtra(SUB_INTENT_KEY, Intent.class)
                : intent.getParcelableExtra(SUB_INTENT_KEY);
    }

    /**
     * 启动 Intent。如果失败，会依序启动 Intent 内保存的子 Intent。
     *
     * @param activity Activity
     * @param intent 需要启动的 Intent
     *
     * @return 是否启动成功
     */
    public static boolean startFromActivity(@NonNull Activity activity, Intent intent) {
        return startWithFallback(new ActivityLauncher(activity), intent);
    }

    /**
     * 启动 Intent 并获取返回结果。如果失败，会依序启动 Intent 内保存的子 Intent 并获取返回结果。
     *
     * @param activity Activity
     * @param intent 需要启动的 Intent
     * @param requestCode 请求码
     *
     * @return 是否启动成功
     */
    public static boolean startActivityForResultFromActivity(@NonNull Activity activity,
            @NonNull Intent intent, int requestCode) {
        return startForResultWithFallback(new ActivityLauncher(activity), intent, requestCode);
    }

    /**
     * 抽取最深层，也就是最终运行的 Intent。
     *
     * @param intent Intent
     *
     * @return 最深层的、最终运行的 Intent
     */
    public static Intent extractDeepestIntent(@NonNull Intent intent) {
        // Recursion depth equals the length of the chain.
        Intent subIntent = getSubIntent(intent);
        if (subIntent != null) {
            return extractDeepestIntent(subIntent);
        }

        return intent;
    }

    /**
     * Tries the Intent, then each fallback in order. Returns false only after the last link also
     * throws.
     */
    public static boolean startWithFallback(@NonNull IntentLauncher launcher, @NonNull Intent intent) {
        try {
            launcher.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            final Intent subIntent = getSubIntent(intent);
            if (subIntent == null) {
                return false;
            }

            return startWithFallback(launcher, subIntent);
        }
    }

    /**
     * The same requestCode is reused for every fallback, so the result cannot show which link
     * actually started.
     */
    public static boolean startForResultWithFallback(@NonNull IntentLauncher launcher, @NonNull Intent intent, int requestCode) {
        try {
            launcher.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            final Intent subIntent = getSubIntent(intent);
            if (subIntent == null) {
                return false;
            }

            return startForResultWithFallback(launcher, subIntent, requestCode);
        }
    }

    public static class ContextLauncher implements IntentLauncher {
        private final Context context;
        /**
         * Private constructors mean these launchers are built only by the static start methods.
         * Other hosts implement IntentLauncher instead.
         */
        private ContextLauncher(@NonNull Context context) {
            this.context = context;
        }

        @Override
        public void startActivityForResult(@NonNull Intent intent, int requestCode) {
            // Without an Activity no result can be delivered, so this falls back to a plain start.
            Activity activity = ContextActivityResolver.findActivity(context);
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                startActivity(intent);
            }
        }

        @Override
        public void startActivity(@NonNull Intent intent) {
            // From a non-Activity context the platform requires FLAG_ACTIVITY_NEW_TASK. Without it
            // this throws, and the chain moves on to the next link.
            context.startActivity(intent);
        }
    }

    public static class FragmentLauncher implements IntentLauncher {
        private final Fragment fragment;
        private FragmentLauncher(@NonNull Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void startActivityForResult(@NonNull Intent intent, int requestCode) {
            fragment.startActivityForResult(intent, requestCode);
        }

        @Override
        public void startActivity(@NonNull Intent intent) {
            fragment.startActivity(intent);
        }
    }

    public static class FrameworkFragmentLauncher implements IntentLauncher {
        private final android.app.Fragment fragment;
        private FrameworkFragmentLauncher(@NonNull android.app.Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void startActivityForResult(@NonNull Intent intent, int requestCode) {
            fragment.startActivityForResult(intent, requestCode);
        }

        @Override
        public void startActivity(@NonNull Intent intent) {
            fragment.startActivity(intent);
        }
    }

    public static class ActivityLauncher implements IntentLauncher {
        private final Activity activity;
        private ActivityLauncher(@NonNull Activity activity) {
            this.activity = activity;
        }

        @Override
        public void startActivityForResult(@NonNull Intent intent, int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }

        @Override
        public void startActivity(@NonNull Intent intent) {
            activity.startActivity(intent);
        }
    }

    /**
     * Lets the fallback logic work the same way for a Context, an Activity and both Fragment
     * types.
     */
    public interface IntentLauncher {
        void startActivityForResult(@NonNull Intent intent, int requestCode);

        void startActivity(@NonNull Intent intent);
    }
}
