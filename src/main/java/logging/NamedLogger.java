/*
 * Logger carrying a name and the config it assigns to the inherited config field; a static default
 * instance with an empty name is built at class load.
 */
package logging;

import app.export.ListFactory;

import app.auth2.HeadersBuilder;

import java.util.List;

public class NamedLogger extends HeadersBuilder {
    public static final UnnamedLogger defaultInstance;
    public final String name;

    static {
        // The default config gets a single DeleteByIdCallable handler and the Verbose default
        // level.
        List handlers = ListFactory.listOf(new DeleteByIdCallable());
        LoggerConfig loggerConfig = new LoggerConfig();
        loggerConfig.level = LoggerDefaults.defaultLevel;
        loggerConfig.handlers = handlers;
        defaultInstance = new UnnamedLogger(loggerConfig, "");
    }

    public NamedLogger(LoggerConfig loggerConfig, String name) {
        this.config = loggerConfig;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
