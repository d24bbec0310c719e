/*
 * Integer ids for data-binding properties: _all is 0 and handlers is 1.
 */
package com.app.myjuno;

public class BR {
  public static final int _all = 0;

  public static final int handlers = 1;
}
