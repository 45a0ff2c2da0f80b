package com.eb.car_more_project.customView.zxing.activity.common.executor;

import android.os.AsyncTask;

public interface AsyncTaskExecInterface {
    
    /**
     * {@link AsyncTask#execute(Object...)}
     * @param task
     * @param params
     */
    public <T> void execute(AsyncTask<T, ?, ?> task, T... params);

}
