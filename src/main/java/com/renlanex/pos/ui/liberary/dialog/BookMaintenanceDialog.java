/*
 * Shows one borrowed book's name, ISBN, price, collection code and cover, and collects a remark
 * for sending the book to maintenance. On submit it builds a BookMaintenance from the book's isbn
 * and identificationCode plus the typed remark. It hands that object to
 * MaintenanceListener.onChoose and then dismisses; close only dismisses. No request is sent from
 * here, so the listener decides what happens to it.
 */
package com.renlanex.pos.ui.liberary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.liberary.model.BookMaintenance;
import com.renlanex.pos.api.vo.liberary.model.BorrowBook;
import com.renlanex.pos.databinding.DialogBookMaintenanceBinding;
import com.renlanex.pos.utils.UiUtils;

public class BookMaintenanceDialog extends Dialog {

    private Context context;
    private DialogBookMaintenanceBinding maintenanceBinding;
    /**
     * Kept after construction because submit reads isbn and identificationCode from it.
     */
    private BorrowBook book;
    private MaintenanceListener listener;

    public BookMaintenanceDialog(@NonNull Context context, BorrowBook book, MaintenanceListener listener) {
        super(context, R.style.CustomDialog);
        this.context=context;
        this.listener=listener;
        this.book=book;
        maintenanceBinding = DialogBookMaintenanceBinding.inflate(LayoutInflater.from(context));
        Window window=getWindow();
        if(window!=null){
            window.setContentView(maintenanceBinding.getRoot());
        }
        maintenanceBinding.nameText.setText("图书名称："+book.skuName);
        // ISBN and price share one line, separated by spaces. Fields are joined as they are, so a
        // null field prints as the text null.
        maintenanceBinding.contentText.setText("ISBN编号："+book.isbn+"    定价(元)："+book.price);
        maintenanceBinding.codeText.setText("馆藏识别码："+book.identificationCode);
        Glide.with(context).load("http://"+book.imgUrl).listener(PosApp.get(context).glideListener)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in)).into(maintenanceBinding.bookImage);
        ListenerUtils.setClickListener(this::onViewClicked, maintenanceBinding.closeBtn, maintenanceBinding.submitBtn);
        UiUtils.setDialogSize(context, this,600, 460);
    }

    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.closeBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                BookMaintenance maintenance=new BookMaintenance();
                maintenance.isbn=book.isbn;
                maintenance.identificationCode=book.identificationCode;
                // The remark is taken as typed, with no trimming or empty check, so an empty field
                // is sent as an empty string.
                maintenance.remark=maintenanceBinding.remarkEdit.getText().toString();
                // The listener runs before dismiss; if it throws, the dialog stays open.
                listener.onChoose(maintenance);
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface MaintenanceListener{
        void onChoose(BookMaintenance maintenance);
    }
}
