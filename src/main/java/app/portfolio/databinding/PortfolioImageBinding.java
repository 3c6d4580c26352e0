/*
 * Binds a single image URL to a card's ImageView. setImageUrl, or setVariable with id 1, stores
 * the URL in the inherited imageUrl field and sets dirty bit 0x1, while invalidateAll sets bit
 * 0x2. executeBindings clears the bits under the lock and passes the URL to
 * BindingAdapters.setImageUrl when either bit was set. The lock on this guards the dirty word that
 * the setters and the binding pass share.
 */
package app.portfolio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.nexlesoft.portfolio.R;

import app.common.view.BindingAdapters;

public class PortfolioImageBinding extends PortfolioBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the container is found by ID, into slot 2; slots 0 and 1 hold the card and the image,
     * which mapBindings finds from the layout.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.clPortfolioContainer, 2);
    }

    public PortfolioImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private PortfolioImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (MaterialCardView) bindings[0]
            , (ImageView) bindings[1]
            );
        // Clears the tags that were used to find the card and the image; the container in slot 2
        // is left as it is.
        this.cardView.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled, and a non-String value for it fails at the cast.
        switch(variableId) {
            case 1 :
                setImageUrl((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;

        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setImageUrl(this.image, imageUrl, 4);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
