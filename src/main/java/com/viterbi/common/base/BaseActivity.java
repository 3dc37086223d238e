/*
 * Base activity that holds a data binding, an optional presenter and the activity itself as
 * mContext, and routes clicks to subclasses. A subclass calls setDataBindingLayout from onCreate
 * after super.onCreate; that inflates the layout through the overridable inflateBinding, then runs
 * initView and then bindEvent, so both may use binding.
 */
package com.viterbi.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActivity<VB extends ViewDataBinding, P> extends AppCompatActivity implements View.OnClickListener {
    protected Activity mContext;
    protected VB binding;
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        binding = inflateBinding(layoutId);
        initView();
        bindEvent();
    }

    protected VB inflateBinding(int layoutId) {
        return DataBindingUtil.setContentView(this, layoutId);
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void skipAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Nothing here shows a loading dialog yet, so there is none to hide. */
    public void hideLoadingDialog() {
    }

    /**
     * Subclasses can pass this activity as a view's click listener; each such click lands in
     * onClickCallback.
     */
    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);
}
