/*
 * Forwards each AccountService call straight to the AuthManager2 singleton and adds only a timer
 * that prints the elapsed milliseconds above a fixed threshold. loadAd passes its token to
 * verifyCode, loadAdWithSlot passes both strings to login, getCount returns getCooldownSeconds,
 * isReady returns isLoggedIn, and getName returns getToken.
 */
package unnamed;

public class ServiceDelegate
        extends ApplicationHolder
        implements AccountService {

    @Override
    public void loadAd(String idempotencyToken, final AccountService.AccountCallback callback) {
        long firstStamp = System.currentTimeMillis();
        // The callback is passed on unchanged. This method returns nothing, so any outcome reaches
        // the caller only through that callback.
        AuthManager2.getInstance().verifyCode(idempotencyToken, callback);
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889163L) {
            System.out.println(timer + "ms)");
        }
    }

    @Override
    public void loadAdWithSlot(String first, String second, AccountService.AccountCallback callback) {
        long firstStamp = System.currentTimeMillis();
        // Argument order is kept: first and second go to login in the order given.
        AuthManager2.getInstance().login(first, second, callback);
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889163L) {
            System.out.println(timer + "ms)");
        }
    }

    @Override
    public long getCount() {
        long firstStamp = System.currentTimeMillis();
        long v = AuthManager2.getInstance().getCooldownSeconds();
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889163L) {
            System.out.println(timer + "ms)");
        }
        return v;
    }

    @Override
    public boolean isReady() {
        long firstStamp = System.currentTimeMillis();
        boolean value = AuthManager2.getInstance().isLoggedIn();
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889163L) {
            System.out.println(timer + "ms)");
        }
        return value;
    }

    @Override
    public String getName() {
        long firstStamp = System.currentTimeMillis();
        String token = AuthManager2.getInstance().getToken();
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889163L) {
            System.out.println(timer + "ms)");
        }
        return token;
    }

}
