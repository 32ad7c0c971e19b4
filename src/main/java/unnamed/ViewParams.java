/*
 * Holds a set of view-related settings: a container ViewGroup, an int array, tag and label
 * strings, an index, a callback, several boolean flags and an optional JSONObject of extras, all
 * behind plain getters and setters. Each method wraps its work in a millisecond timing check that
 * prints the elapsed time only when it exceeds a fixed threshold. The extras object has its own
 * lifecycle. mergeExtras adopts it or merges into it, setExtrasFlag creates it on demand and adds
 * one boolean entry, and clearExtras drops it. copy builds a duplicate that shares reference
 * fields and carries extras over only when keepExtras is set.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewParams {

	/**
	 * The array is stored and returned as the same reference, so callers of getSizes and
	 * duplicates made by copy all see later changes to its elements.
	 */
	private int[] sizes;
	private ViewGroup container;
	private boolean enabled;
	private String tag;
	/**
	 * Stays null until mergeExtras or setExtrasFlag sets it, and becomes null again after
	 * clearExtras; getExtras returns it as is, including null.
	 */
	private JSONObject extras;
	private boolean preLoaded;
	/**
	 * Decides in copy whether the duplicate shares this object's extras or starts with none.
	 */
	private boolean keepExtras;
	private boolean pinned;
	private boolean visible;
	private boolean ready;
	private String label;
	private boolean selected;
	private int index;
	private Callback3 callback;

	{
		// These four flags start false, which matches the default Java gives boolean fields.
		preLoaded = false;
		keepExtras = false;
		pinned = false;
		ready = false;
	}

	public void setLabel(String plainText) {
		// The time around the assignment is measured and printed only when it passes the limit
		// below, so in the normal case this method just stores the string.
		long startTime = System.currentTimeMillis();
		this.label = plainText;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
	}

	@NonNull
	public ViewParams copy() {
		long startTime = System.currentTimeMillis();
		// The duplicate is built through the instance initializer, so any field not assigned below
		// keeps its default value.
		ViewParams ds = new ViewParams();
		// Reference fields such as container, label, sizes, callback and tag are assigned, not
		// cloned, so both objects point at the same instances.
		ds.container = this.container;
		ds.enabled = this.enabled;
		ds.visible = this.visible;
		ds.selected = this.selected;
		ds.label = this.label;
		ds.sizes = this.sizes;
		ds.index = this.index;
		ds.callback = this.callback;
		ds.preLoaded = this.preLoaded;
		ds.tag = this.tag;

		ds.pinned = this.pinned;
		ds.keepExtras = this.keepExtras;
		// extras are shared with the copy only when they are meant to be kept
		if (keepExtras) {
			ds.extras = this.extras;
		}

		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
		return ds;
	}

	public boolean isKeepExtras() {
		long startTime = System.currentTimeMillis();
		boolean result = keepExtras;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
		return result;
	}

	public int getIndex() {
		long startTime = System.currentTimeMillis();
		int result = index;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
		return result;
	}

	public void setIndex(int index) {
		long startTime = System.currentTimeMillis();
		this.index = index;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
	}

	public boolean isEnabled() {
		long startTime = System.currentTimeMillis();
		boolean result = enabled;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
		return result;
	}

	public void mergeExtras(JSONObject json) {
		long startTime = System.currentTimeMillis();
		// When nothing is held yet, the argument object itself becomes extras, and a null argument
		// leaves it null. Otherwise both objects go to DeviceInfoHelper.copyJson, incoming first
		// and held second, and the held reference is kept.
		if (extras == null) {
			this.extras = json;
		} else {
			DeviceInfoHelper.copyJson(json, extras);
		}
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
	}

	public boolean isPinned() {
		long startTime = System.currentTimeMillis();
		boolean result = preLoaded;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
		return result;
	}

	public void setVisible(boolean visible) {
		long startTime = System.currentTimeMillis();
		this.visible = visible;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
	}

	public void setReady(boolean ready) {
		long startTime = System.currentTimeMillis();
		this.ready = ready;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
	}

	public void setExtrasFlag() {
		long startTime = System.currentTimeMillis();
		// Creating the object on demand means that after this call mergeExtras takes its second
		// branch until clearExtras runs.
		if (extras == null) {
			extras = new JSONObject();
		}
		// The entry's key comes from StringCipher.encrypt and its value is true. If put throws
		// JSONException, the stack trace is printed and the method carries on with extras present.
		try {
			extras.put(StringCipher.encrypt(""), true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
	}

	public void clearExtras() {
		long startTime = System.currentTimeMillis();
		// This drops the reference rather than emptying the object, so any duplicate or caller
		// still holding the old JSONObject keeps its contents, and the next mergeExtras adopts its
		// argument.
		extras = null;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
	}

	public boolean isReady() {
		long startTime = System.currentTimeMillis();
		boolean result = ready;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
		return result;
	}

	public void setSelected(boolean selected) {
		long startTime = System.currentTimeMillis();
		this.selected = selected;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
	}

	public boolean isPinned2() {
		long startTime = System.currentTimeMillis();
		boolean result = pinned;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
		return result;
	}

	public void setSizes(int[] sizes) {
		long startTime = System.currentTimeMillis();
		this.sizes = sizes;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
	}

	public boolean isVisible() {
		long startTime = System.currentTimeMillis();
		boolean result = visible;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
		return result;
	}

	public void setEnabled(boolean enabled) {
		long startTime = System.currentTimeMillis();
		this.enabled = enabled;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
	}

	public void setTag(String tag) {
		long startTime = System.currentTimeMillis();
		this.tag = tag;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
	}

	public void setContainer(ViewGroup container) {
		long startTime = System.currentTimeMillis();
		this.container = container;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
	}

	public ViewGroup getContainer() {
		long startTime = System.currentTimeMillis();
		ViewGroup result = container;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
		return result;
	}

	/**
	 * Returns the live object, not a copy, so changes made by the caller affect this instance and
	 * any duplicate that shares it through keepExtras.
	 */
	public JSONObject getExtras() {
		long startTime = System.currentTimeMillis();
		JSONObject result = extras;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
		return result;
	}

	public String getTag() {
		long startTime = System.currentTimeMillis();
		String result = tag;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
		return result;
	}

	/**
	 * Only copies made after this call are affected; extras already shared with earlier duplicates
	 * stay shared.
	 */
	public void setKeepExtras(boolean keepExtras) {
		long startTime = System.currentTimeMillis();
		this.keepExtras = keepExtras;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
	}

	public void setPinned(boolean pinned) {
		long startTime = System.currentTimeMillis();
		this.pinned = pinned;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
	}

	public Callback3 getCallback() {
		long startTime = System.currentTimeMillis();
		Callback3 result = callback;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
		return result;
	}

	public void setLoaded(boolean preLoaded) {
		long startTime = System.currentTimeMillis();
		this.preLoaded = preLoaded;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
	}

	/**
	 * The callback is only stored here and handed on by getCallback and copy; nothing in this
	 * class invokes it.
	 */
	public void setCallback(Callback3 callback) {
		long startTime = System.currentTimeMillis();
		this.callback = callback;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
	}

	public int[] getSizes() {
		long startTime = System.currentTimeMillis();
		int[] result = sizes;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
		return result;
	}

	public String getLabel() {
		long startTime = System.currentTimeMillis();
		String result = label;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
		return result;
	}

	/**
	 * Like visible and enabled, this flag is carried into duplicates by copy.
	 */
	public boolean isSelected() {
		long startTime = System.currentTimeMillis();
		boolean result = selected;
		long timeTaken = System.currentTimeMillis() - startTime;
		if (timeTaken > 1766719888962L) {
			System.out.println(timeTaken + "");
		}
		return result;
	}
}
