/*
 * Screen for writing a reply to a mail-box letter. The caller passes the letter id through open;
 * the user types up to 200 characters, marks the reply public or not with a checkbox, and attaches
 * pictures. When the soft keyboard appears, a layout listener shows a popup just above it offering
 * gallery or camera. Chosen images come back through onActivityResult and are uploaded one by one;
 * each finished upload is appended to files and to the adapter's image list. Submit sends id,
 * text, public flag and files with request code 2, and showSuccess closes the screen when that
 * code succeeds.
 */
package com.zp.data.ui.view;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.BussinessDisabilityReq;
import com.zp.data.bean.PictureBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientFileListener;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PhotoItemNewAdapter;
import com.zp.data.ui.adapter.UploadFileBean;
import com.zp.data.ui.view.picture.SelectPictureActivity;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 写回复
 */
public class MailBoxReplyActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_recy)
    RecyclerView recyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_switch)
    CheckBox cbSwitch;

    @BindView(R.id.rl_root)
    LinearLayout rl_root;

    /**
     * Request codes for the camera and gallery activities started from the popup; onActivityResult
     * tells the two results apart by these values.
     */
    private final int REQUEST_CAMERA = 16;
    private static final int SELECT_IMAGE_REQUEST = 17;
    /**
     * Holds a single group whose image list backs the photo adapter; only index 0 is ever read.
     */
    List<BussinessDisabilityReq.FilesBean> fileList;
    PhotoItemNewAdapter adapterPhoto;
    private File file;
    private ArrayList<PictureBean> mSelectImages = new ArrayList<>();//已选照片

    /**
     * Upload records sent on submit. They stay index-aligned with the adapter's image list because
     * both get one entry per finished upload and lose the same position on delete.
     */
    private List<UploadFileBean.DataBean> files = new ArrayList<>();
    /**
     * Stays -1 when the launching intent carried no id; it is forwarded unchanged to the reply
     * request.
     */
    private int id = -1;

    /**
     * Starts this screen for the given letter; init reads the value back under the same "id" key.
     */
    public static void open(Context context, int id) {
        Intent intent = new Intent(context, MailBoxReplyActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_mail_box_reply;
    }

    @Override
    public void init() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("\u6dfb\u52a0\u56de\u590d\u5185\u5bb9");
        id = getIntent().getIntExtra("id", -1);
        // The decor view is laid out again whenever the keyboard changes the visible area, so this
        // listener is how the picture popup follows the keyboard.
        this.getWindow().getDecorView().getViewTreeObserver().
                addOnGlobalLayoutListener(new KeyboardOnGlobalChangeListener());

        fileList = new ArrayList<>();
        fileList.clear();
        fileList.add(new BussinessDisabilityReq.FilesBean(
                1, "\u4e0a\u4f20\u56fe\u7247", new ArrayList<String>()));

        // The adapter is given the group's image list; uploads and deletions edit that list and
        // then call notifyDataSetChanged so the strip redraws.
        adapterPhoto = new PhotoItemNewAdapter(fileList.get(0).getImgs(), mContext);
        adapterPhoto.setListener(new PhotoItemNewAdapter.OnPhotoChangeListener() {
            @Override
            public void del(int pos) {
                // Removes the same position from both lists so a deleted thumbnail also drops its
                // upload record; this relies on both lists having been filled in the same order.
                fileList.get(0).getImgs().remove(pos);
                files.remove(pos);
                adapterPhoto.notifyDataSetChanged();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapterPhoto);
    }

    @Override
    public void initEvent() {
        cbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label mirrors the checkbox; the same checked state becomes the pub flag "1"
                // or "0" at submit.
                if (isChecked) {
                    tvStatus.setText("\u516c\u5f00");
                } else {
                    tvStatus.setText("\u4e0d\u516c\u5f00");
                }
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the text at 200 characters: pasting 250 characters leaves the first 200.
                // setText fires this watcher again, but the new length is exactly 200, so the
                // branch does not repeat.
                if (s.toString().length() > 200) {
                    etContent.setText(s.toString().substring(0, 200));
                }
            }
        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result));
        // A result whose body is the literal string "null" is ignored, so no toast is shown and
        // the screen stays open.
        if ("null".equals(result.result)) {
            return;
        }
        // Code 2 is the one the submit button uses, so a successful reply shows a toast and closes
        // this screen.
        switch (result.requestCode) {
            case 2:
                T.showToast("\u64cd\u4f5c\u6210\u529f");
                finish();
                break;
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Shows the server's error text as it arrives; the screen stays open so the user can
        // submit again.
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // files is turned into a JSON array for the request; with no pictures attached the
                // list is empty.
                JSONArray jsonArray = GsonUtils.getJSONArray(new Gson().toJson(files));
                String content = etContent.getText().toString().trim();
                // Content is trimmed first, so text made only of spaces is rejected the same as an
                // empty box.
                if (TextUtils.isEmpty(content)) {
                    T.showToast("\u8bf7\u8f93\u5165\u5185\u5bb9!");
                    return;
                }
                String pub = cbSwitch.isChecked() ? "1" : "0";
                // Request code 2 ties this call to the success branch in showSuccess.
                mPresent.fectch(2, ClientBeanUtils.replyLetter(id, content, pub, jsonArray));
                break;
        }
    }

    /**
     * Keyboard state from the previous layout pass; lets the listener close the popup only on the
     * shown-to-hidden change.
     */
    private boolean mIsSoftKeyBoardShowing = false;

    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            //获取当前界面可视部分
            Rect r = new Rect();
            MailBoxReplyActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = getScreenHeight();
            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            int heightDifference = screenHeight - r.bottom;

            // The old state is captured before the branch overwrites it, so the else branch can
            // tell whether the keyboard has just closed.
            boolean isKeyboardShowing = mIsSoftKeyBoardShowing;
            // One fifth of the screen height is the threshold: 820 exceeds 1920 / 5 = 384, so the
            // keyboard counts as shown, while smaller gaps are treated as no keyboard.
            if (Math.abs(heightDifference) > screenHeight / 5) { // 如果高度查过某个值就判定弹出
                // Every layout pass while the keyboard is shown calls the show method, which moves
                // an existing popup instead of creating another. x is half the screen width and y
                // the keyboard height, so the popup sits just above the keyboard.
                mIsSoftKeyBoardShowing = true;

                //在此处显示PopupWindow
                showKeyboardTopPopupWindow((getScreenWidth() / 2), heightDifference);
            } else {
                // When the keyboard was already hidden on the previous pass, nothing is closed;
                // repeated layouts without a keyboard do no work.
                if (isKeyboardShowing) {
                    closePopupWindow();
                }

                mIsSoftKeyBoardShowing = false;
            }
        }

        /**
         * 获取屏幕的高度（不包含下方虚拟按键）
         */
        private int getScreenHeight() {
            WindowManager wm = (WindowManager) MailBoxReplyActivity.this.getSystemService(MailBoxReplyActivity.WINDOW_SERVICE);
            return wm.getDefaultDisplay().getHeight();
        }

        /**
         * 获取屏幕的宽度
         */
        private int getScreenWidth() {
            WindowManager wm = (WindowManager) MailBoxReplyActivity.this.getSystemService(MailBoxReplyActivity.WINDOW_SERVICE);
            return wm.getDefaultDisplay().getWidth();
        }
    }

    /**
     * Null when no popup exists; closePopupWindow resets it so the next keyboard appearance builds
     * a new one.
     */
    private PopupWindow mSoftKeyboardTopPopupWindow = null;

    /**
     * 显示键盘弹出式PopupWindow
     */
    private void showKeyboardTopPopupWindow(int x, int y) {
        // While the popup is up, only its position follows the keyboard, which avoids inflating a
        // second popup on every layout pass.
        if (null != mSoftKeyboardTopPopupWindow && mSoftKeyboardTopPopupWindow.isShowing()) {
            updateKeyboardTopPopupWindow(x, y);

            return;
        }

        View contentView = this.getLayoutInflater().inflate(R.layout.layout_picture, null);

        LinearLayout photoLayout = (LinearLayout) contentView.findViewById(R.id.picture_photo_layout);
        LinearLayout cameraLayout = (LinearLayout) contentView.findViewById(R.id.picture_camera_layout);
        // Gallery option: hands over mSelectImages as the preselected list and expects the picks
        // back under EXTRA_RESULT with SELECT_IMAGE_REQUEST.
        photoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectPictureActivity.class);
                //将已选择的图片传入
                intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
            }
        });
        // Camera option: the result is expected to carry the photo's path in the "path" extra.
        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CameraActivity.class);
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        });

        // The final true asks for a focusable window, but setFocusable(false) below overrides it,
        // so focus stays with the EditText.
        mSoftKeyboardTopPopupWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                true);

        mSoftKeyboardTopPopupWindow.setTouchable(true);
        mSoftKeyboardTopPopupWindow.setOutsideTouchable(false);
        mSoftKeyboardTopPopupWindow.setFocusable(false);
        // INPUT_METHOD_NEEDED lets the popup be placed together with the input method rather than
        // ignore it.
        mSoftKeyboardTopPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // 设置布局在输入法的上面显示
        mSoftKeyboardTopPopupWindow.showAtLocation(rl_root, Gravity.BOTTOM, x, y);
    }

    /**
     * 更新键盘弹出式PopupWindow
     */
    private void updateKeyboardTopPopupWindow(int x, int y) {
        // Keeps the current size and only moves the popup, so a change in keyboard height while
        // typing is followed.
        if (null != mSoftKeyboardTopPopupWindow && mSoftKeyboardTopPopupWindow.isShowing()) {
            // 设置在输入法的上面显示
            mSoftKeyboardTopPopupWindow.update(x, y, mSoftKeyboardTopPopupWindow.getWidth(), mSoftKeyboardTopPopupWindow.getHeight());
        }
    }

    /**
     * 关闭键盘弹出式PopupWindow
     */
    private void closePopupWindow() {
        // Clearing the field after dismiss means the next show inflates a fresh layout with fresh
        // listeners.
        if (null != mSoftKeyboardTopPopupWindow && mSoftKeyboardTopPopupWindow.isShowing()) {
            mSoftKeyboardTopPopupWindow.dismiss();
            mSoftKeyboardTopPopupWindow = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the popup is not left attached to the window of a
        // destroyed activity.
        closePopupWindow();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing Intent ends handling with a toast whatever the result code, so closing either
        // picker without returning data also shows it.
        if (data == null) {
            T.showToast("\u6ca1\u6709\u83b7\u53d6\u5230\u76f8\u5173\u6587\u4ef6");
            return;
        }
        // Only RESULT_OK results are processed; other result codes that carry data are dropped
        // without a message.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_IMAGE_REQUEST && data != null) {
                //返回已选择的图片数据
                List<PictureBean> imageList = data.getParcelableArrayListExtra("EXTRA_RESULT");
                // Each picked picture is uploaded separately, so thumbnails appear in the order
                // their FINISH callbacks arrive, not necessarily the order picked.
                for (PictureBean image : imageList) {
                    File file1 = new File(image.getPath());
                    Client.upLoadFile(ClientBeanUtils.getUploadClient(), file1, new ClientFileListener() {
                        @Override
                        public void listener(int type, float progress, String json) {
                            // Only FINISH is handled, and json is then parsed as an UploadFileBean.
                            // Other codes are ignored.
                            if (type == ClientFileListener.FINISH) {
                                UploadFileBean uploadFileBean = new Gson().fromJson(json, UploadFileBean.class);
                                // files and the image list gain their entries together, keeping
                                // the two index-aligned for the delete callback.
                                files.add(uploadFileBean.getData());
                                fileList.get(0).getImgs().add(uploadFileBean.getData().getFileUrl());
                                adapterPhoto.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
            if (requestCode == REQUEST_CAMERA) {
                // The camera path is kept in the file field and uploaded exactly as a gallery
                // picture is.
                String path = data.getStringExtra("path");
                file = new File(path);
                Client.upLoadFile(ClientBeanUtils.getUploadClient(), file, new ClientFileListener() {
                    @Override
                    public void listener(int type, float progress, String json) {
                        if (type == ClientFileListener.FINISH) {
                            UploadFileBean uploadFileBean = new Gson().fromJson(json, UploadFileBean.class);
                            files.add(uploadFileBean.getData());
                            fileList.get(0).getImgs().add(uploadFileBean.getData().getFileUrl());
                            adapterPhoto.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }
}
