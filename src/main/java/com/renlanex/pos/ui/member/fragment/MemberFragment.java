/*
 * Runs the member management screen: a paged, searchable member list, and beside it the selected
 * member's details with a child fragment for consume or deposit records. initView sets up the
 * views and calls refreshMembers, which calls getMembers. The first page builds the adapter and
 * selects row 0 through chooseMemberDetail. That method loads the full member into
 * selectMemberModel, updates the password button, and shows the consume records through
 * chooseConsume and startFragment. The fields page, hasMore, isLoading and listRequestSeq control
 * paging and drop stale replies. selectMemberModel is read by the buttons and the password flows,
 * and stays null until a detail request succeeds.
 */
package com.renlanex.pos.ui.member.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.api.vo.member.request.MemberPasswordRequest;
import com.renlanex.pos.api.vo.member.request.MemberRequest;
import com.renlanex.pos.api.vo.member.request.QueryMemberRequest;
import com.renlanex.pos.api.vo.member.response.MemberDetailResponse;
import com.renlanex.pos.api.vo.member.response.MemberResponse;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.databinding.FragmentMemberBinding;
import com.renlanex.pos.ui.member.activity.MemberDepositActivity;
import com.renlanex.pos.ui.member.activity.MemberEditActivity;
import com.renlanex.pos.ui.member.adapter.MemberAdapter;
import com.renlanex.pos.ui.member.dialog.MemberPasswordDialog;
import com.renlanex.pos.utils.NoDoubleClickUtils;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;
import com.renlanex.pos.widget.PasswordDialog;
import com.renlanex.widget.SimpleTextWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 会员列表界面
 * 会员管理
 */
public class MemberFragment extends Fragment implements LoadMore.LoadMoreListener {
  /**
   * Set in onAttach and used by onCreateView to inflate the layout, so onAttach must run first.
   */
  Context context;
  /**
   * Replaced on every successful detail response with the model from that response, not the list
   * row; it is null before the first one arrives.
   */
  MemberModel selectMemberModel;
  private FragmentMemberBinding binding;
  private MemberDepositRecordFragment depositFragment;
  private MemberConsumeRecordFragment consumeFragment;
  private MemberAdapter adapter;
  private int page = 1;     //页码
  private boolean hasMore = true;     //判断是否有数据返回，如果返回数据为0，则没有数据
  private boolean isLoading = false; //是否正在加载
  /**
   * Each getMembers call takes the next number and its callbacks compare against it. If search A
   * gets seq 3 and search B gets seq 4, A's late reply sees 3 != 4 and is dropped.
   */
  private int listRequestSeq = 0; //最近一次会员列表请求的序号
  /**
   * Holds the page-1 list that was also passed to MemberAdapter; later pages are appended here
   * before the adapter is notified.
   */
  private List<MemberModel> members;
  /**
   * The child fragment last placed in layout_frame_member. The tab handlers compare against it to
   * choose between reloading the current fragment and creating a new one.
   */
  private Fragment currentFragment;
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment returns the root view itself.
    binding = FragmentMemberBinding.inflate(LayoutInflater.from(context),container,false);

    initView();
    return binding.getRoot();
  }

  /**
   * Sets up the list and detail state views, permission-based buttons, search input, click and
   * load-more listeners, then starts the first list load.
   */
  private void initView() {
    binding.listState.setLoadingResource(R.layout.layout_loading);
    binding.listState.setRetryResource(R.layout.layout_retry);
    binding.listState.setEmptyResource(R.layout.layout_member_list_empty);
    binding.detailState.setLoadingResource(R.layout.layout_loading);
    binding.detailState.setRetryResource(R.layout.layout_retry);
    binding.detailState.setEmptyResource(R.layout.layout_member_detail_empty);
    // The detail pane stays empty until a member row is chosen.
    binding.detailState.showEmpty();
    binding.listState.setOnRetryClickListener(() -> {
      getMembers();
    });
    binding.listState.showLoading();
    // Retry reloads whatever row the adapter marks as selected, so it depends on the adapter
    // created by the first page.
    binding.detailState.setOnRetryClickListener(
        () -> chooseMemberDetail(adapter.getSelectPosition()));
    // Buttons follow the user's permission strings. Edit and password use INVISIBLE, which keeps
    // their layout space; add and deposit use GONE.
    if (UserInfo.getPermissions().contains("v1:member:add")) {
      binding.addBtn.setVisibility(View.VISIBLE);
    } else {
      binding.addBtn.setVisibility(View.GONE);
    }
    if (UserInfo.getPermissions().contains("v1:member:update")) {
      binding.editBtn.setVisibility(View.VISIBLE);
      binding.pwdBtn.setVisibility(View.VISIBLE);
    } else {
      binding.editBtn.setVisibility(View.INVISIBLE);
      binding.pwdBtn.setVisibility(View.INVISIBLE);
    }
    if (UserInfo.getPermissions().contains("v1:member:recharge")) {
      binding.depositBtn.setVisibility(View.VISIBLE);
    } else {
      binding.depositBtn.setVisibility(View.GONE);
    }
    // Shows the clear icon only while the search box has text.
    binding.searchEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
      if (TextUtils.isEmpty(s)) {
        binding.deleteImage.setVisibility(View.INVISIBLE);
      } else {
        binding.deleteImage.setVisibility(View.VISIBLE);
      }
    }));
    // Only the ENTER key-down event starts a search. The key-up and soft-keyboard actions with a
    // null event return false and do nothing.
    binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
      if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
          // If getMagneticCard extracts a card number from the typed text, it replaces the text
          // before searching.
          String cardNo = StringUtils.getMagneticCard(v.getText().toString());
          if (cardNo != null) {
            binding.searchEdit.setText(cardNo);
          }
          refreshMembers();
          return true;
        }
      }
      return false;
    });
    // Resets the search text, which runs the watcher above and sets the clear icon to INVISIBLE.
    binding.searchEdit.setText("");
    ListenerUtils.setClickListener(this::onViewClicked, binding.addBtn, binding.editBtn, binding.consumeRecordBtn,
        binding.depositRecordBtn, binding.depositBtn, binding.deleteImage, binding.pwdBtn);

    // Registers this fragment as the LoadMore listener on memberList; later pages are requested
    // only through onLoadMore.
    new LoadMore(this).attach(binding.memberList);
    refreshMembers();
  }

  /**
   * Marks row i as selected and fetches that member's details by memberGid; i must be a valid
   * index into members.
   */
  private void chooseMemberDetail(int i) {
    adapter.setSelectPosition(i);
    adapter.notifyDataSetChanged();
    MemberModel member = members.get(i);
    binding.detailState.showLoading();
    MemberRequest request = new MemberRequest();
    request.memberGid = member.memberGid;
    RetrofitApi.getMemberProtocol(context)
        .getMemberDetail(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiObserver<MemberDetailResponse>() {
          @Override public void onError(ExceptionHandle.ResponseException e) {
            super.onError(e);
            binding.detailState.showRetry();
          }

          @Override public void onNext(MemberDetailResponse response) {
            super.onNext(response);
            // "0000" is the success code; any other code shows the retry view and the server
            // message.
            if (!response.code.equals("0000")) {
              binding.detailState.showRetry();
              BigToast.getInstance().showToast(context, response.msg);
              return;
            }
            binding.detailState.showContent();
            selectMemberModel = MemberDetailResponse.getModel(response);
            binding.nameText.setText("姓名：" + selectMemberModel.name);
            binding.phoneText.setText("电话：" + selectMemberModel.phone);
            binding.levelText.setText("等级：" + selectMemberModel.cardTitle);
            binding.balanceText.setText("余额：" + selectMemberModel.balance);
            binding.remarkText.setText(
                "备注：" + (selectMemberModel.remark != null ? selectMemberModel.remark : ""));

            // After the text fields are filled, the password button is updated and the record pane
            // is reset to consume records for the new member.
            setPasswordType(selectMemberModel.existPassword);
            chooseConsume();
          }
        });
  }

  /**
   * Resets paging to page 1 with more data allowed, then reloads. Raising listRequestSeq in
   * getMembers makes any request still in flight ignored.
   */
  private void refreshMembers() {
    hasMore = true;
    isLoading = false;
    page = 1;
    getMembers();
  }

  /**
   * Reloads the current member's details by memberGid without changing the list or its selection;
   * does nothing if no member has loaded yet. It handles responses the same way as
   * chooseMemberDetail.
   */
  public void refreshSelectMember() {
    if (selectMemberModel != null) {
      binding.detailState.showLoading();
      MemberRequest request = new MemberRequest();
      request.memberGid = selectMemberModel.memberGid;
      RetrofitApi.getMemberProtocol(context)
          .getMemberDetail(request)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ApiObserver<MemberDetailResponse>() {
            @Override public void onError(ExceptionHandle.ResponseException e) {
              super.onError(e);
              binding.detailState.showRetry();
            }

            @Override public void onNext(MemberDetailResponse response) {
              super.onNext(response);
              if (!response.code.equals("0000")) {
                binding.detailState.showRetry();
                BigToast.getInstance().showToast(context, response.msg);
                return;
              }
              binding.detailState.showContent();
              selectMemberModel = MemberDetailResponse.getModel(response);
              binding.nameText.setText("姓名：" + selectMemberModel.name);
              binding.phoneText.setText("电话：" + selectMemberModel.phone);
              binding.levelText.setText("等级：" + selectMemberModel.cardTitle);
              binding.balanceText.setText("余额：" + selectMemberModel.balance);
              binding.remarkText.setText(
                  "备注：" + (selectMemberModel.remark != null ? selectMemberModel.remark : ""));

              setPasswordType(selectMemberModel.existPassword);
              chooseConsume();
            }
          });
    }
  }

  /**
   * Requests one page of up to 20 members for the current page and search text. Page 1 replaces
   * the list, and later pages append to it.
   */
  private void getMembers() {
    isLoading = true;
    final int seq = ++listRequestSeq;
    // Only the first page shows the full loading view; later pages load behind the visible list.
    if (page == 1) {
      binding.listState.showLoading();
    }
    QueryMemberRequest request = new QueryMemberRequest();
    // With an empty search box, searchWord is left unset so the query is not filtered by keyword.
    if (!TextUtils.isEmpty(binding.searchEdit.getText())) {
      request.searchWord = binding.searchEdit.getText().toString();
    }
    request.page = page;
    request.rows = 20;
    RetrofitApi.getMemberProtocol(context)
        .getMemberList(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiObserver<MemberResponse>() {
          @Override public void onError(ExceptionHandle.ResponseException e) {
            super.onError(e);
            if (seq != listRequestSeq) {
              return;
            }
            // A failed first page shows retry. A failed later page moves page back so the next
            // load-more asks for the same page again: page 3 fails, page becomes 2, and the next
            // onLoadMore requests 3.
            if (page == 1) {
              binding.listState.showRetry();
            } else {
              page--;
            }
            isLoading = false;
          }

          @Override public void onNext(MemberResponse response) {
            super.onNext(response);
            if (seq != listRequestSeq) {
              return;
            }
            if (!response.code.equals("0000")) {
              BigToast.getInstance().showToast(context, "加载会员数据失败");
              if (page == 1) {
                binding.listState.showRetry();
              } else {
                page--;
              }
            } else {
              //第一页获取数据时将数据源给adapter
              if (page == 1 && response.datas != null) {
                members = response.datas;
                adapter = new MemberAdapter(context, response.datas, (i) -> {
                  chooseMemberDetail(i);
                });
                binding.memberList.setAdapter(adapter);
                // chooseMemberDetail(0) runs only when the list has rows, so members.get(0) is
                // never called on an empty list.
                if (response.datas.size() > 0) {
                  binding.listState.showContent();
                  chooseMemberDetail(0);
                } else {

                  binding.listState.showEmpty();
                }
              } else if (response.datas != null && response.datas.size() > 0) {
                members.addAll(response.datas);
                adapter.notifyDataSetChanged();
              } else {
                if (page == 1) {
                  binding.listState.showEmpty();
                }
                hasMore = false;
              }
            }
            // Cleared for every current response, success or not, so load-more can fire again.
            isLoading = false;
          }
        });
  }

  //加载更多
  @Override public void onLoadMore() {
    // The guard prevents overlapping page requests and any request after the last page.
    if (hasMore && !isLoading) {
      page++;
      getMembers();
    }
  }

  /**
   * Highlights the consume tab. If the consume fragment is already shown, it is placed again with
   * the new memberId and reloaded; otherwise a new one is created, whose arguments carry the
   * memberId.
   */
  private void chooseConsume() {
    binding.consumeRecordBtn.setBackgroundResource(R.color.teal_300);
    binding.depositRecordBtn.setBackgroundResource(R.color.blue_grey_200);
    if (consumeFragment != null && currentFragment == consumeFragment) {
      startFragment(consumeFragment);
      consumeFragment.reload(selectMemberModel.memberGid);
    } else {
      consumeFragment = new MemberConsumeRecordFragment();
      startFragment(consumeFragment);
    }
  }

  /**
   * A successful edit or deposit reloads the list from page 1, which also reselects row 0 and
   * refreshes its details.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if ((requestCode == ContextRequestCode.EDIT_MEMBER || requestCode == ContextRequestCode.MEMBER_PAY) && resultCode == Activity.RESULT_OK) {
      refreshMembers();
    }
  }

  /**
   * 0 shows the unlocked icon and "not set" text; 1 shows the locked icon and "set". Any other
   * value leaves the button unchanged.
   */
  public void setPasswordType(int existPassword) {
    L.d("密码：" + selectMemberModel.existPassword);
    if (existPassword == 0) {
      Drawable drawableLeft = ContextCompat.getDrawable(context, R.mipmap.ic_password_unlock);
      binding.pwdBtn.setText("未设置支付密码");
      binding.pwdBtn.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
    } else if (existPassword == 1) {
      Drawable drawableLeft = ContextCompat.getDrawable(context, R.mipmap.ic_password_lock);
      binding.pwdBtn.setText("已设置支付密码");
      binding.pwdBtn.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
    }
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.addBtn://添加会员
        Intent intent = new Intent(context, MemberEditActivity.class);
        intent.putExtra("type", MemberEditActivity.TYPE_ADD);
        startActivityForResult(intent, ContextRequestCode.EDIT_MEMBER);
        break;
      case R.id.depositBtn://余额充值
        // The double-click check stops a quick second tap from opening the deposit screen twice.
        if (!NoDoubleClickUtils.isDoubleClick()) {
          Intent depositIntent = new Intent(context, MemberDepositActivity.class);
          // The selected member is passed to the deposit screen as a Gson JSON string under the
          // "member" key.
          depositIntent.putExtra("member", new Gson().toJson(selectMemberModel));
          startActivityForResult(depositIntent, ContextRequestCode.MEMBER_PAY);
        }
        break;
      case R.id.editBtn://修改资料
        Intent editIntent = new Intent(context, MemberEditActivity.class);
        editIntent.putExtra("type", MemberEditActivity.TYPE_UPDATE);
        L.d("member:" + new Gson().toJson(selectMemberModel));
        // The edit screen gets TYPE_UPDATE and the current member as JSON. Its result comes back
        // to onActivityResult with EDIT_MEMBER.
        editIntent.putExtra("member", new Gson().toJson(selectMemberModel));
        startActivityForResult(editIntent, ContextRequestCode.EDIT_MEMBER);
        break;
      case R.id.consumeRecordBtn://消费记录
        chooseConsume();
        break;
      case R.id.depositRecordBtn://充值记录
        // Mirrors chooseConsume for deposit records: it reloads the fragment in place if it is
        // already shown, otherwise it creates a new one.
        binding.depositRecordBtn.setBackgroundResource(R.color.teal_300);
        binding.consumeRecordBtn.setBackgroundResource(R.color.blue_grey_200);
        if (depositFragment != null && currentFragment == depositFragment) {
          startFragment(depositFragment);
          depositFragment.reload(selectMemberModel.memberGid);
        } else {
          depositFragment = new MemberDepositRecordFragment();
          startFragment(depositFragment);
        }
        break;
      case R.id.deleteImage://清空关键字
        binding.searchEdit.setText("");
        break;
      case R.id.pwdBtn://支付密码
        // With no password set, this opens the add flow directly. Otherwise a dialog offers the
        // change and clear options.
        if (selectMemberModel.existPassword == 0) {
          addPwd();
        } else {
          MemberPasswordDialog dialog = new MemberPasswordDialog(context, new MemberPasswordDialog.MemberPasswordListener() {
            @Override public void onChange() {
              changePwd();
            }

            @Override public void onClear() {
              clearPwd();
            }
          });
          dialog.show();
        }
        break;
    }
  }

  /**
   * Does nothing if the fragment is not added. Otherwise it gives the child the selected memberId
   * as an argument and replaces the frame's content with it.
   */
  private void startFragment(Fragment fragment) {
    if (!isAdded()) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putString("memberId", selectMemberModel.memberGid);
    fragment.setArguments(bundle);
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    if (currentFragment != fragment) {
      currentFragment = fragment;
    }
    // commitAllowingStateLoss lets the replace still run if this is called after the host state
    // has been saved, for example from a late network callback.
    transaction.replace(R.id.layout_frame_member, currentFragment).commitAllowingStateLoss();
  }

  //收到扫码内容
  public void receiveBarcode(String content) {
    // Sends the raw scanned content to the app's log before handling it.
    PosApp.get(context).sendLog("scan", "position:member 内容：" + content);
    // A parsed magnetic card number is preferred; otherwise the raw scan text becomes the search
    // word, and the list reloads from page 1.
    String cardNo = StringUtils.getMagneticCard(content);
    if (cardNo != null) {
      binding.searchEdit.setText(cardNo);
    } else {
      binding.searchEdit.setText(content);
    }
    refreshMembers();
  }

  //修改支付密码
  private void changePwd() {
    // Three prompts are chained, each opened from the previous one's callback: old password, new
    // password, then confirmation. The request is sent only if the new password and confirmation
    // match exactly.
    new PasswordDialog(context, "请输入原密码", (oldPassword) -> {
      new PasswordDialog(context, "请输入新密码", (newPassword) -> {
        new PasswordDialog(context, "请再次输入新密码", (confirmPassword) -> {
          if (newPassword.equals(confirmPassword)) {
            MemberPasswordRequest request = new MemberPasswordRequest();
            request.memberGid = selectMemberModel.memberGid;
            request.oldPassword = oldPassword;
            request.newPassword = newPassword;
            RetrofitApi.getMemberProtocol(context)
                .changePassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                  @Override public void onError(ExceptionHandle.ResponseException e) {
                    super.onError(e);
                    BigToast.getInstance().showToast(context, e.message);
                  }

                  @Override public void onNext(BaseResponse response) {
                    super.onNext(response);
                    if (response.code.equals("0000")) {
                      // Success keeps existPassword at 1, so the button needs no update.
                      BigToast.getInstance().showToast(context, "修改成功");
                    } else {
                      BigToast.getInstance().showToast(context, response.msg);
                    }
                  }
                });
          } else {
            BigToast.getInstance().showToast(context, "两次密码填写不一致，请重试");
          }
        }).show();
      }).show();
    }).show();
  }

  //添加支付密码
  private void addPwd() {
    // Two chained prompts for the new password and its confirmation; if they differ, a toast is
    // shown and no request is sent.
    new PasswordDialog(context, "请输入新密码", (newPassword) -> {
      new PasswordDialog(context, "请再次输入新密码", (confirmPassword) -> {
        if (newPassword.equals(confirmPassword)) {
          MemberPasswordRequest request = new MemberPasswordRequest();
          request.memberGid = selectMemberModel.memberGid;
          request.newPassword = newPassword;
          RetrofitApi.getMemberProtocol(context)
              .addPassword(request)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ApiObserver<BaseResponse>() {
                @Override public void onError(ExceptionHandle.ResponseException e) {
                  super.onError(e);
                  BigToast.getInstance().showToast(context, e.message);
                }

                @Override public void onNext(BaseResponse response) {
                  super.onNext(response);
                  if (response.code.equals("0000")) {
                    BigToast.getInstance().showToast(context, "添加成功");
                    // Updating the local model and the button right away means the next password
                    // tap offers change or clear without reloading details.
                    selectMemberModel.existPassword = 1;
                    setPasswordType(1);
                  } else {
                    BigToast.getInstance().showToast(context, response.msg);
                  }
                }
              });
        } else {
          BigToast.getInstance().showToast(context, "两次密码填写不一致，请重试");
        }
      }).show();
    }).show();
  }

  //清除支付密码
  private void clearPwd() {
    // Asks once for the current password and sends it with the member's memberGid in a clear
    // request.
    new PasswordDialog(context, "请输入原密码", (oldPassword) -> {
      MemberPasswordRequest request = new MemberPasswordRequest();
      request.memberGid = selectMemberModel.memberGid;
      request.oldPassword = oldPassword;
      RetrofitApi.getMemberProtocol(context)
          .clearPassword(request)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ApiObserver<BaseResponse>() {
            @Override public void onError(ExceptionHandle.ResponseException e) {
              super.onError(e);
              BigToast.getInstance().showToast(context, e.message);
            }

            @Override public void onNext(BaseResponse response) {
              super.onNext(response);
              if (response.code.equals("0000")) {
                BigToast.getInstance().showToast(context, "清除成功");
                // Setting existPassword to 0 locally means the next password tap goes straight to
                // the add flow.
                selectMemberModel.existPassword = 0;
                setPasswordType(0);
              } else {
                BigToast.getInstance().showToast(context, response.msg);
              }
            }
          });
    }).show();
  }
}
