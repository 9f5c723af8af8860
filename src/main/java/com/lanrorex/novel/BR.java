package com.lanrorex.novel;

/**
 * Data-binding property ids of the com.lanrorex.novel module (chapter is read_chapter_item's variable: the
 * id the list rows bind their model to, BRV's modelId, 26 as the first commit's AlphabetSize holds).
 */
public class BR {
  public static final int _all = 0;
  public static final int chapter = 26;
}
