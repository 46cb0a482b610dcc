package com.selravia.outman.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.selravia.business_manager.ui.comment.AlertDialogs;
import com.selravia.business_manager.utils.LogUtils;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageEngine implements ImageEngine {
    /**
     * Created lazily on the first getInstance call; the private constructor stops other code from
     * making more.
     */
    private static GlideImageEngine instance;

    private GlideImageEngine() {
    }

    /**
     * Checks once without the lock and again inside it, so two threads racing on first use still
     * end up sharing one object.
     */
    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Scales the resource to fit inside maxWidth by maxHeight without cropping, e.g. a 400x200
     * image with 100x100 bounds is shown at 100x50.
     */
    public void displayResourceImage(Activity act, int resId, ImageView imageView, int maxWidth, int maxHeight) {
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(act)
                .load(resId)
                .override(maxWidth, maxHeight))
                .centerInside();
        requestBuilder.into(imageView);
    }

    /**
     * A null or empty path returns without touching the view, so whatever it already shows stays.
     */
    public void displayImage(Activity act, String srcPath, ImageView imageView, int maxWidth, int maxHeight) {
        if (TextUtils.isEmpty(srcPath)) return;
        if (!srcPath.toLowerCase().startsWith("http")) {
            srcPath = "file://" + srcPath;
        }
        LogUtils.debug("ddd", "displayImage: path" + srcPath);
        LogUtils.debug("ddd", "displayImage: width--" + maxWidth);
        LogUtils.debug("ddd", "displayImage: height--" + maxHeight);
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(act)
                .load(srcPath)
                .override(maxWidth, maxHeight))
                .centerInside();
        requestBuilder.into(imageView);
    }

    /**
     * Returns for a null path or a destroyed activity so no dialog is attached to a dead window;
     * otherwise it prompts the user and leaves the saving to SaveImageDialogListener.
     */
    public void showSaveImageDialog(Activity act, String srcPath, int maxWidth, int maxHeight) {
        if (srcPath == null) {
            return;
        }
        if (act.isDestroyed()) {
            return;
        }
        if (!srcPath.toLowerCase().startsWith("http")) {
            srcPath = "file://" + srcPath;
        }
        new AlertDialogs(act)
                .setMessage(act.getString(com.selravia.business_manager.food_safty.R.string.picture_prompt_content))
                .setOnConfirmListener(new SaveImageDialogListener(act, srcPath))
                .show();
    }

    /**
     * Forces Glide's GIF decoder so the view plays the animation.
     */
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * Folder cover: requests 180x180 centre-cropped, then sizeMultiplier 0.5 halves the load size
     * to 90x90; the bitmap is wrapped in a drawable with an 8 px corner radius before it is set,
     * and the placeholder shows until then.
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180))
                .centerCrop())
                .sizeMultiplier(0.5f))
                .apply(new RequestOptions()
                        .placeholder(com.selravia.business_manager.food_safty.R.drawable.picture_image_placeholder))
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8.0f);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Grid thumbnail: 200x200 centre-cropped so the cell is filled and the edges trimmed, with the
     * placeholder shown while loading.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(url)
                .override(200, 200))
                .centerCrop())
                .apply(new RequestOptions().placeholder(com.selravia.business_manager.food_safty.R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Decoded as a bitmap so its width and height can decide which of the two views shows it; a
     * non-null callback brackets the load with show and hide loading calls.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView subsamplingScaleImageView, OnImageCompleteCallback callback) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failed load also ends the loading indicator started in onLoadStarted.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        // Hides loading first, so it ends even when resource is null and nothing
                        // is drawn.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            // MediaUtils.isLongImg judges from width and height whether this is a
                            // long image; exactly one of the two views stays visible.
                            boolean eqImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            subsamplingScaleImageView.setVisibility(eqImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqImg ? View.GONE : View.VISIBLE);
                            // Long images get quick scale, pinch zoom and panning, a 100 ms
                            // double-tap zoom, centre-crop minimum scale, and a fixed starting
                            // state of scale 0, centre (0,0) and no rotation.
                            if (eqImg) {
                                subsamplingScaleImageView.setQuickScaleEnabled(true);
                                subsamplingScaleImageView.setZoomEnabled(true);
                                subsamplingScaleImageView.setPanEnabled(true);
                                subsamplingScaleImageView.setDoubleTapZoomDuration(100);
                                subsamplingScaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                subsamplingScaleImageView.setDoubleTapZoomDpi(2);
                                subsamplingScaleImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }

                    }
                });
    }

    /**
     * Same view choice as the callback overload but without loading hooks, so a failed load
     * changes neither view's visibility.
     */
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView subsamplingScaleImageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        if (resource != null) {
                            boolean eqImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            subsamplingScaleImageView.setVisibility(eqImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqImg ? View.GONE : View.VISIBLE);
                            if (eqImg) {
                                subsamplingScaleImageView.setQuickScaleEnabled(true);
                                subsamplingScaleImageView.setZoomEnabled(true);
                                subsamplingScaleImageView.setPanEnabled(true);
                                subsamplingScaleImageView.setDoubleTapZoomDuration(100);
                                subsamplingScaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                subsamplingScaleImageView.setDoubleTapZoomDpi(2);
                                subsamplingScaleImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }
}
