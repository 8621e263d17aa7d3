/*
 * Adapts the zone's MonsterEntry list for a ListView, inflating one monster_items row per
 * position. Unlike the clan and map lists, the id tag sits on the whole inflated row rather than
 * on a text field inside it.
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
 * Monster rows: picture, name, level and hit points. The row carries the monster id as its tag,
 * which the activity's monstersecsaldir reads when the row is tapped.
 */
public class MonsterAdapter extends BaseAdapter {

	public List<MonsterEntry> monsters;
	public LayoutInflater inflater;

	public MonsterAdapter(final Activity activity, final List<MonsterEntry> monsters) {
		this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
		this.monsters = monsters;
	}

	@Override
	public int getCount() {
		return monsters.size();
	}

	@Override
	public Object getItem(int i) {
		return monsters.get(i);
	}

	@Override
	public long getItemId(int i) {
		return (long) i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		final View v = this.inflater.inflate(R.layout.monster_items, (ViewGroup) null);
		// Level "15" and hp "800" show as "15 LV" and "800 HP"; hp is not digit-grouped, unlike
		// clan points.
		final MonsterEntry monster = monsters.get(i);
		// The entry's image string is passed as the resource name with type "drawable" to pick the
		// monster picture.
		final Context context = v.getContext();
		v.setTag(monster.monsterId);
		((ImageView) v.findViewById(R.id.monsterresim)).setBackgroundDrawable(UiHelper.drawableByName(context, context.getResources(), monster.image, "drawable", context.getResources()));
		((TextView) v.findViewById(R.id.monsterismi)).setText(monster.name);
		((TextView) v.findViewById(R.id.level)).setText(monster.level + " LV");
		((TextView) v.findViewById(R.id.monsterhp)).setText(monster.hp + " HP");
		return v;
	}
}
