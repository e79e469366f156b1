/*
 * Property and join names of BsiCompanyFigure as constants; the entity stores its values under
 * these names and find uses TABLE, companyKey and yearId in its query text, so a rename here must
 * match the mapped property.
 */
package com.drasavo.crm.server.core.company;

public interface BsiCompanyFigure_ {

  // ColumnNames
  public final static String TABLE = "BsiCompanyFigure";
  public final static String budget = "budget";
  public final static String companyKey = "companyKey";
  public final static String compositeKey = "compositeKey";
  public final static String currencyDate = "currencyDate";
  public final static String currencyUid = "currencyUid";
  public final static String potentialTurnover = "potentialTurnover";
  public final static String versionId = "versionId";
  public final static String yearId = "yearId";

  // JoinColumnNames
  public final static String joinCompany = "joinCompany";
}
