package unnamed;

/**
 * Setting that ViewInsetsHelper reads before it dispatches window insets.
 */
public final class InsetsConfig {
    public static int value;
}
