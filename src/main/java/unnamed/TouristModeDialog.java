/*
 * Modal prompt that offers a choice between continuing in tourist mode and going to log in, built
 * on BaseAntiDialog. create builds the instance and stores the listener, getLayoutId supplies the
 * layout, and initDialog binds the two buttons and fills the title and content text. Each button
 * handler dismisses the dialog first, then calls the matching listener method if one was set, then
 * reports the click to the tracking helper. Every method also times itself and prints the elapsed
 * time only above a fixed threshold.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

/**
 * 游客模式提示弹窗
 */
public class TouristModeDialog extends BaseAntiDialog {

  /**
   * 游客模式监听
   */
  private TouristModeListener listener;

  /**
   * 创建游客模式提示弹窗
   *
   * @param listener 监听
   * @return 对象
   */
  public static TouristModeDialog create(TouristModeListener listener) {
    long begin = System.currentTimeMillis();
    TouristModeDialog dialog = new TouristModeDialog();
    // The listener may be null, and both click handlers check for that before calling it.
    dialog.listener = listener;
    long duration = System.currentTimeMillis() - begin;
    if (duration > 1766719897356L) {
      System.out.println(duration + "");
    }
    return dialog;
  }

  /**
   * 初始化弹窗
   *
   * @param root 视图
   */
  @Override
  public void initDialog(View root) {
    long begin = System.currentTimeMillis();
    // Method references tie each button to its private handler, so clicks reach the listener only
    // through those two methods.
    root.findViewById(R.id.btn_tourist_mode).setOnClickListener(this::onTouristClick);
    root.findViewById(R.id.btn_tourist_go_login).setOnClickListener(this::onGoLoginClick);
    ((TextView) root.findViewById(R.id.tv_content)).setText(StringDecoder.decode(""));
    ((TextView) root.findViewById(R.id.tv_title)).setText(StringDecoder.decode(""));
    long duration = System.currentTimeMillis() - begin;
    if (duration > 1766719897356L) {
      System.out.println(duration + "");
    }
  }

  /**
   * 点击去登录
   *
   * @param view 视图
   */
  @SensorsDataInstrumented
  private void onGoLoginClick(View view) {
    long begin = System.currentTimeMillis();
    // The dialog is dismissed before the callback, so the listener runs after the dialog has
    // already started closing.
    dialog.dismiss();
    if (listener != null) {
      listener.onGoLogin();
    }
    // The click is reported only after the listener returns, so an exception thrown by the
    // listener skips this report.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
    long duration = System.currentTimeMillis() - begin;
    if (duration > 1766719897356L) {
      System.out.println(duration + "");
    }
  }

  /**
   * 点击游客模式
   *
   * @param view 视图
   */
  @SensorsDataInstrumented
  private void onTouristClick(View view) {
    long begin = System.currentTimeMillis();
    dialog.dismiss();
    if (listener != null) {
      listener.onTouristMode();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
    long duration = System.currentTimeMillis() - begin;
    if (duration > 1766719897356L) {
      System.out.println(duration + "");
    }
  }

  /**
   * 获取布局ID
   *
   * @return id
   */
  @Override
  public int getLayoutId() {
    long begin = System.currentTimeMillis();
    int layoutId = R.layout.antiaddiction_dialog_tourist_mode;
    long duration = System.currentTimeMillis() - begin;
    if (duration > 1766719897356L) {
      System.out.println(duration + "");
    }
    return layoutId;
  }


  /**
   * 游客事件回调
   */
  public interface TouristModeListener {

    /**
     * 游客模式
     */
    void onTouristMode();

    /**
     * 去登录
     */
    void onGoLogin();
  }
}
