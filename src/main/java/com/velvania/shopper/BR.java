/*
 * Data binding variable ids of this module, as the data binding compiler numbers them (the names
 * and numbers the mapper's InnerBrLookup table uses).
 */
package com.velvania.shopper;

/**
 * Holds 36 int constants, numbered 0 to 35 without gaps or repeats, with _all fixed at 0 and the
 * others numbered in ASCII order of their names, so favori_padding_size (8) comes before favorite
 * (10) because an underscore sorts before a lowercase letter. Because each field is a static final
 * int set from a literal, Java copies the value into every class that reads it. Renumbering a
 * field therefore leaves already compiled callers with the old number until they are recompiled.
 */
public class BR {
  public static final int _all = 0;

  public static final int activeButtonName = 1;

  public static final int activeScreen = 2;

  public static final int add_cart_text_size = 3;

  public static final int column = 4;

  public static final int country = 5;

  public static final int data = 6;

  public static final int email = 7;

  public static final int favori_padding_size = 8;

  public static final int favori_text_size = 9;

  public static final int favorite = 10;

  public static final int favoriteActive = 11;

  public static final int favoriteData = 12;

  public static final int favoriteExtraAreaShow = 13;

  public static final int featuresContainerActive = 14;

  public static final int model = 15;

  public static final int myMessagesDetailsModel = 16;

  public static final int myMessagesModel = 17;

  public static final int name = 18;

  public static final int new_pic_size = 19;

  public static final int openCommentsButtonActive = 20;

  public static final int openPaymentMethodsButtonActive = 21;

  public static final int openProductDescriptionButtonActive = 22;

  public static final int openProductDocumentButtonActive = 23;

  public static final int password = 24;

  public static final int phone = 25;

  public static final int pointModel = 26;

  public static final int price_not_discounted_text_size = 27;

  public static final int price_text_size = 28;

  public static final int ratio = 29;

  public static final int surname = 30;

  public static final int tag_text_size = 31;

  public static final int title = 32;

  public static final int title_text_size = 33;

  public static final int view = 34;

  public static final int viewModel = 35;
}
