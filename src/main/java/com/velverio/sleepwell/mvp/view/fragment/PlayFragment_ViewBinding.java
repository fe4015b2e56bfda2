/*
 * Binds PlayFragment's view fields by resource id for ButterKnife, and clears them again. The
 * constructor assigns twenty fields on the fragment, casting each to its declared widget type
 * where one is given. It attaches no listeners, so the binder keeps only the target reference.
 * unbind nulls the same twenty fields in the same order and can be called once.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.velverio.sleepwell.widget.RoundImageView;

public class PlayFragment_ViewBinding implements Unbinder {
    /**
     * Non-null exactly while the binding is live. unbind uses it both as the object to clear and
     * as the already-unbound flag.
     */
    public PlayFragment target;

    @UiThread
    public PlayFragment_ViewBinding(PlayFragment playFragment, View view) {
        this.target = playFragment;
        playFragment.imgBg = Utils.findRequiredViewAsType(view, 2131296540, "field 'imgBg'", ImageView.class);
        // The seek bar must be an AppCompatSeekBar, not just any SeekBar, or
        // findRequiredViewAsType rejects it.
        playFragment.music_seek_bar = Utils.findRequiredViewAsType(view, 2131296756, "field 'music_seek_bar'", AppCompatSeekBar.class);
        playFragment.tvCurrentProgressTime = Utils.findRequiredViewAsType(view, 2131297097, "field 'tvCurrentProgressTime'", TextView.class);
        playFragment.tvTotalProgressTime = Utils.findRequiredViewAsType(view, 2131297225, "field 'tvTotalProgressTime'", TextView.class);
        playFragment.tv_bottom_sheet_title = Utils.findRequiredViewAsType(view, 2131297047, "field 'tv_bottom_sheet_title'", TextView.class);
        playFragment.ivPlayCurrent = Utils.findRequiredViewAsType(view, 2131296628, "field 'ivPlayCurrent'", ImageView.class);
        playFragment.tv_play_last = Utils.findRequiredViewAsType(view, 2131297174, "field 'tv_play_last'", TextView.class);
        playFragment.tv_play_next = Utils.findRequiredViewAsType(view, 2131297175, "field 'tv_play_next'", TextView.class);
        playFragment.tv_content_title = Utils.findRequiredViewAsType(view, 2131297091, "field 'tv_content_title'", TextView.class);
        playFragment.tv_content_tips = Utils.findRequiredViewAsType(view, 2131297090, "field 'tv_content_tips'", TextView.class);
        playFragment.tv_content_provider = Utils.findRequiredViewAsType(view, 2131297089, "field 'tv_content_provider'", TextView.class);
        playFragment.iv_play_left = Utils.findRequiredViewAsType(view, 2131296631, "field 'iv_play_left'", ImageView.class);
        playFragment.iv_play_right = Utils.findRequiredViewAsType(view, 2131296632, "field 'iv_play_right'", ImageView.class);
        // circleImageView is cast to RoundImageView, so the layout must use that widget under this
        // id.
        playFragment.circleImageView = Utils.findRequiredViewAsType(view, 2131296378, "field 'circleImageView'", RoundImageView.class);
        playFragment.rv_music_list = Utils.findRequiredViewAsType(view, 2131296900, "field 'rv_music_list'", RecyclerView.class);
        playFragment.rv_guess_list = Utils.findRequiredViewAsType(view, 2131296898, "field 'rv_guess_list'", RecyclerView.class);
        // These four are bound as plain View with no type check, so any widget under their ids is
        // accepted.
        playFragment.ll_music_list = Utils.findRequiredView(view, 2131296695, "field 'll_music_list'");
        playFragment.tv_radio_history = Utils.findRequiredView(view, 2131297180, "field 'tv_radio_history'");
        playFragment.tv_radio_other = Utils.findRequiredView(view, 2131297184, "field 'tv_radio_other'");
        playFragment.iv_close_bottom_sheet = Utils.findRequiredView(view, 2131296591, "field 'iv_close_bottom_sheet'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayFragment playFragment = this.target;
        // A second unbind reaches this throw, because the first call nulled target.
        if (playFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Afterwards the fragment holds no references to these views. No listeners need detaching,
        // since the constructor set none.
        playFragment.imgBg = null;
        playFragment.music_seek_bar = null;
        playFragment.tvCurrentProgressTime = null;
        playFragment.tvTotalProgressTime = null;
        playFragment.tv_bottom_sheet_title = null;
        playFragment.ivPlayCurrent = null;
        playFragment.tv_play_last = null;
        playFragment.tv_play_next = null;
        playFragment.tv_content_title = null;
        playFragment.tv_content_tips = null;
        playFragment.tv_content_provider = null;
        playFragment.iv_play_left = null;
        playFragment.iv_play_right = null;
        playFragment.circleImageView = null;
        playFragment.rv_music_list = null;
        playFragment.rv_guess_list = null;
        playFragment.ll_music_list = null;
        playFragment.tv_radio_history = null;
        playFragment.tv_radio_other = null;
        playFragment.iv_close_bottom_sheet = null;
    }
}
