/*
 * Shows a dialog that starts downloading an update APK as soon as it is built, shows progress, and
 * hands the finished file to the installer. The constructor inflates the layout, wires the cancel
 * button and calls startDownload, which runs a DownloadTask on a new thread; its callbacks can
 * arrive from that thread, so UI work is posted through ThreadUtils.postOnMainThread. On success
 * the file is renamed and installed; on failure the partial file is removed and LoadingDialog2 is
 * shown. A forced VersionModel removes every way to cancel and finishes the host Activity once
 * install starts.
 */
package com.selravia.business_manager.ui.custom_view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.selravia.App;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.models.VersionModel;
import com.selravia.business_manager.utils.DateUtils2;
import com.selravia.business_manager.utils.DownloadTask;
import com.selravia.business_manager.utils.LogUtils;
import com.selravia.business_manager.utils.ThreadUtils;

import java.io.File;

public class DownloadingDialog extends AlertDialog implements View.OnClickListener {
    private static final String TAG = DownloadingDialog.class.getSimpleName();
    private DownloadTask downloadTask;
    @BindView(R.id.progress_bar)
    SelraviaProgressView mProgressBar;
    @BindView(R.id.bt_cancel)
    AppCompatButton mBt;
    private VersionModel versionModel;
    private Context context;

    /**
     * A themeResId of 0 makes AlertDialog use its default dialog theme, which is what the
     * two-argument constructor passes.
     */
    public DownloadingDialog(Context context, int themeResId, VersionModel versionModel) {
        super(context, themeResId);
        initView(context, versionModel);
    }

    public DownloadingDialog(Context context, VersionModel versionModel) {
        this(context, 0, versionModel);
    }

    private void initView(Context context, VersionModel versionModel) {
        this.versionModel = versionModel;
        this.context = context;

        // The view fields are assigned here by findViewById rather than through a binder, so they
        // are ready before the download callbacks touch them.
        View view = View.inflate(getContext(), R.layout.dialog_downloading, null);
        setView(view);

        mBt = (AppCompatButton) view.findViewById(R.id.bt_cancel);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mBt.setOnClickListener(this);

        // For a forced update, back-press and outside-touch dismissal are turned off and the
        // cancel area is removed, so the dialog only closes through the finish or failure paths.
        if (versionModel.isForce()) {
            setCancelable(false);
            view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.ll_cancel).setVisibility(View.GONE);
        }

        // The download begins during construction, before show(); if the dialog is never shown,
        // onDownloadFinished still renames the file but skips installing because isShowing() is
        // false.
        startDownload(versionModel);
    }


    public void startDownload(VersionModel versionModel) {
        // The file is downloaded to the path getApkPath returns for true and only moved to the
        // path for false after success, so the final path never holds a partial file.
        downloadTask = new DownloadTask(versionModel.getVersionUrl(), DateUtils2.getApkPath(versionModel.getVersionCode(), true), new DownloadTask.DownloadListener() {
            @Override
            public void onStartDownload(String url) {
                LogUtils.d(TAG, "onStartDownload: -->>>" + url);

                ThreadUtils.postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressBar.setProgress(0, false);
                        mProgressBar.setMax(100);
                    }
                }, 0);
            }

            @Override
            public void onDownloadProgress(String url, final long progress, final int total) {
                ThreadUtils.postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is scaled to a 0-100 percent, e.g. 512 of 1024 bytes gives 0.5
                        // * 100 = 50.
                        mProgressBar.setProgress(Math.round((progress * 1f / total) * 100), false);
                    }
                }, 0);

                LogUtils.d(TAG, "onDownloadProgress: " + url + "  progress:" + progress + "   total:" + total);

            }

            @Override
            public void onDownloadFinished(String url, String filePath) {
                ThreadUtils.postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // renameTo's result is ignored; installApk below is always given the final
                        // path.
                        File tempF = new File(filePath);
                        if (tempF.exists()) {
                            tempF.renameTo(new File(DateUtils2.getApkPath(versionModel.getVersionCode(), false)));
                        }

                        // Installing and finishing depend on the dialog still being visible, so a
                        // download the user already cancelled and dismissed does not launch the
                        // installer. The context must be an Activity here, or the cast fails.
                        if (isShowing()) {
                            dismiss();
                            DateUtils2.installApk((Activity) context, DateUtils2.getApkPath(DownloadingDialog.this.versionModel.getVersionCode(), false));

                            if (versionModel.isForce()) {
                                ((Activity) context).finish();
                            }
                        }
                    }
                }, 0);
            }

            private void showDownloadError(VersionModel model) {
                Toast.makeText(App.getInstance(), "下载文件错误，请重试！", Toast.LENGTH_SHORT).show();
                downloadTask.cancel();

                // The failed dialog is replaced by a LoadingDialog2 for the same model, built with
                // the same context.
                dismiss();
                new LoadingDialog2(context, model).show();
            }

            @Override
            public void onDownloadFailed(String url) {
                LogUtils.d(TAG, "onDownloadFailed: " + url);

                // The partial file is deleted at once; if that fails, deleteOnExit removes it when
                // the JVM exits.
                File tempF = new File(DateUtils2.getApkPath(versionModel.getVersionCode(), true));
                if (tempF.exists()) {
                    boolean delete = tempF.delete();
                    if (!delete) {
                        tempF.deleteOnExit();
                    }
                }

                // showDownloadError shows a Toast and dialogs, so it is posted to the main thread
                // rather than run from the download callback.
                ThreadUtils.postOnMainThread(() -> showDownloadError(versionModel), 0);
            }
        });

        new Thread(downloadTask).start();
    }

    @Override
    public void onClick(View v) {
        if (v == mBt) {
            Toast.makeText(App.getInstance(), "更新已取消", Toast.LENGTH_SHORT).show();
            // Cancelling the task before dismissing keeps the download from finishing later and
            // reaching the install path.
            downloadTask.cancel();
            dismiss();
        }
    }
}
