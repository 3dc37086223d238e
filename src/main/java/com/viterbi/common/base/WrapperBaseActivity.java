/*
 * Overrides inflateBinding so each screen's layout is placed inside a shared wrapper layout that
 * holds a toolbar. The toolbar helpers look views up in that wrapper, so they work only after
 * setDataBindingLayout has run. Clicks on the right image go through the base class onClick to
 * onClickCallback.
 */
package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hxxj.cbcb.R;

/** A BaseActivity whose layout sits under a toolbar with back, title and an optional right image. */
public abstract class WrapperBaseActivity<VB extends ViewDataBinding, P> extends BaseActivity<VB, P> {

    @Override
    protected VB inflateBinding(int layoutId) {
        setContentView(R.layout.layout_wrapper_base);
        // attachToRoot true adds the screen's layout into fl_wrapper_content, and the returned
        // binding covers that layout, not the wrapper.
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, (ViewGroup) findViewById(R.id.fl_wrapper_content), true);
    }

    protected void initToolBar(String title) {
        getTopicTitle().setText(title);
        getImageViewLeft().setOnClickListener(v -> finish());
    }

    protected void setToolBarBg(Drawable drawable) {
        findViewById(R.id.rl_wrapper_toolbar).setBackground(drawable);
    }

    protected ImageView getImageViewLeft() {
        return findViewById(R.id.iv_title_left);
    }

    protected TextView getTopicTitle() {
        return findViewById(R.id.tv_title);
    }

    protected ImageView getRightImageRight() {
        return findViewById(R.id.iv_title_right);
    }

    /**
     * Shows the right text view along with the right image.
     */
    protected void showRightImage() {
        getRightImageRight().setVisibility(View.VISIBLE);
        findViewById(R.id.tv_title_right).setVisibility(View.VISIBLE);
    }

    protected void setRightImageOnClickListener() {
        getRightImageRight().setOnClickListener(this);
    }
}
