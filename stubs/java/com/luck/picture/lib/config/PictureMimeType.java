// Stand-in for PictureSelector's PictureMimeType (see com.luck.picture.lib.PictureSelector).
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    /** 1 for a picture, 2 for a video, 3 for audio. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        return pictureType != null && pictureType.startsWith("audio") ? 3 : 1;
    }
}
