/*
 * Lists printers with their name and type name, plus a print-purpose label chosen from the
 * category that DeviceUtils.getPrinterType reports. The list is read by reference and the rows
 * register no click callbacks.
 */
package com.renlanex.pos.ui.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanex.pos.databinding.ItemPrinterBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.Printer;

import java.util.List;

public class PrinterAdapter extends RecyclerView.Adapter<PrinterAdapter.ViewHolder> {
    private List<Printer> printers;
    private Context context;


    public PrinterAdapter(Context context, List<Printer> printers) {
        this.context = context;
        this.printers = printers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPrinterBinding binding = ItemPrinterBinding.inflate(
                LayoutInflater.from(this.context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Printer printer = printers.get(position);
        holder.binding.nameText.setText(printer.getName());
        holder.binding.typeText.setText(printer.getTypeName());
        // The three categories map to fixed labels: ESC to receipt printing, TSC to price-tag
        // printing and KITCHEN to kitchen printing. getPrinterType is called again for each
        // comparison.
        if (DeviceUtils.getPrinterType(printer) == DeviceUtils.TYPE_ESC) {
            holder.binding.printTypeText.setText("小票打印");
        } else if (DeviceUtils.getPrinterType(printer) == DeviceUtils.TYPE_TSC) {
            holder.binding.printTypeText.setText("价签打印");
        } else if (DeviceUtils.getPrinterType(printer) == DeviceUtils.TYPE_KITCHEN) {
            holder.binding.printTypeText.setText("厨房打印");
        }
    }

    @Override
    public int getItemCount() {
        return printers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemPrinterBinding binding;

        public ViewHolder(ItemPrinterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
