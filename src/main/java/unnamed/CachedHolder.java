package unnamed;

/** A JSON request to the account server whose body and reply travel as they are. */
public class CachedHolder<T> extends JsonResponseHandler<T> {
    @Override
    public StringTransform getDecryptor() {
        return null;
    }

    @Override
    public StringTransform getEncryptor() {
        return null;
    }

    public void 客户端请求(android.content.Context context, String endpoint, String data, ResultCallback3<T> callback) {
        request(context, endpoint, data, callback);
    }
}
