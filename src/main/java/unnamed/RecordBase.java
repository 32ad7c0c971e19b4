/*
 * Holds eleven private record fields behind plain getters and setters, and every one of the
 * twenty-two accessors wraps its single field read or write in the same timing block: it samples
 * System.currentTimeMillis before and after, then prints the difference followed by "ms)" to
 * standard output only when that difference exceeds the long constant. No accessor calls another
 * and no call order is needed; an unset String field reads as null and status reads as 0.
 */
package unnamed;

/**
 * Declares no constructor and is abstract, so instances come only from subclasses, and because
 * every field is private they reach the values only through these accessors.
 */
public abstract class RecordBase {
    private String key;
    private String stamp;
    /**
     * The only primitive field: it reads 0 until setStatus runs, and setStatus stores any int,
     * negative values included, without a range check.
     */
    private int status;
    private String label;
    private String origin;
    private String type;
    private String target;
    private String info;
    private String message;
    private String detail;
    private String source;

    public String getKey() {
        // Sampled before the read; if the system clock is moved back between the two samples the
        // difference comes out negative.
        long start = System.currentTimeMillis();

        String value = key;

        // A single field read normally finishes within one millisecond, so start and end usually
        // match and time is 0.
        long time = System.currentTimeMillis() - start;
        // The print runs only when time is strictly greater than the constant; a time of 0, or a
        // negative one, skips it and leaves the returned value untouched.
        if (time > 1766719888923L) {
            // Prints just the number and "ms)", for example "3ms)" when time is 3, with no field
            // name, so output from different accessors looks the same.
            System.out.println(time + "ms)");
        }

        return value;
    }

    public void setOrigin(String origin) {
        long start = System.currentTimeMillis();

        // Stores the reference as given, null included; a later setOrigin overwrites it, and the
        // timing around it cannot change what is stored.
        this.origin = origin;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }
    }

    public void setType(String type) {
        long start = System.currentTimeMillis();

        this.type = type;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }
    }

    public String getTarget() {
        long start = System.currentTimeMillis();

        String value = target;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }

        return value;
    }

    public void setStamp(String stamp) {
        long start = System.currentTimeMillis();

        this.stamp = stamp;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }
    }

    public String getMessage() {
        long start = System.currentTimeMillis();

        String value = message;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }

        return value;
    }

    public void setDetail(String detail) {
        long start = System.currentTimeMillis();

        this.detail = detail;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * The check and print come only after the assignment, so the field already holds the new key
     * by the time any output appears.
     */
    public void setKey(String key) {
        long start = System.currentTimeMillis();

        this.key = key;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }
    }

    public void setMessage(String message) {
        long start = System.currentTimeMillis();

        this.message = message;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }
    }

    public String getInfo() {
        long start = System.currentTimeMillis();

        String value = info;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }

        return value;
    }

    public void setSource(String source) {
        long start = System.currentTimeMillis();

        this.source = source;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }
    }

    public void setInfo(String info) {
        long start = System.currentTimeMillis();

        this.info = info;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }
    }

    public void setStatus(int status) {
        long start = System.currentTimeMillis();

        // The int is stored by value, and as in the String setters nothing is validated before the
        // timing check.
        this.status = status;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }
    }

    public String getStamp() {
        long start = System.currentTimeMillis();

        String value = stamp;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }

        return value;
    }

    public void setTarget(String target) {
        long start = System.currentTimeMillis();

        this.target = target;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }
    }

    public String getSource() {
        long start = System.currentTimeMillis();

        String value = source;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }

        return value;
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();

        this.label = label;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns the stored int, or 0 if setStatus was never called, because an int field starts at
     * 0.
     */
    public int getStatus() {
        long start = System.currentTimeMillis();

        int value = status;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }

        return value;
    }

    public String getType() {
        long start = System.currentTimeMillis();

        String value = type;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }

        return value;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();

        String value = label;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }

        return value;
    }

    public String getOrigin() {
        long start = System.currentTimeMillis();

        String value = origin;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }

        return value;
    }

    /**
     * Returns whatever setDetail last stored, or null if it was never called, after the same
     * timing check used by every other getter.
     */
    public String getDetail() {
        long start = System.currentTimeMillis();

        String value = detail;

        long time = System.currentTimeMillis() - start;
        if (time > 1766719888923L) {
            System.out.println(time + "ms)");
        }

        return value;
    }
}
