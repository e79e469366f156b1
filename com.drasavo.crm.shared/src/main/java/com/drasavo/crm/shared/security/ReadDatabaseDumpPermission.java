/*
 * Fixed-name CRM permission with no object number and no level query of its own.
 */
package com.drasavo.crm.shared.security;

/**
 * darf einen Datenbank-Dump herunterladen
 */
public class ReadDatabaseDumpPermission extends BasicCrmPermission {
  private static final long serialVersionUID = 1L;

  public ReadDatabaseDumpPermission() {
    super("ReadDatabaseDump", -1);
  }
}
