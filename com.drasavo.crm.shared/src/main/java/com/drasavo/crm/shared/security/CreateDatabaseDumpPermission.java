package com.drasavo.crm.shared.security;

/**
 * <ul>
 * <li>level 1: Read not allowed in Create Database Dump.</li>
 * <li>level 2: Read is allowed in Create Database Dump.</li>
 * </ul>
 */
public class CreateDatabaseDumpPermission extends BasicCrmPermission {

  private static final long serialVersionUID = 1L;

  /**
   * Single global name with no object key, so levels apply system-wide.
   */
  public CreateDatabaseDumpPermission() {
    super("CreateDatabaseDump", -1);
  }
}
