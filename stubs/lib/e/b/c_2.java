package e.b;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the bundled JSON object class: a thin wrapper handing on to Android's org.json. */
public class c_2 {
	public final JSONObject json;

	public c_2() {
		json = new JSONObject();
	}

	public c_2(String source) throws b_2 {
		try {
			json = new JSONObject(source);
		} catch (JSONException e) {
			throw new b_2(e);
		}
	}

	/** get */
	public Object a(String key) throws b_2 {
		try {
			return json.get(key);
		} catch (JSONException e) {
			throw new b_2(e);
		}
	}

	/** getString */
	public String h(String key) throws b_2 {
		try {
			return json.getString(key);
		} catch (JSONException e) {
			throw new b_2(e);
		}
	}

	/** has */
	public boolean i(String key) {
		return json.has(key);
	}

	/** put */
	public c_2 y(String key, Object value) throws b_2 {
		try {
			json.put(key, value instanceof c_2 ? ((c_2) value).json : value);
			return this;
		} catch (JSONException e) {
			throw new b_2(e);
		}
	}

	/** put of an int */
	public c_2 w(String key, int value) throws b_2 {
		return y(key, value);
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
