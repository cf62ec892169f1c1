/*
 * Holds typed references to the views of the fragment_member layout, so callers can reach them
 * without their own findViewById calls. The inflate overloads build the view tree from that layout
 * and hand its root to bind. bind looks up every one of the seventeen child views by id and only
 * then calls the private constructor, so an instance exists only when all of them were found. The
 * fields are final and set once, and getRoot returns the LinearLayout the tree was bound from.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class FragmentMemberBinding implements ViewBinding {
  /**
   * Holds the view passed to bind and is exposed only through getRoot. bind casts that view to
   * LinearLayout, so a layout whose root is another type fails with ClassCastException there
   * rather than later.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView consumeRecordBtn;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView depositBtn;

  @NonNull
  public final TextView depositRecordBtn;

  /**
   * detailState and listState are two separate StateView lookups under their own ids, so each
   * field refers to its own view and a change to one does not touch the other.
   */
  @NonNull
  public final StateView detailState;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final FrameLayout layoutFrameMember;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final StateView listState;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView pwdBtn;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final EditText searchEdit;

  /**
   * Private, so bind is the only way to get an instance. The arguments arrive in the order bind
   * finds them, and none is checked again here because bind has already rejected any null lookup.
   */
  private FragmentMemberBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull TextView balanceText, @NonNull TextView consumeRecordBtn,
      @NonNull ImageView deleteImage, @NonNull TextView depositBtn,
      @NonNull TextView depositRecordBtn, @NonNull StateView detailState,
      @NonNull TextView editBtn, @NonNull FrameLayout layoutFrameMember,
      @NonNull TextView levelText, @NonNull StateView listState, @NonNull RecyclerView memberList,
      @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull TextView pwdBtn,
      @NonNull TextView remarkText, @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.balanceText = balanceText;
    this.consumeRecordBtn = consumeRecordBtn;
    this.deleteImage = deleteImage;
    this.depositBtn = depositBtn;
    this.depositRecordBtn = depositRecordBtn;
    this.detailState = detailState;
    this.editBtn = editBtn;
    this.layoutFrameMember = layoutFrameMember;
    this.levelText = levelText;
    this.listState = listState;
    this.memberList = memberList;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.pwdBtn = pwdBtn;
    this.remarkText = remarkText;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to build layout params for
    // the root. The root's layout_width and layout_height from the layout file are therefore
    // dropped until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The inflater
    // still uses parent to create the root's layout params but returns the layout root itself
    // rather than parent, which is the view bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView itself and then its descendants, returning the first match for
   * each id. The lookups run in field order and the first null wins. For example, if both addBtn
   * and searchEdit were absent, the exception would name addBtn, because id is reassigned just
   * before each lookup and the break leaves the last assigned value in place.
   */
  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.addBtn;
      Button addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.consumeRecordBtn;
      TextView consumeRecordBtn = rootView.findViewById(id);
      if (consumeRecordBtn == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.depositBtn;
      TextView depositBtn = rootView.findViewById(id);
      if (depositBtn == null) {
        break missingId;
      }

      id = R.id.depositRecordBtn;
      TextView depositRecordBtn = rootView.findViewById(id);
      if (depositRecordBtn == null) {
        break missingId;
      }

      id = R.id.detailState;
      StateView detailState = rootView.findViewById(id);
      if (detailState == null) {
        break missingId;
      }

      id = R.id.editBtn;
      TextView editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.layout_frame_member;
      FrameLayout layoutFrameMember = rootView.findViewById(id);
      if (layoutFrameMember == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.listState;
      StateView listState = rootView.findViewById(id);
      if (listState == null) {
        break missingId;
      }

      id = R.id.memberList;
      RecyclerView memberList = rootView.findViewById(id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.pwdBtn;
      TextView pwdBtn = rootView.findViewById(id);
      if (pwdBtn == null) {
        break missingId;
      }

      id = R.id.remarkText;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new FragmentMemberBinding((LinearLayout) rootView, addBtn, balanceText,
          consumeRecordBtn, deleteImage, depositBtn, depositRecordBtn, detailState, editBtn,
          layoutFrameMember, levelText, listState, memberList, nameText, phoneText, pwdBtn,
          remarkText, searchEdit);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // (package, type and entry), so the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
