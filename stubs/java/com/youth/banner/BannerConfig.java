// Stand-in for the youth Banner's BannerConfig (see com.youth.banner.Banner).
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
}
