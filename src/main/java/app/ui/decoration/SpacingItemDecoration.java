package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Provide spacing for each item in RecyclerView
 *
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    /**
     * @param spacing spacing for top, bottom, left and right in pixel.
     *                Use {@link app.util.DisplayUtils#dpToPx(int)} to convert from dp to pixel
     */
    public SpacingItemDecoration(int spacing) {
        super();
        this.spacing = spacing;
    }

    /**
     * First item gets no left gap and last item no right gap, so only inner edges are spaced; top
     * and bottom always get the full spacing.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // All sides
        outRect.bottom = outRect.top = spacing;
        // If is first child
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = 0;
        } else {
            outRect.left = spacing;
        }
        // If is last child
        if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
            // Compared against the adapter item count from state, so with 5 items only position 4
            // loses its right gap.
            outRect.right = 0;
        } else {
            outRect.right = spacing;
        }

    }
}
