/*
 * Shows wallpapers from one fixed category as a two-column grid read from the local wallpaper
 * database, and fetches them through the presenter when that category holds nothing yet. initView
 * builds the list, adapter and grid, creates the presenter, and then either reads from the
 * database or asks the presenter to fetch. getWallpaperSuccess stores the fetched entities and
 * then re-reads from the database, so the grid always shows database rows. Tapping an item opens
 * the details screen. A banner is shown once when the view is set up, and a page ad is requested
 * on each resume.
 */
package com.selvodex.cool.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.selvodex.cool.dao.DatabaseManager;
import com.selvodex.cool.databinding.FraMain03Binding;
import com.selvodex.cool.entitys.WallpaperEntity;
import com.selvodex.cool.ui.adapter.WallpaperAdapter;
import com.selvodex.cool.ui.mime.main.WallpaperListPresenter;
import com.selvodex.cool.ui.mime.main.WallpaperListPresenterImpl;
import com.selvodex.cool.ui.mime.main.WallpaperListView;
import com.selvodex.cool.ui.mime.wallpaper.WallpaperDetailsActivity;
import com.hxxj.cbcb.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPage;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * desc   : 壁纸管理
 * </pre>
 */
public class ThreeMainFragment extends BaseFragment<FraMain03Binding, WallpaperListPresenter> implements WallpaperListView {

    /**
     * Built in initView over the same listAda instance, so the adapter and this fragment share one
     * list object.
     */
    private WallpaperAdapter adapter;
    private List<WallpaperEntity> listAda;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    /**
     * Appends up to 50 stored rows of the category to listAda, then passes listAda to the
     * adapter's addAllAndClear; it must run after initView has created both.
     */
    private void showList() {
        listAda.addAll(DatabaseManager.getInstance(mContext).getWallpaperDao()
                .queryByCategory("最新静态壁纸", 50));
        adapter.addAllAndClear(listAda);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The tapped entity goes to the details activity, which receives it as a serializable
        // intent extra.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<WallpaperEntity>() {
            @Override
            public void onItemClick(View v, int position, WallpaperEntity item) {
                WallpaperDetailsActivity.start(mContext, item);
            }
        });
    }

    @Override
    public void getWallpaperSuccess(List<WallpaperEntity> list) {
        // A null result is ignored; otherwise the rows are inserted first, so the re-read in
        // showList (capped at 50) includes them.
        if (list != null) {
            DatabaseManager.getInstance(mContext).getWallpaperDao().insert(list);
            showList();
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // The list and the adapter must exist before the recycler is given the adapter and before
        // showList can run below.
        listAda = new ArrayList<>();
        adapter = new WallpaperAdapter(mContext, listAda, R.layout.item_wallpaper_03);

        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The spacing is 8dp converted to pixels, and its span argument of 2 matches the grid's
        // column count.
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(2, SizeUtils.dp2px(8), false));
        binding.recycler.setAdapter(adapter);

        // The presenter has to exist before presenter.getWallpaper() is called below.
        createPresenter(new WallpaperListPresenterImpl(ThreeMainFragment.this));
        // A count of zero or less means nothing is cached, so the fetch goes through the presenter
        // and its result arrives in getWallpaperSuccess; otherwise the cached rows are shown
        // directly.
        if (DatabaseManager.getInstance(mContext).getWallpaperDao().countByCategory("最新静态壁纸") <= 0) {
            presenter.getWallpaper();
        } else {
            showList();
        }
        AdManager.getInstance().showBanner(getLifecycleActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        v.getId();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs every time the fragment comes back to the foreground, so the wallpaper
        // page ad is requested again each time.
        AdManager.getInstance().showPageAd(getLifecycleActivity(), AdPage.WALLPAPER);
    }

}
