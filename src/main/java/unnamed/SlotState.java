/*
 * Holds an enabled flag and a slot number from 1 to 65535, with 1 and false as defaults and
 * copyFrom or reset restoring them.
 */
package unnamed;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

public class SlotState {
    public boolean enabled;
    /**
     * char holds the full 1 to 65535 range without sign.
     */
    public char slot;

    public SlotState() {
        reset();
    }
    private void reset() {
        //slot 默认是1，1~65535
        this.slot = 0X0001;
        //默认为false
        this.enabled=false;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    /**
     * 将 source 的 slot 和 enabled 复制到当前实例，
     * source 为 null 时恢复默认值
     */
    public void copyFrom(@Nullable SlotState source){
        if(source==null){
            reset();
        }else{
            //source不为null时，直接复制source中的状态值
            this.enabled= source.enabled;
            this.slot=source.slot;
        }
    }

    public void setSlot(@IntRange(from = 0X0001, to = 0XFFFF) int slot) {
        // An out-of-range value falls back to 1 and raises no error: setSlot(70000) and setSlot(0)
        // both give 1.
        if(slot<0X0001 || slot>0XFFFF){
            this.slot = 0X0001;
        }else{
            this.slot = (char) slot;
        }
    }

}
