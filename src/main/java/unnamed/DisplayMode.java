/*
 * Declares four int mode constants, 1 to 4, and setMode for implementations to receive one of
 * them.
 */
package unnamed;

public interface DisplayMode {

    int MODE_ONE = 1;

    int MODE_TWO = 2;

    int MODE_THREE = 3;

    int MODE_FOUR = 4;

    void setMode(int mode);

}
