/*
 * Integer ids for data-binding variables, numbered from 0 in alphabetical order. setVariable
 * implementations compare against these, as DialogEnvelopeWithdrawFailBindingImpl does with
 * isChecked.
 */
package com.brivalio.v.show;

public class BR {
  /**
   * Id 0 is the binding library's id that stands for all variables at once.
   */
  public static final int _all = 0;
  public static final int callback = 1;
  public static final int click = 2;
  public static final int controller = 3;
  public static final int ctrl = 4;
  public static final int errorDes = 5;
  public static final int errorDescription = 6;
  public static final int exp = 7;
  public static final int headUrl = 8;
  public static final int isChecked = 9;
  public static final int isTransparent = 10;
  public static final int item = 11;
  public static final int mController = 12;
  public static final int mIsTransparent = 13;
  public static final int mSeeVideo = 14;
  public static final int red = 15;
  public static final int resource = 16;
  public static final int seeVideo = 17;
  public static final int sm = 18;
  public static final int vm = 19;
  public static final int withdrawWay = 20;
}
