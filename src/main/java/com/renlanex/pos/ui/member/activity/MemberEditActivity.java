/*
 * Form screen that creates a new member or edits an existing one, chosen by the "type" intent
 * extra. It first loads the member card levels from the server into a spinner. Only after that
 * load succeeds does it fill the form from the "member" JSON extra (update) and set the starting
 * date for the birth date picker. The save menu item validates phone and name and then sends the
 * same set of fields to either the add or the update endpoint. The level comes from the spinner
 * position used as an index into the loaded card list, and success returns RESULT_OK and closes.
 */
package com.renlanex.pos.ui.member.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.member.model.MemberCardModel;
import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.api.vo.member.request.MemberEditRequest;
import com.renlanex.pos.api.vo.member.response.MemberCardResponse;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.databinding.ActivityMemberEditBinding;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadingDialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class MemberEditActivity extends AppCompatActivity {
    private ActionBar actionBar;
    private ActivityMemberEditBinding binding;
    private Context context;
    /**
     * TYPE_ADD or TYPE_UPDATE, read from the intent; a missing extra means add.
     */
    private int type;

    /**
     * Same order as the spinner items, so a spinner position indexes straight into this list.
     */
    private List<MemberCardModel> memberCards;
    /**
     * Set only in update mode, from the "member" extra; updateMember takes its memberGid from it.
     */
    private MemberModel member;

    public final static int TYPE_ADD = 0;
    public final static int TYPE_UPDATE = 1;

    /**
     * Date shown when the picker opens; it is set only once the card levels load and is then moved
     * by each date picked.
     */
    private DateTime dateTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = MemberEditActivity.this;
        binding = ActivityMemberEditBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        actionBar = getSupportActionBar();
        type = getIntent().getIntExtra("type", TYPE_ADD);
        Objects.requireNonNull(actionBar).setTitle(type == TYPE_ADD ? "新增会员" : "修改会员");
        actionBar.setDisplayHomeAsUpEnabled(true);
        initView();
        ListenerUtils.setClickListener(this::onViewClicked, binding.birthText);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_member_update, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                saveMember();
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        binding.stateView.setRetryResource(R.layout.layout_retry);
        // Retry reloads the card levels, which also repeats the form filling that depends on them.
        binding.stateView.setOnRetryClickListener(this::getCardType);
        getCardType();
        // On an Enter key-down, the field's raw text is converted by StringUtils.getMagneticCard
        // and replaced with the result when a card number is found.
        binding.cardEdit.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && KeyEvent.ACTION_DOWN == event.getAction()) {
                String cardNo = StringUtils.getMagneticCard(v.getText().toString());
                //界面展示读卡成功
                if (cardNo != null) {
                    binding.cardEdit.setText(cardNo);
                }
                return true;
            }
            return false;
        });
        binding.cardEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Handles the action id IME_ACTION_UNSPECIFIED the same way: the text becomes the
            // extracted card number only when extraction returns non-null.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                String cardNo = StringUtils.getMagneticCard(v.getText().toString());
                L.d("cardNo:" + cardNo);
                //界面展示读卡成功
                if (StringUtils.getMagneticCard(v.getText().toString()) != null) {
                    binding.cardEdit.setText(cardNo);
                }
                return true;
            }
            return false;
        });
    }

    private void getCardType() {
        binding.stateView.showLoading();
        RetrofitApi.getMemberProtocol(context)
                .getCardType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MemberCardResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        BigToast.getInstance().showToast(context, e.message);
                        binding.stateView.showRetry();
                    }

                    @Override
                    public void onNext(MemberCardResponse response) {
                        super.onNext(response);
                        if (!response.code.equals("0000")) {
                            binding.stateView.showRetry();
                            BigToast.getInstance().showToast(context, response.msg);
                        } else {
                            // An empty level list counts as a failure and shows retry, because the
                            // spinner and saveMember both need at least one level.
                            if (response.datas == null || response.datas.size() == 0) {
                                binding.stateView.showRetry();
                                BigToast.getInstance().showToast(context, "找不到会员等级");
                                return;
                            }
                            L.d("MemberCardResponse：" + new Gson().toJson(response));
                            binding.stateView.showContent();
                            memberCards = response.datas;
                            // Titles are collected in list order, keeping spinner positions
                            // aligned with memberCards.
                            List<String> items = new ArrayList<>();
                            for (MemberCardModel card : memberCards) {
                                items.add(card.cardTitle);
                            }
                            ArrayAdapter<String> adapter = initSpinnerAdapter(items);
                            binding.levelSpinner.setAdapter(adapter);
                            if (type == TYPE_UPDATE) {
                                // The member is parsed only after the adapter exists, since
                                // selecting its level needs adapter.getPosition on the card
                                // titles.
                                member = new Gson().fromJson(getIntent().getStringExtra("member"), MemberModel.class);
                                binding.phoneEdit.setText(member.phone);
                                binding.nameEdit.setText(member.name);
                                binding.cardEdit.setText(member.cardNo);
                                binding.levelSpinner.setSelection(adapter.getPosition(member.cardTitle));
                                L.d("birth:" + member.birth);
                                if (!TextUtils.isEmpty(member.birth)) {
                                    // Birth dates use the yyyy-MM-dd pattern. An empty birth only
                                    // makes the picker open at 1980-01-01; the birth text itself
                                    // stays empty.
                                    dateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(member.birth);
                                } else {
                                    dateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime("1980-01-01");
                                }
                                binding.birthText.setText(member.birth);
                                binding.addressEdit.setText(member.address);
                                binding.remarkEdit.setText(member.remark);
                            } else {
                                dateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime("1980-01-01");
                            }
                        }
                    }
                });
    }

    /**
     * Builds a plain string spinner adapter with the support dropdown row layout.
     */
    private ArrayAdapter<String> initSpinnerAdapter(List<String> data) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, data);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        return adapter;
    }

    private void addMember(String phone, String name, String memberCardGid, String remark, String cardNo, String birth, String address) {
        LoadingDialogUtil.getInstance().showDialog(context, "添加中，请稍后...");
        MemberEditRequest request = new MemberEditRequest();
        // A new member gets an id generated here from the device id, whereas an update reuses the
        // loaded member's memberGid.
        request.memberGid = RandomGUID.getGId(UserInfo.getDeviceId());
        request.memberCardGid = memberCardGid;
        request.name = name;
        request.phone = phone;
        request.remark = remark;
        request.cardNo = cardNo;
        request.birth = birth;
        request.address = address;
        RetrofitApi.getMemberProtocol(context)
                .addMember(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        if (!response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, response.msg);
                        } else {
                            BigToast.getInstance().showToast(context, "添加成功");
                            // RESULT_OK tells the launching screen that a member was added.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    private void updateMember(String phone, String name, String memberCardGid, String remark, String cardNo, String birth, String address) {
        LoadingDialogUtil.getInstance().showDialog(context, "修改中，请稍后...");
        MemberEditRequest request = new MemberEditRequest();
        request.memberGid = member.memberGid;
        request.memberCardGid = memberCardGid;
        request.name = name;
        request.phone = phone;
        request.remark = remark;
        request.cardNo = cardNo;
        request.birth = birth;
        request.address = address;
        RetrofitApi.getMemberProtocol(context)
                .updateMember(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        LoadingDialogUtil.getInstance().dismissDialog();
                        if (!response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, response.msg);
                        } else {
                            BigToast.getInstance().showToast(context, "修改成功");
                            // RESULT_OK tells the launching screen that the member was changed.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    /**
     * Phone and name are required, and the phone must also pass StringUtils.isMobile. Remark, card
     * number, birth and address are sent as typed, even when empty.
     */
    public void saveMember() {
        String phone = Objects.requireNonNull(binding.phoneEdit.getText()).toString();
        String name = Objects.requireNonNull(binding.nameEdit.getText()).toString();
        if (StringUtils.hasEmpty(phone, name)) {
            BigToast.getInstance().showToast(context, "有未填信息");
        } else if (!StringUtils.isMobile(phone)) {
            BigToast.getInstance().showToast(context, "手机号格式不正确");
        } else {
            if (type == TYPE_ADD) {
                // The selected spinner position picks the matching level's memberCardGid from
                // memberCards.
                addMember(phone, name,
                        memberCards.get(binding.levelSpinner.getSelectedItemPosition()).memberCardGid,
                        binding.remarkEdit.getText().toString(),
                        binding.cardEdit.getText().toString(),
                        binding.birthText.getText().toString(),
                        binding.addressEdit.getText().toString());
            } else {
                updateMember(phone, name,
                        memberCards.get(binding.levelSpinner.getSelectedItemPosition()).memberCardGid,
                        binding.remarkEdit.getText().toString(),
                        binding.cardEdit.getText().toString(),
                        binding.birthText.getText().toString(),
                        binding.addressEdit.getText().toString());
            }
        }
    }

    /**
     * Only birthText is registered, so any click opens the date picker. It starts at dateTime; the
     * picker's months are zero-based and Joda's are one-based, so March arrives as 2 and is stored
     * as 3.
     */
    public void onViewClicked(View view) {
        DatePickerDialog dialog = new DatePickerDialog(context, (datePicker, year, monthOfYear, dayOfMonth) -> {
            // withDate changes only the date part; the text shows it as yyyy-MM-dd, the same
            // format that is parsed when loading.
            dateTime = dateTime.withDate(year, monthOfYear + 1, dayOfMonth);
            L.d(dateTime.toString("yyyy-MM-dd"));
            binding.birthText.setText(dateTime.toString("yyyy-MM-dd"));
        }, dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
        dialog.show();
    }
}
