/*
 * Displays a full-screen confirmation dialog whose message text is partly coloured and whose
 * background image sweeps sideways in a loop. initView builds the styled text and starts the
 * animation once the text has a laid-out width. onResume sizes the window and onDestroy cancels
 * the animator. The confirm view calls the registered OnConfirmListener and dismisses, while the
 * close view only dismisses.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.DensityUtil;
import com.android.common.mvp.Presenter;
import com.velverio.sleepwell.base.BaseMvpDialogFragment;

import java.util.List;

public class DeepCleanDialog
  extends BaseMvpDialogFragment
{
  public ViewTreeObserver layoutObserver;
  public ObjectAnimator bgAnimator;
  public OnConfirmListener listener;
  public ImageView ivBgAnim;
  public TextView tvContent;
  
  @Override
  public void addPresenters(List<Presenter> presenters) {}
  
  @Override
  public void initListener(View view) {}
  
  @Override
  public void initView(View view)
  {
    String text = getResources().getString(2131689564);
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    // Colours the text from character 26 to the end, so the string must be at least 26 characters
    // long or setSpan throws.
    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF5959")), 26, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    this.tvContent.setText(builder);
    startBgAnimation();
  }
  
  // Once the text is laid out, sweeps the background image across its width in an endless loop.
  public final void startBgAnimation()
  {
    this.layoutObserver = this.tvContent.getViewTreeObserver();
    this.layoutObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
    {
      @Override
      public void onGlobalLayout()
      {
        int width = DeepCleanDialog.this.tvContent.getWidth();
        // Moves the image from 0 to the text width plus 80 dp. For example, a 300 px text where
        // dp2px(80) is 160 px gives a sweep from 0 to 460 px every 2.3 seconds.
        DeepCleanDialog.this.bgAnimator = ObjectAnimator.ofFloat(DeepCleanDialog.this.ivBgAnim, "translationX", new float[] { 0.0F, width + DensityUtil.dp2px(80.0F) });
        DeepCleanDialog.this.bgAnimator.setDuration(2300L);
        // Repeats forever, restarting from 0, so onDestroy has to cancel the animator.
        DeepCleanDialog.this.bgAnimator.setRepeatCount(ValueAnimator.INFINITE);
        DeepCleanDialog.this.bgAnimator.setRepeatMode(ValueAnimator.RESTART);
        DeepCleanDialog.this.bgAnimator.start();
        // Removing the listener after the first layout pass means the animator is created only
        // once. If it stayed registered, each later layout would start another endless animator,
        // and only the newest would be stored for onDestroy to cancel.
        DeepCleanDialog.this.tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });
  }
  
  public void click(View view)
  {
    switch (view.getId())
    {
    case 2131296846: 
      // Without a listener a confirm tap does nothing, not even dismiss; with one, the callback
      // runs before the dialog is dismissed.
      if (this.listener != null)
      {
        this.listener.onConfirm();
        // dismissAllowingStateLoss does not throw when the host state has already been saved,
        // unlike dismiss.
        dismissAllowingStateLoss();
      }
      return;
    case 2131296589: 
      dismissAllowingStateLoss();
      return;
    default: 
      return;
    }
  }
  
  @Override
  public int getLayoutId()
  {
    return 2131492932;
  }
  
  @Override
  public void initData() {}
  
  @Override
  public void onDestroy()
  {
    if (this.bgAnimator != null) {
      this.bgAnimator.cancel();
    }
    super.onDestroy();
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    // The dialog window fills the screen and its content is centred.
    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
    attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
    attributes.gravity = Gravity.CENTER;
    window.setAttributes(attributes);
  }
  
  public static abstract interface OnConfirmListener
  {
    public abstract void onConfirm();
  }
}
