package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    /**
     *
     * @param spacing spacing below every item and above the first item, in pixel.
     *                Use {@link app.util.DisplayUtils#dpToPx(int)} to convert from dp to pixel
     */
    public HeaderSpacingDecoration(int spacing) {
        super();
        this.spacing = spacing;
    }

    /**
     * Only the first item gets top spacing, so gaps between items stay one spacing wide instead of
     * doubling.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Bottom of every item
        outRect.bottom = spacing;
        // Only on child with index = 0
        outRect.top = parent.getChildLayoutPosition(view) == 0 ? spacing : 0;
    }
}
