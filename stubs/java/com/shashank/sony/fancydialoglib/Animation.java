// Stand-in for FancyAlertDialog's Animation: the dialog animation the app picks (not played here).
package com.shashank.sony.fancydialoglib;

public enum Animation {
    POP
}
