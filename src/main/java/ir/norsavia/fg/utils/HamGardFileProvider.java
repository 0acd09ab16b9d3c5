package ir.norsavia.fg.utils;

import e.h.c.b;

/**
 * Declares no members; all behaviour is inherited from b.
 */
public class HamGardFileProvider extends b {
}
