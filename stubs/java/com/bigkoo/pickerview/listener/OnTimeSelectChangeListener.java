// Stand-in for Android-PickerView's OnTimeSelectChangeListener (see com.bigkoo.pickerview.view.TimePickerView).
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
