package unnamed;

/** Told the number a MyRange was set to (a number above its maximum first, then the maximum). */
public interface RangeChangeListener {
    void onRangeChanged(int number);
}
