/*
 * Lets the user choose copies of a book and print labels for them on TSC-type printers. The
 * constructor sets up the state view and calls getBooks, which fills a BookPrintAdapter with the
 * book's bookStatusList or shows the empty state. On submit, print reads the adapter's checked
 * positions and collects the matching BookStatus entries in list order. It writes one label job,
 * built by PrinterData with the book's skuName, to each TSC printer in DeviceUtils.printer, and
 * then the dialog closes.
 */
package com.renlanex.pos.ui.liberary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.liberary.model.BookInfo;
import com.renlanex.pos.api.vo.liberary.model.BookStatus;
import com.renlanex.pos.databinding.DialogBookPrintBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.device.printer.PrinterData;
import com.renlanex.pos.ui.liberary.adapter.BookPrintAdapter;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookPrintDialog extends Dialog {

    private Context context;
    private DialogBookPrintBinding printBinding;
    private BookInfo book;
    private BookPrintAdapter adapter;
    /**
     * Same list object as book.bookStatusList. print indexes it with the adapter's positions, so
     * both must keep the same order.
     */
    private List<BookStatus> books;

    public BookPrintDialog(@NonNull Context context, BookInfo book) {
        super(context, R.style.CustomDialog);
        this.book=book;
        this.context=context;
        printBinding = DialogBookPrintBinding.inflate(LayoutInflater.from(context));
        Window window=getWindow();
        if(window!=null){
            window.setContentView(printBinding.getRoot());
        }
        initView();
        ListenerUtils.setClickListener(this::onViewClicked, printBinding.cancelBtn, printBinding.submitBtn);
        UiUtils.setDialogSize(context, this,432, 560);
    }

    private void initView() {
        printBinding.stateView.setEmptyResource(R.layout.layout_empty);
        printBinding.stateView.setRetryResource(R.layout.layout_retry);
        printBinding.stateView.setLoadingResource(R.layout.layout_loading);
        // Retry reruns getBooks, which reads the same in-memory list again and fetches nothing.
        printBinding.stateView.setOnRetryClickListener(this::getBooks);
        getBooks();
    }

    public void getBooks(){
        printBinding.stateView.showLoading();
        // A null or empty list shows the empty layout and leaves adapter and books unset, so print
        // later returns without printing.
        if(book.bookStatusList==null||book.bookStatusList.size()==0){
            BigToast.getInstance().showToast(context, "没有对应商品");
            printBinding.stateView.showEmpty();
            return;
        }else{
            printBinding.stateView.showContent();
        }
        books=book.bookStatusList;
        adapter=new BookPrintAdapter(context, books);
        printBinding.bookList.setAdapter(adapter);
    }

    private void print() {
        if(adapter==null||books==null){
            return;
        }
        Map<Integer,Boolean> checkStatus=adapter.getCheckStatus();
        List<BookStatus> list=new ArrayList<>();
        for(int i=0;i<books.size();i++){
            // A position missing from checkStatus or mapped to null counts as unchecked, and the
            // null test also avoids unboxing a null Boolean. Example: with three copies and a map
            // of {0: true, 2: false}, only copy 0 is added.
            if(checkStatus.get(i)!=null&&checkStatus.get(i)) {
                L.d("位置："+i+" isbn:"+books.get(i).isbn+" 打印："+checkStatus.get(i));
                list.add(books.get(i));
            }
        }
        // Every attached printer is checked, but only TSC ones receive data. If nothing was
        // checked, the job is still built from an empty list and written.
        for(Printer printer: DeviceUtils.printer){
            if(DeviceUtils.getPrinterType(printer) == DeviceUtils.TYPE_TSC){
                printer.write(context,PrinterData.getLiberaryTscPrintData(list,book.skuName));
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // Printing starts before dismiss, reading the adapter's check state while the
                // dialog is still showing.
                print();
                dismiss();
                break;
            default:
                break;
        }
    }
}
