/*
 * Supplies one list row per RankEntry. Each getView call inflates a fresh row and ignores any
 * recycled view. It fills level, grouped points, character id and rank, and loads job and symbol
 * images by drawable name. The view fields only hold the row built most recently.
 */
package app.mainui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravik.magicanvil.R;

import common.ui.view.helper.UiHelper;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class RankingAdapter extends BaseAdapter {

	public TextView levelText;
	public TextView tpText;
	public TextView charIdText;
	public TextView rankText;

	/**
	 * The list is kept by reference, so getCount and getView read its current contents on each
	 * call.
	 */
	public List<RankEntry> entries;
	public LayoutInflater inflater;

	public ImageView jobImage;
	public ImageView symbolImage;

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int i) {
		// The row position doubles as the item id.
		return (RankEntry) entries.get(i);
	}

	@Override
	public long getItemId(int i) {
		return (long) i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// convertView is never reused and no parent is passed, so every row is built from scratch.
		final View v = this.inflater.inflate(R.layout.userranklist_items, (ViewGroup) null);
		final RankEntry entry = entries.get(i);
		this.levelText = (TextView) v.findViewById(R.id.level);
		this.tpText = (TextView) v.findViewById(R.id.tp);
		this.charIdText = (TextView) v.findViewById(R.id.strcharid);
		this.rankText = (TextView) v.findViewById(R.id.sira);

		this.jobImage = (ImageView) v.findViewById(R.id.job);
		this.symbolImage = (ImageView) v.findViewById(R.id.symbol);

		final Context context = this.levelText.getContext();
		// Names are prefix plus id, e.g. jobId "2" gives "job2" and symbolId "5" gives "k005".
		this.jobImage.setBackgroundDrawable(UiHelper.drawableByName(context, context.getResources(), UiHelper.builderOf("job").append(entry.jobId).toString(), "drawable", context.getResources()));
		this.symbolImage.setBackgroundDrawable(UiHelper.drawableByName(context, context.getResources(), UiHelper.builderOf("k00").append(entry.symbolId).toString(), "drawable", context.getResources()));

		this.levelText.setText(entry.level + " LV");
		// Points are parsed as an int and grouped for the default locale, e.g. "12345" becomes
		// "12,345 TP" in an English locale; non-numeric text throws NumberFormatException.
		this.tpText.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(entry.points)) + " TP");
		this.charIdText.setText(entry.charId);
		this.charIdText.setTag(entry.charId);
		this.rankText.setText(entry.rank + ".");

		// Only the value "1" recolors the id; since rows are always freshly inflated, no color
		// carries over from another row.
		if (entry.highlighted.equals("1")) {
			this.charIdText.setTextColor(Color.parseColor("#f4f4f4"));
		}
		return v;
	}

	public RankingAdapter(final Activity activity, final List<RankEntry> entries) {
		// "layout_inflater" is the string value of Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
		this.entries = entries;
	}
}
