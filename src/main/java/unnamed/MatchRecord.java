/*
 * Plain holder of a label, a value and a rank that starts at Integer.MIN_VALUE.
 */
package unnamed;

public class MatchRecord {

    public int rank = Integer.MIN_VALUE;

    public String label;

    public String value;
}
