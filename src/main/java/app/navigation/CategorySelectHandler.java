/*
 * Turns a category chosen in the adapter into navigation by passing its ID to the main activity's
 * navigator.
 */
package app.navigation;

import app.base.LoadMoreListener;

import com.seldafen.nexlesoft.data.model.Category;
import com.seldafen.nexlesoft.ui.activity.MainActivity;

public class CategorySelectHandler implements LoadMoreListener {
    public final MainActivity activity;

    @Override
    public <T> void select(T item) {
        // Items must be Category instances or the cast throws; the ID is narrowed to int.
        Category category = (Category) item;
        activity.navigator.selectCategory((int) category.CategoryID);
    }

    public CategorySelectHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int position) {

    }

}
