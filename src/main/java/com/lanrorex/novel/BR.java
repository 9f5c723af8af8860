package com.lanrorex.novel;

/**
 * Data-binding property ids of the com.lanrorex.novel module (chapter is read_chapter_item's variable).
 */
public class BR {
  public static final int _all = 0;
  public static final int chapter = 1;
}
