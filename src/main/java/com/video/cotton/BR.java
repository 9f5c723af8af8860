/*
 * Integer property ids passed to setVariable and notifyPropertyChanged. ActivityDownBindingImpl,
 * for example, matches BR.delCount (15) in setVariable and notifies with the same id in
 * setDelCount.
 */
package com.video.cotton;

/**
 * Data-binding property ids of the app module, at the numbers that DataBinderMapperImpl's BR table gives
 * (the bindings and beans also pass some of them as literals).
 */
public class BR {
  /**
   * 0 is the reserved id that signals a change to every property of a binding.
   */
  public static final int _all = 0;
  public static final int bean = 1;
  public static final int book = 2;
  public static final int category = 3;
  public static final int chapterName = 4;
  public static final int chapterUrl = 5;
  public static final int checked = 6;
  public static final int color = 7;
  public static final int comicTitle = 8;
  public static final int count = 9;
  public static final int countEnabled = 10;
  public static final int ctrl = 11;
  public static final int ctrlEnabled = 12;
  public static final int curTime = 13;
  public static final int data = 14;
  /**
   * 15 is the id ActivityDownBindingImpl checks for in setVariable and reports in setDelCount.
   */
  public static final int delCount = 15;
  public static final int dmImg = 16;
  public static final int downImgId = 17;
  public static final int downState = 18;
  public static final int duration = 19;
  public static final int fileCheck = 20;
  public static final int fileNum = 21;
  public static final int img = 22;
  public static final int invite = 23;
  public static final int lastChapter = 24;
  public static final int list = 25;
  public static final int m = 26;
  public static final int name = 27;
  public static final int num = 28;
  public static final int pic = 29;
  public static final int progress = 30;
  public static final int read = 31;
  public static final int rootName = 32;
  public static final int select = 33;
  public static final int selectParse = 34;
  public static final int selectSource = 35;
  public static final int showCheck = 36;
  public static final int size = 37;
  public static final int sourceName = 38;
  public static final int stateImg = 39;
  public static final int stateName = 40;
  public static final int subscription = 41;
  public static final int timePos = 42;
  public static final int tip = 43;
  public static final int type = 44;
  public static final int user = 45;
  public static final int version = 46;
  public static final int viewModel = 47;
  public static final int web = 48;
  /**
   * Ids 0 to 48 follow alphabetical order, and the ones from url onward come after that, so the
   * table is not sorted by name. A new id takes the next free number, 54, because existing numbers
   * are referenced by value.
   */
  public static final int url = 49;
  public static final int sortName = 50;
  public static final int item = 51;
  public static final int videoData = 52;
  public static final int privacyText = 53;
}
