/*
 * Lists the BsiGlobalVersion entity name and one constant per mapped property, in alphabetical
 * order, so queries can name them without literal strings.
 */
package com.drasavo.crm.server.core.common.utility;

/**
 * metamodel BsiGlobalVersion
 */
public interface BsiGlobalVersion_  {

  public static final String TABLE = "BsiGlobalVersion";

  public static final String contentLog = "contentLog";

  public static final String contentVersion = "contentVersion";

  public static final String evtPatch = "evtPatch";

  public static final String key = "key";

  public static final String textLob = "textLob";

  public static final String versionId = "versionId";

}
