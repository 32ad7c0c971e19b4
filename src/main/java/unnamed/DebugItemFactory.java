/*
 * Builds debug model items from their settings: createItem asks the subclass for a bare item
 * through newItem, then attaches the setting to it, so subclasses only construct the item.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {
    /**
     * 通过 Item 设置项返回具体的 Item
     * @param debugModelItemSetting 具体的 Item 设置项
     * @return 返回具体的 Item
     */
    public DebugModelItem createItem(T debugModelItemSetting) {
        final long st = System.currentTimeMillis();
        final DebugModelItem<T> debugModelItem = newItem(debugModelItemSetting);
        // newItem must not return null, or this call throws NullPointerException.
        debugModelItem.setIDebugModelItemSetting(debugModelItemSetting);
        final long et = System.currentTimeMillis();if(et - st > 1766719891225L )System.out.println((et  - st) + "ms)");return debugModelItem;
    }

    //开放给子类来返回具体的子项
    public abstract DebugModelItem<T> newItem(T debugModelItemSetting);
}
