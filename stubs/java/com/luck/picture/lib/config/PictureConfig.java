// Stand-in for PictureSelector's PictureConfig (see com.luck.picture.lib.PictureSelector).
package com.luck.picture.lib.config;

public class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
