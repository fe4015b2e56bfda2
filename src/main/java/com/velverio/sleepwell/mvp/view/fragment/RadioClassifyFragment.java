/*
 * A screen that lists radio categories and opens a detail page for the chosen one. addPresenters
 * creates the RadioCategoryPresenter. initView styles the status bar, offsets the title row,
 * builds a MultiTypeAdapter and asks the presenter to load categories. The presenter answers
 * through onRadioCategoriesLoaded, which replaces the adapter's items and so relies on initView
 * having created the adapter. onRadioCategoryPageLoaded switches the host to a
 * RadioDetailFragment.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import me.drakeet.multitype.MultiTypeAdapter;
import com.android.common.ui.RadioCategoryView;
import com.android.common.media.RadioCategoryPresenter;
import com.android.common.radio.FlowAdItem;
import com.android.common.radio.RadioClassify;
import com.android.common.radio.RadioClassifyItem;
import com.android.common.mvp.Presenter;
import com.android.common.immersionbar.ImmersionBar;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.base.BaseMvpFragment;
import com.velverio.sleepwell.base.BsMvpAct;
import com.velverio.sleepwell.mvp.view.adapter.binder.FlowAdBinder;
import com.velverio.sleepwell.mvp.view.adapter.binder.RadioClassifyBinder;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioCategory;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioCategoryList;

import java.util.List;

import me.drakeet.multitype.Items;

public class RadioClassifyFragment extends BaseMvpFragment implements RadioCategoryView {
    public MultiTypeAdapter adapter;
    public RadioCategoryPresenter radioCategoryPresenter;
    public View iv_back;
    public View rl_radio_title;
    public RecyclerView rv_radio_list;

    /**
     * A null bundle leaves the fragment without arguments; this class reads none itself.
     */
    public static RadioClassifyFragment newInstance(Bundle bundle) {
        RadioClassifyFragment radioClassifyFragment = new RadioClassifyFragment();
        if (bundle != null) {
            radioClassifyFragment.setArguments(bundle);
        }
        return radioClassifyFragment;
    }

    /**
     * initView calls radioCategoryPresenter, so this must run before initView.
     */
    @Override
    public void addPresenters(List<Presenter> list) {
        this.radioCategoryPresenter = new RadioCategoryPresenter(getContext());
        list.add(this.radioCategoryPresenter);
    }

    @Override
    public int getLayoutId() {
        // RadioDetailFragment uses the same layout id, so both bindings look up the same title,
        // back and list ids in it.
        return 2131493067;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {
        // The back view delegates to handleBack. iv_back must already be bound here.
        this.iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View clickedView) {
                VdsAgent.onClick(this, clickedView);
                RadioClassifyFragment.this.handleBack();
            }
        });
    }

    @Override
    public void initView(View view) {
        ImmersionBar statusBar = ImmersionBar.withFragment(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        ((ViewGroup.MarginLayoutParams) this.rl_radio_title.getLayoutParams()).topMargin = ImmersionBar.getStatusBarHeight(this);
        this.adapter = new MultiTypeAdapter();
        // RadioClassifyBinder receives this fragment. FlowAdItem also gets a binder, though
        // onRadioCategoriesLoaded only creates RadioClassifyItem rows.
        this.adapter.register(RadioClassifyItem.class, new RadioClassifyBinder(this));
        this.adapter.register(FlowAdItem.class, new FlowAdBinder());
        this.rv_radio_list.setAdapter(this.adapter);
        this.rv_radio_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The load starts only after the adapter is attached, because the result callback writes
        // into it.
        this.radioCategoryPresenter.loadRadioCategories();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRadioCategoriesLoaded(RadioCategoryList radioCategoryList) {
        // All categories go into a single RadioClassifyItem, so the list has at most one row. For
        // example, three categories give one row holding three RadioClassify entries. A null
        // result or a null category list yields empty Items, which clears the list. A non-null
        // empty list still yields one row with no entries.
        Items items = new Items();
        if (radioCategoryList != null && radioCategoryList.getRadioCategories() != null) {
            List<RadioCategory> radioCategories = radioCategoryList.getRadioCategories();
            RadioClassifyItem classifyItem = new RadioClassifyItem();
            for (RadioCategory radioCategory : radioCategories) {
                long id = radioCategory.getId();
                String radioCategoryName = radioCategory.getRadioCategoryName();
                RadioClassify categoryItem = new RadioClassify();
                categoryItem.id = id;
                categoryItem.name = radioCategoryName;
                classifyItem.classifies.add(categoryItem);
            }
            items.add(classifyItem);
        }
        this.adapter.setItems(items);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * position is unused. The host activity must be a BsMvpAct (ManAct) or the cast fails. The category's id
     * and name become the detail page's arguments.
     */
    @Override
    public void onRadioCategoryPageLoaded(int position, RadioClassify categoryItem) {
        ((BsMvpAct) getActivity()).switchFragment(this, RadioDetailFragment.newInstance(RadioDetailFragment.buildArguments(categoryItem.id, categoryItem.name)));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
