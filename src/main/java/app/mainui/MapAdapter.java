/*
 * Adapts a list of MapEntry rows for the map dialog's ListView, inflating one mapranklist_items
 * row per position and filling it from the entry's strings. The job icon is looked up by a built
 * resource name, and the rank and level get fixed suffixes; all values are shown as stored, with
 * no number parsing.
 */
package app.mainui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravik.magicanvil.R;

import common.ui.view.helper.UiHelper;

import java.util.List;

/**
 * Player rows of the map dialog: rank, job icon, name and level. The name carries the player's
 * name as its tag, which the activity's oyuncuIslemleriniAc2 reads when it is tapped.
 */
public class MapAdapter extends BaseAdapter {

	public List<MapEntry> entries;
	public LayoutInflater inflater;

	public MapAdapter(final Activity activity, final List<MapEntry> entries) {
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
		final View v = this.inflater.inflate(R.layout.mapranklist_items, (ViewGroup) null);
		final MapEntry entry = entries.get(i);
		// The icon name is "job" followed by the job id, so jobId "3" asks UiHelper for the
		// drawable named job3.
		final Context context = v.getContext();
		((ImageView) v.findViewById(R.id.job)).setBackgroundDrawable(UiHelper.drawableByName(context, context.getResources(), UiHelper.builderOf("job").append(entry.jobId).toString(), "drawable", context.getResources()));
		// Rank "7" shows as "7." and level "42" as "42 LV".
		final TextView name = (TextView) v.findViewById(R.id.strcharid);
		name.setText(entry.charId);
		name.setTag(entry.charId);
		((TextView) v.findViewById(R.id.sira)).setText(entry.rank + ".");
		((TextView) v.findViewById(R.id.level)).setText(entry.level + " LV");
		return v;
	}
}
