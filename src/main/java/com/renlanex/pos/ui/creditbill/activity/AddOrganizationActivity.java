/*
 * Collects a name, contact and phone for a new credit-account holder, lets the user choose company
 * or person, stores the record in the local database, and then tries to upload pending holders to
 * the server. onCreate builds the view binding and routes both type buttons to onViewClicked,
 * which updates the shared type field. The save menu item calls saveOrganization, which checks the
 * fields, inserts the record, sets RESULT_OK and calls setOrganization before finishing.
 * setOrganization selects holders by the stored GET_ORGANIZATION version and sends them on an IO
 * thread, showing any error as a toast on the main thread.
 */
package com.renlanex.pos.ui.creditbill.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynOrganizationModel;
import com.renlanex.pos.api.vo.synchronize.request.OrganizationRequest;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.creditbill.Organization;
import com.renlanex.pos.database.entity.version.Version;
import com.renlanex.pos.databinding.ActivityAddOrganizationBinding;
import com.renlanex.pos.utils.NetworkUtils;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.widget.BigToast;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class AddOrganizationActivity extends AppCompatActivity {

    /**
     * Values stored in Organization.type; OrganizationAdapter labels only TYPE_COMPANY as a
     * company.
     */
    public static final int TYPE_COMPANY = 1;
    public static final int TYPE_PERSON = 2;

    private ActivityAddOrganizationBinding binding;

    /**
     * Holds this activity so the anonymous upload observer and the click handler can use it.
     */
    private Context context;

    /**
     * Selected holder type, starting as company; it changes only in onViewClicked and is copied
     * into the record on save.
     */
    private int type = TYPE_COMPANY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        // The binding is created before setContentView so that every later method reaches its
        // views through binding.
        binding = ActivityAddOrganizationBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if the theme gives no action bar, so the title and up-button calls
        // assume one exists.
        Objects.requireNonNull(actionBar).setTitle("新增挂账人");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Both type buttons share one handler, which tells them apart by view id.
        ListenerUtils.setClickListener(this::onViewClicked, binding.personText, binding.companyText);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home closes the screen without saving, and action_save runs the save, which finishes the
        // screen only when all fields are filled; both cases still return the superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_save:
                saveOrganization();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 保存挂账人
     */
    private void saveOrganization() {
        String name = binding.nameEdit.getText().toString();
        String contact = binding.contactEdit.getText().toString();
        String phone = binding.phoneEdit.getText().toString();

        // If any of the three fields is empty, only a toast is shown: nothing is stored and the
        // screen stays open.
        if (StringUtils.hasEmpty(name, contact, phone)) {
            BigToast.getInstance().showToast(this, "参数填写不完整，请检查");
        } else {
            Organization organization = new Organization();
            organization.type = type;
            // The id is built by RandomGUID from the device id kept in MMKV.
            organization.id = RandomGUID.getGId(MMKV.defaultMMKV().decodeString("key_device_id"));
            organization.phone = phone;
            organization.name = name;
            organization.contact = contact;
            organization.deleted = false;
            organization.shopId = MMKV.defaultMMKV().decodeString("key_shop_id");
            // Version is the current epoch time in milliseconds; setOrganization selects records
            // by version against the stored GET_ORGANIZATION value.
            organization.version = System.currentTimeMillis();
            // The insert comes before the upload so the new record is already in the table that
            // setOrganization queries.
            PosApp.get(this).mAppDatabase.organizationDao().insert(organization);
            // The caller is told a holder was added even if the upload later fails or is skipped.
            setResult(RESULT_OK);

            // 上传挂账人信息
            setOrganization();
            // The screen closes without waiting for the upload, which continues asynchronously.
            finish();
        }
    }

    /**
     * 上传新增的挂账人信息
     */
    private void setOrganization() {
        // Without a network connection nothing is sent, and the record exists only locally.
        if (NetworkUtils.isAvailable(this)) {
            OrganizationRequest request = new OrganizationRequest();
            // Last synced version of the organization data for the current shop.
            Version version = PosApp.get(this).mAppDatabase.versionDao().selectByName("GET_ORGANIZATION", UserInfo.getShopId());
            // Holders of the shop are selected using that version and converted into upload
            // models.
            request.datas = SynOrganizationModel.getOrganizationModel(PosApp.get(this).mAppDatabase.organizationDao().queryByVersion(MMKV.defaultMMKV().decodeString("key_shop_id"), version.value));
            // An empty batch sends no request.
            if (request.datas.size() != 0) {
                // The request runs on the IO scheduler and its result is delivered on the main
                // thread; only errors are handled, shown as a toast with the exception message.
                RetrofitApi.getSynProtocol(this)
                        .setOrganization(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiObserver<BaseResponse>() {
                            @Override
                            public void onError(ExceptionHandle.ResponseException e) {
                                BigToast.getInstance().showToast(AddOrganizationActivity.this.context, e.message);
                            }
                        });
            }
        }
    }

    /**
     * Inflates menu_organization_add, whose save item onOptionsItemSelected handles; returning
     * true makes the menu shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_organization_add, menu);
        return true;
    }

    /**
     * Sets the chosen type, giving the tapped button white text on green and the other normal text
     * on grey, so exactly one looks selected; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personText:
                type = TYPE_PERSON;
                binding.personText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                binding.personText.setBackgroundResource(R.drawable.square_green);
                binding.companyText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                binding.companyText.setBackgroundResource(R.drawable.square_light_grey);
                break;
            case R.id.companyText:
                type = TYPE_COMPANY;
                binding.companyText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                binding.companyText.setBackgroundResource(R.drawable.square_green);
                binding.personText.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                binding.personText.setBackgroundResource(R.drawable.square_light_grey);
                break;
        }
    }
}
