package com.ixnelix.registertoolkit.ui;

/**
 * Switches read by the toolkit, the layout and the protocol classes; all start off.
 */
public class UiFlags {
    public static boolean flag = false;
    public static boolean toggle = false;
    public static boolean switchFlag = false;
    public static boolean invertFlag = false;
}
