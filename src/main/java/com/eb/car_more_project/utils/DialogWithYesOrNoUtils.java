/*
 * Shows a yes/no AlertDialog with the given text as its message. Only the confirm button calls
 * back, through executeEvent; cancel only dismisses the dialog.
 */
package com.eb.car_more_project.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Yes/no question dialog; "确定" runs the callback's executeEvent.
 */
public class DialogWithYesOrNoUtils {

    /**
     * Created eagerly; it holds no state, so one instance serves every caller.
     */
    private static final DialogWithYesOrNoUtils instance = new DialogWithYesOrNoUtils();

    public static DialogWithYesOrNoUtils getInstance() {
        return instance;
    }

    public void showDialog(Context context, String title, final DialogCallBack callBack) {
        new AlertDialog.Builder(context)
                .setMessage(title)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.executeEvent();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Implementers must supply all three methods, though showDialog calls only executeEvent.
     */
    public interface DialogCallBack {
        void executeEvent();

        void executeEditEvent(String editText);

        void updatePassword(String oldPsw, String newPsw);
    }
}
