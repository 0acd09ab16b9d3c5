// Stand-in for Material Dialogs' DialogAction (scrambled f.a.a.b): which dialog button was pressed.
package f.a.a;

public enum DialogAction { POSITIVE, NEUTRAL, NEGATIVE }
