/*
 * Keeps one string in a PreferenceStore for the application. The store name and the key both come
 * from StringCipher.encrypt, so setValue and getValue share one key. Each call times the store
 * access and prints the elapsed milliseconds only when they exceed the constant.
 */
package unnamed;

public class StringStore2 {
    private final PreferenceStore store;

    public StringStore2(){
        store = new PreferenceStore(SdkCore.getApplication(), StringCipher.encrypt(""));
    }

    public void setValue(String value) {
        long currentTimeMillis1 = System.currentTimeMillis();
        store.putString(StringCipher.encrypt(""), value);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;

        if (currentTimeMillis2 > 1766719889249L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public String getValue() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String value = store.getString(StringCipher.encrypt(""));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
        if (currentTimeMillis2 > 1766719889249L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return value;
    }
}
