/*
 * Shows a list of items in rows that are data bindings. Each row's layout comes from getLayoutRes
 * for its view type, and binding a row sets binding variable 1 to the item at that position. When
 * a listener is set, it is told every position that gets bound.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows are bindings: each row's variable 1 is its item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {

    public List<T> items = new ArrayList<>();
    public LoadMoreListener loadMoreListener;
    public final LayoutInflater inflater;

    public BaseRecyclerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public abstract int getLayoutRes(int viewType);

    public void setItems(List<T> items) {
        // The given list itself is kept, and every row is rebound because no finer change is
        // reported.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(DataBindingUtil.inflate(inflater, getLayoutRes(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(BindingViewHolder holder, int i) {
        holder.binding.setVariable(1, items.get(i));
        // Applies the new item now rather than on the next frame, so a recycled row never draws
        // its previous item.
        holder.binding.executePendingBindings();
        if (loadMoreListener != null) {
            loadMoreListener.onPositionChanged(i);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
