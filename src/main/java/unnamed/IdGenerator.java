package unnamed;

import java.util.UUID;

/** Fresh ids for the reports of one ad load. */
public class IdGenerator {

    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
