/*
 * Holds the shared default click interval of 1000 ms, which is static and mutable.
 */
package app.ui.click;

/**
 * 全局的点击时间间隔
 */
public final class ClickDelayConfig {

    public static final ClickDelayConfig INSTANCE = new ClickDelayConfig();

    public static int delay = 1000;

    public final int getDelay() {
        return delay;
    }
}
