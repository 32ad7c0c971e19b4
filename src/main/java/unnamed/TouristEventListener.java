/*
 * Callback contract for account, state, message and record events, several of which carry a
 * LoginListener to pass along. isActive lets the implementer report whether it currently accepts
 * events.
 */
package unnamed;

public interface TouristEventListener {
    void onAccountEvent(final AccountInfo accountInfo, final String deviceId, final String type, final LoginListener listener);

    void onStateChanged(final boolean success, final boolean type, final LoginListener listener);

    boolean isActive();

    void onMessage(final AccountInfo accountInfo, String content, String msgId);

    void onRecordAdded(final LoginListener loginListener);

    void onDataLoaded(final DataRecord2 dataRecord2);

    void onRecordRemoved(final LoginListener loginListener);
}
