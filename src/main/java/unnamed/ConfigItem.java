/*
 * Plain data holder with public mutable fields for an item's text, tags, flags, timestamp and
 * count. It adds no behaviour to AdListener2.
 */
package unnamed;

import java.util.List;

public class ConfigItem extends AdListener2 {

    public String title;
    public String description;
    public String url;
    public String path;
    public String name;
    public List<String> tags;
    public boolean enabled;
    public String code;
    public String token;
    public String note;
    public boolean selected;
    public boolean checked;
    public boolean visible;
    public Long timestamp;
    public Integer count;
}
