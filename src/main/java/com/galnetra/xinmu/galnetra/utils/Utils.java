package com.galnetra.xinmu.galnetra.utils;

import java.util.HashMap;
import java.util.Map;

public class Utils {
    /**
     * The form parameters that go with the "time" header: every entry of the map.
     */
    public static Map<String, String> toParams(Map<String, String> map, String timestamp) {
        return new HashMap<>(map);
    }
}
