package unnamed;

/**
 * A list screen's settings for its adapters; the lists here take none of their own.
 */
public final class ListConfig {
}
