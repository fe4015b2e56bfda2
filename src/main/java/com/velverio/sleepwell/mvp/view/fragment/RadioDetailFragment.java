/*
 * A screen that lists the radios of one category and starts playback of the chosen radio. The
 * category id and title travel in the argument Bundle that buildArguments builds. initView reads
 * them, shows the title, offsets the title row below the status bar, sets up the adapter and asks
 * RadioPresenter for that category's radios. onRadioListByCategoryLoaded turns the answer into
 * rows. onRadioSelected pops the fragments and posts a PlayItem on the default EventBus.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.drakeet.multitype.MultiTypeAdapter;
import com.android.common.ui.RadioItemView;
import org.greenrobot.eventbus.EventBus;
import com.android.common.media.RadioPresenter;
import com.android.common.model.PlayItem;
import com.android.common.radio.FlowAdItem;
import com.android.common.radio.RadioPlayItem;
import com.android.common.mvp.Presenter;
import com.android.common.immersionbar.ImmersionBar;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.base.BaseMvpFragment;
import com.velverio.sleepwell.mvp.view.adapter.binder.FlowAdBinder;
import com.velverio.sleepwell.mvp.view.adapter.binder.RadioPlayBinder;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListByCategory;

import java.util.List;

import me.drakeet.multitype.Items;

public class RadioDetailFragment extends BaseMvpFragment implements RadioItemView {
    public MultiTypeAdapter adapter;
    public long categoryId;
    public String categoryTitle;
    public View iv_back;
    public RadioPresenter presenter;
    public View rl_radio_title;
    public RecyclerView rv_radio_list;
    public TextView tv_page_title;

    /**
     * The keys must match the ones initView reads. For example, (12, "News") stores 12 under
     * bundle_id and "News" under bundle_title.
     */
    public static Bundle buildArguments(long id, String title) {
        Bundle bundle = new Bundle();
        bundle.putLong("bundle_id", id);
        bundle.putString("bundle_title", title);
        return bundle;
    }

    public static RadioDetailFragment newInstance(Bundle bundle) {
        RadioDetailFragment radioDetailFragment = new RadioDetailFragment();
        if (bundle != null) {
            radioDetailFragment.setArguments(bundle);
        }
        return radioDetailFragment;
    }

    @Override
    public void addPresenters(List<Presenter> list) {
        this.presenter = new RadioPresenter(getContext());
        list.add(this.presenter);
    }

    @Override
    public int getLayoutId() {
        // RadioClassifyFragment uses the same layout id, so the tv_page_title view this class
        // binds must exist in that layout too.
        return 2131493067;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {
        this.iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View clickedView) {
                VdsAgent.onClick(this, clickedView);
                RadioDetailFragment.this.handleBack();
            }
        });
    }

    @Override
    public void initView(View view) {
        ImmersionBar statusBar = ImmersionBar.withFragment(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        Bundle arguments = getArguments();
        // Without arguments, categoryId stays 0 and categoryTitle stays null. setText(null) then
        // shows empty text, and the presenter is asked for category 0. A Bundle that lacks
        // bundle_id also falls back to 0.
        if (arguments != null) {
            this.categoryId = arguments.getLong("bundle_id", 0L);
            this.categoryTitle = arguments.getString("bundle_title");
        }
        this.tv_page_title.setText(this.categoryTitle);
        ((ViewGroup.MarginLayoutParams) this.rl_radio_title.getLayoutParams()).topMargin = ImmersionBar.getStatusBarHeight(this);
        this.adapter = new MultiTypeAdapter();
        this.adapter.register(RadioPlayItem.class, new RadioPlayBinder(this));
        this.adapter.register(FlowAdItem.class, new FlowAdBinder());
        this.rv_radio_list.setAdapter(this.adapter);
        this.rv_radio_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Loading starts only after the adapter is registered and attached, since the result
        // callback writes into it.
        this.presenter.loadRadios(this.categoryId);
    }

    @Override
    public void onItemClick(View view) {
    }

    @Override
    public void onRadioListByCategoryLoaded(RadioListByCategory radioListByCategory) {
        Items items = new Items();
        // One row per radio: five radios give five RadioPlayItem rows, each flagged isRadio. A
        // null result or a null radio list leaves the list empty.
        if (radioListByCategory != null && radioListByCategory.getRadios() != null) {
            for (Radio radio : radioListByCategory.getRadios()) {
                RadioPlayItem radioItem = new RadioPlayItem();
                radioItem.isRadio = true;
                radioItem.radio = radio;
                items.add(radioItem);
            }
        }
        this.adapter.setItems(items);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onRadioSelected(RadioPlayItem selectedItem) {
        // Fragments are popped first, then the PlayItem is posted. Only the radio reference and
        // the isRadio flag are carried into the new PlayItem. Whatever subscribes to PlayItem on
        // the default bus receives it.
        popAllFragments();
        PlayItem playItem = new PlayItem();
        playItem.isRadio = true;
        playItem.radio = selectedItem.radio;
        EventBus.getDefault().post(playItem);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
