/*
 * Binds the lock screen's image, name text, password field and submit button to typed fields.
 * inflate builds the view tree and hands its root to bind. bind looks up each view in order and
 * either returns a complete instance or throws on the first missing id.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ActivityLockScreenBinding implements ViewBinding {
    /**
     * bind casts the passed root to RelativeLayout, so this screen depends on the layout's top
     * element being one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView lockImage;

    @NonNull
    public final TextView nameText;

    /**
     * The layout must declare an EditText or a subclass at passwordEdit, or the assignment in bind
     * throws a ClassCastException.
     */
    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final Button submitBtn;

    private ActivityLockScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lockImage,
            @NonNull TextView nameText, @NonNull EditText passwordEdit, @NonNull Button submitBtn) {
        this.rootView = rootView;
        this.lockImage = lockImage;
        this.nameText = nameText;
        this.passwordEdit = passwordEdit;
        this.submitBtn = submitBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout parameters. Attaching is done below, so bind always
        // receives this layout's root.
        View root = inflater.inflate(R.layout.activity_lock_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLockScreenBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run lockImage, nameText, passwordEdit, submitBtn. If nameText is absent, id
        // holds R.id.nameText at the break and that name is reported, whatever the state of the
        // later views.
        missingId: {
            id = R.id.lockImage;
            ImageView lockImage = rootView.findViewById(id);
            if (lockImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.passwordEdit;
            EditText passwordEdit = rootView.findViewById(id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            Button submitBtn = rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed.
            return new ActivityLockScreenBinding((RelativeLayout) rootView, lockImage, nameText,
                    passwordEdit, submitBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
