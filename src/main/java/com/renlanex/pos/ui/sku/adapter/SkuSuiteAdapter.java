/*
 * Lists the component items of an SKU suite, each shown with an editable quantity field. The name
 * and barcode of each item come from a local database lookup by barcode and the current shop id.
 * Quantities the user types are written back into the shared suites list and reported to the
 * OnClickListener, and the delete area reports the row's model. Each ViewHolder keeps the
 * TextWatcher it last attached, so a rebind can detach it first.
 */
package com.renlanex.pos.ui.sku.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.vo.sku.model.SkuSuiteModel;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.databinding.ItemSuiteBinding;

import java.util.List;

public class SkuSuiteAdapter extends RecyclerView.Adapter<SkuSuiteAdapter.ViewHolder> {

    private List<SkuSuiteModel> suites;
    private Context context;
    private OnClickListener listener;

    public SkuSuiteAdapter(Context context,List<SkuSuiteModel> suites,OnClickListener listener) {
        this.context=context;
        this.suites=suites;
        this.listener=listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSuiteBinding binding= ItemSuiteBinding.inflate(LayoutInflater.from(context),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SkuSuiteModel skuSuite=suites.get(position);
        // A synchronous database query runs on each bind; the name and barcode shown come from the
        // stored Sku, not from the suite model.
        Sku sku=PosApp.get(context).mAppDatabase.skuDao().queryByBarcode(skuSuite.barcode, UserInfo.getShopId());
        holder.binding.nameText.setText(sku.name);
        holder.binding.barcodeText.setText(sku.barcode);
        // The old watcher is detached before setText; otherwise filling in this row's quantity
        // would fire a watcher still bound to the row the holder showed before.
        if (holder.quantityWatcher!=null) {
            holder.binding.quantityText.removeTextChangedListener(holder.quantityWatcher);
        }
        // Concatenated into a String, since setText with an int would be read as a resource id.
        holder.binding.quantityText.setText(""+skuSuite.quantity);
        // The tag records which position this text belongs to, and the watcher checks it.
        holder.binding.quantityText.setTag(holder.getLayoutPosition());
        holder.quantityWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // the field is empty while the quantity is being retyped
                if (s.length()==0) {
                    return;
                }
                // Only the user's own typing counts: the field must have focus and still belong to
                // the position it was bound for. For example, a holder bound at position 3 and
                // later moved to 5 ignores edits until it is rebound. Non-empty text is parsed as
                // an int and stored into the suite at that position before the listener is told.
                if ((int)holder.binding.quantityText.getTag()==holder.getLayoutPosition()&&holder.binding.quantityText.hasFocus()) {
                    suites.get(holder.getLayoutPosition()).quantity=Integer.parseInt(s.toString());
                    listener.onQuantityChange(holder.getLayoutPosition(),Integer.parseInt(s.toString()));
                }

            }
        };
        holder.binding.quantityText.addTextChangedListener(holder.quantityWatcher);
        holder.binding.deleteLayout.setOnClickListener(v -> listener.onDeleteClick(skuSuite));
    }

    @Override
    public int getItemCount() {
        return suites.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSuiteBinding binding;
        /**
         * The watcher currently attached to quantityText, null until the first bind.
         */
        private TextWatcher quantityWatcher;

        public ViewHolder(ItemSuiteBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    public interface OnClickListener{
        void onDeleteClick(SkuSuiteModel suiteModel);
        void onQuantityChange(int position,int quantity);
    }
}
