/*
 * Asks the user to watch a rewarded video, plays it through the WindAds SDK and reports each step.
 * onCreate reads the unlock count, starts the SDK and requests an ad, then shows the prompt
 * dialog, so loading begins while the user reads the prompt. Confirming shows the ad half a second
 * later if it is ready, and otherwise calls playRewardVideoSuccess directly. Cancelling, a play
 * error or the ad closing finishes the activity. Stages post a trace with behavior_type 1 (prompt
 * shown), 2 (cancel), 3 (confirm), 4 (closed early) or 5 (watched fully).
 */
package com.ximalaya.ting.android.opensdk.player.sigmob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ximalaya.ting.android.opensdk.R;
import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.PostResponse;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.util.Logger;
import com.xmlywind.windad.WindAdError;
import com.xmlywind.windad.WindAdOptions;
import com.xmlywind.windad.WindAds;
import com.xmlywind.windad.rewardedVideo.WindRewardAdRequest;
import com.xmlywind.windad.rewardedVideo.WindRewardInfo;
import com.xmlywind.windad.rewardedVideo.WindRewardedVideoAd;
import com.xmlywind.windad.rewardedVideo.WindRewardedVideoAdListener;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAdActivity extends Activity {

    /**
     * Tag for every Log.i call here, each of which runs only when ConstantsOpenSdk.isDebug is
     * true.
     */
    public final static String TAG = "TranslucentActivity";

    /**
     * Created once by handlePopAdDialog, and cancelled in onDestroy if it is still showing.
     */
    public AlertDialog dialog;
    /**
     * Null when creation fails or after onDestroy; each use here checks for null first.
     */
    public WindRewardedVideoAd windRewardedVideoAd;
    public Context mContext;
    public static final String KEY_UNLOCK_TRACK_NUM = "key_unlock_track_num";
    public long unlockTrackNum = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_video_ad);

        // Falls back to 3 when the caller sets no extra; the value is shown in the prompt message
        // and in the completion toast.
        unlockTrackNum = getIntent().getLongExtra(KEY_UNLOCK_TRACK_NUM, 3);

        mContext = this;
        // Must run before handlePopAdDialog, because the confirm button reads windRewardedVideoAd.
        // Starting the load first also lets the ad load during the time the prompt is on screen.
        initSigmobAdSdk();
        handlePopAdDialog();
    }

    @Override
    public void onDestroy() {
        // The ad is released and the field cleared, so a confirm runnable still pending after
        // destruction sees null and skips show. A dialog that is still showing is cancelled so its
        // window does not outlive the activity.
        super.onDestroy();
        if (windRewardedVideoAd != null) {
            windRewardedVideoAd.destroy();
            windRewardedVideoAd = null;
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * Starts the shared WindAds instance with the app id and key from CommonRequest, with debug
     * output turned off. Any exception is printed and swallowed, so a setup failure does not stop
     * the activity and the prompt still appears.
     */
    private void initSigmobSDK() {
        WindAds ads = WindAds.sharedAds();
        ads.setDebugEnable(false);
        try {
            String appId = CommonRequest.getInstanse().getSigmobAppId();
            String appKey = CommonRequest.getInstanse().getSigmobAppKey();
            WindAdOptions options = new WindAdOptions(appId, appKey,false);
            ads.startWithOptions(RewardVideoAdActivity.this, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If creating the ad throws, windRewardedVideoAd stays null and no listener is set; the
     * prompt's confirm then takes the not-ready path.
     */
    private void initSigmobAdSdk() {
        initSigmobSDK();
        try {
            String placementId = CommonRequest.getInstanse().getSigmobRewardPlacementId();
            windRewardedVideoAd = new WindRewardedVideoAd(this, new WindRewardAdRequest(placementId, "", null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (windRewardedVideoAd == null) {
            return;
        }
        // Each callback below moves its work onto the UI thread with runOnUiThread, so toasts,
        // finish and the fields are touched there whatever thread the SDK calls from. Apart from
        // onVideoAdPlayError and onVideoAdClosed, the callbacks only write debug logs.
        windRewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                RewardVideoAdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ConstantsOpenSdk.isDebug) {
                            Log.i(TAG, "onVideoAdLoadSuccess [ " + placementId + " ]");
                        }
                    }
                });
            }

            @Override
            public void onVideoAdPreLoadSuccess(String placementId) {
                RewardVideoAdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ConstantsOpenSdk.isDebug) {
                            Log.i(TAG, "onVideoAdPreLoadSuccess [ " + placementId + " ]");
                        }
                    }
                });
            }

            @Override
            public void onVideoAdPreLoadFail(String placementId) {
                RewardVideoAdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ConstantsOpenSdk.isDebug) {
                            Log.i(TAG, "onVideoAdPreLoadFail [ " + placementId + " ]");
                        }
                    }
                });
            }

            @Override
            public void onVideoAdLoadError(WindAdError error, String placementId) {
                RewardVideoAdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ConstantsOpenSdk.isDebug) {
                            Log.i(TAG, "onVideoAdLoadError() called with: error = [" + error + "], placementId = [" + placementId + "]");
                        }
                    }
                });
            }

            @Override
            public void onVideoAdPlayStart(String placementId) {
                RewardVideoAdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ConstantsOpenSdk.isDebug) {
                            Log.i(TAG, "onVideoAdPlayStart [ " + placementId + " ]");
                        }
                    }
                });
            }

            @Override
            public void onVideoAdPlayError(WindAdError error, String placementId) {
                RewardVideoAdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ConstantsOpenSdk.isDebug) {
                            Log.i(TAG, "onVideoAdPlayError() called with: error = [" + error + "], placementId = [" + placementId + "]");
                        }
                        // A failed playback ends the activity without calling
                        // playRewardVideoSuccess or posting a trace.
                        RewardVideoAdActivity.this.finish();
                    }
                });
            }

            @Override
            public void onVideoAdPlayEnd(String placementId) {
                RewardVideoAdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ConstantsOpenSdk.isDebug) {
                            Log.i(TAG, "onVideoAdPlayEnd [ " + placementId + " ]");
                        }
                    }
                });
            }

            @Override
            public void onVideoAdClicked(String placementId) {

                RewardVideoAdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ConstantsOpenSdk.isDebug) {
                            Log.i(TAG, "onVideoAdClicked [ " + placementId + " ]");
                        }
                    }
                });
            }

            @Override
            public void onVideoAdClosed(WindRewardInfo info, String placementId) {

                RewardVideoAdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // isComplete decides whether the reward is granted. True gives the unlock
                        // toast, playRewardVideoSuccess and trace 5; false gives a closed toast
                        // and trace 4. Both branches finish the activity.
                        if (info.isComplete()) {
                            Toast toast = Toast.makeText(mContext, "激励视频广告播放完毕，成功解锁" + unlockTrackNum + "条声音", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            // Tells the player the reward was earned; the not-ready path in the
                            // confirm handler makes the same call.
                            XmPlayerManager.getInstance(mContext).playRewardVideoSuccess();
                            Map<String, String> map = new HashMap<>();
                            map.put("behavior_type", "5");
                            // The trace result is not awaited: finish runs right after, and the
                            // callbacks only write logs.
                            CommonRequest.postRewardVideoSdkTrace(map, new IDataCallBack<PostResponse>() {
                                @Override
                                public void onSuccess(PostResponse postResponse) {
                                    if (null != postResponse && postResponse.getCode() == 0) {
                                        Logger.log("广告完整播放");
                                    }
                                }

                                @Override
                                public void onError(int i, String s) {
                                    Logger.log("广告完整播放窗 onError  " + s);
                                }
                            });
                            RewardVideoAdActivity.this.finish();
                        } else {
                            Toast toast = Toast.makeText(mContext, "激励视频广告关闭", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            Map<String, String> map = new HashMap<>();
                            map.put("behavior_type", "4");
                            CommonRequest.postRewardVideoSdkTrace(map, new IDataCallBack<PostResponse>() {
                                @Override
                                public void onSuccess(PostResponse postResponse) {
                                    if (null != postResponse && postResponse.getCode() == 0) {
                                        Logger.log("广告展示");
                                    }
                                }

                                @Override
                                public void onError(int i, String s) {
                                    Logger.log("广告展示 onError  " + s);
                                }
                            });
                            RewardVideoAdActivity.this.finish();
                        }

                        // finish only schedules the teardown, so this debug log still runs after
                        // either branch.
                        if (ConstantsOpenSdk.isDebug) {
                            Log.i(TAG, "onVideoAdClosed() called with: info = [" + info + "], placementId = [" + placementId + "]");
                        }
                    }
                });
            }
        });
        if (windRewardedVideoAd != null) {
            windRewardedVideoAd.loadAd();
        }
    }

    /**
     * Builds the prompt on the first call only, but shows it and posts trace 1 on every call. The
     * message embeds unlockTrackNum, so that field must be set before the first call.
     */
    private void handlePopAdDialog() {
        if (dialog == null) {
            dialog = new AlertDialog(this);
            dialog.setMessageNoTitle("收听精彩音频之前，先看段小视频放松一下吧，完整观看可解锁" + unlockTrackNum + "条声音");
            // Not cancelable, so a back press or an outside touch does nothing and only the two
            // buttons close the dialog.
            dialog.setCancelable(false);
            dialog.setOnCommitClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The Handler binds to the looper of the click's thread, the UI thread. It
                    // runs the ad check 500 ms later, after this handler has already posted trace
                    // 3 and dismissed the dialog.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            Map<String, String> rewardMap = new HashMap<String, String>();
                            rewardMap.put("ad_scene", "menu_1");
                            // The rewardMap tags the show with ad_scene menu_1. When the ad exists
                            // and is loaded, the activity stays open until onVideoAdClosed or
                            // onVideoAdPlayError finishes it.
                            if (windRewardedVideoAd != null && windRewardedVideoAd.isReady()) {
                                windRewardedVideoAd.show(RewardVideoAdActivity.this, rewardMap);
                            } else {
                                // A missing or unloaded ad still grants the reward.
                                // playRewardVideoSuccess is called without any video, no trace is
                                // posted for this case, and the activity closes.
                                XmPlayerManager.getInstance(mContext).playRewardVideoSuccess();
                                if (ConstantsOpenSdk.isDebug) {
                                    Log.i(TAG, "Ad is not Ready");
                                }
                                RewardVideoAdActivity.this.finish();
                            }
                        }
                    }, 500);
                    Map<String, String> map = new HashMap<>();
                    map.put("behavior_type", "3");
                    CommonRequest.postRewardVideoSdkTrace(map, new IDataCallBack<PostResponse>() {
                        @Override
                        public void onSuccess(PostResponse postResponse) {
                            if (null != postResponse && postResponse.getCode() == 0) {
                                Logger.log("点击确认广告提示弹窗");
                            }
                        }

                        @Override
                        public void onError(int i, String s) {
                            Logger.log("点击确认广告提示弹窗 onError  " + s);
                        }
                    });
                    // Dismissing does not cancel the posted runnable; it still fires 500 ms later.
                    dialog.dismiss();
                }
            });

            dialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Cancel dismisses the dialog, posts trace 2 and finishes without any reward
                    // call; the ad object is then released in onDestroy.
                    dialog.dismiss();
                    Map<String, String> map = new HashMap<>();
                    map.put("behavior_type", "2");
                    CommonRequest.postRewardVideoSdkTrace(map, new IDataCallBack<PostResponse>() {
                        @Override
                        public void onSuccess(PostResponse postResponse) {
                            if (null != postResponse && postResponse.getCode() == 0) {
                                Logger.log("点击取消广告提示弹窗");
                            }
                        }

                        @Override
                        public void onError(int i, String s) {
                            Logger.log("点击取消广告提示弹窗 onError  " + s);
                        }
                    });

                    RewardVideoAdActivity.this.finish();
                }
            });
        }
        dialog.show();
        VdsAgent.showDialog(dialog);
        Map<String, String> map = new HashMap<>();
        map.put("behavior_type", "1");
        // Each trace post reports back through its callback. A response with code 0 is logged as
        // accepted, a non-zero code is dropped without a log, and an error logs its message.
        CommonRequest.postRewardVideoSdkTrace(map, new IDataCallBack<PostResponse>() {
            @Override
            public void onSuccess(PostResponse postResponse) {
                if (null != postResponse && postResponse.getCode() == 0) {
                    Logger.log("展示广告提示弹窗");
                }
            }

            @Override
            public void onError(int i, String s) {
                Logger.log("展示广告提示弹窗 onError  " + s);
            }
        });
    }

}
