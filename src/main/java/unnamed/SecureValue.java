package unnamed;

import java.util.Arrays;

public abstract class SecureValue {

    /**
     * Holds its value in a char array so that it can be wiped from memory.
     */
    public static class CharArrayValue extends SecureValue {
        private char[] chars;

        public CharArrayValue(final String name, final boolean isSecret) {
            super(name, isSecret);
        }

        /**
         * Overwrites the stored chars and drops the reference.
         */
        @Override
        public void clear() {
            if (chars != null) {
                Arrays.fill(chars, '\0');
                chars = null;
            }
        }

        /**
         * Clears the current value and keeps a reference to the given array.
         */
        public void setChars(final char[] chars) {
            clear();
            this.chars = chars;
        }

        /**
         * Returns the stored array itself, not a copy.
         */
        public char[] getChars() {
            return chars;
        }

        /**
         * Clears the current value and stores a copy of the given array.
         */
        public void copyChars(final char[] chars) {
            clear();
            if (chars == null) {
                return;
            }
            this.chars = new char[chars.length];
            System.arraycopy(chars, 0, this.chars, 0, chars.length);
        }
    }

    public static class DefaultCharArrayValue extends CharArrayValue {
        public DefaultCharArrayValue() {
            super(StringConstants3.getInstance().defaultSecretName, true);
        }

        public DefaultCharArrayValue(final String name) {
            super(name, true);
        }
    }

    /**
     * Non-secret boolean value; clearing resets it to false.
     */
    public static class BooleanValue extends SecureValue {
        private boolean value;
        public BooleanValue(final String name) {
            super(name, false);
        }

        @Override
        public void clear() {
            value = false;
        }

        public boolean isValue() {
            return value;
        }

        public void setValue(final boolean value) {
            this.value = value;
        }
    }

    /**
     * Non-secret value that only has a name; clearing does nothing.
     */
    public static class ConstantValue extends SecureValue {
        public ConstantValue(final String name) {
            super(name, false);
        }

        @Override
        public void clear() {
        }
    }

    /**
     * String value; clearing drops the reference.
     */
    public static class StringValue extends SecureValue {
        private String value;
        public StringValue(final String name, final boolean isSecret) {
            super(name, isSecret);
        }

        @Override
        public void clear() {
            value = null;
        }

        public String getValue() {
            return value;
        }

        public void setValue(final String value) {
            this.value = value;
        }
    }

    public static class DefaultStringValue extends StringValue {
        public DefaultStringValue() {
            super(StringConstants3.getInstance().defaultStringName, false);
        }
    }

    private final String name;
    private final boolean secret;
    public SecureValue(final String name, final boolean isSecret) {
        this.name = name;
        this.secret = isSecret;
    }

    public boolean isSecret() {
        return secret;
    }

    public String getName() {
        return name;
    }

    public abstract void clear();
}
