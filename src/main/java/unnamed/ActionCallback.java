package unnamed;

/**
 * The action a screen hands its host: the host calls it to have the screen act again (reload).
 */
public interface ActionCallback {
    void onAction();
}
