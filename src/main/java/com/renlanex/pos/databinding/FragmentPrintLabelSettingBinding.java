/*
 * Turns the print-label settings layout, rooted in a LinearLayout, into one object holding typed
 * references to its label image, model spinner and two buttons. Both inflate overloads end in
 * bind. bind looks up each child by id and throws on the first one absent, so a returned instance
 * always has all four references set.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class FragmentPrintLabelSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final Spinner modelSpinner;

  @NonNull
  public final Button printLabelBtn;

  @NonNull
  public final Button testBtn;

  private FragmentPrintLabelSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView labelImage,
      @NonNull Spinner modelSpinner, @NonNull Button printLabelBtn, @NonNull Button testBtn) {
    this.rootView = rootView;
    this.labelImage = labelImage;
    this.modelSpinner = modelSpinner;
    this.printLabelBtn = printLabelBtn;
    this.testBtn = testBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintLabelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's own layout_ attributes without a container to
    // interpret them. This lasts until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintLabelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that match it, but
    // attaching is always left off here and done by hand below. Calling with attachToParent true
    // and a null parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_print_label_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintLabelSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found. If labelImage and modelSpinner exist but printLabelBtn does not, the message names
    // printLabelBtn.
    missingId: {
      id = R.id.labelImage;
      ImageView labelImage = rootView.findViewById(id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.modelSpinner;
      Spinner modelSpinner = rootView.findViewById(id);
      if (modelSpinner == null) {
        break missingId;
      }

      id = R.id.printLabelBtn;
      Button printLabelBtn = rootView.findViewById(id);
      if (printLabelBtn == null) {
        break missingId;
      }

      id = R.id.testBtn;
      Button testBtn = rootView.findViewById(id);
      if (testBtn == null) {
        break missingId;
      }

      return new FragmentPrintLabelSettingBinding((LinearLayout) rootView, labelImage, modelSpinner,
          printLabelBtn, testBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
