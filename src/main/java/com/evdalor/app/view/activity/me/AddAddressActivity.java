/*
 * Collects a delivery address (name, phone, region, detail, supplementary text and default flag)
 * and submits it through RecordRequest.addAddress. Region, detail and coordinates arrive from an
 * Address passed in for editing, from an ExpressDetailAddressEvent posted after
 * SearchAddressActivity, or from a suggestion picked in a popup fed by SuggestionSearch. Name and
 * phone can come from the contact picker (request 3), and the supplementary text from the voice
 * dialog (request 2), whose pid depends on the voice type saved in preferences. province, city,
 * county, location and detailAddress are shared state read at submit, while suppressSearch decides
 * whether a change to tvAddressSearch starts a query. The activity registers with EventBus in
 * initView, unregisters in onDestroy, and finishes itself when handleMessage sees code "200".
 */
package com.evdalor.app.view.activity.me;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.evdalor.app.R;
import com.evdalor.app.presenter.RecordRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Address;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.city.AddressMessageEvent;
import com.evdalor.app.model.entity.me.ExpressDetailAddressEvent;
import com.evdalor.app.model.entity.me.SearchAddressNew;
import com.evdalor.app.util.PermissionUtil;
import com.evdalor.app.util.PreferenceUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.cache.DataCache;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.util.voice.BaiduASRDigitalDialog;
import com.evdalor.app.util.voice.VoiceSession;
import com.evdalor.app.util.voice.VoiceService;
import com.evdalor.app.util.voice.VoiceController;
import com.evdalor.app.util.voice.VoiceHelper;
import com.evdalor.app.util.voice.VoiceServiceImpl;
import com.evdalor.app.util.voice.setup.VoiceSetup;
import com.evdalor.app.view.activity.LoginActivity;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.address.SuggestionAdapter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAddressActivity extends SwipeBackAppCompatActivity {
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.tv_address_more)
	ClearEditText tvAddressMore;
	@BindView(R.id.tv_submit)
	TextView tvSubmit;


	@BindView(R.id.checkbox_default)
	CheckBox checkboxDefault;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.txtTitle)
	TextView txtTitle;
	@BindView(R.id.txtSetting)
	TextView txtSetting;
	@BindView(R.id.voice)
	ImageView voice;
	@BindView(R.id.ly_other)
	LinearLayout lyOther;

	protected VoiceService voiceService;
	protected VoiceHelper voiceHelper;
	protected int mode;
	/**
	 * True while the voice dialog is open; onDestroy skips releasing voiceHelper while it is set.
	 */
	protected boolean recognizing = false;

	/**
	 * 0 when no preference exists, 1 to 4 after a choice in the voice dialog; selects both the
	 * setting label and the recognition pid.
	 */
	private int voiceType;
	/**
	 * Built lazily by showSuggestions and set to null when the user touches the popup content.
	 */
	private PopupWindow suggestionPopup;
	private SuggestionAdapter suggestionAdapter;
	/**
	 * Recomputed from the checkbox at submit, so this starting value is overwritten before it is
	 * sent.
	 */
	private int isDefault = 1;
	/**
	 * Stays 0 if the cached Login can't be read.
	 */
	private int userId = 0;

	/**
	 * Non-null only when launched with an "address" extra; it prefills the form and supplies
	 * address_id at submit.
	 */
	private Address editingAddress = null;
	/**
	 * From the "type" extra, default 0; when it is 1 the saved address is also posted on EventBus.
	 */
	private int addressType = 0;
	/**
	 * Must be non-empty for submit to proceed.
	 */
	private String detailAddress = "";
	private LocationClient locationClient;
	/**
	 * Despite the name, true means a text change in tvAddressSearch runs a search. When false, the
	 * next afterTextChanged only flips it back to true, so a programmatic setText after choosing
	 * an address or suggestion does not trigger a new query.
	 */
	private boolean suppressSearch = true;
	/**
	 * Required at submit; cleared whenever the suggestion popup is built and set again by a
	 * suggestion click, a detail-address event or the address being edited.
	 */
	private LatLng location = null;
	private RecyclerView suggestionList;
	SuggestionSearch suggestionSearch = SuggestionSearch.newInstance();
	/**
	 * Backing list shared with the adapter; it is refilled in place so the adapter sees new
	 * results without being rebuilt.
	 */
	List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<SuggestionResult.SuggestionInfo>();
	@BindView(R.id.etAddress)
	ClearEditText etAddress;
	@BindView(R.id.getPhone)
	ImageView getPhone;
	@BindView(R.id.tv_name)
	ClearEditText tvName;
	@BindView(R.id.tv_address_search)
	ClearEditText tvAddressSearch;
	@BindView(R.id.tv_phone)
	ClearEditText tvPhone;
	@BindView(R.id.ly_address)
	LinearLayout lyAddress;
	@BindView(R.id.tv_ai)
	TextView tvAi;
	private VoiceController voiceRequest;
	private VoiceSession voiceSession;
	/**
	 * Region parts sent at submit; city must be non-empty before suggestion searches are allowed.
	 */
	private String city = "";
	private String province = "";
	private String county = "";
	private RecordRequest addressPresenter;


	@Override
	protected void initData() {
		VoiceSetup.init(this);
		voiceSession = new VoiceSession();
		// initView reads editingAddress and the other values set here, so this method must run
		// first.
		addressType = getIntent().getIntExtra("type", 0);
		voiceHelper = new VoiceHelper(this, voiceSession);
		voiceService = new VoiceServiceImpl(this);
		mode = 2;
		try {
			// Throws if no Login is cached or it has no DATA; the exception is caught and userId
			// stays 0.
			userId = ((Login) DataCache.read(Login.sharedPreferences)).getDATA().getId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		editingAddress = (Address) getIntent().getSerializableExtra("address");
		addressPresenter = new RecordRequest(this, this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reset on any result, including a cancelled one, so onDestroy will release voiceHelper.
		recognizing = false;
		Log.i(TAG, "requestCode" + requestCode);
		if (requestCode == 2) {
			// result of the voice input dialog
			String text = "";
			// On cancel the field is left untouched; on OK with no results it is cleared to "".
			// For results ["abc", "abd"] the field becomes "abc".
			if (resultCode == RESULT_OK) {
				ArrayList<String> results = data.getStringArrayListExtra("results");
				if (results != null && results.size() > 0) {
					text += results.get(0);
				}
				tvAddressMore.setText(text);
			}
		} else if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
			// result of the contact picker
			String[] strings1 = readContact(data.getData());
			// readContact returns null only when the picked URI yields no cursor; otherwise
			// missing parts arrive as "".
			if (strings1 != null) {
				tvName.setText(strings1[0]);
				tvPhone.setText(strings1[1]);
			}
		}
	}

	/**
	 * Opens a cursor on the first raw contact and then a cursor on that contact's data rows,
	 * closing both without reading any data, and returns nothing.
	 */
	public static void queryContacts(Context context) {

		ContentResolver resolver = context.getContentResolver();
		Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
		Uri uri2 = Uri.parse("content://com.android.contacts/data");

		Cursor cursor = resolver.query(uri, new String[]{"_id"}, null, null, null);
		// Only the first row is used; with no raw contacts nothing further is queried.
		if (cursor != null && cursor.moveToNext()) {
			String id = cursor.getString(cursor.getColumnIndex("_id"));
			Cursor dataCursor = resolver.query(uri2, null, "raw_contact_id=?", new String[]{id}, null);
			if (dataCursor != null) {
				dataCursor.close();
			}
		}
		if (cursor != null) {
			cursor.close();
		}
	}

	/**
	 * Returns {name, phone} for the contact URI returned by the picker; null if the query gives no
	 * cursor, and either entry stays "" when it can't be found.
	 */
	private String[] readContact(Uri uri) {
		String[] contacts = new String[]{"", ""};
		ContentResolver resolver = getContentResolver();
		ContentResolver resolver2 = getContentResolver();
		Uri uri1 = Uri.parse("content://com.android.contacts/raw_contacts");
		Uri uri2 = Uri.parse("content://com.android.contacts/data");
		Cursor cursor = resolver2.query(uri, null, null, null, null);
		if (cursor != null) {
			Log.e(TAG, "getPhoneContacts: " + cursor.getCount() + cursor.moveToFirst());
		} else {
			return null;
		}
		try {
			// An empty cursor leaves both entries as "".
			if (cursor.moveToFirst()) {
				int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
				contacts[0] = cursor.getString(nameFieldColumnIndex);
				String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
				// Phone rows are matched by CONTACT_ID, and only the first row's data1 column is
				// taken.
				Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
				if (phone != null) {
					try {
						// With no phone rows, getString throws after the inner finally closes the
						// cursor; the outer catch handles it, so the name is still returned with
						// an empty phone.
						phone.moveToFirst();
						contacts[1] = phone.getString(phone.getColumnIndex("data1"));
					} finally {
						phone.close();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on every path after the null check, so the contact cursor is always closed.
			cursor.close();
		}

		return contacts;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Paired with unregister in onDestroy; needed for onDetailAddressEvent to receive results
		// from SearchAddressActivity.
		EventBus.getDefault().register(this);
		if (editingAddress != null) {
			if (editingAddress.getIs_default() == 1) {
				checkboxDefault.setChecked(true);
			} else {
				checkboxDefault.setChecked(false);
			}
			tvPhone.setText(editingAddress.getPhone());
			tvName.setText(editingAddress.getName());
			// Makes the next tvAddressSearch change skip its search and reset the flag.
			suppressSearch = false;
			tvAddressMore.setText(editingAddress.getSupplementary());
			province = editingAddress.getProvince();
			city = editingAddress.getCity();
			county = editingAddress.getCounty();
			// Province, city and county are separated by spaces, but the detail is appended to the
			// county directly: "P C D" plus "X" shows "P C DX".
			tvAddress.setText(editingAddress.getProvince() + " " + editingAddress.getCity() + " " + editingAddress.getCounty() + editingAddress.getDetail());
			// Coordinates are stored as strings; parseDouble throws on null or non-numeric values.
			location = new LatLng(Double.parseDouble(editingAddress.getLatitude()), Double.parseDouble(editingAddress.getLongitude()));
			detailAddress = editingAddress.getDetail();
			lyOther.setVisibility(View.VISIBLE);
		}
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			ActionBar actionbar = getSupportActionBar();
			if (actionbar != null) {
				actionbar.setDisplayHomeAsUpEnabled(true);
				actionbar.setDisplayShowTitleEnabled(false);
				actionbar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
			}
		}
		// The same title is used whether adding or editing.
		txtTitle.setText("添加新地址");
		txtSetting.setVisibility(View.GONE);
		String voiceTypeStr = PreferenceUtil.getString("voice", "0");
		// Preference defaults to "0"; showVoiceSettingDialog only writes "1" to "4", and a
		// non-integer value would make parseInt throw.
		voiceType = Integer.parseInt(voiceTypeStr);
		// Values outside 1 to 4, including the default 0, fall back to the generic setting label.
		if (voiceType == 1) {
			txtSetting.setText("普通话");
		} else if (voiceType == 2) {
			txtSetting.setText("粤语");
		} else if (voiceType == 3) {
			txtSetting.setText("四川话");
		} else if (voiceType == 4) {
			txtSetting.setText("英语");
		} else {
			txtSetting.setText("语音设置");
		}

		// Logs the signing-certificate fingerprint built by getAppSha1.
		String sha1 = getAppSha1(getApplicationContext());
		Log.e("apk的sh1", sha1);

		// High-accuracy mode with GPS and address, description and POI details requested.
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

		option.setScanSpan(0);

		option.setIsNeedAddress(true);

		option.setOpenGps(true);

		option.setLocationNotify(true);


		option.setIsNeedLocationDescribe(true);

		option.setIsNeedLocationPoiList(true);

		option.setIgnoreKillProcess(false);

		option.SetIgnoreCacheException(false);

		option.setEnableSimulateGps(false);

		option.setNeedDeviceDirect(true);
		locationClient = new LocationClient(getApplicationContext());
		// Fixes arrive in LocationReceiver, which writes the region into tvAddress.
		locationClient.registerLocationListener(new LocationReceiver());
		locationClient.setLocOption(option);
		tvAddressSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				Log.e("输入框", "beforeTextChanged" + tvAddressSearch.getText().toString());
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Log.e("输入框", "onTextChanged" + tvAddressSearch.getText().toString());
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Searches only when a city is known, restricted to that city; otherwise a toast
				// asks the user to choose a region first.
				if (suppressSearch) {
					Log.e("输入框", "afterTextChanged" + tvAddressSearch.getText().toString());
					if (!city.equals("")) {
						suggestionSearch.requestSuggestion(new SuggestionSearchOption()
								.keyword(tvAddressSearch.getText().toString())
								.city(city).citylimit(true));
					}  else {
						ToastUtil2.show("请选选择区");
					}
				} else {
					// Consumes a single suppressed change and re-enables searching.
					suppressSearch = !suppressSearch;
				}
			}
		});
		// SearchAddressActivity's choice comes back through onDetailAddressEvent, not through
		// onActivityResult.
		tvAddressSearch.setOnClickListener(v -> SearchAddressActivity.launch(AddAddressActivity.this));
		suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
			@Override
			public void onGetSuggestionResult(SuggestionResult suggestionResult) {
				// Null results are ignored, leaving any open popup and the old list as they were.
				if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {

				} else {
					List<SuggestionResult.SuggestionInfo> newSuggestions = suggestionResult.getAllSuggestions();
					suggestions.clear();
					suggestions.addAll(newSuggestions);
					refreshSuggestions();
					// Caret moved to the end and focus kept so typing can continue while the popup
					// is shown.
					tvAddressSearch.setSelection(tvAddressSearch.getText().toString().length());
					tvAddressSearch.setFocusable(true);
					tvAddressSearch.setFocusableInTouchMode(true);
					tvAddressSearch.requestFocus();
				}
			}
		});
	}

	/**
	 * Builds a new adapter, popup and list each time; refreshSuggestions calls this only when no
	 * popup is showing.
	 */
	protected void showSuggestions() {
		suggestionAdapter = new SuggestionAdapter(this, suggestions);
		View popupView = getLayoutInflater().inflate(R.layout.add_address_popupwindow, null, false);
		suggestionPopup = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
		// Any touch on the popup root clears the search text and dismisses the popup; returning
		// false lets child views still receive the touch. Clearing the text also fires
		// afterTextChanged, which searches for "" if searching is enabled.
		popupView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (popupView != null) {
					if (popupView.isShown()) {
						tvAddressSearch.setText("");
						suggestionPopup.dismiss();
						suggestionPopup = null;
					}
				}
				return false;
			}
		});
		// Transparent background fill.
		suggestionPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
		suggestionPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		suggestionList = popupView.findViewById(R.id.recyclerView);
		suggestionList.setLayoutManager(new LinearLayoutManager(this));
		suggestionList.setAdapter(suggestionAdapter);
		// Opening the popup discards earlier coordinates, so submit fails until a suggestion is
		// picked or a new detail address arrives.
		location = null;
		suggestionPopup.setFocusable(false);
		// Before Android N the WRAP_CONTENT height is used. From N on the height is set to the
		// space below the field: heightPixels 1920 with rect.bottom 600 gives 1320.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			suggestionPopup.showAsDropDown(tvAddressSearch);
		} else {
			Rect rect = new Rect();
			tvAddressSearch.getGlobalVisibleRect(rect);
			int h = tvAddressSearch.getResources().getDisplayMetrics().heightPixels - rect.bottom;
			suggestionPopup.setHeight(h);
			suggestionPopup.showAsDropDown(tvAddressSearch);
		}
		// Keeps the first space-separated token of tvAddress and replaces the rest with the
		// suggestion's city and district: "P C D X" becomes "P city district". Only location and
		// the displayed text change; province, city, county and detailAddress keep their earlier
		// values.
		suggestionAdapter.setOnSuggestionClickListener(suggestionInfo -> {
			// Stops the setText below from starting another search.
			suppressSearch = false;
			location = suggestionInfo.pt;
			String[] address = tvAddress.getText().toString().split(" ");
			tvAddress.setText(address[0] + " " + suggestionInfo.city + " " + suggestionInfo.district);
			tvAddressSearch.setText(suggestionInfo.key);
			suggestionPopup.dismiss();
		});
	}

	/**
	 * Updates an open popup in place; otherwise builds a new one from the current list.
	 */
	private void refreshSuggestions() {
		if (suggestionPopup != null && suggestionPopup.isShowing()) {
			suggestionAdapter.notifyDataSetChanged();
		} else {
			showSuggestions();
		}
		tvAddressSearch.setFocusable(true);
		tvAddressSearch.setFocusableInTouchMode(true);
		tvAddressSearch.requestFocus();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_address;
	}

	/**
	 * The "type" and "address" extras set by these launchers are read in initData.
	 */
	public static void launch(Context activity) {
		activity.startActivity(new Intent(activity, AddAddressActivity.class));
	}

	public static void launchWithType(Context activity, int type) {
		activity.startActivity(new Intent(activity, AddAddressActivity.class).putExtra("type", type));
	}

	public static void launchWithAddress(Context activity, Address address) {
		activity.startActivity(new Intent(activity, AddAddressActivity.class).putExtra("address", address));
	}

	public static void launchWithAddressAndType(Context activity, Address address, int type) {
		activity.startActivity(new Intent(activity, AddAddressActivity.class).putExtra("address", address).putExtra("type", type));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The @BindView fields are null until bind runs here.
		ButterKnife.bind(this);
	}

	/**
	 * Returns the SHA-1 of the first signing certificate as uppercase hex pairs joined by colons,
	 * or null if the package or algorithm lookup fails.
	 */
	public String getAppSha1(Context ctx) {
		try {
			final PackageInfo info = ctx.getPackageManager()
					.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
			final byte[] cert = info.signatures[0].toByteArray();
			final MessageDigest md = MessageDigest.getInstance("SHA1");
			final byte[] publicKey = md.digest(cert);
			final StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < publicKey.length; i++) {
				final String appendString = Integer.toHexString(0xFF & publicKey[i])
						.toUpperCase(Locale.US);
				// Pads single-digit bytes: 0x0A gives "A", written as "0A".
				if (appendString.length() == 1)
					hexString.append("0");
				hexString.append(appendString);
				hexString.append(":");
			}
			String result = hexString.toString();
			// Drops the trailing colon: "0A:FF:" becomes "0A:FF".
			return result.substring(0, result.length() - 1);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void handleError(int code, String error) {
		super.handleError(code, error);
		ToastUtil2.show(error);
		dismissLoading();
	}

	@Override
	public void handleMessage(int msgFlag, Message msg) {
		super.handleMessage(msgFlag, msg);
		// msg.obj is cast to SearchAddressNew; only CODE "200" counts as success.
		SearchAddressNew data = (SearchAddressNew) msg.obj;
		if (data.getCODE().equals("200")) {
			// For type 1, the first returned entry is marked type 1 and posted on EventBus before
			// the screen closes.
			if (addressType == 1) {
				data.getDATA().get(0).setType(1);
				EventBus.getDefault().post(data.getDATA().get(0));
			}
			ToastUtil2.show(data.getMESSAGE());
			finish();
		}
		// Loading is hidden whether or not the save succeeded.
		dismissLoading();

	}

	@OnClick({R.id.checkbox_default, R.id.tv_address, R.id.getPhone, R.id.tv_submit, R.id.txtSetting, R.id.imgLocation, R.id.voice})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.getPhone:
				// On grant, queryContacts runs and then the contact picker opens; its result is
				// handled under request code 3.
				PermissionUtil.requestPermissions(this, 5, new String[]{Manifest.permission.READ_CONTACTS}, new PermissionUtil.PermissionCallback() {
					@Override
					public void onGranted() {
						queryContacts(AddAddressActivity.this);
						Uri uri = ContactsContract.Contacts.CONTENT_URI;
						Intent intent = new Intent("android.intent.action.PICK", uri);
						startActivityForResult(intent, 3);
					}

					@Override
					public void onDenied() {
						PermissionUtil.onPermissionDenied(AddAddressActivity.this);
					}
				});
				break;
			case R.id.checkbox_default:
				// Only mirrors the checkbox; submit reads the checkbox again anyway.
				if (checkboxDefault.isChecked()) {
					isDefault = 1;
				} else {
					isDefault = 0;
				}
				break;
			case R.id.imgLocation:
			case R.id.tv_address:
				// SearchAddressActivity opens only after every listed permission is granted.
				PermissionUtil.requestPermissions(this, 6, new String[]{
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.ACCESS_COARSE_LOCATION,
						Manifest.permission.ACCESS_FINE_LOCATION,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.READ_PHONE_STATE
				}, new PermissionUtil.PermissionCallback() {
					@Override
					public void onGranted() {
						SearchAddressActivity.launch(AddAddressActivity.this);
					}

					@Override
					public void onDenied() {
						PermissionUtil.onPermissionDenied(AddAddressActivity.this);
					}
				});
				break;
			case R.id.txtSetting:
				showVoiceSettingDialog();
				break;
			case R.id.voice:
				PermissionUtil.requestPermissions(this, 5, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE}, new PermissionUtil.PermissionCallback() {
					@Override
					public void onGranted() {
						Map<String, Object> param = new HashMap<>();
						// Unset (0) uses the same pid as 1; a voiceType outside 0 to 4 leaves pid
						// out of the map.
						if (voiceType == 0 || voiceType == 1) {
							param.put("pid", 1536);
						} else if (voiceType == 2) {
							param.put("pid", 1637);
						} else if (voiceType == 3) {
							param.put("pid", 1837);
						} else if (voiceType == 4) {
							param.put("pid", 1737);
						}
						voiceRequest = new VoiceController(voiceHelper, voiceSession, param);
						Intent voiceActivity = new Intent(AddAddressActivity.this, BaiduASRDigitalDialog.class);
						((MyApplication) getApplicationContext()).setVoiceController(voiceRequest);
						// Set before the dialog opens; onActivityResult clears it.
						recognizing = true;
						startActivityForResult(voiceActivity, 2);
					}

					@Override
					public void onDenied() {
						PermissionUtil.onPermissionDenied(AddAddressActivity.this);
					}
				});
				break;
			case R.id.tv_submit:
				// A user without a username is sent to login and nothing is submitted.
				if (Login.getInstance().getDATA().getUsername() == null) {
					LoginActivity.start(this);
					return;
				}
				// Checks run in this order; the first failure shows its toast and stops
				// submission.
				if (tvAddress.getText().toString().equals("")) {
					ToastUtil2.show("请填写地区");
					return;
				}
				if (tvName.getText().toString().equals("")) {
					ToastUtil2.show("用户名不能为空");
					return;
				}
				if (tvPhone.getText().toString().equals("")) {
					ToastUtil2.show("手机号码不能为空");
					return;
				}
				// Region text alone is not enough: coordinates and a detail address must both be
				// set.
				if (location == null || detailAddress.equals("")) {
					ToastUtil2.show("地址无效...");
					return;
				}

				HashMap<String, Object> params = new HashMap<>();
				// address_id 0 creates a new address; an existing id updates the edited one.
				if (editingAddress != null) {
					params.put("address_id", editingAddress.getAddress_id());
				} else {
					params.put("address_id", 0);
				}
				// Default flag is taken from the checkbox at submit time.
				if (checkboxDefault.isChecked()) {
					isDefault = 1;
				} else {
					isDefault = 0;
				}
				params.put("token", Login.getInstance().getDATA().getToken());
				params.put("name", tvName.getText().toString());
				params.put("detail", detailAddress);
				params.put("phone", tvPhone.getText().toString());
				params.put("is_default", isDefault);
				params.put("province", province);
				params.put("city", city);
				params.put("county", county);
				params.put("town", "");
				params.put("supplementary", tvAddressMore.getText().toString());
				// Coordinates are sent as decimal strings made by concatenation.
				params.put("longitude", location.longitude + "");
				params.put("latitude", location.latitude + "");

				// The response arrives in handleMessage on success or handleError on failure.
				addressPresenter.addAddress(params);
				break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Forwarded so PermissionUtil can run the onGranted or onDenied callback stored for that
		// request.
		PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMoonEvent(AddressMessageEvent messageEvent) {

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDetailAddressEvent(ExpressDetailAddressEvent deatailAddressEvent) {
		if (deatailAddressEvent != null) {
			// Main address must have at least three space-separated parts (province, city,
			// county); fewer throws ArrayIndexOutOfBoundsException. "P C D" sets province P, city
			// C, county D.
			String[] address = deatailAddressEvent.getMainAddress().split(" ");
			province = address[0];
			city = address[1];
			county = address[2];
			// Prevents the next tvAddressSearch change from searching.
			suppressSearch = false;
			location = new LatLng(deatailAddressEvent.getLatitude(), deatailAddressEvent.getLongitude());
			// Display joins main and detail address with no separator.
			tvAddress.setText(deatailAddressEvent.getMainAddress() + deatailAddressEvent.getDetailAddress());
			detailAddress = deatailAddressEvent.getDetailAddress();
			// Reveals the remaining form fields once an address is chosen.
			lyOther.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Bottom-anchored dialog; each option saves "1" to "4" under "voice", updates voiceType and
	 * the label, then closes. Cancel only closes.
	 */
	public void showVoiceSettingDialog() {
		Dialog dialog = new Dialog(AddAddressActivity.this, R.style.dialog);
		View dialogView = getLayoutInflater().inflate(R.layout.dialog_voice, null);
		dialog.setContentView(dialogView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Full-width window pinned to the bottom with wrap-content height.
		lp.x = 0;
		lp.gravity = Gravity.BOTTOM;
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(lp);
		dialog.show();
		TextView textOne = dialogView.findViewById(R.id.text_one);
		TextView textTwo = dialogView.findViewById(R.id.text_two);
		TextView textThree = dialogView.findViewById(R.id.text_three);
		TextView textFour = dialogView.findViewById(R.id.text_four);
		textOne.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PreferenceUtil.putString("voice", "1");
				txtSetting.setText("普通话");
				dialog.dismiss();
				voiceType = 1;
			}
		});
		textTwo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PreferenceUtil.putString("voice", "2");
				voiceType = 2;
				txtSetting.setText("粤语");
				dialog.dismiss();
			}
		});
		textThree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PreferenceUtil.putString("voice", "3");
				voiceType = 3;
				txtSetting.setText("四川话");
				dialog.dismiss();
			}
		});
		textFour.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PreferenceUtil.putString("voice", "4");
				voiceType = 4;
				txtSetting.setText("英语");
				dialog.dismiss();
			}
		});
		dialogView.findViewById(R.id.text_cance).setOnClickListener(v -> dialog.dismiss());

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the subscriber added in initView.
		EventBus.getDefault().unregister(this);
		locationClient.stop();
		Log.e(TAG, "onDestroy: 销毁掉");
		// voiceHelper is released only when no recognition dialog is pending.
		if (!recognizing) {
			voiceHelper.release();
		}
	}

	/**
	 * Writes "province city district" from each fix into tvAddress on the UI thread; it does not
	 * touch province, city, county or location, so submit still needs one of the other address
	 * sources.
	 */
	public class LocationReceiver implements BDLocationListener {
		@Override
		public void onReceiveLocation(final BDLocation bdLocation) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					tvAddress.setText(bdLocation.getProvince() + " " + bdLocation.getCity() + " " + bdLocation.getDistrict());
				}
			});
		}
	}

}
