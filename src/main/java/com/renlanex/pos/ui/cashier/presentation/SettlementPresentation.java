/*
 * Shows one fixed image on a secondary display. It extends Presentation directly rather than
 * BasePresentation, so it takes no coded commands. onCreate inflates the settlement layout with
 * the constructor's context and sets the image view to image_dual.
 */
package com.renlanex.pos.ui.cashier.presentation;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.PresentationSettlementBinding;

public class SettlementPresentation extends Presentation {


    private PresentationSettlementBinding binding;
    private Context context;

    public SettlementPresentation(Context context, Display display) {
        super(context, display);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PresentationSettlementBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.dualScreenImage.setImageResource(R.mipmap.image_dual);
    }
}
