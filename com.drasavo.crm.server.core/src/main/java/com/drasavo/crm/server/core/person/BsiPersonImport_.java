/*
 * String constants naming the BsiPersonImport entity and its properties, including the two join
 * properties, so query text can use them without repeated literals; BsiPersonImport_aliased
 * prefixes them with an alias.
 */
package com.drasavo.crm.server.core.person;

public interface BsiPersonImport_ {
  public static final String TABLE = "BsiPersonImport";

  public static final String compositeKey = "compositeKey";
  public static final String importMetaKey = "importMetaKey";
  public static final String personKey = "personKey";
  public static final String versionId = "versionId";
  public static final String joinImportMeta = "joinImportMeta";
  public static final String joinPerson = "joinPerson";
}
