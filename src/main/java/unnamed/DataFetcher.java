/*
 * Contract for an asynchronous loader of T. loadData reports through its callback either the data,
 * which may be null, or an exception. cancel stops the load, cleanup releases it, and the two
 * getters describe the data's class and source.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface DataFetcher<T> {
	void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super T> callback);

	void cleanup();

	void cancel();

	@NonNull
	Class<T> getDataClass();

	@NonNull
	DataSource getDataSource();

	public interface DataCallback<T> {
		void onDataReady(@Nullable T data);

		void onLoadFailed(@NonNull Exception e);
	}
}
