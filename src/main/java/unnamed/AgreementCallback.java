/*
 * Callback contract with three int state codes and an after-agreement hook.
 */
package unnamed;

public interface AgreementCallback {

    public static final int CODE_0=0;

    public static final int CODE_1=1;

    public static final int CODE_2=2;

	void callbackAction(int state);

	void doAfterAgreed();
}
