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
 * Base binding for one portfolio row: a short header, and a detail section shown while the row is
 * expanded; the container, image list, labels and see-less button are taken but not stored.
 */
public abstract class DashboardBinding extends ViewDataBinding {
  public final MaterialButton btnDemo;

  public final MaterialButton btnDownload;

  public final ConstraintLayout clPortfolioDetail;

  public final ConstraintLayout clPortfolioShort;

  public final MaterialCardView mboundView0;

  public final ImageView ivPortfolioIcon;

  public final TextView tvPortfolioDescription;

  public final TextView tvPortfolioName;

  public final TextView tvShortDescription;

  public final TextView tvTechnical;

  /**
   * Public field of type SelectablePortfolio named mPortfolioState; no setter is declared here.
   */
  public SelectablePortfolio mPortfolioState;

  /**
   * The argument order must match the subclass that passes the views by slot; arguments not kept
   * include btnSeeLess, clPortfolioContainer, rcvPortfolioImage, tvDescriptionLabel and
   * tvTechnicalLabel.
   */
  public DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDemo, MaterialButton btnDownload, MaterialButton btnSeeLess,
      ConstraintLayout clPortfolioContainer, ConstraintLayout clPortfolioDetail,
      ConstraintLayout clPortfolioShort, MaterialCardView mboundView0, ImageView ivPortfolioIcon,
      RecyclerView rcvPortfolioImage, TextView tvPortfolioDescription, TextView tvDescriptionLabel,
      TextView tvPortfolioName, TextView tvShortDescription, TextView tvTechnical,
      TextView tvTechnicalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDemo = btnDemo;
    this.btnDownload = btnDownload;
    this.clPortfolioDetail = clPortfolioDetail;
    this.clPortfolioShort = clPortfolioShort;
    this.mboundView0 = mboundView0;
    this.ivPortfolioIcon = ivPortfolioIcon;
    this.tvPortfolioDescription = tvPortfolioDescription;
    this.tvPortfolioName = tvPortfolioName;
    this.tvShortDescription = tvShortDescription;
    this.tvTechnical = tvTechnical;
  }
}
