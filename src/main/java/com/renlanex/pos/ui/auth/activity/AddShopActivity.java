/*
 * Collects shop registration details (name, address, industry and a province/city/district) and
 * submits them with the token passed in the launching intent. The region comes either from a
 * one-shot location fix, started once location permission is held, or from a cascading picker
 * built from bundled JSON assets. Both paths write the same province, city and district fields and
 * the district label. The isAutoLocation flag lets a manual pick or the first fix stop later fixes
 * from overwriting the choice. Submitting locks the create button until the request succeeds,
 * which closes the screen, or fails, which restores the button.
 */
package com.renlanex.pos.ui.auth.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.example.pickerviewlibrary.picker.TeaPickerView;
import com.example.pickerviewlibrary.picker.entity.PickerData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.auth.request.ShopAddRequest;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.databinding.ActivityAddShopBinding;
import com.renlanex.pos.device.LocationManager;
import com.renlanex.pos.utils.FileUtils;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AddShopActivity extends AppCompatActivity implements AMapLocationListener, EasyPermissions.PermissionCallbacks {
    private ActivityAddShopBinding binding;
    private Context context;
    private LocationManager locationManager;//定位管理类
    /**
     * Stays true until the user opens the picker or the first location fix arrives; a fix updates
     * the region only while it is true.
     */
    private boolean isAutoLocation = true;
    /**
     * Region values sent with the request, set by the location callback or the picker and never
     * parsed back from the label text.
     */
    private String province = "", city = "", district = "";
    private TeaPickerView teaPickerView;
    /**
     * Taken from the launching intent's "token" extra and passed unchanged into ShopAddRequest.
     */
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityAddShopBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle("注册店铺");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The picker is built before any click listener is attached, so teaPickerView is already
        // set when the district label is tapped.
        initPickerView();
        token = getIntent().getStringExtra("token");
        initSpinner();
        // Starts location at once if permission is held; otherwise asks for it, and
        // EasyPermissions later routes the result to onPermissionsGranted.
        requiresPermission();//请求定位权限
        ListenerUtils.setClickListener(this::onViewClicked, binding.districtText, binding.createBtn);
    }

    private void initSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context, R.layout.item_industry_normal, getResources().getStringArray(R.array.industry));
        //设置下拉列表的风格
        adapter.setDropDownViewResource(R.layout.item_industry_drop_down);
        //将adapter 添加到spinner中
        binding.industrySpinner.setAdapter(adapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the system result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and re-run the method annotated with this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * EasyPermissions calls this again after all requested permissions are granted; the null check
     * stops an existing manager from being replaced here.
     */
    @AfterPermissionGranted(ContextRequestCode.PERMISSION_LOCATION)
    private void requiresPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(context, perms)) {// 已经申请过权限，做想做的事
            //实例化定位类
            if (locationManager == null) {
                locationManager = new LocationManager(this);
                locationManager.initLocation(context);
            }
        } else {// 没有申请过权限，现在去申请
            EasyPermissions.requestPermissions(this, "请求定位权限",
                    ContextRequestCode.PERMISSION_LOCATION, perms);
        }
    }

    /**
     * Builds a new LocationManager and starts it whenever location permissions are granted for the
     * request.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //实例化定位类
        locationManager = new LocationManager(this);
        locationManager.initLocation(context);
    }

    /**
     * With permission denied, no fix arrives, so the region can only be set through the picker.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.districtText:
                // Opening the picker turns automatic filling off, so a fix that arrives later
                // cannot overwrite the manual choice.
                isAutoLocation = false;
                teaPickerView.show(binding.districtText);
                break;
            case R.id.createBtn:
                String name = Objects.requireNonNull(binding.nameEdit.getText()).toString();
                String address = Objects.requireNonNull(binding.addressEdit.getText()).toString();
                // Checks run in order: empty name or address first, then the district label must
                // be longer than nine characters (shorter is reported as still waiting for
                // location or a manual pick); only then is the request sent.
                if (StringUtils.hasEmpty(name, address))
                    BigToast.getInstance().showToast(this, "有未填信息");
                else if (binding.districtText.getText().length() <= 9)
                    BigToast.getInstance().showToast(this, "请等待定位或手动选择街道");
                else {
                    // The selected position in the displayed industry array indexes industry_mark,
                    // so both arrays must keep the same order and length; selecting the third
                    // entry sends industry_mark[2].
                    String industry = getResources().getStringArray(R.array.industry_mark)[binding.industrySpinner.getSelectedItemPosition()];
                    addShop(name, industry, province, city, district, address);
                }
                break;
        }
    }

    private void addShop(String name, String industry, String province, String city, String district, String address) {
        // The button shows loading and is made unclickable so repeated taps cannot send duplicate
        // requests; both failure paths below undo this.
        UiUtils.setButtonLoading(this, binding.createBtn, binding.createImage);
        binding.createBtn.setClickable(false);
        ShopAddRequest request = new ShopAddRequest(name, industry, province, city, district, address, token);
        // The request runs on the IO scheduler and callbacks run on the main thread, so onError
        // and onNext can update views directly.
        RetrofitApi.getAuthProtocol(this).addShop(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        UiUtils.setButtonNormal(binding.createBtn, binding.createImage, "创建");
                        binding.createBtn.setClickable(true);
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // "0000" is the only code treated as success; any other code shows the
                        // server's msg and re-enables the button.
                        if ("0000".equals(response.code)) {
                            BigToast.getInstance().showToast(context, "创建成功，请重新登录");
                            PosApp.get(context).sendLog("standard", "注册店铺成功");
                            finish();
                        } else {
                            BigToast.getInstance().showToast(context, response.msg);
                            UiUtils.setButtonNormal(binding.createBtn, binding.createImage, "创建");
                            binding.createBtn.setClickable(true);
                        }
                    }
                });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a fix that arrives before the picker is opened fills the label and region. The flag
        // is cleared and updates stop after any fix, so this takes effect at most once.
        if (isAutoLocation) {
            binding.districtText.setText(aMapLocation.getProvince() + " " + aMapLocation.getCity() + " " + aMapLocation.getDistrict());
            province = aMapLocation.getProvince();
            city = aMapLocation.getCity();
            district = aMapLocation.getDistrict();
        }
        isAutoLocation = false;
        locationManager.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationManager stays null if permission was never granted, hence the check.
        if (locationManager != null)
            locationManager.destroy();
    }

    private void initPickerView() {
        // The three assets feed the cascade: province.json is read as a list, and city.json and
        // district.json as maps from a parent name to its children.
        String provinceString = FileUtils.getFromAssets(this, "province.json");
        String cityString = FileUtils.getFromAssets(this, "city.json");
        String districtString = FileUtils.getFromAssets(this, "district.json");

        Gson gson = new Gson();
        PickerData pickerData = new PickerData();
        pickerData.setFirstDatas(gson.fromJson(provinceString, new TypeToken<List<String>>() {
        }.getType()));//省级数据
        pickerData.setSecondDatas(gson.fromJson(cityString, new TypeToken<Map<String, List<String>>>() {
        }.getType()));//级联（市级）数据
        pickerData.setThirdDatas(gson.fromJson(districtString, new TypeToken<Map<String, List<String>>>() {
        }.getType()));//级联（县级）数据
        pickerData.setInitSelectText("请选择");
        teaPickerView = new TeaPickerView(this, pickerData);
        teaPickerView.setScreenH(3);
        teaPickerView.setDiscolourHook(true).build();
        teaPickerView.setOnPickerClickListener(view -> {
            // The label shows four picked levels, but only the first three are kept as province,
            // city and district for the request.
            binding.districtText.setText(view.getFirstText() + " " + view.getSecondText() + " " + view.getThirdText() + " " + view.getFourthText());
            province = view.getFirstText();
            city = view.getSecondText();
            district = view.getThirdText();
            teaPickerView.dismiss();
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
