/*
 * Data binding variable ids: only _all, 0, which DataBinderMapperImpl maps back to its name.
 */
package com.melrotia.mymanu.login;

public class BR {
  public static final int _all = 0;
}
