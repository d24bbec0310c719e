// Stand-in for Google Analytics v4's HitBuilders: builds the parameter map of a screen-view hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> params = new HashMap<>();
            params.put("&t", "screenview");
            return params;
        }
    }
}
