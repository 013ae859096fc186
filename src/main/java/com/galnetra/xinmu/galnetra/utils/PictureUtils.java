package com.galnetra.xinmu.galnetra.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the picture picker or the camera; the result comes back to the activity under
 * PictureConfig.CHOOSE_REQUEST.
 */
public class PictureUtils {
    private static final PictureUtils instance = new PictureUtils();

    public static PictureUtils getInstance() {
        return instance;
    }

    /** Up to three pictures from the gallery, those already chosen kept. */
    public void chooseImgs(Activity activity, int themeId, List<LocalMedia> selectList) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(3)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** One photo from the camera. */
    public void openCamera(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
