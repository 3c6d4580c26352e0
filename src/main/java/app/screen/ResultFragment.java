/*
 * Shows the outcome of a contact submission from its arguments. Code 1 displays the thanks text,
 * success notice and success icon; any other code shows the failure text with the returned message
 * and the failure icon.
 */
package app.screen;

import android.os.Bundle;

import com.seldafen.nexlesoft.ui.activity.ContactActivity;
import com.nexlesoft.portfolio.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.base.BaseFragment;
import app.portfolio.databinding.ResultBinding;

public class ResultFragment extends BaseFragment<ResultBinding> {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_result;
    }

    @Override
    public void initView() {
        // Hides the toolbar button and titles it Back; the casts require the host to be a
        // ContactActivity.
        if (getActivity() != null) {
            ((ContactActivity) getActivity()).setToolbarButtonVisible(false);
            ((ContactActivity) getActivity()).setToolbarTitle("Back");
        }

        Bundle args = getArguments();
        if (args != null) {
            // A missing Code defaults to 0 and falls into the failure branch; without any
            // arguments, nothing is set.
            int code = args.getInt("Code", 0);
            String msg = args.getString("Message");
            if (code == 1) {
                binding.noticeText.setText(getResources().getText(R.string.thanks));
                binding.resultText.setText(getResources().getText(R.string.result_success_notice));
                Glide.with(this).load(R.drawable.ic_success).apply(new RequestOptions()).into(binding.resultIcon);
            } else {
                binding.noticeText.setText(getResources().getText(R.string.failed));
                binding.resultText.setText(msg);
                Glide.with(this).load(R.drawable.ic_failed).apply(new RequestOptions()).into(binding.resultIcon);
            }
        }
    }
}
