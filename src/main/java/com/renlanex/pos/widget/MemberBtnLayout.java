/*
 * Member area that switches between a button state and a content state showing the stored member's
 * phone and balance. status records which state is visible, for callers to query.
 */
package com.renlanex.pos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.databinding.LayoutMemberBtnBinding;

public class MemberBtnLayout extends LinearLayout {

    /**
     * Values returned by getStatus.
     */
    public static final int STATUS_BTN = 0;
    public static final int STATUS_CONTENT = 1;


    private LayoutMemberBtnBinding binding;
    private MemberModel member;
    private int status;

    /**
     * Starts in the button state.
     */
    public MemberBtnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutMemberBtnBinding.inflate(LayoutInflater.from(context), this, true);
        showBtn();
    }

    /**
     * Also sets the layout itself to VISIBLE, undoing any hiding by a caller.
     */
    public void showBtn() {
        status = STATUS_BTN;
        setVisibility(VISIBLE);
        binding.memberBtn.setVisibility(VISIBLE);
        binding.memberContentLayout.setVisibility(GONE);
    }

    /**
     * Reads member directly, so setMember must have been called with a non-null member first. The
     * text is built once here and does not follow later setMember calls until this method runs
     * again.
     */
    public void showContent() {
        status = STATUS_CONTENT;
        setVisibility(VISIBLE);
        binding.memberBtn.setVisibility(GONE);
        binding.memberContentLayout.setVisibility(VISIBLE);
        binding.memberContentText.setText("会员：" + member.phone + "\n余额：" + member.balance);
    }

    public MemberModel getMember() {
        return member;
    }

    public void setMember(MemberModel member) {
        this.member = member;
    }

    public int getStatus() {
        return status;
    }
}
