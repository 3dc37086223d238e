/*
 * Shows the fra_main_02 layout with no view setup, routing the binding's clicks to
 * onClickCallback, which acts on no view id.
 */
package com.selvodex.cool.ui.mime.main.fra;

import android.view.View;

import com.selvodex.cool.databinding.FraMain02Binding;
import com.hxxj.cbcb.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Left empty, so the screen consists of the inflated layout alone.
     */
    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View v) {
        v.getId();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

}
