/*
 * Callbacks that report a registration's success, failure with info, a message, or cancellation.
 */
package unnamed;

public interface RegistrationListener extends RegistrationCallbacks {
    void onRegisterSuccess();

    void onRegisterFailure(String info);

    void onRegisterMessage(String msg);

    void onRegisterCancel();
}
