/*
 * Form screen that adds a new library reader or edits an existing one. onCreate reads the "type"
 * extra and sets the title, then initView wires the state view and the card field and calls
 * getCardType to fill the form: from the "reader" JSON extra when updating, or with the borrow
 * limit from the stored "GET_LIBERARY" setting when adding. The save menu item runs saveReader,
 * which validates the fields and passes them to addReader or editReader. In update mode,
 * saveReader depends on getCardType having already parsed the reader, because it needs that
 * reader's id.
 */
package com.renlanex.pos.ui.liberary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.LiberarySetting;
import com.renlanex.pos.api.vo.liberary.model.ReaderInfo;
import com.renlanex.pos.api.vo.liberary.request.ReaderEditRequest;
import com.renlanex.pos.constant.LiberaryPayType;
import com.renlanex.pos.databinding.ActivityReaderEditBinding;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadingDialogUtil;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * 新增或修改读者信息
 */

public class ReaderEditActivity extends AppCompatActivity {

	/**
	 * Inflated in onCreate before initView runs; every other method reaches the form fields
	 * through it.
	 */
	private ActivityReaderEditBinding binding;
	private Context context;
	/**
	 * Callers pass TYPE_ADD or TYPE_UPDATE as the "type" intent extra; when the extra is missing,
	 * onCreate falls back to TYPE_ADD.
	 */
	public static final int TYPE_ADD = 0;
	public static final int TYPE_UPDATE = 1;
	private int type;
	/**
	 * Set only in getCardType and only in update mode, so it stays null when adding; saveReader
	 * reads its id when it builds the edit request.
	 */
	private ReaderInfo reader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		binding = ActivityReaderEditBinding.inflate(LayoutInflater.from(this));
		setContentView(binding.getRoot());
		ActionBar supportActionBar = getSupportActionBar();
		type = getIntent().getIntExtra("type",TYPE_ADD);
		// requireNonNull throws if the activity's theme gives it no action bar, so this screen
		// needs a theme that has one.
		Objects.requireNonNull(supportActionBar).setTitle(type == TYPE_ADD ? "新增读者" : "编辑读者");
		supportActionBar.setDisplayHomeAsUpEnabled(true);
		initView();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The inflated menu supplies the action_save item that onOptionsItemSelected routes to
		// saveReader.
		getMenuInflater().inflate(R.menu.menu_member_update, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow enabled in onCreate closes the form without saving and without setting a
		// result.
		case android.R.id.home:
			finish();
			break;
		case R.id.action_save:
			saveReader();
			break;
		}
		// Every item, handled or not, still goes on to the superclass.
		return super.onOptionsItemSelected(item);
	}

	private void initView(){
		// Both layouts are registered before getCardType calls showContent.
		binding.stateView.setLoadingResource(R.layout.layout_loading);
		binding.stateView.setRetryResource(R.layout.layout_retry);
		// A retry only calls getCardType again, which refills the form from the intent extra or
		// the stored setting; nothing is fetched from the network.
		binding.stateView.setOnRetryClickListener(() -> {
			getCardType();
		});

		// TextView passes actionId 0, the value of KeyEvent.ACTION_DOWN, for an Enter key from a
		// hardware keyboard or reader, so input that ends in Enter takes this branch and the raw
		// field text is rewritten.
		binding.cardEdit.setOnEditorActionListener((v, actionId, event) -> {
			if(actionId == KeyEvent.ACTION_DOWN){
				String cardNo = StringUtils.getMagneticCard(v.getText().toString());
				L.d("cardNo:" + cardNo);
				// A null result leaves the typed text as it is, and the event is consumed in both
				// cases.
				if (cardNo != null) {
					binding.cardEdit.setText(cardNo);
				}
				return true;
			}else{
				return false;
			}
		});
		getCardType();
	}

	private void getCardType(){
		binding.stateView.showContent();
		if(type == TYPE_UPDATE){
			// In update mode the "reader" extra must hold ReaderInfo JSON; if the extra is
			// missing, fromJson returns null and the next line throws NullPointerException.
			reader = new Gson().fromJson(getIntent().getStringExtra("reader"), ReaderInfo.class);
			binding.phoneEdit.setText(reader.phone);
			binding.nameEdit.setText(reader.readerName);
			binding.cardEdit.setText(reader.cardNo);
			// Concatenating with an empty string turns the limit into text, so setText receives a
			// CharSequence.
			binding.maxCountEdit.setText("" + reader.borrowMax);
			binding.remarkEdit.setText(reader.remark);
		}else{
			// decodeString returns null when nothing is stored under "GET_LIBERARY"; Gson then
			// yields null, and the field keeps its layout default.
			LiberarySetting setting = new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_LIBERARY"), LiberarySetting.class);
			if (setting != null) {
				binding.maxCountEdit.setText("" + setting.borrowMax);
			}
		}
	}

	/**
	 * On success ("0000") it opens the new reader's deposit payment, sets RESULT_OK and closes. Any other code shows the server's msg and
	 * keeps the form open. The loading dialog is dismissed on every outcome.
	 */
	private void addReader(String name,String phone,String cardNo,int borrowMax,String remark){
		LoadingDialogUtil.getInstance().showDialog(context,"添加中，请稍后...");
		ReaderEditRequest request = new ReaderEditRequest();
		request.cardNo = cardNo;
		request.borrowMax = borrowMax;
		request.phone = phone;
		request.readerName = name;
		request.remark = remark;
		// The request runs on an IO thread, and the callbacks run on the main thread, so they can
		// touch the dialog, toasts and the activity.
		RetrofitApi.getLiberaryProtocol(context).addReader(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiObserver<BaseResponse>(){
					@Override
					public void onError(ExceptionHandle.ResponseException e) {
						super.onError(e);
						LoadingDialogUtil.getInstance().dismissDialog();
						BigToast.getInstance().showToast(context,e.message);
					}

					@Override
					public void onNext(BaseResponse value){
						super.onNext(value);
						LoadingDialogUtil.getInstance().dismissDialog();
						if(value.code.equals("0000")){
							BigToast.getInstance().showToast(context,"添加成功");
							// The payment screen receives type DEPOSIT and a ReaderInfo that
							// carries only phone, name and card number; the id, borrow limit and
							// remark are not passed on.
							Intent intent = new Intent(context,BookSettlementActivity.class);
							intent.putExtra("type",LiberaryPayType.DEPOSIT);
							ReaderInfo readerInfo = new ReaderInfo();
							readerInfo.phone = phone;
							readerInfo.readerName = name;
							readerInfo.cardNo = cardNo;
							intent.putExtra("reader", new Gson().toJson(readerInfo));
							startActivity(intent);
							// The result is set before finish, so the caller sees RESULT_OK even
							// though the payment screen opens on top.
							setResult(Activity.RESULT_OK);
							finish();
						}else {
							BigToast.getInstance().showToast(context, value.msg);
						}
					}
				});
	}

	/**
	 * Same flow as addReader, except the request also carries the reader's id so the server
	 * updates that record, and no deposit payment follows.
	 */
	private void editReader(String id,String name,String phone,String cardNo,int borrowMax,String remark){
		LoadingDialogUtil.getInstance().showDialog(context,"修改中，请稍后...");
		ReaderEditRequest request = new ReaderEditRequest();
		request.id = id;
		request.cardNo = cardNo;
		request.borrowMax = borrowMax;
		request.phone = phone;
		request.readerName = name;
		request.remark = remark;
		RetrofitApi.getLiberaryProtocol(context).editReader(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiObserver<BaseResponse>(){
					@Override
					public void onError(ExceptionHandle.ResponseException e) {
						super.onError(e);
						LoadingDialogUtil.getInstance().dismissDialog();
						BigToast.getInstance().showToast(context,e.message);
					}

					@Override
					public void onNext(BaseResponse value){
						super.onNext(value);
						LoadingDialogUtil.getInstance().dismissDialog();
						if(value.code.equals("0000")){
							BigToast.getInstance().showToast(context,"修改成功");
							setResult(Activity.RESULT_OK);
							finish();
						}else {
							BigToast.getInstance().showToast(context,value.msg);
						}
					}
				});
	}

	/**
	 * Checks run in order, and the first one that fails shows a single message and stops; only
	 * input that passes all of them is sent. The card number and remark are never checked and may
	 * be empty. For example, a limit of "12" against a stored borrowMax of 10 is rejected, while
	 * "10" passes.
	 */
	public void saveReader() {
		String phone = Objects.requireNonNull(binding.phoneEdit.getText()).toString();
		String name = Objects.requireNonNull(binding.nameEdit.getText()).toString();
		String cardNo = Objects.requireNonNull(binding.cardEdit.getText().toString());
		String borrowCountStr = binding.maxCountEdit.getText().toString();
		// The setting is read again on each save, so the limit check uses whatever is stored at
		// that moment.
		LiberarySetting setting = new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_LIBERARY"), LiberarySetting.class);
		if(StringUtils.hasEmpty(phone,name)){
			BigToast.getInstance().showToast(context, "有未填信息");
		}else if(!StringUtils.isMobile(phone)){
			BigToast.getInstance().showToast(context, "手机号格式不正确");
		}else if(!StringUtils.isNumeric(borrowCountStr)){
			BigToast.getInstance().showToast(context, "数字格式不正确");
		}else if(setting != null && Integer.parseInt(borrowCountStr) > setting.borrowMax){
			BigToast.getInstance().showToast(context, "用户最大借阅量不得超过借阅数量上限");
		}else{
			if(type == TYPE_ADD){
				addReader(name,phone,cardNo,Integer.parseInt(borrowCountStr),binding.remarkEdit.getText().toString());
			}else {
				// reader.id comes from the JSON parsed in getCardType.
				editReader(reader.id,name,phone,cardNo,Integer.parseInt(borrowCountStr),binding.remarkEdit.getText().toString());
			}
		}
	}
}
