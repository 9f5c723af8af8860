package com.core.video;

/**
 * Data-binding property ids of the com.core.video module: the numbers of DataBinderMapperImpl's BR table,
 * then device (ItemCastBindingImpl's variable), which the table lacks.
 */
public class BR {
  public static final int _all = 0;
  public static final int bean = 1;
  public static final int curTime = 2;
  public static final int duration = 3;
  public static final int m = 4;
  public static final int timePos = 5;
  public static final int device = 6;
}
