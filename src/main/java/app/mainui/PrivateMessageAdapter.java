/*
 * Feeds a list view from the PrivateMessage list passed in, keeping that list itself rather than a
 * copy. Each getView call inflates a new row, writes the message text, tags every view by that
 * text with a per-view suffix and animates the icon of new messages. The view and typeface fields
 * only hold whatever the most recent row used.
 */
package app.mainui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravik.magicanvil.R;

import java.util.List;

/**
 * PrivateMessageAdapter - list adapter for private message rows.
 */
public class PrivateMessageAdapter extends BaseAdapter {

    public List<PrivateMessage> messages;
    public LayoutInflater inflater;
    public TextView textView;
    public Button actionButton;
    public RelativeLayout messageLayout;
    public ImageView iconView;
    public Typeface typeface;

    public PrivateMessageAdapter(Activity activity, List<PrivateMessage> messages) {
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id names a row slot, not a particular message.
        return (long) position;
    }

    // Inflates private_messages.xml and tags its views with the message text;
    // new messages get an animated background
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call inflates a new row with no parent.
        View view = inflater.inflate(R.layout.private_messages, (ViewGroup)null);

        this.textView = (TextView)view.findViewById(R.id.pmid);

                this.actionButton = (Button)view.findViewById(R.id.pmac);
                this.messageLayout = (RelativeLayout)view.findViewById(R.id.rlmesaj);
                this.iconView = (ImageView)view.findViewById(R.id.pmarkaplan);
                Context context = this.textView.getContext();
                PrivateMessage message = (PrivateMessage)this.messages.get(position);
                this.textView.setTag(message.text);
                this.textView.setText(message.text);
        this.messageLayout.setTag(message.text + "#r");
        this.iconView.setTag(message.text + "#i");
                this.typeface = context.getResources().getFont(R.font.bariol);
                this.textView.setTypeface(this.typeface);
                this.textView.setTag(message.text);
        // Only state "1" starts the animation. A null state throws here, and the cast needs
        // dr_pm_new_message to be an animation drawable.
        if (message.state.equals("1")) {
                    this.iconView.setBackgroundResource(R.drawable.dr_pm_new_message);
                    ((AnimationDrawable)this.iconView.getBackground()).start();
                }
        // The text view's tag is set three times, and this last value, text plus "#t", is the one
        // that stays. Two messages with equal text get equal tags on all four views.
        this.textView.setTag(message.text + "#t");
        this.actionButton.setTag(message.text + "#b");

        return view;
        
    }
}
