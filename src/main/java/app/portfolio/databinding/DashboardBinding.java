package app.portfolio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.portfolio.model.SelectablePortfolio;

/**
 * Base binding for the dashboard screen; several constructor arguments, such as the featured list
 * and worked-part text, are taken but not stored as fields.
 */
public abstract class DashboardBinding extends ViewDataBinding {
  public final MaterialButton btnContacted;

  public final MaterialButton btnViewAll;

  public final ConstraintLayout clTop;

  public final ConstraintLayout clWorkedPart;

  public final MaterialCardView cvFeatured;

  public final ImageView ivMain;

  public final TextView appCompatTextView20;

  public final TextView tvFeatureTitleTwo;

  public final TextView tvTitleClients;

  public final TextView tvTitleWorkedPart;

  /**
   * Public field of type SelectablePortfolio named viewModel; no setter is declared here.
   */
  public SelectablePortfolio viewModel;

  /**
   * The argument order must match the subclass that passes the views by slot; arguments not kept
   * include btnWorked, clClients, rvFeatured, tvFeatureTitle and tvWorkedPart.
   */
  public DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnContacted, MaterialButton btnViewAll, MaterialButton btnWorked,
      ConstraintLayout clClients, ConstraintLayout clTop, ConstraintLayout clWorkedPart,
      MaterialCardView cvFeatured, ImageView ivMain, RecyclerView rvFeatured, TextView appCompatTextView20,
      TextView tvFeatureTitle, TextView tvFeatureTitleTwo, TextView tvTitleClients,
      TextView tvTitleWorkedPart, TextView tvWorkedPart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContacted = btnContacted;
    this.btnViewAll = btnViewAll;
    this.clTop = clTop;
    this.clWorkedPart = clWorkedPart;
    this.cvFeatured = cvFeatured;
    this.ivMain = ivMain;
    this.appCompatTextView20 = appCompatTextView20;
    this.tvFeatureTitleTwo = tvFeatureTitleTwo;
    this.tvTitleClients = tvTitleClients;
    this.tvTitleWorkedPart = tvTitleWorkedPart;
  }
}
