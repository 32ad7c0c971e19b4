/*
 * Supplies a set of Glide RequestManager instances that is declared non-null.
 */
package unnamed;
import com.bumptech.glide.RequestManager;

import androidx.annotation.NonNull;

import java.util.Set;

public interface SourceSetProvider {

  @NonNull
  Set<RequestManager> getSources();

}
