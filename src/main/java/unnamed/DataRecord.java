/*
 * Holds a record's name, label, two booleans and byte data, filled through a fluent Builder whose
 * build step copies each builder field into a new instance via the static setters.
 */
package unnamed;

public class DataRecord {

    private String   name ;
    private String   label ;
    private boolean  flag ;
    private boolean  enabled ;
    private byte[]   data ;

    /**
     * Each static setter assigns the field on the given record and returns the value just stored,
     * so a null record throws NullPointerException.
     */
    public static String setName(DataRecord x, String newValue) {
        return x.name = newValue;
    }

    public static String setLabel(DataRecord x, String newValue) {
        return x.label = newValue;
    }

    public static boolean setFlag(DataRecord x, boolean newValue) {
        return x.flag = newValue;
    }

    public static boolean setEnabled(DataRecord x, boolean newValue) {
        return x.enabled = newValue;
    }

    public static byte[] setData(DataRecord x, byte[] newValue) {
        return x.data = newValue;
    }

    /**
     * Returns the same array reference the builder was given, so changes to that array show
     * through the record.
     */
    public byte[] getData() {
        return data;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    public static class Builder {

        private String name;
        private String label;
        private boolean flag;
        private boolean enabled;
        private byte[] data;

        public Builder name(String value) {
            this.name = value;
            return this;
        }

        public Builder data(byte[] value) {
            this.data = value;
            return this;
        }
        public Builder enabled(boolean value) {
            this.enabled = value;
            return this;
        }
        /**
         * Label and flag have no builder methods, so every built record has a null label and a
         * false flag.
         */
        public DataRecord build() {

            DataRecord o = new DataRecord();
            setName(o, name);
            setLabel(o, label);
            setFlag(o, flag);
            setEnabled(o, enabled);
            setData(o, data);
            return o;
        }

    }

}
