/*
 * Adapts a list of StoreItem entries for the Power Up Store's ListView, one premium_items row per
 * position. The item code serves twice, as the icon's drawable name and as the first field of the
 * buy button's tag, and the info button's tag holds the item description.
 */
package app.mainui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravik.magicanvil.R;

import common.ui.view.helper.UiHelper;

import java.util.List;

/**
 * Power Up Store rows: icon, name, price in credits, and the buy and info buttons, whose tags the
 * activity's pusItemiAl and pusItemiBilgiAl read.
 */
public class PremiumListAdapter extends BaseAdapter {

	public List<StoreItem> items;
	public LayoutInflater inflater;

	public PremiumListAdapter(final Activity activity, final List<StoreItem> items) {
		this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return (long) i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		final View v = this.inflater.inflate(R.layout.premium_items, (ViewGroup) null);
		final StoreItem item = items.get(i);
		// The buy tag joins code, price, name and slot with "#", so code "p1", price 50, name
		// "Elixir" and slot 2 give "p1#50#Elixir#2"; the price line for the same item reads "50
		// Kredi".
		final Context context = v.getContext();
		((ImageView) v.findViewById(R.id.itemicon)).setBackgroundDrawable(UiHelper.drawableByName(context, context.getResources(), item.code, "drawable", context.getResources()));
		((TextView) v.findViewById(R.id.itemismi)).setText(item.name);
		((TextView) v.findViewById(R.id.fiyat)).setText(item.price + " Kredi");
		((Button) v.findViewById(R.id.pusal)).setTag(item.code + "#" + item.price + "#" + item.name + "#" + item.slot);
		((Button) v.findViewById(R.id.pusbilgi)).setTag(item.description);
		return v;
	}
}
