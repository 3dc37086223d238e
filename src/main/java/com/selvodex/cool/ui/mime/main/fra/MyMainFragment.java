/*
 * Settings tab fragment. initView copies AdManager's personalized-ad flag into the stGxh switch,
 * writes later switch changes back to AdManager, and hides the privacy settings row. Clicks reach
 * onClickCallback through the binding, which opens feedback, about, privacy settings, the privacy
 * policy or the user agreement according to the view id. Each time the fragment resumes, the page
 * ad for the MINE page is shown.
 */
package com.selvodex.cool.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.selvodex.cool.common.App;
import com.selvodex.cool.databinding.FraMainMyBinding;
import com.hxxj.cbcb.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPage;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacySettings;

/**
 * 个人中心
 * A simple {@link Fragment} subclass.
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {
    public MyMainFragment() {
        // Required empty public constructor
    }

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }




    @Override
    public void initView() {
        /////////////声明管理类/////////////
        boolean checked = AdManager.getInstance().isPersonalizedEnabled(getLifecycleActivity());
        // The current value is set before the listener is attached, so this initial sync does not
        // write the same value back to AdManager.
        binding.stGxh.setChecked(checked);
        //声明管理类包装拓展方法结束
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AdManager.getInstance().setPersonalizedEnabled(getLifecycleActivity(), isChecked);
            }
        });
        // Because the row is hidden here, its privacy settings case in onClickCallback runs only
        // if the row is made visible again.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void bindEvent() {

        // onClickCallback is handed to the binding as its click listener, and it dispatches by
        // view id.
        binding.setOnClickListener(this::onClickCallback);
    }
    @Override
    public void onClickCallback(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_yinsi_setting:
                new PrivacySettings(getLifecycleActivity()).open();
                break;

            case R.id.ll_mine_yinsi:
                // The privacy intent carries the same extras as the launcher's privacy dialog,
                // including channel and app privacy; the agreement case below leaves out those
                // two.
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "Example Company");
                intent.putExtra("replayAppName", "花秀相机");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent.putExtra("replayCompanyName", "Example Company");
                intent.putExtra("replayAppName", "花秀相机");
                startActivity(intent);
                break;

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this tab shows the MINE page ad again.
        AdManager.getInstance().showPageAd(getLifecycleActivity(), AdPage.MINE);
    }
}
