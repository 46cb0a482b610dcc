/*
 * Shows a document inside this view through a TbsReaderView child that fills it. openFile first
 * rejects an empty path. It then derives the file type from the text after the last dot and asks
 * the reader whether it can open that type. Only then does it hand the reader a Bundle with the
 * file path and a temp folder on external storage. stopReader forwards onStop to the reader, and
 * the reader callback does nothing.
 */
package com.selravia.outman.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravia.business_manager.utils.LogUtils;
import com.tencent.smtt.sdk.TbsReaderView;

public class FileReaderView extends FrameLayout implements TbsReaderView.ReaderCallback {
    // 文件展示view
    private TbsReaderView readerView;
    private Context context;


    public FileReaderView(@NonNull Context context) {
        this(context, null, 0);
    }

    public FileReaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileReaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readerView = createReaderView(context);
        // These are LinearLayout params on a FrameLayout child. Both dimensions are MATCH_PARENT,
        // so the reader fills this view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(readerView, params);
        this.context = context;
    }


    private TbsReaderView createReaderView(Context context) {
        // Passes this view as the reader's callback, and onCallBackAction ignores every action.
        return ( new TbsReaderView(context, (TbsReaderView.ReaderCallback) this));
    }


    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {

    }

    public void openFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            try {
                Bundle localBundle = new Bundle();
                localBundle.putString("filePath", path);
                // Temporary files go to a TbsReaderTemp folder at the root of external storage.
                localBundle.putString("tempPath", (Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp"));
                if (readerView == null) readerView = this.createReaderView(context);
                // preOpen receives the extension, for example "pdf" for "/a/b/report.pdf". When it
                // returns false nothing opens and nothing is logged.
                boolean result = this.readerView.preOpen(getFileExtension(path), false);
                if (result) {
                    this.readerView.openFile(localBundle);
                }
            } catch (Exception e) {
                    // Any exception from building the bundle or opening the file is printed and
                    // swallowed, so the caller gets no failure signal.
                    e.printStackTrace();
            }
        } else {
            LogUtils.log("TAG文件路径无效！");
        }
    }

    private String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) return "";
        // lastIndexOf finds the final dot even inside a folder name, so "/x.y/file" gives
        // "y/file". A path ending in a dot gives an empty string.
        final int lastDot = path.lastIndexOf('.');
        if (lastDot > -1) {
            return path.substring(lastDot + 1);
        }
        return "";

    }

    public void stopReader() {
        if (readerView != null) {
            readerView.onStop();
        }
    }

}
