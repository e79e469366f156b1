/*
 * Declares the permission named "Umindexierung" on Scout's BasicHierarchyPermission, adding
 * nothing beyond that fixed name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Recht auf Umindexierung (r)
 * 
 */
public class UmindexierungPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public UmindexierungPermission() {
    super("Umindexierung");
  }

}
