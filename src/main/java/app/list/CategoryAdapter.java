/*
 * Binds category chips, with one highlighted row set by selectedPosition. The selected row gets
 * its category color as card background with white text and icon; every other row gets a white
 * card with the category color on text and icon. When the listener passed to the constructor is
 * non-null, a click repaints the tapped row as selected and rebinds the previously selected row so
 * it reverts. It then moves selectedPosition and hands the category to the listener.
 */
package app.list;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.seldafen.nexlesoft.data.model.Category;
import com.nexlesoft.portfolio.R;

import androidx.core.content.ContextCompat;

import app.base.BaseRecyclerAdapter;
import app.base.BindingViewHolder;
import app.base.LoadMoreListener;

public class CategoryAdapter extends BaseRecyclerAdapter<Category> {

    public Context context;
    /**
     * Adapter position of the highlighted chip; starting at 0 highlights the first category before
     * any tap.
     */
    public int selectedPosition = 0;

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.row_category;
    }

    public CategoryAdapter(Context context, LoadMoreListener loadMoreListener) {
        super(context);
        this.context = context;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void bindItem(BindingViewHolder holder, int i) {
        super.bindItem(holder, i);
        String colorStr = items.get(i).CategoryColor;
        // CategoryColor must be a string Color.parseColor accepts, such as #FF5722; otherwise
        // binding throws IllegalArgumentException.
        int color = Color.parseColor(colorStr);
        if (selectedPosition == holder.getAdapterPosition()) {
            ((MaterialCardView) holder.binding.getRoot().findViewById(R.id.cvCategory)).setCardBackgroundColor(color);
            ((TextView) holder.binding.getRoot().findViewById(R.id.tvName)).setTextColor(ContextCompat.getColor(context, R.color.white));
            ((ImageView) holder.binding.getRoot().findViewById(R.id.ivIcon)).setColorFilter(ContextCompat.getColor(context, R.color.white));
        } else {
            ((MaterialCardView) holder.binding.getRoot().findViewById(R.id.cvCategory)).setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
            ((TextView) holder.binding.getRoot().findViewById(R.id.tvName)).setTextColor(color);
            ((ImageView) holder.binding.getRoot().findViewById(R.id.ivIcon)).setColorFilter(color);
        }

        holder.binding.getRoot().setOnClickListener(view -> {
            if (loadMoreListener != null) {
                ((MaterialCardView) holder.binding.getRoot().findViewById(R.id.cvCategory)).setCardBackgroundColor(color);
                ((TextView) holder.binding.getRoot().findViewById(R.id.tvName)).setTextColor(ContextCompat.getColor(context, R.color.white));
                ((ImageView) holder.binding.getRoot().findViewById(R.id.ivIcon)).setColorFilter(ContextCompat.getColor(context, R.color.white));
                // Only the old position is rebound; the tapped row was already painted directly
                // above, so it needs no notify.
                notifyItemChanged(selectedPosition);
                selectedPosition = holder.getAdapterPosition();
                loadMoreListener.select(items.get(i));
            }
        });
    }
}
