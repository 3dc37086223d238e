/*
 * Launch screen that gates startup on the stored user agreement. onCreate sets the layout, creates
 * the presenter, then checks AgreementUtils. If the user has already agreed, it calls
 * presenter.initLaunch; otherwise it shows a PermissionsDialog whose agree path initializes the
 * SDK, starts the launch and stores the agreement, and whose disagree path exits the app. The
 * LauncherView callback toMain initializes AdManager with App.channel and, once that completes,
 * shows the splash ad in binding.container; when the splash finishes, MainActivity opens and this
 * activity closes.
 */
package com.selvodex.cool.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.selvodex.cool.common.App;
import com.selvodex.cool.databinding.ActivityLauncherBinding;
import com.selvodex.cool.ui.mime.main.MainActivity;
import com.hxxj.cbcb.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, because the agreed branch calls
        // presenter.initLaunch straight away.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so views under the masker get nothing while
                // the splash ad is on screen; once it is gone, events pass through.
                if (AdManager.getInstance().isSplashShowing()){
                    return true;
                }else{
                    return false;
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {

    }

    /**
     * 权限检测
     */
    private void permissionsCheck() {
        // onAgree stores the agreement flag, so after the first acceptance later starts skip the
        // dialog and go straight to initLaunch.
        if (AgreementUtils.isAgreed(LauncherActivity.this)) {
            presenter.initLaunch();
        } else {
            showPermissionsDialog();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(LauncherActivity.this, new PermissionsDialog.OnDialogListener() {
            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The privacy page extras also carry the channel and app privacy values; the
                // agreement page below is started without them.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "Example Company");
                intent.putExtra("replayAppName", "花秀相机");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent.putExtra("replayCompanyName", "Example Company");
                intent.putExtra("replayAppName", "花秀相机");
                startActivity(intent);
            }

            @Override
            public void onDisagree() {
                //不同意关闭软件
                VTBApplication.getInstance().exitApp();
            }

            @Override
            public void onAgree() {
                // The SDK is initialized first, then the launch begins, then the agreement is
                // saved, which makes later permissionsCheck calls take the agreed branch.
                VTBApplication.getInstance().initSdk();
                presenter.initLaunch();
                AgreementUtils.setAgreed(LauncherActivity.this, true);
            }
        });
        // Skips showing the dialog when the activity is already finishing, since a dialog needs a
        // live window to attach to.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    private void start() {
        AdManager.getInstance().showSplash(this,binding.container, new AdManager.SplashListener() {

            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher from the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain() {
        // start runs only from onComplete, so the splash is requested after AdManager has been
        // initialized for this channel.
        AdManager.getInstance().init(this, App.channel, new AdManager.InitListener() {
            @Override
            public void onComplete() {

                start();
            }
        });
    }

}
