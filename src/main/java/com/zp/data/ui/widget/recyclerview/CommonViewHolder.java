/*
 * Caches the child views of one RecyclerView item so that binding again skips findViewById, and
 * offers chained setters that find a child by ID. Loading an image from a path is handed to a
 * HolderImageLoader subclass, which holds the path and decides how to load it.
 */
package com.zp.data.ui.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view ID and filled lazily by getView, with one lookup per ID.
     */
    private SparseArray<View> mView = new SparseArray<>();

    public CommonViewHolder(View v) {
        super(v);
    }

    /**
     * 获取孩子View
     *
     * @param id viewId
     * @param <T> view
     */
    public <T extends View> T getView(int id) {
        View v = mView.get(id);
        // A null from findViewById is stored as well, so that ID is looked up again on every call.
        if (v == null) {
            v = itemView.findViewById(id);
            mView.put(id, v);
        }
        // Unchecked cast: a wrong target type throws ClassCastException where the caller assigns
        // the result, for example setText with an ImageView ID.
        return (T) v;
    }

    /**
     * 设置文本
     *
     * @param tvId
     * @param value
     */
    public CommonViewHolder setText(int tvId, CharSequence value) {
        TextView tv = getView(tvId);
        tv.setText(value);
        return this;
    }


    /**
     * 设置图片
     *
     * @param ivId
     * @param resId
     */
    public CommonViewHolder setImageResoucrce(int ivId, int resId) {
        ImageView iv = getView(ivId);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * 设置图片
     *
     * @param ivId
     * @param imageLoader
     */
    public CommonViewHolder setImagePath(int ivId, HolderImageLoader imageLoader) {
        ImageView iv = getView(ivId);
        imageLoader.loadImage(iv, imageLoader.getPath());
        return this;
    }

    abstract static class HolderImageLoader {

        private String path;

        public HolderImageLoader(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        abstract void loadImage(ImageView imageView, String path);
    }

}
