package app.base;

/**
 * Told by a list when one of its items is picked and when a position is bound.
 */
public interface LoadMoreListener {
    <T> void select(T item);

    /**
     * Called from every bind, so the same position can arrive more than once.
     */
    void onPositionChanged(int position);
}
