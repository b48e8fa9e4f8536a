package unnamed;

/**
 * Setting that MainDispatcherHolder reads before it loads the Main dispatcher.
 */
public final class MainDispatcherSettings {
    public static int value;
}
