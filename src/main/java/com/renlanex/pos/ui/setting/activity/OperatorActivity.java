/*
 * Staff management screen that loads the operator list from the permission API, shows it next to
 * an edit form for the selected operator, and supports add, delete, password change and save. A
 * successful list load picks an operator through selectId and requests that operator's details.
 * The details fill the phone, name, shop spinner, status switch and permission list. Permission
 * taps edit operatorDetail.ownedGroupList in place, and saving sends that list together with the
 * form fields and selectId. A successful add, delete or save reloads the list. A success is any
 * response whose code is "0000"; other codes show the server message, or the retry view for the
 * list and detail loads. The shop choices come from the JSON cached in MMKV under "GET_SHOP".
 */
package com.renlanex.pos.ui.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.permission.model.Operator;
import com.renlanex.pos.api.vo.permission.model.Permission;
import com.renlanex.pos.api.vo.permission.request.OperatorEditRequest;
import com.renlanex.pos.api.vo.permission.request.OperatorRequest;
import com.renlanex.pos.api.vo.permission.response.OperatorDetailResponse;
import com.renlanex.pos.api.vo.permission.response.OperatorListResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynShopModel;
import com.renlanex.pos.api.vo.synchronize.response.ShopResponse;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.databinding.ActivityOperatorBinding;
import com.renlanex.pos.ui.setting.adapter.OperatorAdapter;
import com.renlanex.pos.ui.setting.adapter.PermissionAdapter;
import com.renlanex.pos.ui.setting.dialog.AddOperatorDialog;
import com.renlanex.pos.ui.setting.dialog.ModifyPasswordOperatorDialog;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.CommonItemDecoration;
import com.renlanex.pos.widget.LoadingDialogUtil;
import com.renlanex.treeview.ScreenUtils;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OperatorActivity extends AppCompatActivity {

    private ActivityOperatorBinding binding;

    /**
     * This holds the activity itself, kept for toasts, adapters and dialogs created inside the
     * network callbacks.
     */
    private Context context;

    /**
     * This is the last non-empty operator list from the server; it stays null until the first
     * successful load that returns data.
     */
    private List<Operator> operators;

    private OperatorAdapter operatorAdapter;

    /**
     * This holds the last detail loaded successfully; its ownedGroupList is changed by permission
     * taps and sent as is by editOperator.
     */
    private OperatorDetailResponse operatorDetail;

    /**
     * This is the userGid of the highlighted operator; it is set on item click, after an add, and
     * on each list load, and editOperator uses it as the target of the update.
     */
    private String selectId;

    /**
     * A new permission adapter is created for each detail load, bound to that load's
     * operatorDetail.
     */
    private PermissionAdapter permissionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityOperatorBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("员工管理");
        actionBar.setDisplayHomeAsUpEnabled(true);
        initView();
        // The save and add buttons share one click handler that tells them apart by view id.
        ListenerUtils.setClickListener(this::onViewClicked, binding.saveBtn, binding.addBtn);
    }

    private void initView() {
        // Each list and detail area has its own loading, retry and empty layout, and the two
        // switch state independently.
        binding.listState.setLoadingResource(R.layout.layout_loading);
        binding.listState.setRetryResource(R.layout.layout_retry);
        binding.listState.setEmptyResource(R.layout.layout_operator_list_empty);

        binding.detailState.setLoadingResource(R.layout.layout_loading);
        binding.detailState.setRetryResource(R.layout.layout_retry);
        binding.detailState.setEmptyResource(R.layout.layout_operator_detail_empty);
        binding.listState.setOnRetryClickListener(this::getOperator);
        // Retry on the detail re-requests the operator at the adapter's selected position; the
        // detail only loads after a successful list load, which has already set operators and
        // operatorAdapter.
        binding.detailState.setOnRetryClickListener(() -> chooseOperatorDetail(operators.get(operatorAdapter.getSelectPosition()).userGid));
        // The detail area stays empty until a list load or a click chooses an operator.
        binding.detailState.showEmpty();
        CommonItemDecoration itemDecoration = new CommonItemDecoration(ScreenUtils.dpToPx(8));
        binding.permissionList.addItemDecoration(itemDecoration);
        // This first load starts the chain of list, selection and detail.
        getOperator();
    }

    /**
     * 点击返回按钮
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void addOperator(String phonenumber, String nickName, String password, SynShopModel shop) {
        LoadingDialogUtil.getInstance().showDialog(this, "正在添加员工，请稍后");
        OperatorEditRequest operatorRequest = new OperatorEditRequest();
        // The new operator's id is built on the client by RandomGUID.getGId from the device id, so
        // it is known before the server answers and can be selected afterwards.
        operatorRequest.userGid = RandomGUID.getGId(UserInfo.getDeviceId());
        operatorRequest.phonenumber = phonenumber;
        operatorRequest.nickName = nickName;
        operatorRequest.shopGid = shop.shopGid;
        // Status 0 is the value that shows as the status switch being on in chooseOperatorDetail
        // and that editOperator sends when the switch is checked.
        operatorRequest.status = 0;
        operatorRequest.password = password;
        RetrofitApi.getPermissionProtocol(this).addOperator(operatorRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        if (response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, "添加成功");
                            // Storing the new id before reloading makes the keepId check in
                            // getOperator select the newly added operator.
                            selectId = operatorRequest.userGid;
                            getOperator();
                        } else {
                            BigToast.getInstance().showToast(context, response.msg);
                        }
                    }
                });
    }

    /**
     * This is a linear scan where the last matching index wins and the default is 0. For example,
     * if selectId equals the userGid at index 2, row 2 is highlighted; if selectId is null or no
     * longer listed, row 0 is highlighted.
     */
    private void setSelectId() {
        int selectPosition = 0;
        for (int i = 0; i < operators.size(); i++) {
            if (operators.get(i).userGid.equals(selectId)) {
                selectPosition = i;
            }
        }
        operatorAdapter.setSelectPosition(selectPosition);
        operatorAdapter.notifyDataSetChanged();
    }

    private void getOperator() {
        // The list area shows loading until a response or error arrives; the detail area is not
        // changed here.
        binding.listState.showLoading();
        RetrofitApi.getPermissionProtocol(this).operatorList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OperatorListResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        binding.listState.showRetry();
                    }

                    @Override
                    public void onNext(OperatorListResponse operatorListResponse) {
                        super.onNext(operatorListResponse);
                        if (operatorListResponse.code.equals("0000")) {
                            if (operatorListResponse.datas == null || operatorListResponse.datas.size() <= 0) {
                                // An empty or null list shows the empty layout and leaves
                                // operators and operatorAdapter as they were.
                                binding.listState.showEmpty();
                            } else {
                                binding.listState.showContent();
                                // Both the list and the adapter are replaced on every load that
                                // returns data, so the row callbacks below refer to the newest
                                // list.
                                operators = operatorListResponse.datas;
                                operatorAdapter = new OperatorAdapter(context, operatorListResponse.datas, new OperatorAdapter.OnClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // A click records the operator as selected before
                                        // requesting its detail, so setSelectId inside
                                        // chooseOperatorDetail highlights the clicked row.
                                        selectId = operatorListResponse.datas.get(position).userGid;
                                        chooseOperatorDetail(selectId);
                                    }

                                    @Override
                                    public void onDelete(int position) {
                                        deleteOperator(operators.get(position).userGid);
                                    }

                                    @Override
                                    public void onPasswordClick(int position) {
                                        // The password dialog only sends the new password for that
                                        // row's userGid; the list is not reloaded afterwards.
                                        new ModifyPasswordOperatorDialog(context, password -> modifyPassword(operatorListResponse.datas.get(position).userGid, password)).show();
                                    }
                                });
                                binding.operatorList.setAdapter(operatorAdapter);
                                // Every successful load keeps the remembered operator if it is
                                // still listed, otherwise selects the first, and fetches its
                                // details.
                                String keepId = selectId;
                                selectId = operators.get(0).userGid;
                                for (Operator operator : operators) {
                                    if (operator.userGid.equals(keepId)) {
                                        selectId = keepId;
                                    }
                                }
                                chooseOperatorDetail(selectId);
                            }
                        } else {
                            // A response whose code is not "0000" is treated like a network error,
                            // and the list shows its retry layout.
                            binding.listState.showRetry();
                        }
                    }
                });
    }

    private void modifyPassword(String userGid, String password) {
        LoadingDialogUtil.getInstance().showDialog(this, "密码修改中，请稍后...");
        OperatorEditRequest operatorRequest = new OperatorEditRequest();
        operatorRequest.userGid = userGid;
        // Only the id and password are filled, so only those values go to the server in this
        // request.
        operatorRequest.password = password;
        RetrofitApi.getPermissionProtocol(this).modifyPassword(operatorRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        if (response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, "修改成功");
                        } else {
                            BigToast.getInstance().showToast(context, response.msg);
                        }
                    }
                });
    }

    private void deleteOperator(String userGid) {
        LoadingDialogUtil.getInstance().showDialog(this, "删除员工中，请稍后...");
        OperatorRequest operatorRequest = new OperatorRequest();
        operatorRequest.userGid = userGid;
        RetrofitApi.getPermissionProtocol(this).deleteOperator(operatorRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        if (response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, "删除成功成功");
                            // Reloading after a delete lets getOperator select the first operator
                            // when the deleted one was the one selected.
                            getOperator();
                        } else {
                            BigToast.getInstance().showToast(context, response.msg);
                        }
                    }
                });
    }

    /**
     * The detail is requested for userGid, and the list highlight comes from selectId; every
     * caller passes selectId, so the two match.
     */
    private void chooseOperatorDetail(String userGid) {
        OperatorRequest operatorRequest = new OperatorRequest();
        operatorRequest.userGid = userGid;
        binding.detailState.showLoading();
        // The highlight moves right away, before the detail arrives.
        setSelectId();
        RetrofitApi.getPermissionProtocol(this).operatorDetail(operatorRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OperatorDetailResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        binding.detailState.showRetry();
                    }

                    @Override
                    public void onNext(OperatorDetailResponse detail) {
                        super.onNext(detail);
                        if (detail.code.equals("0000")) {
                            binding.detailState.showContent();
                            binding.accountEdit.setText(detail.phonenumber);
                            binding.nameEdit.setText(detail.nickName);
                            initShop(detail.shopGid);
                            // A status of 0 turns the switch on; any other value turns it off.
                            binding.statusSwitch.setChecked(detail.status == 0);
                            operatorDetail = detail;
                            // Tapping a permission toggles it in the owned list: if a group with
                            // the same posPermissionGroupId is already owned, that owned entry is
                            // removed, otherwise the tapped one is added. Nothing is sent until
                            // save.
                            permissionAdapter = new PermissionAdapter(context, operatorDetail, permission -> {
                                Permission owned = contains(permission);
                                if (owned != null) {
                                    operatorDetail.ownedGroupList.remove(owned);
                                } else {
                                    operatorDetail.ownedGroupList.add(permission);
                                }
                                permissionAdapter.notifyDataSetChanged();
                            });
                            binding.permissionList.setAdapter(permissionAdapter);
                        } else {
                            binding.detailState.showRetry();
                        }
                    }
                });
    }

    /**
     * This looks up an owned permission by posPermissionGroupId and returns the element from
     * ownedGroupList itself, which lets the caller remove that exact instance even when the tapped
     * object is a different one. It returns null if the group is not owned.
     */
    private Permission contains(Permission permission) {
        for (Permission owned : operatorDetail.ownedGroupList) {
            if (owned.posPermissionGroupId == permission.posPermissionGroupId) {
                return owned;
            }
        }
        return null;
    }

    /**
     * The shop choices come from the JSON cached under "GET_SHOP", and spinner positions follow
     * shopResponse.datas order. If no shop matches shopGid, the spinner keeps its default selection.
     * With several matches, the last one is selected.
     */
    private void initShop(String shopGid) {
        // The cached shop JSON is parsed again on every detail load, so the spinner reflects the
        // cache as it is at that moment.
        ShopResponse shopResponse = new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_SHOP"), ShopResponse.class);
        List<String> shops = new ArrayList<>();
        for (SynShopModel model : shopResponse.datas) {
            shops.add(model.shopName);
        }
        // Each spinner position is the same as the index into shopResponse.datas, which
        // editOperator relies on to map the selection back to a shopGid.
        ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, shops);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //绑定参数
        binding.shopSpinner.setAdapter(adapter);
        for (int i = 0; i < shopResponse.datas.size(); i++) {
            if (shopResponse.datas.get(i).shopGid.equals(shopGid)) {
                binding.shopSpinner.setSelection(i);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saveBtn:
                // requireNonNull throws if an EditText returns null text instead of passing null
                // on to the checks.
                String account = Objects.requireNonNull(binding.accountEdit.getText()).toString();
                String name = Objects.requireNonNull(binding.nameEdit.getText()).toString();
                // The empty-field check runs before the phone number format check, so a blank
                // account only reports the missing information.
                if (StringUtils.hasEmpty(account, name)) {
                    BigToast.getInstance().showToast(context, "有未填信息");
                } else if (!StringUtils.isMobile(account)) {
                    BigToast.getInstance().showToast(context, "手机号格式不正确");
                } else {
                    editOperator();
                }
                break;
            case R.id.addBtn:
                // The dialog passes the entered phone number, name, password and chosen shop
                // straight to addOperator.
                new AddOperatorDialog(this, (phonenumber, nickName, password, shop) -> addOperator(phonenumber, nickName, password, shop)).show();
                break;
            default:
                break;
        }
    }

    private void editOperator() {
        LoadingDialogUtil.getInstance().showDialog(this, "正在修改员工，请稍后...");
        // The shop list is parsed from the cache again, and the spinner position is mapped by
        // index into it, matching the order that initShop used.
        ShopResponse shopResponse = new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_SHOP"), ShopResponse.class);

        OperatorEditRequest operatorRequest = new OperatorEditRequest();
        operatorRequest.userGid = selectId;
        // The switch maps back to the status values used in chooseOperatorDetail: checked sends 0
        // and unchecked sends 1.
        operatorRequest.status = binding.statusSwitch.isChecked() ? 0 : 1;
        operatorRequest.nickName = binding.nameEdit.getText().toString();
        operatorRequest.phonenumber = binding.accountEdit.getText().toString();
        operatorRequest.shopGid = shopResponse.datas.get(binding.shopSpinner.getSelectedItemPosition()).shopGid;
        // The owned permission list sent here is the one edited in place by the permission taps
        // since the last detail load.
        operatorRequest.ownedGroupList = operatorDetail.ownedGroupList;
        RetrofitApi.getPermissionProtocol(this).updateOperator(operatorRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        if (response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, "修改成功");
                            // The list reloads after a successful save, and selectId is still
                            // listed, so the same operator stays selected and its detail is
                            // fetched again.
                            getOperator();
                        } else {
                            BigToast.getInstance().showToast(context, response.msg);
                        }
                    }
                });
    }
}
