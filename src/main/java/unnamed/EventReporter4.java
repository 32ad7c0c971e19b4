/*
 * Declares a reporter that asks for a status code and records events or errors for a service URL,
 * configuration id and page name.
 */
package unnamed;

public interface EventReporter4 {

    /**
     * An interface field, so it is computed once, when the interface is initialized.
     */
    String EMPTY_TEXT = StringCipher.encrypt("");

    int queryStatus(final String serviceUrl, final String configurationId,
                    final String pageName, final boolean flowModifyInterval, final boolean cache);

    void recordEvent(final String serviceUrl,  final String configurationId, final String pageName);

    void recordError(final String serviceUrl, final String configurationId, final String pageName, final int vuid, final String mode);

}
