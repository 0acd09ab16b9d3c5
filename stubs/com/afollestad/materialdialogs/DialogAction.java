// Stand-in for Material Dialogs' DialogAction: which dialog button was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction { POSITIVE, NEUTRAL, NEGATIVE }
