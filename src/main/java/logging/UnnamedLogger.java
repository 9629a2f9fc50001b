/*
 * Logger whose getName always returns the empty string, whatever name was passed in.
 */
package logging;

public final class UnnamedLogger extends NamedLogger {
    @Override
    public final String getName() {
        return "";
    }

    public UnnamedLogger(LoggerConfig loggerConfig, String name) {
        super(loggerConfig, name);
    }
}
