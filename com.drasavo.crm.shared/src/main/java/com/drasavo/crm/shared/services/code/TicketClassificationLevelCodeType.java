/*
 * Declares a fixed Long code type with key 69001 and two inner codes, UrgentCode (699003) and
 * NormalCode (699002), each labelled through its own text key. It extends AbstractCodeType
 * directly, so its entries come from these declared inner classes. They are ordered by @Order,
 * with Urgent first.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class TicketClassificationLevelCodeType extends AbstractCodeType<Long> {
	private static final long serialVersionUID = 1L;

	public static final long ID = 69001L;

	@Override
	public Long getId() {
		return ID;
	}

	public String getConfiguredText() {
		return Texts.get("TicketNotificationRule");
	}

	@Order(10.0)
	public class UrgentCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		/**
		 * The same number 699003 is also the ID of NotifyUrgentClassificationCode in
		 * TicketNotificationRuleCodeType, so a stored key only has meaning together with its code
		 * type.
		 */
		public static final long ID = 699003L;

		public String getConfiguredText() {
			return Texts.get("Urgent");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

	@Order(20.0)
	public class NormalCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 699002L;

		public String getConfiguredText() {
			return Texts.get("Normal");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

}
