/*
 * Dialog for creating an operator. It fills a shop spinner from the shop list cached as JSON under
 * the MMKV key "GET_SHOP", checks the phone, nickname and password fields, and passes the valid
 * values with the chosen shop model to OnAddOperatorListener before closing. The cached JSON is
 * parsed twice, once for the spinner names and again on submit. The spinner index picks the entry
 * from the second parse, so both reads rely on the cache holding the same list in the same order.
 */
package com.renlanex.pos.ui.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.synchronize.model.SynShopModel;
import com.renlanex.pos.api.vo.synchronize.response.ShopResponse;
import com.renlanex.pos.databinding.DialogAddOperatorBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.widget.BigToast;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddOperatorDialog extends Dialog {
    private OnAddOperatorListener listener;
    private Context context;
    private DialogAddOperatorBinding binding;


    public AddOperatorDialog(Context context, OnAddOperatorListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        // The binding is inflated without a parent and set as the window content, so its views
        // exist from construction on, before show is called.
        binding = DialogAddOperatorBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }
        setShop();
        ListenerUtils.setClickListener(this::onViewClicked, binding.submitBtn, binding.cancelBtn);
        UiUtils.setDialogSize(context, this, 432, 349);
    }


    private void setShop() {
        // Gson turns the cached JSON into a ShopResponse. The loop below dereferences datas, so
        // the cache must already hold a response containing a list.
        ShopResponse shopResponse = new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_SHOP"), ShopResponse.class);
        List<String> shopNames = new ArrayList<>();
        for (SynShopModel shopModel : shopResponse.datas) {
            shopNames.add(shopModel.shopName);
        }


        // Spinner items are the shop names in datas order, so spinner index i corresponds to datas
        // element i.
        ArrayAdapter<String> shopAdapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, shopNames);
        shopAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.shopSpinner.setAdapter(shopAdapter);

    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.submitBtn) {
            String password = Objects.requireNonNull(binding.passwordEdit.getText()).toString();
            String phone = Objects.requireNonNull(binding.phoneEdit.getText()).toString();
            String nickname = Objects.requireNonNull(binding.nameEdit.getText()).toString();

            // Checks run in order and stop at the first failure: any empty field, then a password
            // shorter than six characters, then a phone that StringUtils.isMobile rejects. For
            // example, a five-character password with a bad phone reports only the password.
            if (StringUtils.hasEmpty(phone, password, nickname)) {
                BigToast.getInstance().showToast(context, "有未填信息");
            } else if (password.length() < 6) {
                BigToast.getInstance().showToast(context, "密码不能少于6位");
            } else if (!StringUtils.isMobile(phone)) {
                BigToast.getInstance().showToast(context, "手机号格式不正确");
            } else {
                ShopResponse shopResponse = new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_SHOP"), ShopResponse.class);
                // Re-reads the cache and takes the element at the spinner's selected index,
                // relying on the ordering setShop used.
                SynShopModel shopEntity = shopResponse.datas.get(binding.shopSpinner.getSelectedItemPosition());
                listener.onAdd(phone, nickname, password, shopEntity);
                // The dialog closes only after the listener returns; after any failed check it
                // stays open with a toast.
                dismiss();
            }
        } else if (id == R.id.cancelBtn) {
            dismiss();
        }
    }

    public interface OnAddOperatorListener {
        void onAdd(String phone, String name, String password, SynShopModel shopEntity);

    }

}
