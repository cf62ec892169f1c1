/*
 * Binds the login screen's views, including AppCompatEditText inputs for name and password, to
 * typed fields. Callers get an instance from inflate or bind. bind checks the views in the same
 * order the fields are declared and throws on the first one missing, so a returned instance never
 * has a null field.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Typed RelativeLayout; bind casts the passed root to this type and stores it here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView forgetPwdText;

    @NonNull
    public final Button loginBtn;

    @NonNull
    public final ImageView loginImage;

    /**
     * nameEdit and passwordEdit are typed AppCompatEditText. A plain EditText at either id makes
     * the assignment in bind fail with a ClassCastException.
     */
    @NonNull
    public final AppCompatEditText nameEdit;

    @NonNull
    public final AppCompatEditText passwordEdit;

    @NonNull
    public final TextView registerText;

    @NonNull
    public final ImageView titleImage;

    @NonNull
    public final TextView versionText;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView forgetPwdText,
            @NonNull Button loginBtn, @NonNull ImageView loginImage, @NonNull AppCompatEditText nameEdit,
            @NonNull AppCompatEditText passwordEdit, @NonNull TextView registerText,
            @NonNull ImageView titleImage, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.forgetPwdText = forgetPwdText;
        this.loginBtn = loginBtn;
        this.loginImage = loginImage;
        this.nameEdit = nameEdit;
        this.passwordEdit = passwordEdit;
        this.registerText = registerText;
        this.titleImage = titleImage;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the root is neither attached nor given parent-specific
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as this layout's root, which
        // bind needs for its cast and lookups.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // On a null lookup the block is left with id still set to that view's id. For example, a
        // layout lacking registerText but holding every view before it reports registerText.
        missingId: {
            id = R.id.forgetPwdText;
            TextView forgetPwdText = rootView.findViewById(id);
            if (forgetPwdText == null) {
                break missingId;
            }

            id = R.id.loginBtn;
            Button loginBtn = rootView.findViewById(id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.loginImage;
            ImageView loginImage = rootView.findViewById(id);
            if (loginImage == null) {
                break missingId;
            }

            id = R.id.nameEdit;
            AppCompatEditText nameEdit = rootView.findViewById(id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.passwordEdit;
            AppCompatEditText passwordEdit = rootView.findViewById(id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.registerText;
            TextView registerText = rootView.findViewById(id);
            if (registerText == null) {
                break missingId;
            }

            id = R.id.titleImage;
            ImageView titleImage = rootView.findViewById(id);
            if (titleImage == null) {
                break missingId;
            }

            id = R.id.versionText;
            TextView versionText = rootView.findViewById(id);
            if (versionText == null) {
                break missingId;
            }

            return new ActivityLoginBinding((RelativeLayout) rootView, forgetPwdText, loginBtn,
                    loginImage, nameEdit, passwordEdit, registerText, titleImage, versionText);
        }
        // Resolves the numeric id to its full resource name for the message, such as
        // "com.renlanex.pos:id/versionText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
