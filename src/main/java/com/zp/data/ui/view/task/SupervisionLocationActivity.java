/*
 * Shows supervision tasks for one task id on a Baidu map, with a resizable bottom list of task
 * records and a popup that explains the task. init reads the id, permission string and title from
 * the Intent, sets up the map's location layer and the orientation sensor, and creates the list
 * and adapter. getData asks the presenter for a page of tasks; showSuccess merges that page into
 * the shared list, updates the finished/total text and puts a marker on the map for each record
 * with a comma-separated coordinate. The sensor callback and MyLocationListener both rebuild
 * MyLocationData from the shared position fields, so each update joins the latest heading with the
 * latest fix. The explain button opens a full-screen popup whose content comes from a separate
 * request keyed by the same id.
 */
package com.zp.data.ui.view.task;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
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

/**
 * Acts as the presenter's view and as the orientation-sensor listener; init has to run before the
 * sensor, list and click callbacks, because it creates mBaiduMap, list and adapter and registers
 * the sensor.
 */
public class SupervisionLocationActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView, SensorEventListener {
    @BindView(R.id.id_supervision_location_root)
    CoordinatorLayout rootLayout;//主根布局

    @BindView(R.id.id_supervision_location_title)
    public TextView mTitleTxt;// 标题

    @BindView(R.id.id_supervision_location_bottom)
    public LinearLayout bottomLayout;// 底部总布局
    @BindView(R.id.id_supervision_location_progress)
    public TextView progressTxt;

    @BindView(R.id.id_supervision_location_bmapView)
    public MapView mMapView;

    @BindView(R.id.id_supervision_location_pull_img)
    public ImageView pullImg;
    @BindView(R.id.id_supervision_location_recy)
    public RecyclerView mRecy;
    /**
     * adapter is backed by list, which is changed in place so that notifyDataSetChanged shows the
     * new rows; initEvent reads the clicked row from list by its position.
     */
    private MyTaskAdapter adapter;
    private List<MyTaskBean> list;
    // 定位
    private BaiduMap mBaiduMap;
    /**
     * Heading from the previous sensor event, compared with each new reading to skip changes of
     * one degree or less.
     */
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    /**
     * mCurrentLat, mCurrentLon and mCurrentAccracy hold the last fix from MyLocationListener so
     * that sensor updates can resend it with a new heading; they stay 0.0 until a fix arrives.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    private boolean isFirstLoc = true; // 是否首次定位
    private MyLocationData myLocationData;
    private SensorManager mSensorManager;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * One icon shared by every marker that addGroundOverlay adds.
     */
    private BitmapDescriptor mBitmap = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_location_mark);
    private boolean isLocationLayerEnable = true;//是否显示定位图层

    private boolean isPermissionRequested;
    /**
     * True while the bottom panel is expanded; the pull layout click flips it.
     */
    boolean isShow = false;
    String title;
    /**
     * Stays -1 when the Intent has no "id" extra; the same id goes to both the task-list request
     * and the explain request.
     */
    private int id = -1;
    String permission = "";
    /**
     * While this equals MyConfig.START_SIZE, showSuccess replaces the list instead of appending to
     * it.
     */
    private int pageIndex = MyConfig.START_SIZE;
    /**
     * Puts id, permission and title under the same keys that init reads, in an Intent whose target
     * is LocationTaskActivity.
     */
    public static void open(Context context,int id,String permission,String title) {
        Intent i = new Intent(context, LocationTaskActivity.class);
        i.putExtra("id", id);
        i.putExtra("permission", permission);
        i.putExtra("title",title);
        context.startActivity(i);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_supervision_location;
    }

    @Override
    public void init() {
        // 第一次对地图初始化
        id=getIntent().getIntExtra("id",-1);
        permission=getIntent().getStringExtra("permission");
        title=getIntent().getStringExtra("title");
        mTitleTxt.setText(title);
        // The permission request goes out before the map is set up, and init continues without
        // waiting for the user's answer.
        requestPermission();
        mBaiduMap = mMapView.getMap(); /*设置定位图层配置信息，只有先允许定位图层后设置定位图层配置信息才会生效*/
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

        // Orientation events arrive at UI rate until onDestroy unregisters this listener.
        mSensorManager.registerListener(this, mSensorManager
                        .getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);

        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // The true flag turns on the direction arrow, so the heading from onSensorChanged appears
        // on the location icon; null keeps the SDK's default icon.
        mBaiduMap
                .setMyLocationConfiguration(new MyLocationConfiguration(
                        mCurrentMode, true, null));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.overlook(0);//不允许俯视
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                .newMapStatus(builder.build()));
        // The zoom controls are moved to pixel offset (20, 250) only after the map reports it has
        // loaded.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mMapView.setZoomControlsPosition(new Point(20, 250));
            }
        });
        list=new ArrayList<>();
        adapter=new MyTaskAdapter(list);
        mRecy.setLayoutManager(new LinearLayoutManager(this.mContext,LinearLayoutManager.VERTICAL,false));
        mRecy.setAdapter(adapter);
    }


    /**
     * Converts h from dp to pixels and writes it into bottomLayout's params; the cast needs
     * bottomLayout's parent to be a RelativeLayout.
     */
    private void setHeight(int h){
        RelativeLayout.LayoutParams cardLayoutParams=(RelativeLayout.LayoutParams)bottomLayout.getLayoutParams();
        cardLayoutParams.height=UIUtil.dip2px(mContext,h);
        bottomLayout.setLayoutParams(cardLayoutParams);
    }

    /**
     * latArr[0] is read as latitude and latArr[1] as longitude; the marker is added at zIndex 9,
     * and the map jumps to it at zoom 13 with no animation. Each call moves the camera again, so
     * after a loop the map is centred on the last marker. Markers pile up, because nothing here
     * removes them.
     */
    public void addGroundOverlay(double latArr[]) {
        LatLng latLng = new LatLng(latArr[0], latArr[1]);

//定义Marker坐标点并在地图上添加点标记
            OverlayOptions ooPoint = new MarkerOptions().position(latLng).icon(mBitmap).zIndex(9);
            mBaiduMap.addOverlay(ooPoint);

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().target(latLng).zoom(13).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // For the orientation sensor, DATA_X is the azimuth in degrees.
        double x = sensorEvent.values[SensorManager.DATA_X];
        // Rebuilds the location data only when the heading moves by more than one degree: with
        // lastX 10.0, a reading of 10.8 is skipped, and a following 11.9 (a difference of 1.1)
        // sets mCurrentDirection to 11.
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            myLocationData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    .direction(mCurrentDirection)
                    .latitude(mCurrentLat)
                    .longitude(mCurrentLon)
                    .build();
            mBaiduMap.setMyLocationData(myLocationData);
        }
        // lastX takes every reading, so a slow turn of under one degree per event never refreshes
        // the arrow.
        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void initEvent() {
        // Opens the task detail with the clicked row's task id and area id and the permission
        // string from the Intent.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MyTaskBean bean=list.get(i);
                SupervisionTaskDetailActivity.open(mContext,bean.getTaskId(),bean.getAreaId(),permission);
            }
        });
    }

    @OnClick({R.id.id_supervision_location_back, R.id.id_supervision_location_explain, R.id.id_supervision_location_pull_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_supervision_location_back:
                finish();
                break;
            case R.id.id_supervision_location_explain:
                showDialogWindow();
                break;
            case R.id.id_supervision_location_pull_layout:
                // Expanded, the panel is 517 dp with the down icon; collapsed, it is 182 dp with
                // the up icon.
                isShow = !isShow;
                if (isShow) {
                    pullImg.setImageResource(R.drawable.icon_location_down);
                    setHeight(517);
                } else {
                    pullImg.setImageResource(R.drawable.icon_location_up);
                    setHeight(182);
                }
                break;
        }
    }
    //显示dialog
    public void showDialogWindow() {
        PopupWindow pw = new PopupWindow(mContext);
        View contentView = View.inflate(mContext, R.layout.view_dialog_task_explain, null);
        TextView titleTxt=(TextView) contentView.findViewById(R.id.id_dialog_task_explain_title);
        TextView dateTxt=(TextView) contentView.findViewById(R.id.id_dialog_task_explain_date);
        TextView typeTxt=(TextView) contentView.findViewById(R.id.id_dialog_task_explain_type);

        TextView remarkTxt=(TextView) contentView.findViewById(R.id.id_dialog_task_explain_remark);
        TextView selfTxt=(TextView) contentView.findViewById(R.id.id_dialog_task_explain_self);
        TextView inspectTxt=(TextView) contentView.findViewById(R.id.id_dialog_task_explain_inspect);
        TextView totalTxt=(TextView) contentView.findViewById(R.id.id_dialog_task_explain_total);

        TextView inspectPersonTxt=(TextView) contentView.findViewById(R.id.id_dialog_task_explain_inspect_person);
        RecyclerView recy=(RecyclerView) contentView.findViewById(R.id.id_dialog_task_explain_recy);
        ImageView closeImg=(ImageView) contentView.findViewById(R.id.id_dialog_task_explain_close);

        // datas starts empty and is filled later by the network callback, which then notifies
        // adapter.
        List<SupervisionTaskBean.SupervisionTargetListEntity> datas=new ArrayList<>();
        datas.clear();
        SupervisionObjectAdapter adapter=new SupervisionObjectAdapter(datas);
        // The supervision targets are laid out in a grid of four columns.
        recy.setLayoutManager(new GridLayoutManager(mContext,4,LinearLayoutManager.VERTICAL,false));
        recy.setAdapter(adapter);
        pw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // With outside touch, focus and a background drawable all set, a tap outside the popup or
        // the back key closes it.
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw.setContentView(contentView);
        // The popup is shown straight away with empty fields; the request below fills them in when
        // it answers.
        pw.showAtLocation(rootLayout, Gravity.RIGHT, 0, 0);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pw.dismiss();
            }
        });
        // The callback writes into the views captured from contentView and adds rows to datas.
        Client.sendHttp(ClientBeanUtils.getSupervisionTaskExplain(id), new ClientListener() {

            @Override
            public void onSuccess(String msg) {
                JSONObject object = GsonUtils.getJSONObject(msg);
                JSONObject json = GsonUtils.getJSONObject(object, "data");
                titleTxt.setText(GsonUtils.getString(json,"taskName"));
                String date=GsonUtils.getString(json,"publishTime");
                // A missing date or the literal text "null" becomes an empty string, so the length
                // check below never sees null.
                if(date==null||"null".equals(date)){
                    date="";
                }
                String realDate=date;
                // Keeps only the first ten characters, so a 19-character date-time value shows
                // just its 10-character date part.
                if(date.length()>10){
                    realDate=date.substring(0,10);
                }
                dateTxt.setText(realDate);
                typeTxt.setText(GsonUtils.getString(json,"taskType"));

                remarkTxt.setText(GsonUtils.getString(json,"remark"));
                // The start and end of each period are joined with "至".
                selfTxt.setText(GsonUtils.getString(json,"evaluationStart")+"至"+GsonUtils.getString(json,"evaluationEnd"));
                inspectTxt.setText(GsonUtils.getString(json,"supervisionStart")+"至"+GsonUtils.getString(json,"supervisionEnd"));
                totalTxt.setText("自评分占比"+GsonUtils.getInt(json,"selfMarkRatio")+"%");
                JSONArray jarr=GsonUtils.getJSONArray(json,"supervisionTargetList");
                // The header count is the array length, which matches the number of rows added
                // below.
                inspectPersonTxt.setText("督查对象 （"+jarr.length()+"）");

                SupervisionTaskBean taskBean=new SupervisionTaskBean();
                for(int i=0;i<jarr.length();i++){
                    // SupervisionTargetListEntity is an inner class, so it needs an outer
                    // SupervisionTaskBean instance; taskBean is used only for that.
                    SupervisionTaskBean.SupervisionTargetListEntity bean=taskBean.new SupervisionTargetListEntity();
                    JSONObject targetJson=GsonUtils.getJSONObject(jarr,i);
                    bean.setAreaName(GsonUtils.getString(targetJson,"areaName"));
                    datas.add(bean);
                }
                adapter.notifyDataSetChanged();

            }

            // On failure the popup keeps its empty fields.
            @Override
            public void onFailure(String errMsg) {
            }

        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    protected void getData() {
        // Asks for the page pageIndex of tasks for this permission and id; the presenter reports
        // back through showSuccess or showErr.
        mPresent.fectch(ClientBeanUtils.getSupervisionMyTask(permission,id,pageIndex));
    }

    /**
     * 请求权限
     */
    @TargetApi(23)
    private void requestPermission() {
        //所需要申请的权限数组
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_WIFI_STATE,
            };
            // The flag allows at most one request per activity instance.
            if (!isPermissionRequested) {
                isPermissionRequested = true;
                ArrayList<String> permissionsList = new ArrayList<>();
                for (String s : permissions) {
                    // Only permissions not yet granted are asked for; if all are granted, no
                    // dialog is shown.
                    if (checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                        permissionsList.add(s);
                    }
                }
                if (!permissionsList.isEmpty()) {//未授予的权限为空，表示都授予了
                    // Request code 0 marks this batch.
                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 0);
                }
            }
        }
    }

    @Override
    public void showSuccess(ClientSuccessResult clientSuccessResult) throws Exception {
        KLog.d(new Gson().toJson(clientSuccessResult.result));
        JSONObject obj = GsonUtils.getJSONObject(clientSuccessResult.result);
        List<MyTaskBean> myTasks;
        // "records" is read as a JSON string and then parsed into MyTaskBean objects.
        String str = GsonUtils.getString(obj, "records");
        myTasks = GsonUtils.getList(str, MyTaskBean.class);
        // The first page replaces the old rows, and later pages are appended.
        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
        }
        if (myTasks != null && myTasks.size() > 0) {
            list.addAll(myTasks);
        }
        adapter.notifyDataSetChanged();
        // finished comes from the nested "ext" object, while total is read from the top level.
        JSONObject jsonTotal= GsonUtils.getJSONObject(obj, "ext");
        int finished=GsonUtils.getInt(jsonTotal,"finished");
        int total=GsonUtils.getInt(obj,"total");
        progressTxt.setText(finished+"/"+total);
        // Walks the whole merged list, so rows from earlier pages get their markers added again.
        for(MyTaskBean bean:list){
            String coordinate=bean.getCoordinate();
            // Rows with no comma are skipped; for "30.5,114.3" the part before the first comma,
            // 30.5, is the latitude and the rest, 114.3, is the longitude.
            if(coordinate.contains(",")) {
                double lat=Double.parseDouble(coordinate.substring(0,coordinate.indexOf(",")));
                double lng=Double.parseDouble(coordinate.substring(coordinate.indexOf(",")+1));
                // bd09_To_Gcj02 takes longitude first, and addGroundOverlay reads the returned
                // array as latitude then longitude.
                double[] own = GPSUtil.bd09_To_Gcj02(lng,lat);
                addGroundOverlay(own);
            }
        }
    }

    @Override
    public void showErr(ClientErrorResult clientErrorResult) throws Exception {
        // Errors are shown as a toast of the result text.
        T.showToast(clientErrorResult.result);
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
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the map together with the activity, matching onResume.
        mMapView.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before the map is destroyed, so onSensorChanged no longer pushes
        // data to it.
        mSensorManager.unregisterListener(this);
        mBaiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
        }

    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // Saves the fix so that later sensor events can resend it with a new heading.
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            myLocationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(mCurrentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(myLocationData);
            // Only the first fix moves the camera, animating to zoom 18 on it; later fixes update
            // just the location icon.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    }
}
