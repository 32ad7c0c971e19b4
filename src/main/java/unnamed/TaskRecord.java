/*
 * Holds one task's fields; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package unnamed;

import lombok.Data;

@Data
public class TaskRecord {
    private String url;
    private String tag;
    private double progress;
    private String path;
    private long length;
}
