/*
 * Constant entity and property names for BsiPersonCompanyTokenView; the compositeKey_ entries hold
 * the dotted paths to the key parts, while itemKey and tokenClean name the read-only mirrors of
 * those parts.
 */
package com.drasavo.crm.server.core.person;

@SuppressWarnings("CPD-START")
public interface BsiPersonCompanyTokenView_ {
  public final static String TABLE = "BsiPersonCompanyTokenView";
  public final static String compositeKey = "compositeKey";
  public final static String compositeKey_itemKey = "compositeKey.itemKey";
  public final static String compositeKey_tokenClean = "compositeKey.tokenClean";
  public final static String itemKey = "itemKey";
  public final static String tokenClean = "tokenClean";
  public final static String tokenPhonetic = "tokenPhonetic";
  public final static String joinItem = "joinItem";
}
