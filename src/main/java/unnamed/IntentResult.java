package unnamed;

/**
 * What IntentResultMapper.parseResult hands back for an activity's result; no caller reads a member of it.
 */
public class IntentResult {
}
