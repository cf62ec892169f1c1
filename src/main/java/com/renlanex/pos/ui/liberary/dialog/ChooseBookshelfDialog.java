/*
 * Lets the user pick a bookshelf from those saved in MMKV under GET_LIBERARY_BOOKSHELF, which Gson
 * parses into a QueryBookshelfResponse. The passed-in selected name goes to
 * ChooseBookshelfAdapter, which calls back onItemClick with a shelf name. The dialog forwards that
 * name to ChooseBookshelfListener.onChoose and dismisses. Nothing is fetched from the network
 * here, so the list is only as current as what was last stored under that key.
 */
package com.renlanex.pos.ui.liberary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.liberary.model.Bookshelf;
import com.renlanex.pos.api.vo.liberary.response.QueryBookshelfResponse;
import com.renlanex.pos.databinding.DialogChooseBookshelfBinding;
import com.renlanex.pos.ui.liberary.adapter.ChooseBookshelfAdapter;
import com.renlanex.pos.utils.UiUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ChooseBookshelfDialog extends Dialog implements ChooseBookshelfAdapter.OnClickListener {

    private Context context;
    private DialogChooseBookshelfBinding chooseBinding;
    private List<Bookshelf> shelfs;
    private ChooseBookshelfListener listener;

    public ChooseBookshelfDialog(@NonNull Context context, String selected, ChooseBookshelfListener listener) {
        super(context, R.style.CustomDialog);
        this.context=context;
        this.listener=listener;
        chooseBinding = DialogChooseBookshelfBinding.inflate(LayoutInflater.from(context));
        Window window=getWindow();
        if(window!=null){
            window.setContentView(chooseBinding.getRoot());
        }
        // initView must run before the size check because it sets shelfs.
        initView(selected);
        // More than five shelves fix the height at 400; five or fewer let the dialog wrap its
        // content. For example, 6 shelves give a 440 by 400 dialog, while 3 shelves give a
        // wrap-height one.
        if(shelfs.size()>5){
            UiUtils.setDialogSize(context, this, 440,400);
        }else{
            UiUtils.setDialogSize(context, this, 440,WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView(String selected) {
        // The stored JSON is parsed on every construction, so changes to the saved value show up
        // the next time the dialog is opened.
        QueryBookshelfResponse shelfResponse = new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_LIBERARY_BOOKSHELF"), QueryBookshelfResponse.class);
        shelfs=shelfResponse.datas;
        ChooseBookshelfAdapter adapter=new ChooseBookshelfAdapter(context, shelfs, selected, this);
        chooseBinding.shelfList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(String name) {
        // The name is forwarded exactly as the adapter reports it, and then the dialog closes.
        listener.onChoose(name);
        dismiss();
    }

    public interface ChooseBookshelfListener{
        void onChoose(String name);
    }
}
