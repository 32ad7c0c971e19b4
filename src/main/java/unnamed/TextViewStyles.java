package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewStyles {


    /**
     * Sets the stroke width for the specified text view.
     *
     * @param view the text view to set stroke on
     */
    public static void setStroke4(TextView view) {
        long ssss = System.currentTimeMillis();
        setStroke(view, 4);
        long eeee = System.currentTimeMillis() - ssss;
        if (eeee > 1766719886869L) {

            System.out.println(eeee + "ms)");
        }



    }

    /**
     * Sets the stroke width for the specified text view.
     *
     * @param view the text view to set stroke on
     */
    public static void setStroke3(TextView view) {
        long ssss = System.currentTimeMillis();
        setStroke(view, 3);
        long eeee = System.currentTimeMillis() - ssss;
        if (eeee > 1766719886869L) {

            System.out.println(eeee + "ms)");
        }
    }

    /**
     * Sets the stroke width for the specified text view.
     *
     * @param view the text view to set stroke on
     */
    public static void setStroke2(TextView view) {
        long ssss = System.currentTimeMillis();
        setStroke(view, 2);
        long eeee = System.currentTimeMillis() - ssss;
        if (eeee > 1766719886869L) {

            System.out.println(eeee + "ms)");
        }
    }

    /**
     * Sets the stroke width for the specified text view.
     *
     * @param view the text view to set stroke on
     */
    public static void setStroke1(TextView view) {
        long ssss = System.currentTimeMillis();
        setStroke(view, 1);
        long eeee = System.currentTimeMillis() - ssss;
        if (eeee > 1766719886869L) {

            System.out.println(eeee + "ms)");
        }
    }

    /**
     * Sets the stroke width for the specified text view.
     *
     * @param view   the text view to set stroke on
     * @param stroke the stroke width
     */
    public static void setStroke(TextView view, int stroke) {
        long ssss = System.currentTimeMillis();
        if (stroke < 0) {
            stroke = 0;
        }

        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        view.getPaint().setStrokeWidth(stroke);
        long eeee = System.currentTimeMillis() - ssss;
        if (eeee > 1766719886870L) {

            System.out.println(eeee + "ms)");
        }

    }

    /**
     * Resets the stroke width for the specified text view.
     *
     * @param view the text view to reset stroke on
     */
    public static void resetStroke(TextView view) {
        long ssss = System.currentTimeMillis();
        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        view.getPaint().setStrokeWidth(0);
        long eeee = System.currentTimeMillis() - ssss;
        if (eeee > 1766719886870L) {

            System.out.println(eeee + "ms)");
        }
    }

    public static void enableBold(TextView v) {
        long ssss = System.currentTimeMillis();
        v.getPaint().setFakeBoldText(true);
        long eeee = System.currentTimeMillis() - ssss;
        if (eeee > 1766719886869L) {

            System.out.println(eeee + "ms)");
        }
    }

    public static void disableBold(TextView v) {
        long ssss = System.currentTimeMillis();
        v.getPaint().setFakeBoldText(false);
        long eeee = System.currentTimeMillis() - ssss;
        if (eeee > 1766719886869L) {

            System.out.println(eeee + "ms)");
        }
    }

    public static void setStrikeThrough(TextView textView) {
        long ssss = System.currentTimeMillis();
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long eeee = System.currentTimeMillis() - ssss;
        if (eeee > 1766719886870L) {

            System.out.println(eeee + "ms)");
        }

    }
}
