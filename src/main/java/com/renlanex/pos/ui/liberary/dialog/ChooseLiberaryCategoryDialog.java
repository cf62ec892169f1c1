/*
 * Shows a category picker built from a category list cached as JSON in MMKV under a fixed key,
 * drawn by a tree adapter that receives the caller's current selection. The dialog is the
 * adapter's node-click listener. A click passes the chosen category to the caller's listener and
 * closes the dialog. A count change re-runs the sizing, so the window switches to a fixed height
 * once the list holds more than eight rows.
 */
package com.renlanex.pos.ui.liberary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.google.gson.Gson;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.liberary.model.LiberaryCategory;
import com.renlanex.pos.api.vo.liberary.response.QueryLiberaryCategoryResponse;
import com.renlanex.pos.databinding.DialogLiberaryCategoryBinding;
import com.renlanex.pos.ui.liberary.adapter.ChooseLiberaryCategoryTreeAdapter;
import com.renlanex.pos.utils.UiUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ChooseLiberaryCategoryDialog extends Dialog implements ChooseLiberaryCategoryTreeAdapter.OnTreeNodeClickListener{

    private Context context;
    private ChooseCategoryListener listener;
    private DialogLiberaryCategoryBinding binding;

    public ChooseLiberaryCategoryDialog(Context context, LiberaryCategory selected, ChooseCategoryListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;

        binding = DialogLiberaryCategoryBinding.inflate(LayoutInflater.from(context));

        Window dialogWindow = getWindow();
        if(dialogWindow != null){
            dialogWindow.setContentView(binding.getRoot());
        }

        initView(selected);
    }

    private void initView(LiberaryCategory selected){
        // The category list comes only from the cached JSON string; no request is made here, so
        // the picker shows whatever was last stored under that key.
        List<LiberaryCategory> datas = new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_LIBERARY_CATEGORY"), QueryLiberaryCategoryResponse.class).datas;

        ChooseLiberaryCategoryTreeAdapter adapter = new ChooseLiberaryCategoryTreeAdapter<>(context,datas,selected,1, this);
        binding.categoryList.setAdapter(adapter);
        setSize();
    }

    private void setSize(){
        // Above eight rows the height is capped at 400 so the list scrolls; at eight or fewer the
        // window wraps its content. onCountChange re-checks this whenever the adapter's row count
        // changes.
        if(binding.categoryList.getCount()>8){
            UiUtils.setDialogSize(context,this,440,400);
        }else {
            UiUtils.setDialogSize(context,this,440, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(LiberaryCategory category) {
        // The listener gets the category before dismiss runs.
        listener.onChoose(category);
        dismiss();
    }

    @Override
    public void onCountChange() {
        setSize();
    }

    public interface ChooseCategoryListener{
        void onChoose(LiberaryCategory category);
    }
}
