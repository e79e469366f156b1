/*
 * Declares the read permission named "SurprizeStatementsNodeRead" on Scout's
 * BasicHierarchyPermission, with no behaviour beyond that fixed name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Recht auf SurprizeStatementsNodeRead (r)
 * 
 */
public class SurprizeStatementsNodeReadPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public SurprizeStatementsNodeReadPermission() {
    super("SurprizeStatementsNodeRead");
  }

}
