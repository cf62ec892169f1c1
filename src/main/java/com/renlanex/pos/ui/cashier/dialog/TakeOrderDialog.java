/*
 * Loads the held orders and each order's items from the database into a TakeOrderAdapter. Deleting
 * a row removes the order and its items, then reloads both lists. Taking a row hands the order and
 * its items to the listener and closes the dialog. All database queries run synchronously on the
 * calling thread, in the constructor and after each delete.
 */
package com.renlanex.pos.ui.cashier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.NonNull;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.database.entity.order.RestingOrder;
import com.renlanex.pos.database.entity.order.RestingOrderItem;
import com.renlanex.pos.databinding.DialogTakeOrderBinding;
import com.renlanex.pos.ui.cashier.adapter.TakeOrderAdapter;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.utils.logger.L;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists held orders. orderItemLists.get(i) holds the items of orders.get(i). Both lists are rebuilt
 * together so their indexes stay aligned.
 */
public class TakeOrderDialog extends Dialog implements TakeOrderAdapter.OnOrderClickListener {
    private Context context;
    private DialogTakeOrderBinding binding;
    private TakeOrderAdapter adapter;
    private List<RestingOrder> orders;
    private List<List<RestingOrderItem>> orderItemLists = new ArrayList<>();
    private OnTakeOrderDialogListener listener;

    public TakeOrderDialog(@NonNull Context context, OnTakeOrderDialogListener listener) {
        super(context, R.style.CustomDialog);
        orders = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        binding = DialogTakeOrderBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setContentView(binding.getRoot());
        }
        initAdapter();
        // initAdapter first binds the empty lists. getList then loads the data and replaces that
        // adapter with a new one.
        getList();

        UiUtils.setDialogSize(context, this, 800, 560);
    }

    private void getList() {
        orderItemLists.clear();
        orders.clear();
        // This assigns a new list object, so any adapter still holding the old list would see it
        // empty. That is why a fresh adapter is built below.
        orders = PosApp.get(context).mAppDatabase.orderDao().queryRestingOrder();
        for (RestingOrder order : orders) {
            List<RestingOrderItem> orderItems = PosApp.get(context).mAppDatabase.orderDao().queryRestingOrderItemById(order.id);
            orderItemLists.add(orderItems);
        }
        adapter = new TakeOrderAdapter(context, orders, orderItemLists, this);
        binding.orderList.setAdapter(adapter);
    }

    private void initAdapter() {
        adapter = new TakeOrderAdapter(context, orders, orderItemLists, this);
        binding.orderList.setAdapter(adapter);
    }

    @Override
    public void onDelete(int pos) {
        // pos indexes orders, which matches the adapter's row order.
        RestingOrder order = orders.get(pos);
        L.d("o id:" + order.id);
        PosApp.get(context).mAppDatabase.orderDao().delete(order);
        // Item lists are matched to the order by the restingOrderId of their first item, not by
        // index. Every item in a matching list is deleted.
        for (List<RestingOrderItem> items : orderItemLists) {
            L.d("r0 id:" + items.get(0).restingOrderId);
            if (items.get(0).restingOrderId.equals(order.id)) {
                for (RestingOrderItem orderItem : items) {
                    PosApp.get(context).mAppDatabase.orderDao().delete(orderItem);
                }
            }
        }
        // Reloading rebuilds both lists together, so their indexes line up again after the
        // removal.
        getList();
    }

    @Override
    public void onTake(int pos) {
        // The same pos works for both lists because they are built in step. The listener runs
        // before dismiss.
        listener.onTake(orders.get(pos), orderItemLists.get(pos));
        dismiss();
    }

    public interface OnTakeOrderDialogListener {
        void onTake(RestingOrder order, List<RestingOrderItem> orderItems);
    }
}
