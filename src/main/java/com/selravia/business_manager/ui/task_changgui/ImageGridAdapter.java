/*
 * Shows a grid of ImageItem thumbnails in a RecyclerView, with an optional trailing add cell.
 * setImagesAndMode copies the caller's list and appends a blank ImageItem as that cell when delete
 * mode is not hidden and fewer than maxCount images are present; getImages strips it off again.
 * Each cell is resized to a square on its first draw. Each holder then shows its image, upload
 * progress or failure icon and a delete button. Clicks reach the listener with the adapter's tag
 * and the bound position, which is -1 for the add cell.
 */
package com.selravia.business_manager.ui.task_changgui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.utils.DensityUtils;
import com.selravia.outman.adapter.GlideImageEngine;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <T> type of the tag handed back to the click listener
 */
public class ImageGridAdapter<T> extends RecyclerView.Adapter<ImageGridAdapter<T>.ImageViewHolder> {

    /**
     * Image limit, which also sets the grid width: 4 columns when it is 4, otherwise 3.
     */
    private int maxCount;

    public interface OnItemClickListener<T> {

        void onItemClick(View view, T t, int position);

        void onDeleteClick(View view, T t, int position);
    }

    /**
     * Raw type, so the tag reaches the listener unchecked; while it is null, clicks do nothing.
     */
    private OnItemClickListener itemClickListener;
    private Context context;

    private LayoutInflater inflater;
    /**
     * The caller's images plus, while hasAddButton is true, one blank item at the end.
     */
    private List<ImageItem> images = new ArrayList<>();
    private boolean hasAddButton;
    /**
     * Handed back unchanged with every click, so one listener can tell several grids apart.
     */
    private T tag;
    private boolean hideDelete = false;

    public ImageGridAdapter(Context context, List<ImageItem> images, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        setImages(images);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * With an add cell, returns a new list without it; otherwise it returns the internal list
     * itself, and changes to that list change the grid.
     */
    public List<ImageItem> getImages() {
        if (hasAddButton) {
            return new ArrayList<>(images.subList(0, images.size() - 1));
        } else {
            return images;
        }
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The pre-draw listener removes itself, so each new view is sized once. For example, a 720
        // px parent with maxCount 9 gives 240 px squares. Returning false skips this frame so the
        // resized cell is drawn on the next pass.
        final View view = inflater.inflate(R.layout.list_item_image, parent, false);
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        int imageViewSize =
                                parent.getWidth() / (maxCount == 4 ? 4 : 3);
                        ViewGroup.LayoutParams lp = view.getLayoutParams();
                        lp.width = imageViewSize;
                        lp.height = imageViewSize;

                        view.setLayoutParams(lp);
                        view.requestLayout();
                        return false;
                    }
                });
        return new ImageViewHolder(view);
    }

    public void setImages(List<ImageItem> list) {
        setImagesAndMode(list, false);
    }

    /**
     * Copying first keeps this working when the caller passes the internal list from getImages,
     * which images.clear() would otherwise empty. With maxCount 3, two images give three items,
     * the last being the add cell, while three images give none. hideDeleteMode drops the add cell
     * whatever the count.
     */
    public void setImagesAndMode(List<ImageItem> list, boolean hideDeleteMode) {
        List<ImageItem> copy = new ArrayList<>(list);
        images.clear();
        images.addAll(copy);
        if (hideDeleteMode) {
            hideDelete = true;
            hasAddButton = false;
        } else if (getItemCount() < maxCount) {
            hideDelete = false;
            ImageItem addItem = new ImageItem();
            images.add(addItem);
            hasAddButton = true;
        } else {
            hideDelete = false;
            hasAddButton = false;
        }
        notifyDataSetChanged();
    }

    public void setTag(T t) {
        tag = t;
    }

    /**
     * Only sets the flag; there is no notify here, so it shows on the next bind.
     */
    public void setHideDelete(boolean hide) {
        hideDelete = hide;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private ProgressBar progressBar;
        private ImageView deleteButton;
        private int position;
        /**
         * Fallback size in pixels handed to the image engine while the ImageView is not yet
         * measured and reports 0.
         */
        private int defaultSize = DensityUtils.dpToPx(100.0F);

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_del);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb);
        }

        public void bind(int position) {

            // Listeners are set again on each bind because holders are reused for other positions.
            itemView.setOnClickListener(this);
            deleteButton.setOnClickListener(this);

            ImageItem image = images.get(position);
            // Only when hasAddButton is set is the last item the add cell. It gets the add icon,
            // no progress bar and no delete button, and position -1, so its clicks report -1.
            if (hasAddButton && position == getItemCount() - 1) {
                progressBar.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.tianjiatu);
                this.position = -1;
                deleteButton.setVisibility(View.GONE);
            } else {
                if (hideDelete) {
                    // INVISIBLE keeps the button's space in the layout, unlike GONE.
                    deleteButton.setVisibility(View.INVISIBLE);
                } else {
                    deleteButton.setVisibility(View.VISIBLE);
                }
                int uploadStatus = image.uploadStatus;
                // 2: upload failed
                if (uploadStatus == 2) {
                    progressBar.setVisibility(View.GONE);
                    // Progress is reset because a reused holder may still show a value from
                    // another item.
                    progressBar.setProgress(0);
                    GlideImageEngine.getInstance().displayResourceImage((Activity) context,
                            R.drawable.icon_upload_fail,
                            imageView, imageView.getWidth() == 0 ? defaultSize : imageView.getWidth(),
                            imageView.getHeight() == 0 ? defaultSize : imageView.getHeight());
                } else {
                    // 3: uploading, show the progress
                    if (uploadStatus == 3) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(image.progress);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        progressBar.setProgress(0);
                    }
                    // Every status other than 2 loads image.path, but only status 3 shows the bar.
                    GlideImageEngine.getInstance().displayImage((Activity) context, image.path,
                            imageView, imageView.getWidth() == 0 ? defaultSize : imageView.getWidth(),
                            imageView.getHeight() == 0 ? defaultSize : imageView.getHeight());
                }
                // Kept for onClick, which reports this stored value until the holder is bound
                // again.
                this.position = position;
            }

        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                if (view == itemView) {
                    // An item click moves focus to the image before the listener is called.
                    imageView.requestFocus();
                    itemClickListener.onItemClick(view, tag, position);
                } else if (view == deleteButton) {
                    itemClickListener.onDeleteClick(view, tag, position);
                }
            }
        }
    }
}
