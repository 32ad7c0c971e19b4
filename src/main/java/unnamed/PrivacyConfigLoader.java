/*
 * Looks up, in the background, the privacy text entry for a category in a bundled asset and stores
 * a formatted copy in an MMKV store. This happens only while privacy has not yet been agreed.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {

    /**
     * 加载文本内容
     */
    public static void loadCategory(final String category) {
        long time = System.currentTimeMillis();
        // Returns at once when privacy is already agreed or the category is empty, so nothing is
        // scheduled.
        if (PrivacyManager.getInstance().getPrivacyAgreed() || TextUtils.isEmpty(category)) {
            long endTime = System.currentTimeMillis() - time;
            if (endTime>1766719889225L) {
                System.out.println(endTime+"");
            }
            return;
        }
        TaskExecutor.runAsync(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                // The asset name, the store key and the format come from StringCipher.encrypt; a
                // null read skips parsing.
                String content = ResourceUtils.readAssets2String(StringCipher.encrypt(""));
                if (content != null) {
                    List<PrivacyConfigBean> beanList = null;
                    try {
                        beanList = JSON.parseArray(content, PrivacyConfigBean.class);
                        // Only the first bean whose categoryIn equals the category is used; parse
                        // errors and other exceptions are printed and leave the store unchanged.
                        for (PrivacyConfigBean bean : beanList) {
                            if (bean == null) {
                                continue;
                            }
                            if (category.equals(bean.categoryIn)) {
                                // The format receives categoryOut then content, and the result
                                // overwrites any earlier value under the key.
                                String splitReport = String.format(StringCipher.encrypt(""), bean.categoryOut, bean.content);
                                MmkvOpener.openMmkv(StringCipher.encrypt("")).encode(StringCipher.encrypt(""), splitReport);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                long endTime = System.currentTimeMillis() - time;
                if (endTime>1766719889225L) {
                    System.out.println(endTime+"");
                }
            }
        });
        // Measures only the time to schedule the task, not the asynchronous work.
        long endTime = System.currentTimeMillis() - time;
        if (endTime>1766719889225L) {
            System.out.println(endTime+"");
        }
    }
}
