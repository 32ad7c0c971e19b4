/*
 * Empty interface carrying non-null-parameter and check-return-value annotations.
 */
package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@CheckReturnValue
public interface ReturnCheckedMarker {}
