/*
 * Job is a Lombok @Data holder for one job's fields. It hand-writes canEqual, equals, hashCode,
 * toString and three setters, so Lombok generates none of those and supplies only the remaining
 * getters and setters, such as getSettings, which these methods call. equals and hashCode read the
 * same ten fields, so equal jobs share a hash code. Each hand-written method first reads
 * System.currentTimeMillis and, before returning, prints the time spent only when it passes a
 * fixed threshold; this never changes a returned value.
 */
package unnamed;

import lombok.Data;

@Data
public class Job {
    private long timestamp;
    private BookInfo settings;
    private int priority;
    private int count;
    /**
     * Volatile, so a write from one thread is seen by later reads in other threads, but equals and
     * hashCode still read it without any locking.
     */
    private volatile boolean running;
    private long elapsed;
    private int level;
    private String label;
    private boolean active;
    private boolean enabled;

    /** The position's report settings, as setPositionFlag names them. */
    public BookInfo getOptions() {
        return settings;
    }

    /**
     * equals calls this on the other object, so a subclass that overrides it to reject plain Job
     * makes equality fail in both directions.
     */
    public boolean canEqual(Object other) {
long _randtimestamp = System.currentTimeMillis();

boolean __result = other instanceof Job;
long _randelapsed = System.currentTimeMillis() - _randtimestamp;
if (_randelapsed > 1766719888923L) { System.out.println(_randelapsed + ""); }
return __result;
}

    @Override
    public boolean equals(Object other) {
long _randtimestamp = System.currentTimeMillis();
 if (other == this) {
long _randresult = System.currentTimeMillis() - _randtimestamp;
if (_randresult > 1766719888923L) { System.out.println(_randresult + ""); }
return true;
}
 // A null argument fails this instanceof test, so equals(null) returns false.
 if (!(other instanceof Job)) {
long _randresult = System.currentTimeMillis() - _randtimestamp;
if (_randresult > 1766719888923L) { System.out.println(_randresult + ""); }
return false;
}
final Job that = (Job)other;
 // The check runs on the other object, not this one, so a subclass that narrows canEqual cannot be
 // judged equal to a plain Job from either side.
 if (!that.canEqual(this)) {
long _randresult = System.currentTimeMillis() - _randtimestamp;
if (_randresult > 1766719888923L) { System.out.println(_randresult + ""); }
return false;
}
 // The eight primitive fields are compared first and the two object fields last; the first
 // difference found returns false.
 if (this.getTimestamp() != that.getTimestamp()) {
long _randresult = System.currentTimeMillis() - _randtimestamp;
if (_randresult > 1766719888923L) { System.out.println(_randresult + ""); }
return false;
}
 if (this.getElapsed() != that.getElapsed()) {
long _randresult = System.currentTimeMillis() - _randtimestamp;
if (_randresult > 1766719888923L) { System.out.println(_randresult + ""); }
return false;
}
 if (this.getCount() != that.getCount()) {
long _randresult = System.currentTimeMillis() - _randtimestamp;
if (_randresult > 1766719888923L) { System.out.println(_randresult + ""); }
return false;
}
 if (this.getLevel() != that.getLevel()) {
long _randresult = System.currentTimeMillis() - _randtimestamp;
if (_randresult > 1766719888923L) { System.out.println(_randresult + ""); }
return false;
}
 if (this.isRunning() != that.isRunning()) {
long _randresult = System.currentTimeMillis() - _randtimestamp;
if (_randresult > 1766719888923L) { System.out.println(_randresult + ""); }
return false;
}
 if (this.isActive() != that.isActive()) {
long _randresult = System.currentTimeMillis() - _randtimestamp;
if (_randresult > 1766719888923L) { System.out.println(_randresult + ""); }
return false;
}
 if (this.isEnabled() != that.isEnabled()) {
long _randresult = System.currentTimeMillis() - _randtimestamp;
if (_randresult > 1766719888923L) { System.out.println(_randresult + ""); }
return false;
}
 if (this.getPriority() != that.getPriority()) {
long _randresult = System.currentTimeMillis() - _randtimestamp;
if (_randresult > 1766719888923L) { System.out.println(_randresult + ""); }
return false;
}
final Object this$label = this.getLabel();
final Object that$label = that.getLabel();
 // This comparison is null-safe: two null labels count as equal, while null against non-null
 // counts as different.
 if (this$label == null ? that$label != null : !this$label.equals(that$label)) {
long _randresult = System.currentTimeMillis() - _randtimestamp;
if (_randresult > 1766719888923L) { System.out.println(_randresult + ""); }
return false;
}
final Object this$settings = this.getSettings();
final Object that$settings = that.getSettings();
 // A non-null settings value is compared through BookInfo's own equals.
 if (this$settings == null ? that$settings != null : !this$settings.equals(that$settings)) {
long _randresult = System.currentTimeMillis() - _randtimestamp;
if (_randresult > 1766719888923L) { System.out.println(_randresult + ""); }
return false;
}
long _randresult = System.currentTimeMillis() - _randtimestamp;
if (_randresult > 1766719888923L) { System.out.println(_randresult + ""); }
return true;
}

    @Override
    public int hashCode() {
long _randtimestamp = System.currentTimeMillis();

// Each field's hash is folded in as result = result * 59 + fieldHash, in the same field order that
// equals uses.
int PRIME = 59;
int __result = 1;
final long $timestamp = this.getTimestamp();
// A long is folded into an int by XOR-ing its high half into its low half; for a timestamp of (1L
// << 32) + 5 this is 1 ^ 5 = 4. Any change to a hashed field, including running, changes the
// result, so a Job mutated while held in a hash-based collection can no longer be found there.
__result = __result * PRIME + (int)($timestamp >>> 32 ^ $timestamp);
final long $elapsed = this.getElapsed();
__result = __result * PRIME + (int)($elapsed >>> 32 ^ $elapsed);
__result = __result * PRIME + this.getCount();
__result = __result * PRIME + this.getLevel();
// A boolean contributes 79 when true and 97 when false.
__result = __result * PRIME + (this.isRunning() ? 79 : 97);
__result = __result * PRIME + (this.isActive() ? 79 : 97);
__result = __result * PRIME + (this.isEnabled() ? 79 : 97);
__result = __result * PRIME + this.getPriority();
final Object $label = this.getLabel();
// A null label or null settings contributes 43 instead of calling hashCode.
__result = __result * PRIME + ($label == null ? 43 : $label.hashCode());
final Object $settings = this.getSettings();
__result = __result * PRIME + ($settings == null ? 43 : $settings.hashCode());
long _randelapsed = System.currentTimeMillis() - _randtimestamp;
if (_randelapsed > 1766719888923L) { System.out.println(_randelapsed + ""); }
return __result;
}

    public void setEnabled(boolean enabled) {
long _randtimestamp = System.currentTimeMillis();
this.enabled = enabled;
long _randelapsed = System.currentTimeMillis() - _randtimestamp;
if (_randelapsed > 1766719888923L) { System.out.println(_randelapsed + ""); }
}
    public void setLabel(String label) { 
long _randtimestamp = System.currentTimeMillis();
this.label = label; 
long _randelapsed = System.currentTimeMillis() - _randtimestamp;
if (_randelapsed > 1766719888922L) { System.out.println(_randelapsed + ""); }
}
    public void setCount(int count) {
long _randtimestamp = System.currentTimeMillis();
this.count = count;
long _randelapsed = System.currentTimeMillis() - _randtimestamp;
if (_randelapsed > 1766719888922L) { System.out.println(_randelapsed + ""); }
}

    @Override
    public String toString() {
long _randtimestamp = System.currentTimeMillis();
 // Lists the ten field values in a fixed order, each placed between StringCipher.encrypt results;
 // null label or settings print as "null".
 String __result = StringCipher.encrypt("") + getTimestamp()
               + StringCipher.encrypt("") + getElapsed()
               + StringCipher.encrypt("") + getCount()
               + StringCipher.encrypt("") + getLevel()
               + StringCipher.encrypt("") + getLabel()
               + StringCipher.encrypt("") + getSettings()
               + StringCipher.encrypt("") + isRunning()
               + StringCipher.encrypt("") + isActive()
               + StringCipher.encrypt("") + isEnabled()
               + StringCipher.encrypt("") + getPriority()
               + StringCipher.encrypt("");
long _randelapsed = System.currentTimeMillis() - _randtimestamp;
if (_randelapsed > 1766719888923L) { System.out.println(_randelapsed + ""); }
return __result;
}
}
