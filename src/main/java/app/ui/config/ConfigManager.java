package app.ui.config;

/**
 * App-wide switch that every screen turns on when it is created.
 */
public final class ConfigManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();

    private boolean enabled;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
