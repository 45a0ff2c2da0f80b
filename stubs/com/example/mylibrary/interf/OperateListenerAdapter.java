// Stand-in for the image-picker module's listener adapter (com.example.mylibrary), written from the app's calls.
package com.example.mylibrary.interf;

public abstract class OperateListenerAdapter implements OnOperateListener {
    @Override
    public void onClickAdd() {
    }
}
