/*
 * Exposes the views of the fragment_report_liberary_reader layout as typed final fields, so
 * callers need no lookups of their own. Either inflate overload builds the view tree and hands its
 * root to bind. Callers can also call bind on a root they inflated themselves. bind finds every
 * required child by id and passes them to the private constructor, so an instance exists only when
 * all eleven child views were found. The root must be a LinearLayout.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;
import com.renlanex.pos.widget.ReportTimeLayout;

public final class FragmentReportLiberaryReaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bottomContent1Text;

    @NonNull
    public final TextView bottomContent2Text;

    @NonNull
    public final TextView createdTimeText;

    @NonNull
    public final TextView depositText;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final TextView phoneText;

    /**
     * Only the RecyclerView reference is held. Nothing here sets an adapter or layout manager, so
     * the list stays empty until a caller sets them.
     */
    @NonNull
    public final RecyclerView rankList;

    @NonNull
    public final TextView readerText;

    @NonNull
    public final ReportTimeLayout reportTimeLayout;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final StateView stateView;

    /**
     * Copies references without checking them, relying on bind to have rejected every null first.
     */
    private FragmentReportLiberaryReaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bottomContent1Text, @NonNull TextView bottomContent2Text,
            @NonNull TextView createdTimeText, @NonNull TextView depositText,
            @NonNull LinearLayout listLayout, @NonNull TextView phoneText,
            @NonNull RecyclerView rankList, @NonNull TextView readerText,
            @NonNull ReportTimeLayout reportTimeLayout, @NonNull TextView sourceText,
            @NonNull StateView stateView) {
        this.rootView = rootView;
        this.bottomContent1Text = bottomContent1Text;
        this.bottomContent2Text = bottomContent2Text;
        this.createdTimeText = createdTimeText;
        this.depositText = depositText;
        this.listLayout = listLayout;
        this.phoneText = phoneText;
        this.rankList = rankList;
        this.readerText = readerText;
        this.reportTimeLayout = reportTimeLayout;
        this.sourceText = sourceText;
        this.stateView = stateView;
    }

    /**
     * Returns the LinearLayout type rather than plain View, so callers get layout methods without
     * a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportLiberaryReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only supplies layout params during inflation, and the view is added later
     * with addView. attachToParent true therefore needs a non-null parent.
     */
    @NonNull
    public static FragmentReportLiberaryReaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent.
        // bind needs that root, because it casts it to LinearLayout and searches beneath it.
        View root = inflater.inflate(R.layout.fragment_report_liberary_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants. The first lookup that yields null ends
     * in an exception, so a returned binding never holds null.
     */
    @NonNull
    public static FragmentReportLiberaryReaderBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id so the error can name it.
        int id;
        // Lookups run in alphabetical order of id name. If phoneText and readerText are both
        // absent, the error names phoneText. A view found under the right id but of another class
        // fails the implicit cast with ClassCastException instead.
        missingId: {
            id = R.id.bottomContent1Text;
            TextView bottomContent1Text = rootView.findViewById(id);
            if (bottomContent1Text == null) {
                break missingId;
            }

            id = R.id.bottomContent2Text;
            TextView bottomContent2Text = rootView.findViewById(id);
            if (bottomContent2Text == null) {
                break missingId;
            }

            id = R.id.createdTimeText;
            TextView createdTimeText = rootView.findViewById(id);
            if (createdTimeText == null) {
                break missingId;
            }

            id = R.id.depositText;
            TextView depositText = rootView.findViewById(id);
            if (depositText == null) {
                break missingId;
            }

            id = R.id.listLayout;
            LinearLayout listLayout = rootView.findViewById(id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.phoneText;
            TextView phoneText = rootView.findViewById(id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.rankList;
            RecyclerView rankList = rootView.findViewById(id);
            if (rankList == null) {
                break missingId;
            }

            id = R.id.readerText;
            TextView readerText = rootView.findViewById(id);
            if (readerText == null) {
                break missingId;
            }

            id = R.id.reportTimeLayout;
            ReportTimeLayout reportTimeLayout = rootView.findViewById(id);
            if (reportTimeLayout == null) {
                break missingId;
            }

            id = R.id.sourceText;
            TextView sourceText = rootView.findViewById(id);
            if (sourceText == null) {
                break missingId;
            }

            id = R.id.stateView;
            StateView stateView = rootView.findViewById(id);
            if (stateView == null) {
                break missingId;
            }

            // Even with every child found, this cast throws ClassCastException if rootView is not
            // a LinearLayout.
            return new FragmentReportLiberaryReaderBinding((LinearLayout) rootView,
                    bottomContent1Text, bottomContent2Text, createdTimeText, depositText,
                    listLayout, phoneText, rankList, readerText, reportTimeLayout, sourceText,
                    stateView);
        }
        // Reached only through a break. Example: with depositText missing, the first three lookups
        // succeed, id holds R.id.depositText, and the message ends with a name of the form
        // package:id/depositText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
