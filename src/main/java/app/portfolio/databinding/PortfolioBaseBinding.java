/*
 * Abstract base for portfolio card bindings that gives subclasses the card view and its image
 * view, and holds the imageUrl value a subclass binds into the image.
 */
package app.portfolio.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

abstract public class PortfolioBaseBinding extends ViewDataBinding {
    /**
     * Written by PortfolioImageBinding.setImageUrl and read back in its executeBindings.
     */
    public String imageUrl;
    public final MaterialCardView cardView;
    public final ImageView image;

    public PortfolioBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clPortfolioContainer
        , MaterialCardView cvPortfolioContainer
        , ImageView ivPortfolioImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cvPortfolioContainer;
        this.image = ivPortfolioImage;
    }
}
