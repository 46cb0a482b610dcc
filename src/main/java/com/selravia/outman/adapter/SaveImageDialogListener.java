/*
 * Runs when the user confirms the save-picture dialog. It dismisses the dialog, fetches the
 * picture as a bitmap through Glide on an IO thread and writes it as a PNG in the app's image
 * cache. Back on the main thread it inserts the picture into the system gallery, requests a media
 * scan, deletes the cached copy and shows a toast. A failure at any step ends in the save-error
 * toast.
 */
package com.selravia.outman.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.selravia.App;
import com.selravia.business_manager.base_classes.BaseActivity;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.comment.AlertDialogs;
import com.selravia.business_manager.utils.DateUtils2;

import java.io.File;
import java.io.FileNotFoundException;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveImageDialogListener implements Function2<AlertDialogs, View, Unit> {
    public final String imageUrl;
    public final Activity activity;

    public SaveImageDialogListener(Activity activity, final String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public Unit invoke(AlertDialogs dialog, View view) {
        // Read on the calling thread before the work moves off it; the file path is this directory
        // string followed directly by the file name.
        String cacheImageDir = App.getInstance().getCacheImageDir().getAbsolutePath();
        dialog.dismiss();
        final Disposable disposable = io.reactivex.Observable.<String>create(emitter -> {
            // submit().get() blocks until Glide finishes, which is why the emitter runs on
            // Schedulers.io(); a load error thrown here reaches the error consumer.
            Bitmap bitmap = (Bitmap) Glide.with(activity).asBitmap().load(imageUrl).submit().get();
            if (bitmap != null) {
                String fileName = DateUtils2.toFileName(imageUrl) + ".png";
                File file = new File(cacheImageDir + fileName);
                // An existing file of that name is emitted as is instead of being written again.
                if (file.exists()) {
                    emitter.onNext(cacheImageDir + fileName);
                } else {
                    DateUtils2.saveBitmap(cacheImageDir, fileName, bitmap);
                    emitter.onNext(cacheImageDir + fileName);
                }
            } else {
                // An empty path marks a missing bitmap; the subscriber shows the error toast for
                // it.
                emitter.onNext("");
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        // 把文件插入到系统图库
                        try {
                            MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                                    file.getAbsolutePath(), file.getName(), null);
                            activity.sendBroadcast(new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(file)));
                            // 保存图片后发送广播通知更新数据库
                            file.delete();
                            Toast.makeText(App.getInstance(), activity.getString(R.string.picture_save_success), Toast.LENGTH_SHORT).show();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            Toast.makeText(App.getInstance(), activity.getString(R.string.picture_save_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(App.getInstance(), activity.getString(R.string.picture_save_error), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    Toast.makeText(App.getInstance(), activity.getString(R.string.picture_save_error), Toast.LENGTH_SHORT).show();
                });
        // Only a BaseActivity gets the subscription in its disposables collection; for other
        // activities no holder keeps it.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).getDisposables().add(disposable);
        }
        // Kotlin sees this Function2 as returning Unit, and null is passed back in its place.
        return null;
    }
}
