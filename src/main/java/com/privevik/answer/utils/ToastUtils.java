/*
 * Builds toasts that use custom layouts. makeToast inflates a fixed layout and puts the text into
 * its message view, while showFloatToast hands a layout to ToastWrapper to keep it on screen for a
 * set time.
 */
package com.privevik.answer.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.kwad.sdk.R;

public class ToastUtils {


    /**
     * Returns the toast without showing it; the caller must call show().
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        LayoutInflater inflate = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(2131493183, null);
        TextView tv = (TextView)v.findViewById(R.id.message);
        tv.setText(text);
        toast.setView(v);
        toast.setDuration(duration);
        return toast;
    }

    public static ToastWrapper showFloatToast(final Context context, int layoutId, int showSeconds) {
        ToastWrapper toastWrappper = new ToastWrapper(context, layoutId);
        // showFor treats this value as milliseconds for its countdown.
        toastWrappper.showFor(showSeconds);
        return toastWrappper;
    }
}
