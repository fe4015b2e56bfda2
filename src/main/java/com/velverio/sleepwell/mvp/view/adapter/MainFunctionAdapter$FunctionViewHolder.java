/*
 * Holds the icon, name and description views of one function row;
 * MainFunctionAdapter$FunctionViewHolder_ViewBinding assigns and clears these fields.
 */
package com.velverio.sleepwell.mvp.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

public class MainFunctionAdapter$FunctionViewHolder extends RecyclerView.ViewHolder {
  public ImageView ivFunctionIcon;

  public TextView tvFunctionName;

  public TextView tvFunctionDesc;

  protected MainFunctionAdapter$FunctionViewHolder() {
    super(null);
  }
}
