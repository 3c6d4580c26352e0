/*
 * Shows portfolio rows that expand one at a time; each SelectablePortfolio's selected flag alone
 * decides which branch bindItem takes. A collapsed row's header click marks only that item
 * selected, rebinds the whole list and, with a listener set, scrolls the secondary list to it. An
 * expanded row fills a nested image strip and wires See less, Download and Demo buttons, the last
 * two forwarding to the PortfolioListener.
 */
package app.list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.seldafen.nexlesoft.ui.activity.MainActivity;
import com.nexlesoft.portfolio.R;

import app.base.BaseRecyclerAdapter;
import app.base.BindingViewHolder;
import app.navigation.ExternalLinkOpener;
import app.portfolio.model.SelectablePortfolio;
import app.ui.decoration.SpacingItemDecoration;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PortfolioAdapter extends BaseRecyclerAdapter<SelectablePortfolio> {

    public Context context;
    public PortfolioListener listener;

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.row_portfolio;
    }

    public PortfolioAdapter(Context context,  PortfolioListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bindItem(BindingViewHolder holder, int i) {
        super.bindItem(holder, i);
        if (!items.get(i).selected) {
            holder.binding.getRoot().findViewById(R.id.clPortfolioShort).setOnClickListener(view -> {
                // Clearing every other flag keeps at most one item expanded.
                for (int n = 0; n < items.size(); n++) {
                    SelectablePortfolio it = items.get(n);
                    if (n == i) {
                        it.selected = true;
                    } else {
                        it.selected = false;
                    }
                }
                notifyDataSetChanged();
                // The listener must be an ExternalLinkOpener, since its activity is read through
                // that cast to reach the secondary list.
                if (listener != null) {
                    // bring the expanded item into view
                    MainActivity.getBinding(((ExternalLinkOpener) listener).activity)
                            .listSecondary.smoothScrollToPosition(i);
                }
            });
        } else {
            holder.binding.getRoot().findViewById(R.id.btnSeeLess).setOnClickListener(view -> {
                items.get(i).selected = false;
                notifyItemRangeChanged(i, 1);
            });

            // Removes the header click so tapping an expanded row does not run the select logic
            // again.
            holder.binding.getRoot().findViewById(R.id.clPortfolioShort).setOnClickListener(null);
            BaseRecyclerAdapter adapter = new PortfolioImageAdapter(context);
            RecyclerView rv = holder.binding.getRoot().findViewById(R.id.rcvPortfolioImage);
            int spacing = DisplayUtils.dpToPx(5);
            // Recycled views keep earlier decorations, so clearing them first stops the spacing
            // from adding up on each bind.
            while (rv.getItemDecorationCount() > 0) {
                rv.removeItemDecorationAt(0);
            }
            rv.addItemDecoration(new SpacingItemDecoration(spacing));
            rv.setAdapter(adapter);
            // Images holds names separated by semicolons: "a.jpg;b.jpg" gives two images, and an
            // empty string gives one empty entry. Copying into an ArrayList gives a resizable
            // list.
            List<String> images = Arrays.asList(items.get(i).portfolio.Images.split(";"));
            adapter.setItems(new ArrayList<>(images));

            holder.binding.getRoot().findViewById(R.id.btnDownload).setOnClickListener(view -> {
                if (listener != null) {
                    listener.openUrl(items.get(i).portfolio.AndroidURL);
                }
            });

            holder.binding.getRoot().findViewById(R.id.btnDemo).setOnClickListener(view -> {
                if (listener != null) {
                    listener.openWebView(items.get(i).portfolio.PortfolioName, items.get(i).portfolio.DemoURL);
                }
            });
        }
    }

    public interface PortfolioListener {
        void openUrl(String url);
        void openWebView(String title, String url);
    }
}
