/*
 * Holds the display settings of one cue (label, text, language, a String-to-Double metrics map,
 * layer, visibility, mode, size, line index and an AdEventListener2 alignment) and fills them
 * through a nested Builder. Builder collects values in its own fields, and build() copies each one
 * into a fresh CueStyle through the static setters, which write into the given instance and return
 * the value passed in. The mode integer drives the derived checks: isVertical is true only for
 * mode 1, and hasMetrics and hasNoMetrics both depend on it. Every method wraps its work in a
 * millisecond timing check that prints the elapsed time only past a fixed threshold and never
 * changes what the method returns.
 */
package unnamed;

import java.util.Map;

/**
 * No constructor is declared, so new CueStyle() starts with null references, zero ints and visible
 * false; Builder.build() is the shown path that fills every field.
 */
public class CueStyle {
    private String label;
    private String text;
    private String language;
    /**
     * Read by hasMetrics and hasNoMetrics, which treat a null map and an empty map alike.
     */
    private Map<String, Double> metrics;

    private int layer;
    private boolean visible;
    /**
     * Expected to hold one of the MODE_ constants, but no setter checks the range; within this
     * class only the value 1 changes behaviour.
     */
    private int mode;
    /**
     * Boxed, so unlike the int fields it stays null when never set.
     */
    private Double size;
    private int lineIndex;
    private AdEventListener2 alignment;

    /**
     * Mode values; isVertical and isVerticalMode compare against the literal 1, which equals
     * MODE_VERTICAL, and modeName has a branch for each of 0 to 3.
     */
    public static final int MODE_DEFAULT  = 0;
    public static final int MODE_VERTICAL = 1;
    public static final int MODE_LEFT     = 2;
    public static final int MODE_RIGHT    = 3;

    /**
     * Static setter that writes into the given instance and returns the same value it stored; a
     * null style throws NullPointerException at the assignment, as with every static setter here.
     */
    public static String setLabel(CueStyle style, String value) {
        long start = System.currentTimeMillis();
        style.label = value;
        long end = System.currentTimeMillis();
        long elapsed;
        // Elapsed time is the milliseconds between two clock reads around one field write; output
        // happens only above the fixed threshold, and the return value is the same either way.
        if ((elapsed = end - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * No range check, so a negative or any other int is stored as given and read back unchanged by
     * getLineIndex.
     */
    public static int setLineIndex(CueStyle style, int value) {
        long start = System.currentTimeMillis();
        style.lineIndex = value;
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * True only when the style is vertical and its metrics map is non-null and non-empty; for
     * example mode 1 with one metric gives true, while mode 0 with the same map gives false.
     */
    public boolean hasMetrics() {
        long start = System.currentTimeMillis();
        // The && chain short-circuits, so size() is reached only after the null test has passed.
        boolean result = this.isVertical() && this.getMetrics() != null && this.getMetrics().size() != 0;
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Maps modes 0 to 3 to the output of StringCipher.encrypt on a literal, computed anew on every
     * call; any other value, such as -1 or 4, returns a literal without calling StringCipher.
     */
    public static String modeName(int mode) {
        long start = System.currentTimeMillis();
        String result;
        if (mode == 0) {
            result = StringCipher.encrypt("");
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1766719888636L) {
                System.out.println(elapsed + "");
            }

            return result;
        } else if (mode == 1) {
            result = StringCipher.encrypt("");
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1766719888636L) {
                System.out.println(elapsed + "");
            }

            return result;
        } else if (mode == 2) {
            result = StringCipher.encrypt("");
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1766719888636L) {
                System.out.println(elapsed + "");
            }

            return result;
        } else if (mode == 3) {
            result = StringCipher.encrypt("");
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1766719888636L) {
                System.out.println(elapsed + "");
            }

            return result;
        } else {
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1766719888636L) {
                System.out.println(elapsed + "");
            }

            return "";
        }
    }

    /**
     * Static counterpart of isVertical for a raw mode value: true only for 1, so
     * isVerticalMode(style.getMode()) always matches style.isVertical().
     */
    public static boolean isVerticalMode(int mode) {
        long start = System.currentTimeMillis();
        boolean result;
        if (mode == 1) {
            result = true;
        } else {
            result = false;
        }

        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Stores the flag read by isVisible; builders start with false, so a built style stays hidden
     * unless setVisible(true) was called on the builder.
     */
    public static boolean setVisible(CueStyle style, boolean value) {
        long start = System.currentTimeMillis();
        style.visible = value;
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Accepts any int; a value outside 0 to 3 makes isVertical false and makes modeName skip
     * StringCipher.
     */
    public static int setMode(CueStyle style, int value) {
        long start = System.currentTimeMillis();
        style.mode = value;
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public boolean isVisible() {
        long start = System.currentTimeMillis();
        boolean result = this.visible;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public int getMode() {
        long start = System.currentTimeMillis();
        int result = this.mode;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * First condition of both hasMetrics and hasNoMetrics, so a non-vertical style makes both of
     * them false.
     */
    public boolean isVertical() {
        long start = System.currentTimeMillis();
        boolean result;
        if (this.mode == 1) {
            result = true;
        } else {
            result = false;
        }

        long elapsed;
        if ((elapsed = System.currentTimeMillis() - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static String setText(CueStyle style, String value) {
        long start = System.currentTimeMillis();
        style.text = value;
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public int getLineIndex() {
        long start = System.currentTimeMillis();
        int result = this.lineIndex;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Stores the reference as given; null is accepted and later returned by getAlignment as is.
     */
    public static AdEventListener2 setAlignment(CueStyle style, AdEventListener2 value) {
        long start = System.currentTimeMillis();
        style.alignment = value;
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public AdEventListener2 getAlignment() {
        long start = System.currentTimeMillis();
        AdEventListener2 result = this.alignment;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * The only way to get a Builder from outside, because its constructor is private; each call
     * returns a new, independent builder.
     */
    public static Builder newBuilder() {
        long start = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return builder;
    }

    public String getText() {
        long start = System.currentTimeMillis();
        String result = this.text;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = this.label;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Passing null clears the size, and getSize then returns null, so a caller unboxing the result
     * must check for null first.
     */
    public static Double setSize(CueStyle style, Double value) {
        long start = System.currentTimeMillis();
        style.size = value;
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public Double getSize() {
        long start = System.currentTimeMillis();
        Double result = this.size;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Stores the map reference itself, not a copy, so later changes made to that map show up
     * through getMetrics, hasMetrics and hasNoMetrics.
     */
    public static Map setMetrics(CueStyle style, Map value) {
        long start = System.currentTimeMillis();
        style.metrics = value;
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns the stored map reference, or null when none was set.
     */
    public Map<String, Double> getMetrics() {
        long start = System.currentTimeMillis();
        Map<String, Double> result = this.metrics;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    public static int setLayer(CueStyle style, int value) {
        long start = System.currentTimeMillis();
        style.layer = value;
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public int getLayer() {
        long start = System.currentTimeMillis();
        int result = this.layer;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Complement of hasMetrics only in vertical mode: for mode 1 exactly one of the two is true,
     * for any other mode both are false. Example: mode 1 with null metrics gives true, mode 2 with
     * null metrics gives false.
     */
    public boolean hasNoMetrics() {
        long start = System.currentTimeMillis();
        // The || part runs only when the style is vertical, and its null test guards the size()
        // call.
        boolean result = this.isVertical() && (this.getMetrics() == null || this.getMetrics().size() == 0);
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Stored as given, with no validation of the language string.
     */
    public static String setLanguage(CueStyle style, String value) {
        long start = System.currentTimeMillis();
        style.language = value;
        long end = System.currentTimeMillis();
        long elapsed;
        if ((elapsed = end - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    public String getLanguage() {
        long start = System.currentTimeMillis();
        String result = this.language;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - start) > 1766719888636L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Mutable staging object whose setters return this so calls chain; build() can run repeatedly,
     * each time producing a new CueStyle that shares the same metrics map and alignment reference.
     */
    public static final class Builder {
        /**
         * Set explicitly to false in the constructor; the other fields keep Java defaults of 0 and
         * null until a setter runs.
         */
        private boolean visible;
        private int mode;
        private int layer;
        private int lineIndex;
        private String text;
        private AdEventListener2 alignment;
        private Map<String, Double> metrics;
        private Double size;
        private String label;
        private String language;

        /**
         * Each builder setter overwrites the previous value, so the last call before build() wins.
         */
        public Builder setLanguage(String value) {
            long start = System.currentTimeMillis();
            this.language = value;
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1766719888636L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        public Builder setSize(Double value) {
            long start = System.currentTimeMillis();
            this.size = value;
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1766719888636L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        public Builder setText(String value) {
            long start = System.currentTimeMillis();
            this.text = value;
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1766719888636L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        public Builder setLayer(int value) {
            long start = System.currentTimeMillis();
            this.layer = value;
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1766719888636L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        /**
         * Creates a new CueStyle and copies all ten builder fields into it through the static
         * setters; the order does not matter because each setter writes a separate field and none
         * reads another. The builder itself is left unchanged, so it can be altered and built
         * again.
         */
        public CueStyle build() {
            long start = System.currentTimeMillis();
            // Every field of this instance is overwritten below, with null or 0 where the builder
            // value was never set.
            CueStyle style = new CueStyle();
            CueStyle.setAlignment(style, this.alignment);
            CueStyle.setSize(style, this.size);
            CueStyle.setMetrics(style, this.metrics);
            CueStyle.setLayer(style, this.layer);
            CueStyle.setText(style, this.text);
            CueStyle.setLabel(style, this.label);
            CueStyle.setLanguage(style, this.language);
            CueStyle.setMode(style, this.mode);
            CueStyle.setVisible(style, this.visible);
            CueStyle.setLineIndex(style, this.lineIndex);
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - start) > 1766719888636L) {
                System.out.println(elapsed + "");
            }

            return style;
        }

        public Builder setVisible(boolean value) {
            long start = System.currentTimeMillis();
            this.visible = value;
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1766719888636L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        /**
         * Keeps the reference rather than a copy, so the map passed here becomes the metrics map
         * of every style built afterwards.
         */
        public Builder setMetrics(Map<String, Double> value) {
            long start = System.currentTimeMillis();
            this.metrics = value;
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1766719888636L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        public Builder setLabel(String value) {
            long start = System.currentTimeMillis();
            this.label = value;
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1766719888636L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        public Builder setAlignment(AdEventListener2 value) {
            long start = System.currentTimeMillis();
            this.alignment = value;
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1766719888636L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        /**
         * Expects one of the MODE_ constants; nothing rejects other values.
         */
        public Builder setMode(int value) {
            long start = System.currentTimeMillis();
            this.mode = value;
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1766719888636L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        public Builder setLineIndex(int value) {
            long start = System.currentTimeMillis();
            this.lineIndex = value;
            long end = System.currentTimeMillis();
            long elapsed;
            if ((elapsed = end - start) > 1766719888636L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        /**
         * Private, so builders come only from CueStyle.newBuilder().
         */
        private Builder() {
            this.visible = false;
        }
    }
}
