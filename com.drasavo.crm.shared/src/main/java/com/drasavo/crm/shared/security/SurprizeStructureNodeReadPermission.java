/*
 * Declares the read permission named "SurprizeStructureNodeRead" on Scout's
 * BasicHierarchyPermission, with no behaviour beyond that fixed name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Recht auf SurprizeStructureNodeRead (r)
 * 
 */
public class SurprizeStructureNodeReadPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public SurprizeStructureNodeReadPermission() {
    super("SurprizeStructureNodeRead");
  }

}
