/*
 * Lists portfolio image strings in row_portfolio_image rows, relying on the base adapter for
 * binding; PortfolioAdapter creates one per expanded item.
 */
package app.list;

import android.content.Context;

import com.nexlesoft.portfolio.R;

import app.base.BaseRecyclerAdapter;

public class PortfolioImageAdapter extends BaseRecyclerAdapter<String> {

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.row_portfolio_image;
    }

    public PortfolioImageAdapter(Context context) {
        super(context);
    }
}
