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
  public final MaterialButton buttonPrimary;

  public final MaterialButton buttonSecondary;

  public final ConstraintLayout layoutTop;

  public final ConstraintLayout layoutBottom;

  public final MaterialCardView mboundView0;

  public final ImageView mboundView2;

  public final TextView titleOne;

  public final TextView titleTwo;

  public final TextView tvDescription;

  public final TextView tvTechnical;

  /**
   * Public field of type SelectablePortfolio named mPortfolioState; no setter is declared here.
   */
  public SelectablePortfolio mPortfolioState;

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
    this.buttonPrimary = btnContacted;
    this.buttonSecondary = btnViewAll;
    this.layoutTop = clTop;
    this.layoutBottom = clWorkedPart;
    this.mboundView0 = cvFeatured;
    this.mboundView2 = ivMain;
    this.titleOne = appCompatTextView20;
    this.titleTwo = tvFeatureTitleTwo;
    this.tvDescription = tvTitleClients;
    this.tvTechnical = tvTitleWorkedPart;
  }
}
