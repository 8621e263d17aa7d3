package e.b;

import org.json.JSONArray;
import org.json.JSONException;

/** Stand-in for the bundled JSON array class: a thin wrapper handing on to Android's org.json. */
public class a_2 {
	public final JSONArray json;

	public a_2(String source) throws b_2 {
		try {
			json = new JSONArray(source);
		} catch (JSONException e) {
			throw new b_2(e);
		}
	}

	/** length */
	public int g() {
		return json.length();
	}

	/** get */
	public Object a(int index) throws b_2 {
		try {
			return json.get(index);
		} catch (JSONException e) {
			throw new b_2(e);
		}
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
