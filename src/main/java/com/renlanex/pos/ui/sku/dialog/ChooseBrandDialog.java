/*
 * Dialog that lets the user pick from the brands cached as JSON in MMKV under "GET_BRAND". The
 * JSON is parsed with Gson into BrandResponse, and its datas are shown through ChooseBrandAdapter
 * together with the brand passed in. A tap returns that brand to ChooseBrandListener and closes
 * the dialog.
 */
package com.renlanex.pos.ui.sku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.google.gson.Gson;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.synchronize.model.SynBrandModel;
import com.renlanex.pos.api.vo.synchronize.response.BrandResponse;
import com.renlanex.pos.databinding.DialogBrandBinding;
import com.renlanex.pos.ui.sku.adapter.ChooseBrandAdapter;
import com.renlanex.pos.utils.UiUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ChooseBrandDialog extends Dialog implements ChooseBrandAdapter.OnClickListener {

    private Context context;
    private List<SynBrandModel> brands;
    private ChooseBrandListener listener;
    private ChooseBrandAdapter adapter;
    private DialogBrandBinding binding;

    public ChooseBrandDialog(Context context, SynBrandModel brand,ChooseBrandListener listener) {
        super(context, R.style.CustomDialog);
        this.context=context;
        this.listener=listener;

        binding=DialogBrandBinding.inflate(LayoutInflater.from(context));
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
        }

        // Must run before the size check below, which reads brands.
        initView(brand);

        // More than five brands get a fixed size of 440 by 400 so the list scrolls; five or fewer
        // get a height that wraps the content.
        if (brands.size()>5) {
            UiUtils.setDialogSize(context,this,440,400);
        }else {
            UiUtils.setDialogSize(context,this,440,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    private void initView(SynBrandModel brandModel) {
        BrandResponse brandResponse=new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_BRAND"),BrandResponse.class);
        brands=brandResponse.datas;
        adapter=new ChooseBrandAdapter(context,brands,brandModel,this);
        binding.brandList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the same brands list the adapter was given.
        listener.onChoose(brands.get(position));
        dismiss();
    }

    public interface ChooseBrandListener{
        void onChoose(SynBrandModel brandModel);
    }
}
