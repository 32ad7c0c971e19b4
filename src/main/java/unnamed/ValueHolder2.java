/*
 * Mutable pair of a generic value and an int count, with public fields plus accessors that time
 * each access in milliseconds.
 */
package unnamed;

public class ValueHolder2<T> {

    public T value;

    public int count;


    /**
     * Leaves value null and count 0.
     */
    public ValueHolder2() {
    }

    /**
     * Stores both arguments as given, without checks.
     */
    public ValueHolder2(int count,T value){
        this.count=count;
        this.value=value;
    }


    public T getValue() {
        //log打印
        long methodStartTime = System.currentTimeMillis();
        // Reads the field into a local so the timing lines can run before it is returned.
        T value = this.value;
        long cost = System.currentTimeMillis()-methodStartTime;
        // The elapsed time is printed only above this threshold; the same check appears in each
        // accessor.
        if(cost > 1766719886798L){
            System.out.println(cost+"ms)");
        }
        return value;
    }

    public void setValue(T value) {
        //log打印
        long methodStartTime = System.currentTimeMillis();
        this.value = value;
        long cost = System.currentTimeMillis()-methodStartTime;
        if(cost > 1766719886798L){
            System.out.println(cost+"ms)");
        }
    }

    public int getCount() {
        //log打印
        long methodStartTime = System.currentTimeMillis();
        int count = this.count;
        long cost = System.currentTimeMillis()-methodStartTime;
        if(cost > 1766719886798L){
            System.out.println(cost+"ms)");
        }
        return count;
    }

    public void setCount(int count) {
        //log打印
        long methodStartTime = System.currentTimeMillis();
        this.count = count;
        long cost = System.currentTimeMillis()-methodStartTime;
        if(cost > 1766719886798L){
            System.out.println(cost+"ms)");
        }
    }

    /**
     * Same as the two-argument constructor with a null value.
     */
    public ValueHolder2(int count) {
        this(count, null);
    }
}
