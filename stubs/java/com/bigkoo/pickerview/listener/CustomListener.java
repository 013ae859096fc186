// Stand-in for Android-PickerView's CustomListener (see com.bigkoo.pickerview.view.TimePickerView).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
