/*
 * Subclasses FileProvider unchanged, inheriting all its behaviour under its own class name.
 */
package com.app.myjuno.mymanuplay;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
