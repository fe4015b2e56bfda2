/*
 * Displays an expandable row that shows a spinner until a size is known, then lets the user tick
 * it and reports the ticked amount. Layout mode, read from the attributes, decides the shape: 0x01
 * shows a main row with an arrow and a sub row that opens under it, while any other value shows
 * only the sub row. setSize ends loading and wires handlers for a positive size. onCheckedChanged
 * then keeps both checkboxes in step and sends signed sizes to the ChosenListener, while row taps
 * toggle expansion or go to the stored click listener.
 */
package com.velverio.sleepwell.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.util.DensityUtil;
import com.android.common.format.SizeFormatter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.widget.circularprogress.CircularProgressDrawable;

import java.util.HashMap;
import java.util.Map;

/**
 * 可展开项
 *
 */
public class SpreadItem extends RelativeLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public RelativeLayout mainLayout;
    public RelativeLayout subLayout;
    public ImageView mainProgress;
    public ImageView subProgress;
    public TextView subtitleText;
    public TextView subSizeText;
    public TextView labelText;
    public ImageView arrowIcon;
    public TextView mainSizeText;
    public TextView titleText;
    public CheckBox mainCheckBox;
    public CheckBox subCheckBox;
    public ImageView iconImage;
    /**
     * Bit 0 tells whether the sub row is open: 0x00 is collapsed and 0x01 is expanded.
     * toggleExpanded flips it.
     */
    public int expandState = 0x00;
    /**
     * 0x01 gives the main-plus-sub-row form and any other value gives the single sub row form. It
     * is 0x01 when the attribute is absent.
     */
    public int layoutMode = 0x00;
    public CircularProgressDrawable mainProgressDrawable;
    public CircularProgressDrawable subProgressDrawable;
    public ChosenListener chosenListener;
    public OnClickListener clickListener;
    /**
     * Size from the last positive setSize call. It stays 0 until then, and it is the amount
     * onChosen adds or subtracts.
     */
    public double chosenSize = 0;
    /**
     * Holds the sub row size keyed by the sub checkbox, the only key put. This lets ticking
     * restore that text after unticking wrote 0.
     */
    public Map<View, Double> chosenSizes = new HashMap<>();

    public SpreadItem(Context context) {
        this(context, null);
    }

    public SpreadItem(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SpreadItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.spread_item, this);
        mainLayout = (RelativeLayout) contentView.findViewById(R.id.main_layout);
        arrowIcon = (ImageView) contentView.findViewById(R.id.arrow_icon);
        titleText = (TextView) contentView.findViewById(R.id.title_text);
        mainSizeText = (TextView) contentView.findViewById(R.id.main_size_text);
        mainCheckBox = (CheckBox) contentView.findViewById(R.id.main_checkbox);
        mainProgress = (ImageView) contentView.findViewById(R.id.main_progress);

        subLayout = (RelativeLayout) contentView.findViewById(R.id.sub_layout);
        iconImage = (ImageView) contentView.findViewById(R.id.icon_image);
        labelText = (TextView) contentView.findViewById(R.id.label_text);
        subtitleText = (TextView) contentView.findViewById(R.id.subtitle_text);
        subSizeText = (TextView) contentView.findViewById(R.id.sub_size_text);
        subCheckBox = (CheckBox) contentView.findViewById(R.id.sub_checkbox);
        subProgress = (ImageView) contentView.findViewById(R.id.sub_progress);

        // Indexes are positions in the SpreadItem styleable array: 0 layout mode, 1 icon, 2 title,
        // 3 subtitle, 4 label. All five are copied to locals before the array is recycled.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SpreadItem);
        String labelStr = array.getString(4);
        String titleStr = array.getString(2);
        String subtitleStr = array.getString(3);
        Drawable iconImageDrawable = array.getDrawable(1);
        layoutMode = array.getInt(0, 0x01);
        array.recycle();

        if (!TextUtils.isEmpty(titleStr)) {
            titleText.setText(titleStr);
        }

        if (!TextUtils.isEmpty(labelStr)) {
            labelText.setText(labelStr);
        }

        if (!TextUtils.isEmpty(subtitleStr)) {
            subtitleText.setText(subtitleStr);
        } else {
            // Without a subtitle the label takes its place: it grows to 17 sp, loses its top
            // margin and is centred vertically.
            subtitleText.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(subtitleText, GONE);
            labelText.setTextSize(17);
            RelativeLayout.LayoutParams labelTextLayoutParams = (LayoutParams) labelText.getLayoutParams();
            labelTextLayoutParams.topMargin = 0;
            labelTextLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }

        if (iconImageDrawable != null) {
            iconImage.setImageDrawable(iconImageDrawable);
        }

        // Needs layoutMode already read, since updateArrow does nothing outside mode 0x01. With
        // expandState 0x00 this shows the down arrow and hides the sub row.
        updateArrow();

        // Both branches start a 2 dp spinner and keep the checkbox invisible until setSize. The
        // single-row form also hides the main row and draws its checkbox with the check background
        // instead of a button image.
        if (layoutMode != 0x01) {
            subSizeText.setText(SizeFormatter.format(chosenSize));
            subProgressDrawable = new CircularProgressDrawable(Color.parseColor("#FF0D86FF"), DensityUtil.dp2px(2f));
            subProgressDrawable.start();
            subProgress.setImageDrawable(subProgressDrawable);
            subCheckBox.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(subCheckBox, INVISIBLE);
            mainLayout.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mainLayout, GONE);
            subLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(subLayout, VISIBLE);
            subCheckBox.setButtonDrawable(null);
            subCheckBox.setBackgroundResource(R.drawable.check);
        } else {
            mainSizeText.setText(SizeFormatter.format(chosenSize));
            subSizeText.setText(SizeFormatter.format(chosenSize));
            mainProgressDrawable = new CircularProgressDrawable(Color.parseColor("#FF0D86FF"), DensityUtil.dp2px(2f));
            mainProgressDrawable.start();
            mainProgress.setImageDrawable(mainProgressDrawable);
            mainCheckBox.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(mainCheckBox, INVISIBLE);
        }
    }

    public final void updateArrow() {
        if (layoutMode != 0x01) {
            return;
        }
        arrowIcon.setImageResource(expandState == 0x00 ? R.drawable.arrow_down : R.drawable.arrow_up);
        int subVisibility = expandState == 0x00 ? GONE : VISIBLE;
        subLayout.setVisibility(subVisibility);
        VdsAgent.onSetViewVisibility(subLayout, subVisibility);
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);

        // Setting the sub checkbox runs this method again for it, and that call sets the main
        // checkbox to the state it already has. CompoundButton notifies only on a real change, so
        // the mirroring stops there.
        if (buttonView.getId() == R.id.main_checkbox) {
            subCheckBox.setChecked(isChecked);
            if (isChecked) {
                setMainItemChosenSizeText(chosenSize);
                Double subValue = chosenSizes.get(subCheckBox);
                if (subValue != null){
                    setSubItemChosenSizeText(subValue);
                }
                // Positive when ticked and negative when cleared, so adding the values gives a
                // running total. For chosenSize 2048, a tick sends 2048 and an untick sends -2048.
                chosenListener.onChosen(this, chosenSize);
            } else {
                setMainItemChosenSizeText(0);
                setSubItemChosenSizeText(0);
                chosenListener.onChosen(this, -chosenSize);
            }
        } else if (buttonView.getId() == R.id.sub_checkbox) {
            // This branch never calls the listener itself. Mirroring onto the main checkbox runs
            // the branch above, which reports the change once, and the texts are then written
            // again here.
            mainCheckBox.setChecked(isChecked);
            if (isChecked) {
                Double subValue = chosenSizes.get(subCheckBox);
                if (subValue != null){
                    setSubItemChosenSizeText(subValue);
                }
                setMainItemChosenSizeText(chosenSize);
            } else {
                setMainItemChosenSizeText(0);
                setSubItemChosenSizeText(0);
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // In mode 0x01 a tap on the main row only expands or collapses it. In the other form, and
        // always for the sub row, the tap goes to clickListener with this view as the source.
        if (v.getId() == R.id.main_layout) {
            if (layoutMode != 0x01) {
                clickListener.onClick(this);
            } else {
                toggleExpanded();
            }
        } else if (v.getId() == R.id.sub_layout) {
            clickListener.onClick(this);
        }
    }

    /**
     * Mode 0x00 never toggles. Any other mode flips bit 0, so 0x00 becomes 0x01 and back, but the
     * arrow and sub row change only in mode 0x01.
     */
    public void toggleExpanded() {
        if (layoutMode == 0x00) {
            return;
        }
        expandState ^= 0x01;
        updateArrow();
    }

    /**
     * Ends loading: the spinner of the visible form stops and hides, and its checkbox appears.
     * Handlers are attached only for a size above 0, so a row given 0 or less ignores taps.
     */
    public void setSize(double size) {
        if (layoutMode != 0x01) {
            subProgressDrawable.stop();
            subProgress.setVisibility(INVISIBLE);
            subCheckBox.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(subCheckBox, VISIBLE);
        } else {
            mainProgressDrawable.stop();
            mainProgress.setVisibility(INVISIBLE);
            mainCheckBox.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mainCheckBox, VISIBLE);
        }

        if (size > 0) {
            chosenSize = size;
            if (layoutMode != 0x01) {
                setSubItemChosenSizeText(size);
                subLayout.setOnClickListener(this);
            } else {
                // expandState starts at 0x00, so the first positive result opens the row; each
                // further positive call flips it again.
                toggleExpanded();
                setMainItemChosenSizeText(size);
                mainLayout.setOnClickListener(this);
                mainCheckBox.setOnCheckedChangeListener(this);
                setSubItemChosenSizeText(size);
                subCheckBox.setOnCheckedChangeListener(this);
                // Stored before the listener runs, so the ticked state in onCheckedChanged can
                // find the sub size.
                chosenSizes.put(subCheckBox, size);
                if (chosenListener != null){
                    chosenListener.onChosen(this, size);
                }
            }
        } else {
            if (layoutMode != 0x01) {
                setSubItemChosenSizeText(0);
            } else {
                setMainItemChosenSizeText(0);
                // setClickable(false) keeps taps from ticking a row that has nothing to select.
                mainCheckBox.setClickable(false);
                mainCheckBox.setChecked(false);
            }
        }
    }

    /**
     * A positive size is passed as the argument of the checked_junk_size_string format resource.
     * Zero or less is shown as the bare formatted value.
     */
    private void setMainItemChosenSizeText(double size) {
        if (size > 0) {
            this.mainSizeText.setText(String.format(getContext().getString(R.string.checked_junk_size_string), SizeFormatter.format(size)));
        } else {
            this.mainSizeText.setText(SizeFormatter.format(size));
        }
    }

    public void setSubItemChosenSizeText(double size) {
        this.subSizeText.setText(SizeFormatter.format(size));
    }

    public void setChosenListener(ChosenListener chosenListener) {
        this.chosenListener = chosenListener;
    }

    /**
     * Overridden so the listener is only stored, not attached to this view. Taps reach it through
     * onClick once setSize has registered the rows.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    public interface ChosenListener {
        void onChosen(View view, double size);
    }
}
