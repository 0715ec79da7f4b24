/*
 * Routes a launch carrying extras to MyReceiver.jumpActivityByType and then closes itself, unless
 * the stored token is "default", in which case it sends the user to login instead.
 */
package com.zp.data.ui.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.zp.data.MyApplication;
import com.zp.data.utils.JPush.MyReceiver;

import io.reactivex.annotations.Nullable;

public class VivoInternalActivity extends AppCompatActivity {
	public String msgType = "";
	public String id = "";
	private String permission = "";
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getIntent();
		if(getIntent().getExtras()!=null){
			Bundle bundle = getIntent().getExtras();
			// This check runs before any extras are read, so a "default" token skips routing and
			// also skips finish().
			if("default".equals(MyApplication.getInstance().getToken())){
				MyApplication.getInstance().exitToLogin();
				return;
			}
			msgType = bundle.getString("msgType");
			// A missing "id" extra gives 0, which is stored as text, so 42 becomes "42".
			id = bundle.getInt("id",0)+"";
			if(TextUtils.isEmpty(id)||"null".equals(id)){
				id = "0";
			}
			permission = bundle.getString("permission");
			MyReceiver.jumpActivityByType(this, msgType, id,permission);
			finish();
		}
	}
}
