/*
 * Shows an update screen whose version name and description come from the launching Intent, and
 * drives a Bugly Beta download of the update package. The first tap on the download button builds
 * a DownloadListener, registers it with Beta and starts the download. The stored listener field
 * also acts as a guard, so later taps do nothing. On completion the listener passes the saved file
 * to the system package installer through an ACTION_VIEW intent. On failure it shows a toast and
 * closes the screen; onDestroy unregisters the listener only if one was created.
 */
package com.velverio.sleepwell.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.app.AppContext;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import java.io.File;

public class AppUpAct extends Activity {
   /**
    * Intent extra keys the launcher fills in; a missing extra makes getStringExtra return null,
    * which a TextView shows as empty text.
    */
   public static String EXTRA_VNAME = "vname";
   public static String EXTRA_DESC = "desc";
   public TextView downloadButton;
   public DownloadListener downloadListener;

   /**
    * Static accessors let the anonymous listeners set and read this activity's fields; the setter
    * returns the value it stored.
    */
   public static DownloadListener setDownloadListener(AppUpAct act, DownloadListener listener) {
      act.downloadListener = listener;
      return listener;
   }

   public static DownloadListener getDownloadListener(AppUpAct act) {
      return act.downloadListener;
   }

   public static TextView getDownloadButton(AppUpAct act) {
      return act.downloadButton;
   }

   @Override
   public void onCreate(@Nullable Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(2131492892);
      String text = this.getIntent().getStringExtra(EXTRA_VNAME);
      ((TextView)this.findViewById(2131297092)).setText(text);
      text = this.getIntent().getStringExtra(EXTRA_DESC);
      ((TextView)this.findViewById(2131297088)).setText(text);
      this.downloadButton = this.findViewById(2131296358);
      this.downloadButton.setOnClickListener(new View.OnClickListener() {
         @Override
         @Instrumented
         public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // A null listener means no download has started; once set it is never cleared, so
            // repeated taps cannot start a second download or register a second listener.
            if (AppUpAct.this.downloadListener == null) {
               AppUpAct.setDownloadListener(AppUpAct.this, new DownloadListener() {
                  @Override
                  public void onReceive(DownloadTask task) {
                  }

                  @Override
                  public void onCompleted(DownloadTask task) {
                     // Runs after Beta reports the file is saved: the button is relabelled and the
                     // file is handed to the installer.
                     AppUpAct.getDownloadButton(AppUpAct.this).setText("安装");
                     Intent intent = new Intent(Intent.ACTION_VIEW);
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     File saveFile;
                     Uri uri;
                     if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Android 7+ requires a content URI from the FileProvider to share the APK
                        saveFile = task.getSaveFile();
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The authority must match a FileProvider declared as the package name
                        // plus .fileProvider, and the saved file must lie under a path it exposes,
                        // or getUriForFile throws IllegalArgumentException.
                        uri = FileProvider.getUriForFile(AppContext.getContext(), AppContext.getPackageName() + ".fileProvider", saveFile);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                     } else {
                        // Below API 24 a plain file URI to the saved package is accepted.
                        intent.setDataAndType(Uri.fromFile(task.getSaveFile()), "application/vnd.android.package-archive");
                     }

                     AppUpAct.this.startActivity(intent);
                  }

                  @Override
                  public void onFailed(DownloadTask task, int code, String message) {
                     Toast toast = Toast.makeText(AppUpAct.this, "下载失败", Toast.LENGTH_SHORT);
                     toast.show();
                     VdsAgent.showToast(toast);
                     // A failed download closes the screen, so retrying needs the screen to be
                     // launched again.
                     AppUpAct.this.finish();
                  }
               });
               // The listener is registered before startDownload, so callbacks fired by the
               // download reach it.
               Beta.registerDownloadListener(AppUpAct.getDownloadListener(AppUpAct.this));
               Beta.startDownload();
               AppUpAct.getDownloadButton(AppUpAct.this).setText("正在下载");
            }

         }
      });
   }

   @Override
   public void onDestroy() {
      // A listener exists only if the button was tapped, so Beta is unregistered only in that
      // case.
      if(this.downloadListener != null) {
         Beta.unregisterDownloadListener();
      }

      super.onDestroy();
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      boolean handled;
      // Swallow the back key so the update screen cannot be dismissed
      if(keyCode == KeyEvent.KEYCODE_BACK) {
         handled = true;
      } else {
         handled = super.onKeyDown(keyCode, event);
      }

      return handled;
   }
}
