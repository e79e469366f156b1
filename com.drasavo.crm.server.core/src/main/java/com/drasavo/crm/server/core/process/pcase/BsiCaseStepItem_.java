/*
 * String names of the BsiCaseStepItem properties for building queries, with TABLE holding the
 * entity name and dotted paths for the two parts of the item key.
 */
package com.drasavo.crm.server.core.process.pcase;

public interface BsiCaseStepItem_ {

  public final static String TABLE = "BsiCaseStepItem";

  public final static String key = "key";

  public final static String caseKey = "caseKey";

  public final static String itemKey = "itemKey";

  public final static String itemKey_typeId = "itemKey.typeId";

  public final static String itemKey_key0 = "itemKey.key0";

  public final static String last = "last";

  public final static String versionId = "versionId";

  public final static String joinCase = "joinCase";

  public final static String joinCaseStep = "joinCaseStep";
}
