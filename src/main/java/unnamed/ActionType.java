package unnamed;

/**
 * The kinds of link Logger.handleUrl tells apart.
 */
public enum ActionType {
    NONE, ACTION, ACTIONGROUP
}
