package ir.norsavia.fg.utils;

import f.c.a.n.a;

/**
 * Declares no members; all behaviour is inherited from a.
 */
public class GlideHelper extends a {
}
