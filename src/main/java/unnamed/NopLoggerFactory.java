package unnamed;

import org.slf4j.helpers.NOPLogger;

/**
 * Logger factory which always returns NOPLogger.NOP_LOGGER.
 */
public class NopLoggerFactory implements org.slf4j.ILoggerFactory {

    @Override
    public org.slf4j.Logger getLogger(String name) {
        return NOPLogger.NOP_LOGGER;
    }

}
