/*
 * Feeds a ListView from a list of ChatMessage objects, giving each row its message text in that
 * message's own colour; the adapter reads the caller's list directly, so changes to it show once
 * the list view is refreshed.
 */
package app.mainui;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravik.magicanvil.R;

import java.util.List;

/**
 * Chat lines, each in its own colour.
 */
public class ChatAdapter extends BaseAdapter {

	public List<ChatMessage> messages;
	public LayoutInflater inflater;

	public ChatAdapter(final Activity activity, final List<ChatMessage> messages) {
		this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int i) {
		return messages.get(i);
	}

	@Override
	public long getItemId(int i) {
		return (long) i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		final View v = this.inflater.inflate(R.layout.chat_items, (ViewGroup) null);
		final ChatMessage message = messages.get(i);
		final TextView text = (TextView) v.findViewById(R.id.mesaj);
		text.setText(message.text);
		// Color.parseColor takes strings such as "#33aa33"; a colour string it cannot parse throws
		// IllegalArgumentException and the row is not built.
		text.setTextColor(Color.parseColor(message.color));
		return v;
	}
}
