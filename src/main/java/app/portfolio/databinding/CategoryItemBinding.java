/*
 * Base binding for one category tile: a card container, an icon image and a name label, plus a
 * public Category field that the implementing subclass fills and binds.
 */
package app.portfolio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.seldafen.nexlesoft.data.model.Category;

public abstract class CategoryItemBinding extends ViewDataBinding {
  public final MaterialCardView cardActionContainer;

  public final ImageView ivCategoryIcon;

  public final TextView tvCategoryName;

  public Category category;

  /**
   * Views arrive in card, icon, name order; the implementing subclass passes them from slots 0, 1
   * and 2.
   */
  public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardActionContainer, ImageView ivCategoryIcon, TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardActionContainer = cardActionContainer;
    this.ivCategoryIcon = ivCategoryIcon;
    this.tvCategoryName = tvCategoryName;
  }
}
