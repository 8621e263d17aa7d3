/*
 * Adapts a list of ClanEntry rows for a ListView, inflating one clanranklist_items row per
 * position. Each row shows the rank with a trailing dot, the clan name, and the points grouped by
 * the device locale with a " TP" suffix.
 */
package app.mainui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravik.magicanvil.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Clan ranking rows: rank, clan name and points. The name carries the clan id as its tag, which
 * the activity's claniGor reads when it is tapped.
 */
public class ClanAdapter extends BaseAdapter {

	public List<ClanEntry> entries;
	public LayoutInflater inflater;

	public ClanAdapter(final Activity activity, final List<ClanEntry> entries) {
		this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
		this.entries = entries;
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int i) {
		return entries.get(i);
	}

	@Override
	public long getItemId(int i) {
		return (long) i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		final View v = this.inflater.inflate(R.layout.clanranklist_items, (ViewGroup) null);
		// Points must parse as an int: "12500" shows as "12,500 TP" in an English locale or
		// "12.500 TP" in a Turkish one, while a non-numeric or out-of-range string throws
		// NumberFormatException.
		final ClanEntry entry = entries.get(i);
		final TextView name = (TextView) v.findViewById(R.id.clanismi);
		name.setText(entry.name);
		name.setTag(entry.clanId);
		((TextView) v.findViewById(R.id.sira)).setText(entry.rank + ".");
		((TextView) v.findViewById(R.id.tp)).setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(entry.points)) + " TP");
		return v;
	}
}
