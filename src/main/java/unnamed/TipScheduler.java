/*
 * Shows a permission tip screen after a short delay: scheduleTip stores the text and posts a
 * message to a handler on the main looper, and when it arrives the handler starts
 * PermissionTipActivity with that text as an extra. cancelTip drops any pending message and posts
 * a close event on EventBus2 for a tip already showing. Since scheduleTip cancels first, at most
 * one tip message is pending.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

public class TipScheduler {


    private String pendingText;
    private final int tipWhat = 1;
    /**
     * Bound to the main looper, so handleMessage and the activity start run on the UI thread
     * whichever thread scheduled the tip.
     */
    private Handler handler = new TipHandler(Looper.getMainLooper());

    public TipScheduler() {
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {

            long startTime = System.currentTimeMillis();

            if (message.what == tipWhat) {
                showPermissionTip();
            }

            long endTime = System.currentTimeMillis();
            long consumtime = endTime - startTime;
            if (consumtime > 1766719889259L) {
                System.out.println(consumtime + "");
            }
        }


        private void showPermissionTip() {
            Context context = SdkCore.getApplication();
            Intent tipIntent = new Intent();
            // Needed because the activity is started from the application context, not from an
            // activity.
            tipIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            tipIntent.setClass(context, PermissionTipActivity.class);
            // The field is read when the message is handled, so the text from the latest
            // scheduleTip call is the one shown.
            tipIntent.putExtra(StringCipher.encrypt(""), getPendingText(TipScheduler.this));
            context.startActivity(tipIntent);
        }
    }

    public static String getPendingText(TipScheduler tipScheduler) {
        long startTime = System.currentTimeMillis();
        String pendingText = tipScheduler.pendingText;

        long endTime = System.currentTimeMillis();
        long consumtime = endTime - startTime;
        if (consumtime > 1766719889259L) {
            System.out.println(consumtime + "");
        }
        return pendingText;
    }


    public void scheduleTip(String text) {

        long startTime = System.currentTimeMillis();


        cancelTip();
        pendingText = text;
        Message msg = handler.obtainMessage(tipWhat);
        // Example: two calls 100 ms apart leave one message, due 500 ms after the second call and
        // showing the second text.
        handler.sendMessageDelayed(msg, 500L);
        long endTime = System.currentTimeMillis();
        long consumtime = endTime - startTime;
        if (consumtime > 1766719889259L) {
            System.out.println(consumtime + "");
        }
    }


    public void cancelTip() {

        long startTime = System.currentTimeMillis();

        handler.removeMessages(tipWhat);
        EventBus2.getInstance().post(new PermissionTipActivity.CloseEvent());

        long endTime = System.currentTimeMillis();
        long consumtime = endTime - startTime;
        if (consumtime > 1766719889259L) {
            System.out.println(consumtime + "");
        }
    }

}
