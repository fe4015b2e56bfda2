/*
 * Shows a scrolling list of live radio stations, with a leading "more" row, and turns a tap on a
 * station into a PlayItem posted on the EventBus default bus. The presenter created in
 * addPresenters is asked for stations in initView and again each time the fragment becomes visible
 * to the user. Its reply arrives in showRadios, which rebuilds the whole item list for the
 * MultiTypeAdapter. Tapping the more row makes the host activity switch to RadioClassifyFragment.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import com.android.common.model.PlayItem;
import com.android.common.radio.FlowAdItem;
import com.android.common.radio.RadioPlayItem;
import com.android.common.radio.RadioMoreItem;
import com.android.common.media.RadioPresenter;
import com.android.common.mvp.Presenter;
import me.drakeet.multitype.MultiTypeAdapter;
import com.android.common.immersionbar.ImmersionBar;
import com.android.common.view.RadioView;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseMvpFragment;
import com.velverio.sleepwell.base.BsMvpAct;
import com.velverio.sleepwell.mvp.view.adapter.binder.FlowAdBinder;
import com.velverio.sleepwell.mvp.view.adapter.binder.RadioMoreBinder;
import com.velverio.sleepwell.mvp.view.adapter.binder.RadioPlayBinder;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListByCategory;

import java.util.List;

import me.drakeet.multitype.Items;

public class RadioPlayFragment extends BaseMvpFragment implements RadioView {

    public TextView tv_radio_title;
    public RecyclerView rv_radio_list;

    public RadioPresenter radioPresenter;
    public MultiTypeAdapter adapter;

    /**
     * Arguments are attached only when a bundle is given; with null the fragment has no arguments
     * at all.
     */
    public static RadioPlayFragment newInstance(Bundle bundle) {
        RadioPlayFragment playFragment = new RadioPlayFragment();
        if (bundle != null) {
            playFragment.setArguments(bundle);
        }
        return playFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_radio_play;
    }

    @Override
    public void initView(View view) {
        // The status bar is made full-screen so the layout draws under it, and the title's top
        // margin is then set to the status bar height so the title sits below the bar.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.setFullScreen(true);
        statusBar.init();

        ((ViewGroup.MarginLayoutParams) tv_radio_title.getLayoutParams()).topMargin =
                ImmersionBar.getStatusBarHeight(this);

        // Each item class maps to one binder; the play and more binders are handed this fragment,
        // while the flow-ad binder gets nothing.
        adapter = new MultiTypeAdapter();
        adapter.register(RadioPlayItem.class, new RadioPlayBinder(this));
        adapter.register(FlowAdItem.class, new FlowAdBinder());
        adapter.register(RadioMoreItem.class, new RadioMoreBinder(this));

        rv_radio_list.setAdapter(adapter);
        rv_radio_list.setLayoutManager(new LinearLayoutManager(getContext()));

        // Loading here as well as in setUserVisibleHint covers the case where the hint arrives
        // while radioPresenter is still null and loadRadios does nothing.
        loadRadios();
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void addPresenters(List<Presenter> presenters) {
        radioPresenter = new RadioPresenter(getContext());
        presenters.add(radioPresenter);
    }

    /**
     * Every switch to visible requests the list again, so a fragment shown three times sends three
     * requests.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadRadios();
        }
    }

    /**
     * Does nothing until addPresenters has created the presenter; the request always passes the
     * fixed argument 5L.
     */
    public void loadRadios() {
        if (radioPresenter != null) {
            radioPresenter.loadRadios(5L);
        }
    }

    @Override
    public void showRadios(RadioListByCategory category) {
        // The more row always comes first, so three stations give four rows: more, radio1, radio2,
        // radio3.
        Items items = new Items();
        RadioMoreItem moreItem = new RadioMoreItem();
        items.add(moreItem);

        // With a null category or station list nothing reaches the adapter, so the rows already
        // shown stay and the more row built above is discarded.
        if (category != null && category.getRadios() != null) {
            for (Radio radio : category.getRadios()) {
                RadioPlayItem item = new RadioPlayItem();
                item.isRadio = true;
                item.radio = radio;
                items.add(item);
            }

            // Guards against a reply arriving before initView has created the adapter.
            if (adapter != null) {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_radio_more) {
            // The cast assumes the host activity is a BsMvpAct (ManAct); any other host throws
            // ClassCastException.
            ((BsMvpAct) getActivity()).switchFragment(null, RadioClassifyFragment.newInstance(null));
        }
    }

    @Override
    public void onRadioClick(RadioPlayItem radioItem) {
        // Only the station is copied into a fresh PlayItem flagged as radio; whichever subscriber
        // takes PlayItem on the default bus does the playing.
        PlayItem newItem = new PlayItem();
        newItem.isRadio = true;
        newItem.radio = radioItem.radio;
        EventBus.getDefault().post(newItem);
    }
}
