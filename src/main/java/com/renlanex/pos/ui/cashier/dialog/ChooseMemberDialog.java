/*
 * Member picker that pages through the server's member list 20 rows at a time, optionally filtered
 * by the search box. getMembers sends a request for the current page, and its observer either
 * replaces the list (page 1), appends to it, or marks the end. The shared page, hasMore and
 * isLoading fields keep scroll-triggered loads from overlapping. Pressing Enter in the search box
 * restarts from page 1, and tapping a row closes the dialog and hands the chosen member to the
 * listener.
 */
package com.renlanex.pos.ui.cashier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;

import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.api.vo.member.request.QueryMemberRequest;
import com.renlanex.pos.api.vo.member.response.MemberResponse;
import com.renlanex.pos.databinding.DialogMemberBinding;
import com.renlanex.pos.ui.cashier.adapter.ChooseMemberAdapter;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.UiUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChooseMemberDialog extends Dialog implements LoadMore.LoadMoreListener {
    /**
     * Backing list for row lookups; replaced by the first page's data and grown by later pages.
     */
    private List<MemberModel> members = new ArrayList<>();
    private Context context;
    /**
     * page is the page currently requested or last loaded; after a failed later page it is
     * decremented, so the next scroll retries that page. hasMore false stops further paging, and
     * isLoading is true while a request is in flight.
     */
    private int page = 1;
    private boolean hasMore = true;
    private boolean isLoading = false;
    private ChooseMemberAdapter adapter;
    private MemberListener listener;
    private DialogMemberBinding b;

    public ChooseMemberDialog(Context context, MemberListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        b = DialogMemberBinding.inflate(LayoutInflater.from(context));

        Window window = getWindow();
        if (window != null) {
            window.setContentView(b.getRoot());
        }

        initView();
        UiUtils.setDialogSize(context, this, 693, 559);
    }

    private void initView() {
        b.stateView.setLoadingResource(R.layout.layout_loading);
        b.stateView.setRetryResource(R.layout.layout_retry);
        b.stateView.setEmptyResource(R.layout.layout_member_list_empty);
        // Retry reloads the current page, which is page 1 whenever the retry view is shown.
        b.stateView.setOnRetryClickListener(() -> {
            getMembers();
        });
        b.stateView.showLoading();

        b.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            //按下回车键时解析卡号并重新查询
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Only an Enter key-down event acts. The text is passed through
                // StringUtils.getMagneticCard, and when that returns a card number the box shows
                // it, so the query searches by that number. Returning true consumes the key;
                // everything else returns false.
                String cardNo = StringUtils.getMagneticCard(v.getText().toString());
                L.d("cardNo:" + cardNo);
                if (cardNo != null) {
                    b.searchEdit.setText(cardNo);
                }
                // Resetting page and hasMore makes a new search start over even after the previous
                // one reached its end.
                page = 1;
                hasMore = true;
                getMembers();
                return true;
            }
            return false;
        });

        new LoadMore(this).attach(b.memberList);
        getMembers();
    }

    /**
     * 查询会员列表
     */
    private void getMembers() {
        // Only the first page swaps the whole view to the loading state; later pages load behind
        // the visible list.
        if (page == 1) {
            b.stateView.showLoading();
        }
        isLoading = true;
        QueryMemberRequest request = new QueryMemberRequest();
        // The search word is sent only when the box is not empty; otherwise the request carries no
        // filter.
        if (!TextUtils.isEmpty(b.searchEdit.getText())) {
            request.searchWord = b.searchEdit.getText().toString();
        }
        request.page = page;
        request.rows = 20;
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // views are updated.
        RetrofitApi.getMemberProtocol(context).getMemberList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MemberResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException ex) {
                        super.onError(ex);
                        // A failed first page shows the retry view; a failed later page rolls page
                        // back so the next load-more requests it again.
                        if (page == 1) {
                            b.stateView.showRetry();
                        } else {
                            page--;
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onNext(MemberResponse response) {
                        super.onNext(response);
                        isLoading = false;
                        // Any response code other than "0000" is handled like a failed request,
                        // plus a toast.
                        if (!response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, "加载会员数据失败");
                            if (page == 1) {
                                b.stateView.showRetry();
                            } else {
                                page--;
                            }
                            return;
                        } else if (page == 1 && response.datas != null) {
                            members = response.datas;
                            // The click handler dismisses before calling back and looks the member
                            // up in members at click time.
                            adapter = new ChooseMemberAdapter(context, response.datas, position -> {
                                dismiss();
                                listener.onChoose(members.get(position));
                            });
                            b.memberList.setAdapter(adapter);
                            if (response.datas.size() > 0) {
                                b.stateView.showContent();
                            } else {
                                b.stateView.showEmpty();
                            }
                        } else if (response.datas != null && response.datas.size() > 0) {
                            // Later pages with rows are appended to members and the adapter is
                            // told to refresh.
                            members.addAll(response.datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A page with null or no rows ends paging; on page 1 this is reached
                            // only with null data, which is shown as empty.
                            hasMore = false;
                            if (page == 1) {
                                b.stateView.showEmpty();
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Reaching the end requests the next page only when more may exist and no request is
        // pending, so repeated triggers cannot skip pages.
        if (hasMore && !isLoading) {
            page++;
            getMembers();
        }
    }

    public interface MemberListener {
        /**
         * 选择会员
         *
         * @param memberModel
         */
        void onChoose(MemberModel memberModel);
    }
}
