/*
 * Each Builder setter returns the same builder so calls chain: set the address, then the success
 * and error listeners, then build a JsonApiRequest<String>. The builder is created with a null
 * second argument to its parent.
 */
package unnamed;

import android.content.Context;

/**
 * Builds the plain GET requests the ad loaders send to a network's win and loss notice addresses
 * (through {@link JsonApiRequest}).
 */
public class ObservableFactory {

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder extends JsonApiRequest.Builder<String, Builder> {

        public Builder(Context context) {
            super(context, null);
        }

        /**
         * The address is stored through setPath. withUrl and withBody only forward here, so
         * withBody sets the address, not a body.
         */
        public Builder request(String url) {
            setPath(url);
            return this;
        }

        public Builder withUrl(String url) {
            return request(url);
        }

        public Builder withBody(String url) {
            return request(url);
        }

        public Builder onSuccess(NetworkResponse.SuccessListener<String> listener) {
            setListener(listener);
            return this;
        }

        public Builder onResult(NetworkResponse.SuccessListener<String> listener) {
            return onSuccess(listener);
        }

        /**
         * The error listener is handed to the parent builder through setOptions.
         */
        public Builder onError(NetworkResponse.ErrorListener listener) {
            setOptions(listener);
            return this;
        }

        /**
         * subscribe and build3 both return this method's result, so each of these calls makes a
         * new JsonApiRequest from the builder's current settings.
         */
        public JsonApiRequest<String> build() {
            return new JsonApiRequest<>(this);
        }

        public JsonApiRequest<String> subscribe() {
            return build();
        }

        @Override
        public JsonApiRequest<String> build3() {
            return build();
        }
    }
}
