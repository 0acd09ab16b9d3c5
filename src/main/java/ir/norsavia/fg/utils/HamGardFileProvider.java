package ir.norsavia.fg.utils;

import androidx.core.content.FileProvider;

/**
 * Declares no members; all behaviour is inherited from FileProvider.
 */
public class HamGardFileProvider extends FileProvider {
}
