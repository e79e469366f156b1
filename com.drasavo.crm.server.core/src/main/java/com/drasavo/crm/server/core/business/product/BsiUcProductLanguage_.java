/*
 * Lists the product language entity's name and property names as string constants, which queries
 * such as its find method use in place of literal strings.
 */
package com.drasavo.crm.server.core.business.product;

/**
 * Meta model definition tied to {@link com.drasavo.crm.server.core.business.product.BsiUcProductLanguage}.
 */
public interface BsiUcProductLanguage_ {
 
  String TABLE = "BsiUcProductLanguage";
  String compositeKey = "compositeKey";
  String languageUid = "languageUid";
  String productUid = "productUid";
  String textLob = "textLob";
  String versionId = "versionId";
  String joinDocuments = "joinDocuments";
 
}
