/*
 * Shows the details of one payment entry and lets the user pay through a code image opened in
 * another app, or mark the entry as paid. The entry arrives as a serializable extra read in init.
 * getData requests the payment details with CODE_GET, and showSuccess fills the views. A CODE_PUT
 * request marks the entry; when it succeeds, the screen opens the result screen and finishes.
 * Tapping pay stores the code image in the camera folder and opens another app. The
 * showChangeDialog flag then makes the next onResume ask the user to confirm.
 */
package com.zp.data.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zp.data.R;
import com.zp.data.bean.PartyMoneyBean;
import com.zp.data.bean.PartyPayWaitBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientFileListener;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.Base64Utils;
import com.zp.data.utils.FileUtils;
import com.zp.data.utils.ImgUtils;
import com.zp.data.utils.L;
import com.zp.data.utils.T;
import com.zp.data.utils.WindowHeightWidth;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PartyMoneyPayAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_party_title)
    Title mTitle;
    @BindView(R.id.id_party_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_party_money_no)
    TextView mTeNo;
    @BindView(R.id.id_party_money_name)
    TextView mTeName;
    @BindView(R.id.id_party_money_address)
    TextView mTeAddress;
    @BindView(R.id.id_party_money_type)
    TextView mTeType;
    @BindView(R.id.id_party_money_time)
    TextView mTeTime;
    @BindView(R.id.id_party_money_money)
    TextView mTeMoney;
    @BindView(R.id.id_party_money_ewm)
    ImageView mImgEwm;
    /**
     * The entry passed in by open; its id keys both the CODE_GET and CODE_PUT requests.
     */
    private PartyMoneyBean.PartyPayYearListBean mPartyMoneyBean;
    /**
     * Server-side details; null until CODE_GET succeeds, and setData does nothing while it is
     * null.
     */
    private PartyPayWaitBean mPartyPayWaitBean;
    /**
     * These codes tell the two fetches apart in showSuccess. Any result whose code is not CODE_GET
     * is handled as the put result.
     */
    private final int CODE_GET = 0;
    private final int CODE_PUT = 1;

    public static void open(Context context, PartyMoneyBean.PartyPayYearListBean bean) {
        Intent intent = new Intent(context, PartyMoneyPayAct.class);
        // The extra is keyed by the class name; init reads it back with the same key.
        intent.putExtra(PartyMoneyBean.PartyPayYearListBean.class.getName(), bean);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.color_patry_theme);
        mRefresh.setPullNoneView();
        mPartyMoneyBean = (PartyMoneyBean.PartyPayYearListBean) getIntent().getSerializableExtra(PartyMoneyBean.PartyPayYearListBean.class.getName());
    }

    private void setData() {
        if (mPartyPayWaitBean == null) return;
        mTeNo.setText(mPartyPayWaitBean.getIdCard());
        mTeName.setText(mPartyPayWaitBean.getPayer());
        mTeAddress.setText(mPartyPayWaitBean.getPartyBranchString());
        mTeType.setText(mPartyPayWaitBean.getPayObjectString());
        mTeTime.setText(mPartyPayWaitBean.getPayQuarterString());
        mTeMoney.setText(mPartyPayWaitBean.getPayAmount());
        // With no image url there is nothing to pay through, so both buttons are hidden. Otherwise
        // the image is loaded into the code view.
        if (TextUtils.isEmpty(mPartyPayWaitBean.getUrl())) {
            Button pay = findViewById(R.id.id_party_money_pay);
            Button payed = findViewById(R.id.id_party_money_payed);
            pay.setVisibility(View.GONE);
            payed.setVisibility(View.GONE);
        } else {
            ImgUtils.load(mContext, mImgEwm, mPartyPayWaitBean.getUrl());
        }
    }

    /**
     * Set when pay is tapped and consumed on the next onResume, which follows the user's return
     * from the other app.
     */
    private boolean showChangeDialog = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (showChangeDialog) {
            // Reset before showing the dialog, so it appears once per tap.
            showChangeDialog = false;
            new AlertDialog.Builder(mContext)
                    .setTitle("\u4ea4\u7eb3\u786e\u8ba4")
                    .setMessage("\u662f\u5426\u4ea4\u7eb3\u6210\u529f\uff1f")
                    .setNegativeButton("\u8fd4\u56de", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setPositiveButton("\u6211\u5df2\u4ea4\u7eb3", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The positive button sends the same CODE_PUT request as the paid
                            // button; the negative one only dismisses.
                            mPresent.fectch(CODE_PUT, ClientBeanUtils.getPartyPayChange(mPartyMoneyBean.getId()));
                        }
                    })
                    .create()
                    .show();
        }
    }


    @Override
    public void initEvent() {

    }

    @OnClick({R.id.id_party_money_pay, R.id.id_party_money_payed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_party_money_pay:
                showChangeDialog = true;
                String url = mPartyPayWaitBean.getUrl();
                // The file name is the hash of the url plus .jpg, so the same url always maps to
                // the same file. A second tap then finds it and skips the download.
                String filename = Base64Utils.MD5(url);
                filename = filename + ".jpg";
                final File file = new File(FileUtils.getCameraFile(), filename);
                // An existing file is reused and the app opened straight away, without another
                // media scan broadcast.
                if (file.exists()) {
                    openWx();
                    return;
                }

                // A final copy is needed to use the name inside the anonymous listener.
                final String finalFilename = filename;
                Client.donwloadFile(url, FileUtils.getCameraFile(), filename, new ClientFileListener() {
                    @Override
                    public void listener(int code, float progress, String msg) {
                        // 5: download finished, 4: download failed
                        if (code == 5) {
                            // The media scanner broadcast makes the saved image visible in the
                            // gallery before the other app is opened.
                            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(FileUtils.getCameraFile(), finalFilename))));
                            openWx();
                        } else if (code == 4) {
                            // If the download fails, a screenshot of the current window, which
                            // shows the code image, is saved under a timestamp name. If that save
                            // also fails, a toast asks the user to take the screenshot themselves.
                            final Bitmap bmp = screenShot(mContext);
                            final File file = new File(FileUtils.getCameraFile(), System.currentTimeMillis() + ".jpg");
                            if (save(bmp, file, Bitmap.CompressFormat.JPEG)) {
                                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                                openWx();
                            } else {
                                T.showToast("\u8bf7\u622a\u56fe\u4fdd\u5b58\u5e76\u6253\u5f00\u5fae\u4fe1");
                            }
                        }
                    }
                });

                break;
            case R.id.id_party_money_payed:
                // The paid button sends CODE_PUT directly, with no confirmation dialog.
                mPresent.fectch(CODE_PUT, ClientBeanUtils.getPartyPayChange(mPartyMoneyBean.getId()));
                break;
        }
    }

    /**
     * Launches the named package with an extra on its launch intent. If that throws, it retries
     * with a plain MAIN/LAUNCHER intent with NEW_TASK, aimed at the same component.
     */
    private void openWx() {
        try {
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            startActivity(intent);
        } catch (Exception e) {
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            Intent LaunchIntent = new Intent(Intent.ACTION_MAIN);
            LaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LaunchIntent.setComponent(intent.getComponent());
            startActivity(LaunchIntent);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_party_money_pay;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Requests the payment details for the entry read in init; the result arrives in
        // showSuccess under CODE_GET.
        mPresent.fectch(CODE_GET, ClientBeanUtils.getPartyPayMoneyPay(mPartyMoneyBean.getId()));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        L.e(result.toString());
        if (result.requestCode == CODE_GET) {
            // The stored details are needed later by the pay button, which reads the url from
            // them.
            mPartyPayWaitBean = result.getObj(PartyPayWaitBean.class);
            setData();
        } else {
            // After a successful put, the result screen is opened with the same entry, and finish
            // keeps Back from returning here.
            PartyMoneyPayResultAct.open(mContext, mPartyMoneyBean);
            finish();
        }
    }


    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Any error hides both buttons, whether it came from the details request or the put, so a
        // failed load cannot lead to paying.
        Button pay = findViewById(R.id.id_party_money_pay);
        Button payed = findViewById(R.id.id_party_money_payed);
        pay.setVisibility(View.GONE);
        payed.setVisibility(View.GONE);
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

    //获取截屏
    public Bitmap screenShot(Activity activity) {
        // Copies the decor view's drawing cache into a new bitmap, cropped to the width and height
        // from WindowHeightWidth. The cache is destroyed once the copy exists.
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, 0,
                WindowHeightWidth.getWidth(mContext), WindowHeightWidth.getHeight(mContext));
        view.destroyDrawingCache();
        return bmp;

    }

    /**
     * 保存
     * destFile 保存到的目标文件
     */
    public static boolean save(Bitmap src, File destFile, Bitmap.CompressFormat format) {
        // Compresses at quality 100 and returns false if compression fails or an IOException is
        // thrown. try-with-resources closes the stream in both cases.
        boolean result = false;
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(destFile))) {
            result = src.compress(format, 100, out);
            // src is recycled after writing, so the caller must not draw it again.
            if (!src.isRecycled()) {
                src.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
