/*
 * Defines a Scout hierarchy permission named ReadPhoneNumber.*, built with -1 and with no id or
 * query of its own.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class ReadPhoneNumberPermission extends BasicHierarchyPermission {

    private static final long serialVersionUID = 1L;

    public ReadPhoneNumberPermission() {
	super("ReadPhoneNumber.*", -1);
    }

}
