package unnamed;

import org.slf4j.helpers.NOPLogger;

/**
 * Logger factory which always returns NOPLogger.NOP_LOGGER.
 */
public class NopLoggerFactory implements ChannelManager {

    @Override
    public Logger5 getLogger(String name) {
        return NOPLogger.NOP_LOGGER;
    }

}
