/*
 * Scout BasicHierarchyPermission with the fixed name RejectCase and no target id; it overrides
 * nothing of its base class.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Berechtigung, einen Fall zurückzuweisen.
 */
public class RejectCasePermission extends BasicHierarchyPermission {

	private static final long serialVersionUID = 1L;

	public RejectCasePermission() {
		super("RejectCase");
	}
}
