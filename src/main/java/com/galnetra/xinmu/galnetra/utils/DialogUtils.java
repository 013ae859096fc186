package com.galnetra.xinmu.galnetra.utils;

import android.content.Context;

import com.flyco.dialog.widget.NormalDialog;

public class DialogUtils {
    /** A question with two buttons, cancel on the left, and no title. */
    public static NormalDialog getNormalDialogNoTittle(Context context, String content, String leftBtn, String rightBtn) {
        NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false).content(content).btnText(leftBtn, rightBtn);
        return dialog;
    }

    /** A notice with a title and one button. */
    public static NormalDialog getNormalDialogOneBtn(Context context, String title, String content) {
        NormalDialog dialog = new NormalDialog(context);
        dialog.title(title).content(content).btnText("确定");
        return dialog;
    }
}
