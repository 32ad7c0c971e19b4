/*
 * Runnable that, when run, passes a stored TagResult's code, tags and message, together with the
 * client's context, to that client's callback.
 */
package unnamed;

public final class ListTagsRunnable implements Runnable {
    public final TagClient client;
    public final TagResult result;

    public ListTagsRunnable(final TagClient client, final TagResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public final void run() {
        final TagClient tagClient = this.client;
        tagClient.callback.onListTags(TagClient.getContext(tagClient), this.result.getResultCode(), this.result.getTags(), this.result.getMessage());
    }
}
