/*
 * Declares the interface status code type with one fixed code, StatusOkCode. Both getId overrides
 * return long constants, one identifying the type and one its single code.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class InterfaceStatusCodeType extends AbstractSqlCodeType {

	private static final long serialVersionUID = 1L;

	private static final long ID = 601000L;

	@Override
	public Long getId() {
		return ID;
	}

	@Order(10.0)
	public class StatusOkCode extends AbstractCode<Long> {
		private static final long serialVersionUID = 1L;

		public static final long ID = 601001L;

		public StatusOkCode() {
			super();
		}

		@Override
		public Long getId() {
			return ID;
		}
	}

}
