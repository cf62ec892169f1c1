/*
 * Lists the shop's organizations from the local database and lets the user delete one or open the
 * add screen. Deleting is refused while queryCreditBillByOrganization still returns bills for that
 * organization. Otherwise the row is flagged deleted, stamped with a new version and passed to
 * insert; then setOrganization uploads what queryByVersion returns for the stored GET_ORGANIZATION
 * version, and initView reloads the list. The list is rebuilt on every resume, so organizations
 * added in the add activity appear when the user returns.
 */
package com.renlanex.pos.ui.creditbill.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynOrganizationModel;
import com.renlanex.pos.api.vo.synchronize.request.OrganizationRequest;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.creditbill.CreditBill;
import com.renlanex.pos.database.entity.creditbill.Organization;
import com.renlanex.pos.database.entity.version.Version;
import com.renlanex.pos.databinding.FragmentOrganizationBinding;
import com.renlanex.pos.ui.creditbill.activity.AddOrganizationActivity;
import com.renlanex.pos.ui.creditbill.adapter.OrganizationAdapter;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrganizationFragment extends Fragment {

    private Context context;
    private FragmentOrganizationBinding binding;

    /**
     * Read again in every initView; the delete callback indexes into this list by the adapter's
     * row position.
     */
    private List<Organization> organizations;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrganizationBinding.inflate(LayoutInflater.from(context), container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here is what brings in organizations saved by the add activity once it
        // closes.
        initView();
    }

    private void initView() {
        L.d("initView");
        organizations = PosApp.get(context).mAppDatabase.organizationDao().queryOrganization(UserInfo.getShopId());
        OrganizationAdapter adapter = new OrganizationAdapter(context, organizations, (position) -> {
            // The bill query runs at click time, so a bill created after the list was built still
            // blocks the deletion.
            List<CreditBill> list = PosApp.get(context).mAppDatabase.orderDao().queryCreditBillByOrganization(UserInfo.getShopId(), organizations.get(position).id);
            // A null or empty result allows deletion; any bill at all blocks it.
            if (list != null && list.size() != 0) {
                BigToast.getInstance().showToast(context, "此挂账人有未还款账单，无法删除");
            } else {
                Organization org = organizations.get(position);
                // The row is flagged rather than removed, and gets the current time in
                // milliseconds as its version, the field the upload query filters on.
                org.deleted = true;
                org.version = System.currentTimeMillis();
                PosApp.get(context).mAppDatabase.organizationDao().insert(org);
                // The upload runs asynchronously, so the list reloads at once without waiting for
                // the server.
                setOrganization();
                // Rebuilds the adapter so the deleted organization leaves the list, provided
                // queryOrganization excludes flagged rows.
                initView();
            }
        });
        // Set again on each initView, replacing the previous listener on the same button.
        ListenerUtils.setClickListener(this::onViewClicked, binding.addBtn);
        binding.organizationList.setAdapter(adapter);
    }

    private void setOrganization() {
        OrganizationRequest request = new OrganizationRequest();
        Version version = PosApp.get(context).mAppDatabase.versionDao().selectByName("GET_ORGANIZATION", UserInfo.getShopId());
        request.datas = SynOrganizationModel.getOrganizationModel(PosApp.get(context).mAppDatabase.organizationDao().queryByVersion(MMKV.defaultMMKV().decodeString("key_shop_id"), version.value));
        // No request is sent when the version query returns nothing; only a successful reply is
        // logged.
        if (request.datas.size() != 0)
            RetrofitApi.getSynProtocol(context).setOrganization(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseResponse>() {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            super.onNext(baseResponse);
                            L.d("上传挂账人成功");
                        }
                    });
    }

    /**
     * addBtn is the only view registered, so the clicked view is not checked.
     */
    public void onViewClicked(View view) {
        startActivity(new Intent(context, AddOrganizationActivity.class));
    }
}
