/*
 * Main screen that holds three tab fragments in a ViewPager2 with swiping turned off, driven by
 * three radio buttons. initView builds the fragment list and the matching radio button list in the
 * same order, so index 0, 1 and 2 mean the same tab in both. It then sets up the pager and keeps
 * both sides in sync: a checked button moves the pager, and a page change checks its button
 * without re-firing the listener. initView also starts ad loading. The tv01 button asks for camera
 * permission and opens CameraActivity only when it is granted.
 */
package com.selvodex.cool.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.selvodex.cool.databinding.ActivityMainBinding;
import com.selvodex.cool.entitys.WallpaperEntity;
import com.selvodex.cool.ui.mime.camera.CameraActivity;
import com.selvodex.cool.ui.mime.main.fra.MyMainFragment;
import com.selvodex.cool.ui.mime.main.fra.OneMainFragment;
import com.selvodex.cool.ui.mime.main.fra.ThreeMainFragment;
import com.selvodex.cool.ui.mime.main.fra.TwoMainFragment;
import com.selvodex.cool.utils.VTBStringUtils;
import com.hxxj.cbcb.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.viterbi.common.utils.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainView {
    /**
     * Indexed by pager position in onPageSelected, so its order must match mFragmentList and the
     * positions used in onCheckedChangeListener.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    //fragment菜单栏初始化
    private OneMainFragment oneFra;
    private ThreeMainFragment threeFra;
    private TwoMainFragment twoFra;
    private MyMainFragment myFra =null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        //开始初始化fra菜单栏
        //fragment菜单栏初始化
        oneFra=OneMainFragment.newInstance();
        threeFra=ThreeMainFragment.newInstance();
        myFra=MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);



        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(this, mFragmentList);
        // With three pages, a limit of 3 keeps all of them alive off screen while the user
        // switches tabs.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(mainPager2Adapter);
        // Swiping is off, so pages change only through setCurrentItem calls made by the radio
        // buttons.
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is detached around setChecked so this programmatic check does not
                // call setCurrentItem again; for example, selecting page 2 checks rbMy and leaves
                // the pager where it is.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        //初始化结束fra菜单栏
        //ssp广告管理类初始化
        AdManager.getInstance().loadAds(this);

    }

    @Override
    public void bindEvent() {
        binding.tv01.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId()==R.id.tv_01) {
            // Only the camera permission is requested; if it is not fully granted, nothing happens
            // and CameraActivity is not opened.
            PermissionHelper.requestFromActivity(this, true, true, "",
                    "当前功能需要使用相机权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onResult(boolean isAllGranted) {
                            if (isAllGranted) {
                                skipAct(CameraActivity.class);
                            }
                        }
                    }, "android.permission.CAMERA");
        }
    }

    @Override
    public void getWallpaperSuccess(List<WallpaperEntity> data) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void networkstateChange(boolean state) {

    }


    /**
     * As a final instance field, it is assigned when the activity object is constructed, before
     * initView hands it to the radio buttons.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {
            // Callbacks where a button becomes unchecked are ignored, so only the button being
            // checked moves the pager.
            if (isChecked) {
                // Ids map to pager positions in list order: rb_one to 0, rb_three to 1, rb_my to
                // 2.
                switch (compoundButton.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(2);
                        break;

                }
            }
        }
    };



}
