/*
 * Mutable holder for one metrics event: a start time, a name, a page, three values typed by the
 * metrics library, and a duration. The constructor sets all fields, and each field except the
 * start time and name can be read and replaced through matching accessors.
 */
package unnamed;

import com.bytedance.android.metrics.ActionType;
import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;

public class MetricsEvent {

    private long startTime;

    private String name;
    private String page;

    private EnterFromMerge enterFromMerge;
    private EnterMethod enterMethod;
    private ActionType actionType;

    private long duration;

    /**
     * Stores every argument as given, with no null or range checks; duration is not worked out
     * from startTime.
     */
    public MetricsEvent(long startTime, String name, String page, EnterFromMerge enterFromMerge, EnterMethod enterMethod, ActionType actionType, long duration) {
        this.startTime = startTime;
        this.name = name;
        this.page = page;
        this.enterFromMerge = enterFromMerge;
        this.enterMethod = enterMethod;
        this.actionType = actionType;
        this.duration = duration;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public void setEnterFromMerge(EnterFromMerge enterFromMerge) {
        this.enterFromMerge = enterFromMerge;
    }

    public String getPage() {
        return page;
    }

    /**
     * Changing the start time leaves duration as stored; nothing here keeps the two in step.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setEnterMethod(EnterMethod enterMethod) {
        this.enterMethod = enterMethod;
    }

    /**
     * Accepts any long, including zero or negative values.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getName() {
        return name;
    }

    public EnterFromMerge getEnterFromMerge() {
        return enterFromMerge;
    }

    public EnterMethod getEnterMethod() {
        return enterMethod;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
