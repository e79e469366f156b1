/*
 * BasicHierarchyPermission with the fixed name SqlInjectionFilter; it adds no fields or methods to
 * its base class.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Berechtigung für den SQL-Injection-Filter
 */
public class SqlInjectionFilterPermission extends BasicHierarchyPermission {

	private static final long serialVersionUID = 1L;

	public SqlInjectionFilterPermission() {
		super("SqlInjectionFilter");
	}
}
