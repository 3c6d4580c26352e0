package app.common.view;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.nexlesoft.portfolio.R;

import app.data.api.PortfolioRepository;
import app.util.DisplayUtils;

/**
 * View setters the bindings call.
 */
public class BindingAdapters {

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes up no space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads an image path of the API with rounded corners, showing default_error when it fails.
     */
    public static void setImageUrl(ImageView view, String path, int radiusDp) {
        // path is appended to API_BASE unchanged, so it must begin with a slash; the radius is
        // converted from dp to pixels.
        Glide.with(view.getContext()).load(PortfolioRepository.API_BASE + path)
                .apply(new RequestOptions().transform(new RoundedCorners(DisplayUtils.dpToPx(radiusDp)))
                        .error(R.drawable.default_error))
                .into(view);
    }
}
