/*
 * Declares a single operation that combines two int values into one int.
 */
package unnamed;

public interface IntPairFunction {
    int combine(int a, int b);
}
