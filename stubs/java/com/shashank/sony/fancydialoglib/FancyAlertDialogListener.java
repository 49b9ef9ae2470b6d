// Stand-in for FancyAlertDialog's FancyAlertDialogListener: told when a dialog button is clicked.
package com.shashank.sony.fancydialoglib;

public interface FancyAlertDialogListener {
    void OnClick();
}
