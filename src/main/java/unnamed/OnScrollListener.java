package unnamed;

/**
 * Told by a list view of its scroll position: the first visible row, how many show, how many there are.
 */
public interface OnScrollListener {
    void onScroll(int first, int visible, int total);
}
