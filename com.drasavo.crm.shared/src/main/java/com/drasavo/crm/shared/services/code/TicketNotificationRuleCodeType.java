/*
 * Declares the ticket notification rule code type with key 69000 on the AbstractSqlCodeType base,
 * plus four fixed inner Long codes with IDs 699001 to 699004. The classes are declared in the
 * reverse of their display order. The @Order values put NotifyAlways (10) first, then
 * NotifyUrgentClassification (20) and NotifyOnRolesOnly (30), with DisableNotification (40) last.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class TicketNotificationRuleCodeType extends AbstractSqlCodeType {
	private static final long serialVersionUID = 1L;

	public static final long ID = 69000L;

	@Override
	public Long getId() {
		return ID;
	}

	@Override
	public String getConfiguredText() {
		return Texts.get("TicketNotificationRule");
	}

	@Order(40.0)
	public class DisableNotificationCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 699001L;

		public String getConfiguredText() {
			return Texts.get("DisableNotification");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

	@Order(30.0)
	public class NotifyOnRolesOnlyCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 699002L;

		public String getConfiguredText() {
			return Texts.get("NotifyOnRolesOnly");
		}

		@Override
		public Long getId() {
			return ID;
		}

		/**
		 * Returning false here and from getConfiguredEnabled leaves this code declared with ID
		 * 699002 but marked inactive and not enabled. The other three rule codes keep the base
		 * defaults.
		 */
		public boolean getConfiguredActive() {
			return false;
		}

		public boolean getConfiguredEnabled() {
			return false;
		}

	}

	@Order(20.0)
	public class NotifyUrgentClassificationCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 699003L;

		public String getConfiguredText() {
			return Texts.get("NotifyOnUrgentClassification");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

	@Order(10.0)
	public class NotifyAlwaysCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 699004L;

		public String getConfiguredText() {
			return Texts.get("NotifyAlways");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

}
