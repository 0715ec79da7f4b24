/*
 * Shows the user's supervision tasks on a Baidu map and lists them in a bottom sheet whose height
 * follows its expanded or collapsed state. Each row that has a coordinate gets a marker. init
 * reads the id, permission and title extras, asks for missing runtime permissions, prepares the
 * map and list, and wires the sheet callback. getData fetches a page through the presenter using
 * permission, id and pageIndex. showSuccess refills the shared list, updates the finished/total
 * counter and places markers, and tapping a row opens its detail screen. The explain button
 * collapses the sheet and opens a full-screen popup that loads the task description by id on its
 * own.
 */
package com.zp.data.ui.view.task;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.MyTaskBean;
import com.zp.data.bean.SupervisionTaskBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.MyTaskAdapter;
import com.zp.data.ui.adapter.SupervisionObjectAdapter;
import com.zp.data.utils.GPSUtil;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationTaskActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_supervision_location_root)
    CoordinatorLayout rootLayout;

    @BindView(R.id.id_supervision_location_title)
    public TextView mTitleTxt;

    @BindView(R.id.id_supervision_location_root_bottom)
    public LinearLayout rootBottomLayout;

    @BindView(R.id.id_supervision_location_bottom)
    public LinearLayout bottomLayout;

    @BindView(R.id.id_supervision_location_progress)
    public TextView progressTxt;

    //mapView
    @BindView(R.id.id_supervision_location_bmapView)
    public MapView mMapView;

    @BindView(R.id.id_supervision_location_pull_img)
    public ImageView pullImg;

    //任务查看
    @BindView(R.id.id_supervision_location_recy)
    public RecyclerView mRecy;

    /**
     * The adapter is built on this same list instance. Changing list and then calling
     * notifyDataSetChanged redraws the rows, and click positions index straight into list.
     */
    private MyTaskAdapter adapter;

    private List<MyTaskBean> list;

    private BaiduMap mBaiduMap;
    /**
     * One icon descriptor, built when the activity is constructed, is reused for every marker.
     */
    private BitmapDescriptor mBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_location_mark);

    private BottomSheetBehavior<View> behavior;
    private BottomSheetBehavior.BottomSheetCallback callback;
    private View bottomSheet;
    boolean isShow = false;

    /**
     * -1 is also the fallback when the "id" extra is missing, and that value is sent unchanged in
     * both the task-list request and the popup request.
     */
    private int id = -1;
    String title;

    /**
     * Puts id, permission and title under the same keys that init reads back.
     */
    public static void open(Context context, int id, String permission, String title) {
        Intent intent = new Intent(context, SupervisionLocationActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("permission", permission);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 添加区划覆盖物
     * @param latLon
     */
    public void addGroundOverlay(double latLon[]) {
        // Only latLon[0] and latLon[1] are read, as latitude then longitude; a shorter array
        // throws. Each call adds one marker and recentres at zoom 13, so with several rows the
        // view ends on the last one.
        LatLng point = new LatLng(latLon[0],latLon[1]);
        // 位置
        MarkerOptions markerOption = new MarkerOptions().position(point).icon(mBitmap).zIndex(9);
        mBaiduMap.addOverlay(markerOption);

        MapStatus mapStatus = new MapStatus.Builder().target(point).zoom(13).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    @Override
    public void init() {
        // Extras are read first because id and permission feed getData and the popup request, and
        // title fills the header. A missing "permission" extra replaces the "" default with null.
        id =getIntent().getIntExtra("id",-1);
        permission = getIntent().getStringExtra("permission");
        title = getIntent().getStringExtra("title");
        mTitleTxt.setText(title);

        // Does anything only on API 23 and above, and only once per instance; see
        // requestPermission.
        requestPermission();

        mBaiduMap = mMapView.getMap();
        //设置地图变铺顶部平
        MapStatus.Builder builder = new MapStatus.Builder();
        // An overlook of 0 keeps the map flat, with no tilt.
        builder.overlook(0);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                .build()));

        // The zoom controls are moved only once the map reports that it has loaded.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                //修改百度地图缩放按钮位置
                mMapView.setZoomControlsPosition(new Point(20, 250));
            }
        });

        list = new ArrayList<>();
        adapter = new MyTaskAdapter(list);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);

        bottomSheet = findViewById(R.id.bottom_sheet);
        behavior = BottomSheetBehavior.from(bottomSheet);
        // Only EXPANDED and COLLAPSED change anything. Dragging, settling and hidden leave the
        // height, the visibility and the arrow icon as they were.
        callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {

                switch (i) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // Expanded: the bottom area grows to 517dp, the extra content is shown and
                        // the arrow points down.
                        setHeight(517);
                        rootBottomLayout.setVisibility(View.VISIBLE);
                        pullImg.setImageResource(R.drawable.icon_location_down);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        // Collapsed: the bottom area shrinks to 182dp, the extra content is
                        // removed from layout and the arrow points up.
                        setHeight(182);
                        rootBottomLayout.setVisibility(View.GONE);
                        pullImg.setImageResource(R.drawable.icon_location_up);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        };
        behavior.setBottomSheetCallback(callback);
    }

    /**
     * Converts dp to pixels before assigning. For example, 182dp on a density-2 screen becomes
     * about 364px. The cast requires bottomLayout's parent to be a LinearLayout.
     */
    private void setHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
        params.height = UIUtil.dip2px(mContext,height);
        bottomLayout.setLayoutParams(params);
    }


    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapte, View view, int i) {
                // i is the adapter position, and it matches list because the adapter holds this
                // same list.
                MyTaskBean entity = list.get(i);
                // Passes the row's task id and area id together with this screen's permission.
                SupervisionTaskDetailActivity.open(mContext,entity.getTaskId(),entity.getAreaId(),permission);
            }
        });
    }

    @OnClick({R.id.id_supervision_location_back, R.id.id_supervision_location_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_supervision_location_back:
                finish();
                break;
            case R.id.id_supervision_location_explain:
                // Collapses the sheet first, so the popup opens with the sheet in its small state.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                showDialogWindow();
                break;
        }
    }

    public void showDialogWindow(){
        // Each tap builds a new popup with its own views, list, adapter and request.
        final PopupWindow popupWindow = new PopupWindow(mContext);
        View layout = View.inflate(mContext,R.layout.view_dialog_task_explain,null);

        final TextView titleTxt = (TextView) layout.findViewById(R.id.id_dialog_task_explain_title);
        final TextView dateTxt = (TextView) layout.findViewById(R.id.id_dialog_task_explain_date);
        final TextView typeTxt = (TextView) layout.findViewById(R.id.id_dialog_task_explain_type);
        final TextView remarkTxt = (TextView) layout.findViewById(R.id.id_dialog_task_explain_remark);

        final TextView selfTxt = (TextView) layout.findViewById(R.id.id_dialog_task_explain_self);
        final TextView inspectTxt = (TextView) layout.findViewById(R.id.id_dialog_task_explain_inspect);
        final TextView totalTxt = (TextView) layout.findViewById(R.id.id_dialog_task_explain_total);

        final TextView inspectPersonTxt = (TextView) layout.findViewById(R.id.id_dialog_task_explain_inspect_person);

        final RecyclerView recy = (RecyclerView) layout.findViewById(R.id.id_dialog_task_explain_recy);
        ImageView closeImg = (ImageView) layout.findViewById(R.id.id_dialog_task_explain_close);

        // The request callback captures entityList, which is also the grid adapter's data, and
        // appends rows to it when the response arrives.
        final List<SupervisionTaskBean.SupervisionTargetListEntity> entityList =new ArrayList<>();
        entityList.clear();
        final SupervisionObjectAdapter adapter = new SupervisionObjectAdapter(entityList);
        // Grid of four columns.
        recy.setLayoutManager(new GridLayoutManager(mContext,4, GridLayoutManager.VERTICAL,false));
        recy.setAdapter(adapter);

        // -1 is MATCH_PARENT, so the popup fills the screen in both directions.
        popupWindow.setHeight(-1);
        popupWindow.setWidth(-1);
        //设置点击外部消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // ColorDrawable(0) is fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setContentView(layout);

        // The popup is shown before the request is sent, so it appears at once and its fields fill
        // in when the response comes back.
        popupWindow.showAtLocation(rootLayout,Gravity.RIGHT,0,0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // The request is keyed by this screen's id. onFailure does nothing, so on failure the
        // popup keeps its unfilled fields.
        Client.sendHttp(ClientBeanUtils.getSupervisionTaskExplain(id), new ClientListener() {
            @Override
            public void onSuccess(String result) {
                // Every field below is read from the response's "data" object.
                JSONObject jsonObject = GsonUtils.getJSONObject(result);
                JSONObject object  = GsonUtils.getJSONObject(jsonObject,"data");
                titleTxt.setText(GsonUtils.getString(object,"taskName"));

                String dateStr  = GsonUtils.getString(object,"publishTime");
                // A missing publishTime and the literal text "null" both show as empty.
                if (dateStr==null||"null".equals(dateStr)){
                    dateStr = "";
                }
                // Keeps only the first 10 characters. A 19-character "yyyy-MM-dd HH:mm:ss" value
                // becomes "yyyy-MM-dd", and shorter values are left as they are.
                if (dateStr.length() > 10) {
                    dateStr = dateStr.substring(0, 10);
                }
                dateTxt.setText(dateStr);
                typeTxt.setText(GsonUtils.getString(object,"taskType"));
                remarkTxt.setText(GsonUtils.getString(object,"remark"));

                // Start and end are joined with 至. On the next line, a selfMarkRatio of 30 shows
                // as 自评分占比30%.
                selfTxt.setText(GsonUtils.getString(object,"evaluationStart")+"至"+GsonUtils.getString(object,"evaluationEnd"));
                inspectTxt.setText(GsonUtils.getString(object,"supervisionStart")+"至"+GsonUtils.getString(object,"supervisionEnd"));
                totalTxt.setText("自评分占比"+GsonUtils.getInt(object,"selfMarkRatio")+"%");

                JSONArray array = GsonUtils.getJSONArray(object,"supervisionTargetList");
                // The header shows the number of targets; with 3 entries it reads 督查对象 （3）.
                inspectPersonTxt.setText("督查对象 （"+array.length()+"）");

                SupervisionTaskBean bean  =new SupervisionTaskBean();

                for (int i = 0; i < array.length(); i++) {
                    // SupervisionTargetListEntity is an inner class, so each entity is created
                    // through a SupervisionTaskBean instance. Only areaName is set.
                    SupervisionTaskBean.SupervisionTargetListEntity entity = bean .new SupervisionTargetListEntity();
                    JSONObject object1 = GsonUtils.getJSONObject(array,i);
                    String name = GsonUtils.getString(object1,"areaName");
                    entity.setAreaName(name);
                    entityList.add(entity);
                }
                // The grid is refreshed once, after every target has been added.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Sends permission, id and pageIndex. The presenter is created with this activity as its
        // view.
        mPresent.fectch(ClientBeanUtils.getSupervisionMyTask(permission,id,pageIndex));
    }

    String permission ="";
    private void requestPermission() {
        // 兼容android6.0以上的定位权限请求
        if (Build.VERSION.SDK_INT >= 23 && !isPermissionRequested) {

            this.isPermissionRequested = true;
            ArrayList<String> permissions = new ArrayList<String>();

            // Each permission is added only if it is not yet granted, so the system dialog asks
            // only for the missing ones.
            if (checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
            }

            if (checkSelfPermission(Manifest.permission.INTERNET)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.INTERNET);
            }

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
            }

            // Nothing is requested when every permission is already granted. The request code is
            // 0.
            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 0);
            }
        }
    }

    private boolean isPermissionRequested;
    /**
     * pageIndex starts at MyConfig.START_SIZE. showSuccess compares it with START_SIZE to decide
     * whether to clear the list.
     */
    private int pageIndex = MyConfig.START_SIZE;
    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // Logs the whole result as JSON before parsing.
        KLog.d(new Gson().toJson(result.result));
        JSONObject jsonObject = GsonUtils.getJSONObject(result.result);
        // "records" is read as a string and then parsed into MyTaskBean objects.
        String str = GsonUtils.getString(jsonObject,"records");
        List<MyTaskBean> entityList = GsonUtils.getList(str,MyTaskBean.class);
        // While pageIndex equals START_SIZE, a response replaces the rows instead of appending to
        // them.
        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
        }
        // A null or empty page adds nothing, so the list keeps whatever it held after any
        // clearing.
        if (entityList!=null && entityList.size() > 0) {
            list.addAll(entityList);
        }
        adapter.notifyDataSetChanged();

        JSONObject object = GsonUtils.getJSONObject(jsonObject,"ext");
        // "finished" comes from the "ext" object and "total" from the top level. For example, 3
        // and 10 show as "3/10".
        int select = GsonUtils.getInt(object,"finished");
        int total = GsonUtils.getInt(jsonObject,"total");
        progressTxt.setText(select+"/"+total);

        // Walks the whole list, not just the new page. Rows whose coordinate has no comma get no
        // marker.
        for (MyTaskBean bean : list) {
            String coordinate = bean.getCoordinate();
            if (coordinate.contains(",")) {
                // Splits at the first comma. "30.5,114.3" gives lat 30.5 and lng 114.3, passed as
                // (114.3, 30.5). addGroundOverlay reads the returned array's [0] and [1]. A
                // non-numeric part throws NumberFormatException out of showSuccess.
                double lat = Double.parseDouble(coordinate.substring(0,coordinate.indexOf(",")));
                double lng = Double.parseDouble(coordinate.substring(coordinate.indexOf(",") + 1));
                addGroundOverlay(GPSUtil.bd09_To_Gcj02(lng,lat));
            }
        }

    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Shows the error text from the result as a toast.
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

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }
}
