/*
 * Mutable holder of one public int, set in the constructor.
 */
package unnamed;

public class ValueHolder {
    public int value;
    public ValueHolder(int i){
        value = i;
    }
    public int getValue(){
        return value;
    }
}
