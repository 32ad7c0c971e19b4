/*
 * Declares a single callback, setTouchSpanHit, that receives a boolean on/off flag.
 */
package unnamed;

public interface TouchSpanListener {

        public void setTouchSpanHit(boolean isOn);

}
