package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * 
 * Create Permission for every created or displayed Node 2 kinds of values - hierarchy code - accept root node or all child leafes
 * <ul>
 * <li>level 1: Create not allowed for: CreateFollowingProcess Object</li>
 * <li>level 2: CreateFollowingProcess Object permission</li>
 * </ul>
 */
public class CreateFollowingProcessPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  /**
   * Single-argument hierarchy constructor, unlike the wildcard-with-level form used by other
   * classes.
   */
  public CreateFollowingProcessPermission() {
    super("CreateFollowingProcess");

  }

}
