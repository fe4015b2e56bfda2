/*
 * Holds the views of one installed-app row: a container layout, an icon, the name, the first
 * install time, the size and a check box. All of them are assigned by its ViewBinding class.
 */
package com.velverio.sleepwell.mvp.view.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SoftwareManagementDateAdapter$SoftwareManaDateViewHolder extends RecyclerView.ViewHolder {
  public RelativeLayout relativeLayout;

  public ImageView icon;

  public TextView name;

  public TextView firstInstallTime;

  public TextView size;

  public AppCompatCheckBox checkBox;

  protected SoftwareManagementDateAdapter$SoftwareManaDateViewHolder() {
    super(null);
  }
}
