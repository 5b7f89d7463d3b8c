/*
 * Stand-in for the Umeng feedback SDK's feedback screen: shows the stored user remark and the
 * replies, and adds what the user sends to the conversation.
 */
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.api.android.GBApp.R;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;

public class ConversationActivity extends Activity {
	private FeedbackAgent agent;
	private TextView text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		agent = new FeedbackAgent(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		text = new TextView(this);
		final EditText input = new EditText(this);
		input.setHint(R.string.umeng_fb_reply_content_hint);
		Button send = new Button(this);
		send.setText("Send");
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (input.getText().length() > 0) {
					agent.getDefaultConversation().addUserReply(input.getText().toString());
					input.setText("");
					show();
				}
			}
		});
		root.addView(text);
		root.addView(input);
		root.addView(send);
		setContentView(root);
		show();
	}

	private void show() {
		StringBuilder sb = new StringBuilder();
		UserInfo info = agent.getUserInfo();
		if (info != null) {
			sb.append(info.getRemark()).append('\n');
		}
		for (Reply reply : agent.getDefaultConversation().getReplyList()) {
			sb.append('\n').append(reply.getContent());
		}
		text.setText(sb);
	}
}
