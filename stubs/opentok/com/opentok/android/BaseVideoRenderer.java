// Stand-in for the OpenTok Android SDK (com.opentok.android), not the real library. It draws no video: its view is a plain SurfaceView and setStyle only records the style.
package com.opentok.android;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import java.util.HashMap;
import java.util.Map;

public class BaseVideoRenderer {
    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL", STYLE_VIDEO_FIT = "STYLE_VIDEO_FIT";
    private final SurfaceView view;
    private final Map<String, String> styles = new HashMap<>();

    BaseVideoRenderer(Context context) { view = new SurfaceView(context); }

    public View getView() { return view; }
    public void setStyle(String key, String value) { styles.put(key, value); }
    public String getStyle(String key) { return styles.get(key); }
}
