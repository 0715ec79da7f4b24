/*
 * Lets the user pick JPEG and PNG files from external storage, grouped by folder, and returns the
 * picks. init seeds the selection from the incoming extra and scans storage into a folder-to-files
 * map. It turns that map into folder entries, with an "all pictures" entry first, and fills a
 * four-column grid. Tapping a cell toggles it in selected, and tapping a folder swaps the grid
 * contents. The grid adapter shares the images list, so that list is cleared and refilled in place
 * rather than replaced. Selection membership is decided by file path through indexOf.
 */
package com.zp.data.ui.view.picture;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.zp.data.R;
import com.zp.data.bean.PictureBean;
import com.zp.data.bean.PictureFolderBean;
import com.zp.data.ui.adapter.ImageFolderAdapter;
import com.zp.data.ui.view.BaseAct;
import com.zp.data.ui.widget.ImageFolderView;
import com.zp.data.ui.widget.recyclerview.CommonRecycleAdapter;
import com.zp.data.ui.widget.recyclerview.CommonViewHolder;
import com.zp.data.ui.widget.recyclerview.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 功    能：从相册选择图片。传入 "selected_images"，选中的图片以 "EXTRA_RESULT" 返回
 */
public class SelectPictureActivity extends BaseAct {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_ok)
    TextView mTvSelectCount;
    @BindView(R.id.rv)
    RecyclerView mRvImage;
    @BindView(R.id.tv_photo)
    TextView mTvPhoto;
    @BindView(R.id.tv_preview)
    TextView mTvPreview;
    @BindView(R.id.image_folder_view)
    ImageFolderView mImageFolderView;

    private final List<PictureFolderBean> folders = new ArrayList<>();
    private final List<PictureBean> images = new ArrayList<>();
    /**
     * Picked pictures in tap order. It is an ArrayList because it is handed on directly as a
     * parcelable extra, both as the result and to the preview.
     */
    private final ArrayList<PictureBean> selected = new ArrayList<>();
    private CommonRecycleAdapter<PictureBean> imageAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_picture;
    }

    @Override
    public void init() {
        // Earlier picks come back as new objects, which is why indexOf matches by path rather than
        // by identity.
        List<PictureBean> last = getIntent().getParcelableArrayListExtra("selected_images");
        if (last != null) {
            selected.addAll(last);
        }
        // LinkedHashMap keeps folders in the order in which the scan first finds a picture in
        // them.
        Map<String, List<PictureBean>> byFolder = new LinkedHashMap<>();
        // Starts at the storage root and descends at most four directory levels below it.
        scan(Environment.getExternalStorageDirectory(), byFolder, 4);
        List<PictureBean> all = new ArrayList<>();
        for (Map.Entry<String, List<PictureBean>> e : byFolder.entrySet()) {
            all.addAll(e.getValue());
            // A folder only enters the map when a picture is added to it, so each list holds at
            // least one picture. That makes get(0) usable, and its first picture serves as the
            // folder cover.
            folders.add(new PictureFolderBean(new File(e.getKey()).getName(), e.getValue().get(0).getPath(), e.getValue()));
        }
        // The combined entry is added only when something was found, because it also takes its
        // cover from all.get(0).
        if (!all.isEmpty()) {
            folders.add(0, new PictureFolderBean("所有图片", all.get(0).getPath(), all));
        }
        images.addAll(all);

        imageAdapter = new CommonRecycleAdapter<PictureBean>(this, images, R.layout.item_select_picture) {
            @Override
            protected void convert(CommonViewHolder holder, PictureBean data, int position) {
                Picasso.with(mContext).load(new File(data.getPath())).into((ImageView) holder.getView(R.id.iv_picture));
                // If selected holds a bean with the same path as data, the cell shows "已选".
                // Otherwise the label is set blank, which also clears it on reused holders.
                holder.setText(R.id.tv_check, indexOf(data) >= 0 ? "已选" : "");
            }
        };
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a selected picture removes it by its index in selected; tapping an
                // unselected one appends it. The whole grid is then refreshed so that the labels
                // and the count follow.
                int index = indexOf(images.get(position));
                if (index >= 0) {
                    selected.remove(index);
                } else {
                    selected.add(images.get(position));
                }
                imageAdapter.notifyDataSetChanged();
                showCount();
            }
        });
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        mRvImage.setAdapter(imageAdapter);

        ImageFolderAdapter folderAdapter = new ImageFolderAdapter(this, folders, R.layout.item_image_folder);
        folderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                PictureFolderBean folder = folders.get(position);
                // The adapter holds this same list, so its contents are replaced in place before
                // notifying.
                images.clear();
                images.addAll(folder.getImages());
                imageAdapter.notifyDataSetChanged();
                mTvPhoto.setText(folder.getName());
                mImageFolderView.hide();
            }
        });
        mImageFolderView.setAdapter(folderAdapter);
        mImageFolderView.hide();
        showCount();
    }

    @Override
    public void initEvent() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_ok:
                // Returns the current selection under "EXTRA_RESULT" to the activity that started
                // this one for a result.
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("EXTRA_RESULT", selected));
                finish();
                break;
            case R.id.tv_photo:
                if (mImageFolderView.isShowing()) {
                    mImageFolderView.hide();
                } else {
                    mImageFolderView.show();
                }
                break;
            case R.id.tv_preview:
                PreviewImageActivity.open(this, selected);
                break;
            default:
                break;
        }
    }

    private void showCount() {
        // Example: shows "完成(3)" when three pictures are picked.
        mTvSelectCount.setText("完成(" + selected.size() + ")");
    }

    /**
     * Linear scan comparing paths; returns the position in selected, or -1 if the path is not
     * there.
     */
    private int indexOf(PictureBean bean) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getPath().equals(bean.getPath())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 按文件夹收集 jpg/png 图片
     */
    private void scan(File dir, Map<String, List<PictureBean>> byFolder, int depth) {
        // listFiles returns null for unreadable or non-directory paths, which quietly ends that
        // branch.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            // Directories are entered while depth is above zero and only if their name does not
            // start with a dot; at depth 0, subdirectories are skipped.
            if (f.isDirectory() && depth > 0 && !name.startsWith(".")) {
                scan(f, byFolder, depth - 1);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                // Pictures are grouped under the absolute path of the directory being listed.
                List<PictureBean> list = byFolder.get(dir.getAbsolutePath());
                if (list == null) {
                    list = new ArrayList<>();
                    byFolder.put(dir.getAbsolutePath(), list);
                }
                list.add(new PictureBean(f.getAbsolutePath()));
            }
        }
    }
}
