/*
 * Binds a SelectablePortfolio to a portfolio card: the state's portfolio fills the name,
 * descriptions, technical text and icon, and its selected flag switches the header colours and
 * shows or hides the detail section. setPortfolioState or setVariable store the state and mark it
 * dirty, and invalidateAll marks everything dirty. executeBindings later takes and clears the
 * dirty bits under the lock and pushes the values to the views. The dirty word is shared between
 * the setters and the binding pass, so every read and write of it goes through synchronized(this).
 */
package app.portfolio.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.seldafen.nexlesoft.data.model.Portfolio;
import com.nexlesoft.portfolio.R;

import app.common.view.BindingAdapters;
import app.portfolio.model.SelectablePortfolio;

public class PortfolioDetailBinding extends DashboardBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view IDs to fixed slots in the bindings array: these five views are found by ID, and
     * mapBindings fills the other slots from the layout, so the slot numbers must match the casts
     * in the private constructor.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.clPortfolioContainer, 10);
        viewsWithIds.put(R.id.rcvPortfolioImage, 11);
        viewsWithIds.put(R.id.tvDescriptionLabel, 12);
        viewsWithIds.put(R.id.tvTechnicalLabel, 13);
        viewsWithIds.put(R.id.btnSeeLess, 14);
    }

    public PortfolioDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns an array of 15 views, one per slot,
        // which the private constructor casts to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private PortfolioDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[14]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (MaterialCardView) bindings[0]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to find these views; the views mapped by ID into
        // slots 10 to 14 are not touched.
        this.btnDemo.setTag(null);
        this.btnDownload.setTag(null);
        this.clPortfolioDetail.setTag(null);
        this.clPortfolioShort.setTag(null);
        this.mboundView0.setTag(null);
        this.ivPortfolioIcon.setTag(null);
        this.tvPortfolioDescription.setTag(null);
        this.tvPortfolioName.setTag(null);
        this.tvShortDescription.setTag(null);
        this.tvTechnical.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views show the null state before any portfolio
        // is set.
        invalidateAll();
    }

    /**
     * Bit 0x2 means rebind everything and bit 0x1 means the portfolio state changed. Assigning
     * instead of OR-ing drops the all-ones starting value, and executeBindings treats either bit
     * the same way through the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The state is stored before the flag is set, so a pass that sees bit 0x1 also reads the new
     * value. notifyPropertyChanged(1) uses the same id 1 that setVariable accepts.
     */
    public void setPortfolioState(SelectablePortfolio portfolioState) {
        mPortfolioState = portfolioState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setPortfolioState((SelectablePortfolio) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the dirty bits in one locked step, so a setter called while this pass
        // runs sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectablePortfolio portfolioState = mPortfolioState;
        Portfolio portfolioPortfolioState = null;
        String portfolioPortfolioStatePortfolioName = null;
        String portfolioPortfolioStateAndroidURL = null;
        String portfolioPortfolioStateDemoURL = null;
        boolean portfolioStateSelected = false;
        String portfolioPortfolioStateDescription = null;
        String portfolioStateShortDescription = null;
        String portfolioStateTechnical = null;
        String portfolioPortfolioStatePortfolioIcon = null;
        int clPortfolioShortBackgroundColor = 0;
        int tvPortfolioNameTextColor = 0;
        int tvShortDescriptionTextColor = 0;
        boolean hasAndroidUrl = false;
        boolean hasDemoUrl = false;

        // With a null state, selected stays false and the portfolio stays null, so the pass shows
        // null texts, a white header with normal_text colours, a hidden detail section and both
        // link buttons visible.
        if ((dirtyFlags & 0x3L) != 0) {
                if (portfolioState != null) {
                    portfolioStateSelected = portfolioState.selected;
                    portfolioPortfolioState = portfolioState.portfolio;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(portfolioStateSelected) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                if (portfolioPortfolioState != null) {
                    portfolioPortfolioStatePortfolioName = portfolioPortfolioState.PortfolioName;
                    portfolioPortfolioStateDescription = portfolioPortfolioState.Description;
                    portfolioStateShortDescription = portfolioPortfolioState.ShortDescription;
                    portfolioPortfolioStateDemoURL = portfolioPortfolioState.DemoURL;
                    portfolioPortfolioStatePortfolioIcon = portfolioPortfolioState.PortfolioIcon;
                    portfolioStateTechnical = portfolioPortfolioState.Technical;
                    portfolioPortfolioStateAndroidURL = portfolioPortfolioState.AndroidURL;
                }

                // Selected cards get a transparent header background and button_text colours;
                // unselected ones get white and normal_text.
                clPortfolioShortBackgroundColor = getColorFromResource(this.clPortfolioShort, portfolioStateSelected ? R.color.transparent : R.color.white);
                tvShortDescriptionTextColor = portfolioStateSelected
                        ? getColorFromResource(this.tvShortDescription, R.color.button_text)
                        : getColorFromResource(this.tvShortDescription, R.color.normal_text);
                tvPortfolioNameTextColor = portfolioStateSelected
                        ? getColorFromResource(this.tvPortfolioName, R.color.button_text)
                        : getColorFromResource(this.tvPortfolioName, R.color.normal_text);

                // the link buttons are shown unless their URL is an empty string
                boolean demoUrlEmpty = portfolioPortfolioStateDemoURL != null ? portfolioPortfolioStateDemoURL.isEmpty() : false;
                // A null URL does not count as empty, so its button stays visible: DemoURL null
                // gives demoUrlEmpty false and hasDemoUrl true.
                hasAndroidUrl = !(portfolioPortfolioStateAndroidURL != null ? portfolioPortfolioStateAndroidURL.isEmpty() : false);
                hasDemoUrl = !demoUrlEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is rewritten together whenever either dirty bit is set, with no per-field
            // check, so setting the same state again still refreshes all of them.
            BindingAdapters.setVisible(this.btnDemo, hasDemoUrl);
            BindingAdapters.setVisible(this.btnDownload, hasAndroidUrl);
            // The detail section is shown only while the portfolio is selected.
            BindingAdapters.setVisible(this.clPortfolioDetail, portfolioStateSelected);
            // A new ColorDrawable is built on each pass from the colour resolved above.
            ViewBindingAdapter.setBackground(this.clPortfolioShort, new ColorDrawable(clPortfolioShortBackgroundColor));
            BindingAdapters.setImageUrl(this.ivPortfolioIcon, portfolioPortfolioStatePortfolioIcon, 4);
            TextViewBindingAdapter.setText(this.tvPortfolioDescription, portfolioPortfolioStateDescription);
            this.tvPortfolioName.setTextColor(tvPortfolioNameTextColor);
            TextViewBindingAdapter.setText(this.tvPortfolioName, portfolioPortfolioStatePortfolioName);
            this.tvShortDescription.setTextColor(tvShortDescriptionTextColor);
            TextViewBindingAdapter.setText(this.tvShortDescription, portfolioStateShortDescription);
            TextViewBindingAdapter.setText(this.tvTechnical, portfolioStateTechnical);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
