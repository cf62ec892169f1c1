/*
 * Lists an order's payment records, one row per payment, showing the amount and a display name for
 * the payment method. The name is a fixed label when the payment way and product code match one of
 * the known pairs. Otherwise it is the payment way name stored on the record.
 */
package com.renlanex.pos.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.api.vo.order.model.PayInfoModel;
import com.renlanex.pos.databinding.ItemOrderPayBinding;
import com.renlanex.pos.utils.logger.L;

import java.util.List;

public class OrderPayAdapter extends RecyclerView.Adapter<OrderPayAdapter.ViewHolder> {


    private Context context;
    /**
     * Payment records in display order, read from the list the caller passed in. Its size sets the
     * row count.
     */
    private List<PayInfoModel> payInfos;

    public OrderPayAdapter(Context context, List<PayInfoModel> payInfos) {
        this.context = context;
        this.payInfos = payInfos;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrderPayBinding binding = ItemOrderPayBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Logs each bind position for debugging.
        L.d("position:" + position);

        PayInfoModel paymentInfo = payInfos.get(position);
        // The amount is set straight from the record, with no formatting applied here.
        holder.binding.priceText.setText(paymentInfo.amount);

        // The branches are checked in order and at most one label applies. The payment way is
        // tested for null first, then the product code picks among the label variants for that
        // way. For example, a record with payment way ICBC_CHASE_AGGREGATE and product code
        // ICBC_CARD fails the five ABC branches and takes the tenth branch.
        if (paymentInfo.payWayGid != null && paymentInfo.payWayGid.equals("ABC_CHASE_AGGREGATE") && paymentInfo.productCode.equals("ABC_SCAN")) {
            holder.binding.nameText.setText("BMP收银台支付——扫码");
        } else if (paymentInfo.payWayGid != null && paymentInfo.payWayGid.equals("ABC_CHASE_AGGREGATE") && paymentInfo.productCode.equals("ABC_WECHAT")) {
            holder.binding.nameText.setText("BMP收银台支付——微信扫码");
        } else if (paymentInfo.payWayGid != null && paymentInfo.payWayGid.equals("ABC_CHASE_AGGREGATE") && paymentInfo.productCode.equals("ABC_ALIPAY")) {
            holder.binding.nameText.setText("BMP收银台支付——支付宝扫码");
        } else if (paymentInfo.payWayGid != null && paymentInfo.payWayGid.equals("ABC_CHASE_AGGREGATE") && paymentInfo.productCode.equals("ABC_UNIONPAY")) {
            holder.binding.nameText.setText("BMP收银台支付——云闪付");
        } else if (paymentInfo.payWayGid != null && paymentInfo.payWayGid.equals("ABC_CHASE_AGGREGATE") && paymentInfo.productCode.equals("ABC_CARD")) {
            holder.binding.nameText.setText("BMP收银台支付——银行卡");
        } else if (paymentInfo.payWayGid != null && paymentInfo.payWayGid.equals("ICBC_CHASE_AGGREGATE") && paymentInfo.productCode.equals("ICBC_WECHAT")) {
            holder.binding.nameText.setText("ICBC收银台支付——微信");
        } else if (paymentInfo.payWayGid != null && paymentInfo.payWayGid.equals("ICBC_CHASE_AGGREGATE") && paymentInfo.productCode.equals("ICBC_ALIPAY")) {
            holder.binding.nameText.setText("ICBC收银台支付——支付宝");
        } else if (paymentInfo.payWayGid != null && paymentInfo.payWayGid.equals("ICBC_CHASE_AGGREGATE") && paymentInfo.productCode.equals("ICBC_UNIONPAY")) {
            holder.binding.nameText.setText("ICBC收银台支付——银联二维码");
        } else if (paymentInfo.payWayGid != null && paymentInfo.payWayGid.equals("ICBC_CHASE_AGGREGATE") && paymentInfo.productCode.equals("ICBC_SCAN")) {
            holder.binding.nameText.setText("ICBC收银台支付——扫码");
        } else if (paymentInfo.payWayGid != null && paymentInfo.payWayGid.equals("ICBC_CHASE_AGGREGATE") && paymentInfo.productCode.equals("ICBC_CARD")) {
            holder.binding.nameText.setText("ICBC收银台支付——银行卡");
        } else {
            // Any other combination, including a null payment way, shows the name carried by the
            // record itself.
            holder.binding.nameText.setText(paymentInfo.payWayName);
        }
    }

    @Override
    public int getItemCount() {
        return payInfos.size();
    }

    /**
     * Holds the inflated row binding so that bind calls reach its views without lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemOrderPayBinding binding;

        public ViewHolder(ItemOrderPayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }


}
