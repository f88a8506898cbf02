/*
 * Shows a title-less rating prompt with three choices: open the app's store page, send feedback by
 * email, or postpone. Every button press closes the screen, and so does the back key. Postponing
 * by button or back key resets the "rate"/"usecount" counter to -10. MainActivity counts that
 * value up on each launch and prompts again when it reaches 3.
 */
package com.telvinor.shijie;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public class InviteAppraiseActivity extends FragmentActivity implements
		View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_appraise);
		((TextView)findViewById(R.id.titleText)).setText(getString(R.string.invite_appraise, getString(R.string.app_name)));
		findViewById(R.id.likeButton).setOnClickListener(this);
		findViewById(R.id.notLikeButton).setOnClickListener(this);
		findViewById(R.id.ignoreButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.likeButton) {
			goMarketRateMe();
		} else if (id == R.id.notLikeButton) {
			sendMail();
		} else if (id == R.id.ignoreButton) {
			getSharedPreferences("rate", MODE_PRIVATE).edit().putInt("usecount", -10).apply();
		}
		// Runs after every click, so the prompt closes whichever button was pressed.
		finish();
	}

	private void goMarketRateMe() {
		String marketLink = "market://details?id=" + getPackageName();
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink)));
		} catch (Exception e) {
			Toast.makeText(this, R.string.toast_nomarket, Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
	private void sendMail() {
		try {
			Intent email = new Intent(android.content.Intent.ACTION_SEND);
			// The rfc822 type narrows the chooser to apps that handle email.
			email.setType("message/rfc822");
			email.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { "support@mail.example" });
			email.putExtra(
					android.content.Intent.EXTRA_SUBJECT,
					getString(R.string.feedback, getString(R.string.app_name)));
			startActivity(Intent.createChooser(email,
					getString(R.string.select_email)));
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, R.string.no_email, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onBackPressed() {
		getSharedPreferences("rate", MODE_PRIVATE).edit().putInt("usecount", -10).apply();
		super.onBackPressed();
	}
}
