// Stand-in for Tenjin's SDK: the deep-link callback.
package com.tenjin.android;

import java.util.Map;

public interface Callback {
	void onSuccess(boolean isFirstRun, boolean linkSuccess, Map<String, String> parameters);
}
