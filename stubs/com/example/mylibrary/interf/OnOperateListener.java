// Stand-in for the image-picker module's grid listener (com.example.mylibrary), written from the app's calls.
package com.example.mylibrary.interf;

public interface OnOperateListener {
    /** The "add" cell of the grid was tapped. */
    void onClickAdd();
}
