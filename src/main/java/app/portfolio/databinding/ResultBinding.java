/*
 * Base binding for a result screen that holds an icon, a result text and a notice text, with no
 * bound variables; the implementing subclass passes them in that order.
 */
package app.portfolio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ResultBinding extends ViewDataBinding {
  public final TextView noticeText;

  public final ImageView resultIcon;

  public final TextView resultText;

  public ResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView resultIcon, TextView resultText, TextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultIcon = resultIcon;
    this.resultText = resultText;
    this.noticeText = noticeText;
  }
}
