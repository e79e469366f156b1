/*
 * Each method hands a fixed database function name and its arguments, in the order of its own
 * parameters, to SqlCall.render and returns the resulting SQL text. No method changes, checks or
 * reorders its arguments, so a caller must pass them in the order of the parameters.
 */
package com.drasavo.crm.db;

/**
 * Builds the SQL calls of the utility database functions ({@link UtilityStoredProcedure}). Each
 * argument is an SQL expression (column, bind name or literal) and is rendered as given; null
 * renders as null.
 */
public final class bsiutl_ {

  /**
   * Private constructor: the class only holds static builders and is never instantiated.
   */
  private bsiutl_() {
  }

  public static String ucText(Object uid, Object languageUid) {
    return SqlCall.render("bsiutl_ucText", uid, languageUid);
  }

  public static String ucActive(Object uid, Object partitionUid) {
    return SqlCall.render("bsiutl_ucActive", uid, partitionUid);
  }

  /**
   * All seven arguments are passed through in this order, including the separator and
   * numberDefault.
   */
  public static String innerSelect(Object sql, Object joinNr, Object join2Nr, Object languageUid, Object partitionUid, Object separator, Object numberDefault) {
    return SqlCall.render("bsiutl_innerSelect", sql, joinNr, join2Nr, languageUid, partitionUid, separator, numberDefault);
  }

  /**
   * toBsiKey and toExtKey take the same three arguments in the same order and differ only in the
   * function they call.
   */
  public static String toBsiKey(Object systemUid, Object codeTypeId, Object extValue) {
    return SqlCall.render("bsiutl_toBsiKey", systemUid, codeTypeId, extValue);
  }

  public static String toExtKey(Object systemUid, Object codeTypeId, Object key) {
    return SqlCall.render("bsiutl_toExtKey", systemUid, codeTypeId, key);
  }

  public static String lookupCity(Object zipCode, Object city, Object state, Object countryUid) {
    return SqlCall.render("bsiutl_lookupCity", zipCode, city, state, countryUid);
  }

  public static String lookupCityMapping(Object zipCode, Object city, Object state, Object systemUid, Object codeTypeId, Object countryRef) {
    return SqlCall.render("bsiutl_lookupCityMapping", zipCode, city, state, systemUid, codeTypeId, countryRef);
  }

  public static String isValidDate(Object value, Object format) {
    return SqlCall.render("bsiutl_isValidDate", value, format);
  }

  public static String isValidDouble(Object value, Object decimalSeparator, Object groupingSeparator) {
    return SqlCall.render("bsiutl_isValidDouble", value, decimalSeparator, groupingSeparator);
  }

  public static String isValidNumber(Object value) {
    return SqlCall.render("bsiutl_isValidNumber", value);
  }

  public static String getBirthDateInRange(Object birthDate, Object from, Object to) {
    return SqlCall.render("bsiutl_getBirthDateInRange", birthDate, from, to);
  }

  /**
   * The team, user and partition arguments are rendered in that order.
   */
  public static String teamMemberOf(Object teamUid, Object userNr, Object partitionUid) {
    return SqlCall.render("bsiutl_teamMemberOf", teamUid, userNr, partitionUid);
  }
}
