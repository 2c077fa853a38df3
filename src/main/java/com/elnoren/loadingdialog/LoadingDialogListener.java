/*
 * Callback invoked once when a LoadingDialog's countdown reaches zero.
 */
package com.elnoren.loadingdialog;

public interface LoadingDialogListener {
    public void onDialogTimeOut();
}
