/*
 * Lists the printers from DeviceUtils.printer that DeviceUtils reports as connected, and shows an
 * empty state when there are none. The refresh button walks every printer, reconnecting or
 * searching by type, then rebuilds the list through initView. DeviceSettingFragment also calls
 * initView when a printer connects or disconnects.
 */
package com.renlanex.pos.ui.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.FragmentDevicePrinterBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.BluetoothPrinter;
import com.renlanex.pos.device.printer.NetPrinter;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.device.printer.UsbPrinter;
import com.renlanex.pos.ui.setting.adapter.PrinterAdapter;

import java.util.ArrayList;
import java.util.List;

public class DevicePrinterFragment extends Fragment {


    private FragmentDevicePrinterBinding binding;
    private Context context;
    /**
     * Holds only the connected subset; it is cleared and refilled on each initView, then handed to
     * a fresh PrinterAdapter.
     */
    private List<Printer> printers = new ArrayList<>();
    private PrinterAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDevicePrinterBinding.inflate(LayoutInflater.from(context), container, false);
        binding.stateView.setEmptyResource(R.layout.layout_device_empty);
        initView();
        ListenerUtils.setClickListener(this::onViewClicked, binding.refreshBtn);
        return binding.getRoot();
    }

    /**
     * Public so the parent settings page can rebuild the list on connection events.
     */
    public void initView() {
        printers.clear();
        for (Printer printer : DeviceUtils.printer) {
            if (DeviceUtils.isPrinterConnect(printer)) {
                printers.add(printer);
            }
        }
        if (printers.size() > 0) {
            binding.stateView.showContent();
        } else {
            binding.stateView.showEmpty();
        }
        adapter = new PrinterAdapter(context, printers);
        binding.deviceList.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        for (Printer printer : DeviceUtils.printer) {
            if(printer instanceof NetPrinter && printer.isConnected()){
                ((NetPrinter) printer).refresh();
            }
            // && binds tighter than ||, so init runs for a disconnected Bluetooth or network
            // printer, or for any network printer whose atSetAddress is false; a connected network
            // printer not at its set address is refreshed above and also re-initialised here.
            if ((printer instanceof BluetoothPrinter || printer instanceof NetPrinter) && !printer.isConnected()
                    || printer instanceof NetPrinter && !((NetPrinter) printer).atSetAddress()) {
                printer.init(context);
            }
            // USB printers are not re-initialised; a disconnected one is searched for instead.
            if (printer instanceof UsbPrinter && !printer.isConnected()) {
                ((UsbPrinter) printer).search(context);
            }
        }
        // The list is rebuilt right after the calls above, so it shows the connection state they
        // have reached by then; later connect and disconnect events rebuild it again.
        initView();
    }
}
