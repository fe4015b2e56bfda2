/*
 * A dialog with a title, a message and two text buttons, built from a layout resource in the
 * CustomDialog style. The text setters return the dialog so calls can be chained, but the two
 * click-listener setters return nothing.
 */
package com.ximalaya.ting.android.opensdk.player.sigmob;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ximalaya.ting.android.opensdk.R;

public class AlertDialog extends Dialog {

    public TextView tvTitle;
    public TextView tvMessage;
    public TextView btCancel;
    public TextView btCommit;

    public AlertDialog(Context context) {
        this(context, R.layout.dialog_alert);
    }

    /**
     * The layout passed in must contain views with the ids title, content, btn_cancel and
     * btn_commit, because init looks them up and every setter uses the results unchecked.
     */
    public AlertDialog(Context context, int layoutId) {
        super(context, R.style.CustomDialog);
        setContentView(layoutId);
        init();
    }

    private void init() {
        tvTitle = findViewById(R.id.title);
        tvMessage = findViewById(R.id.content);
        btCancel = findViewById(R.id.btn_cancel);
        btCommit = findViewById(R.id.btn_commit);
    }

    public AlertDialog setCancelTx(String text) {
        btCancel.setText(text);
        return this;
    }

    public AlertDialog setCommitTx(String text) {
        btCommit.setText(text);
        return this;
    }

    public AlertDialog setMessage(String text) {
        tvMessage.setText(text);
        return this;
    }

    public AlertDialog setMessageNoTitle(String text) {
        tvTitle.setText(text);
        // The text goes into the title view and the message view is hidden; the VdsAgent call
        // reports the same visibility change.
        tvMessage.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvMessage, View.GONE);
        return this;
    }

    public void setOnCancelClickListener(View.OnClickListener l){
        btCancel.setOnClickListener(l);
    }

    public void setOnCommitClickListener(View.OnClickListener l){
        btCommit.setOnClickListener(l);
    }

    public AlertDialog setTitle(String text) {
        tvTitle.setText(text);
        return this;
    }

}
