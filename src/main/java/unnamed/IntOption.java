/*
 * Integer-valued option whose default goes to ValueHolder2, with constants 1 and 2.
 */
package unnamed;

public class IntOption extends ValueHolder2<Integer> {

    public static final int VALUE_ONE = 1;

    public static final int VALUE_TWO = 2;


    public IntOption(int defaultValue) {
        super(defaultValue);
    }
}
