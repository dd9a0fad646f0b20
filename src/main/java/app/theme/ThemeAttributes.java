package app.theme;

/**
 * Abstract and holding only a static id array, so it is used without instances.
 */
public abstract class ThemeAttributes {
    // Helper class for theme attributes
    public static final int[] attributeIds = new int[] {
        2130969648,
        2130969651,
        2130969801
    };
}
