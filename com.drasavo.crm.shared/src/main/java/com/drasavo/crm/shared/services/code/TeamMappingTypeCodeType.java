/*
 * Defines a mapping code type with key 72000 on the AbstractSqlCodeType base and two fixed inner
 * Long codes: Privatkarten (72001) and Firmenkarten (72002). Each code is labelled through a text
 * key of the same name, and each returns its own static ID from getId. The @Order values place
 * Privatkarten before Firmenkarten.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class TeamMappingTypeCodeType extends AbstractSqlCodeType {
	private static final long serialVersionUID = 1L;

	/**
	 * Declared as a boxed Long, unlike the primitive IDs of the inner codes, so getId returns it
	 * without autoboxing.
	 */
	public static final Long ID = 72000L;

	@Override
	public String getConfiguredText() {
		return Texts.get("Mapping");
	}

	@Override
	public Long getId() {
		return ID;
	}

	@Order(10.0)
	public class PrivatkartenCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 72001L;

		public String getConfiguredText() {
			return Texts.get("Privatkarten");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

	@Order(20.0)
	public class FirmenkartenCode extends AbstractCode<Long> {

		private static final long serialVersionUID = 1L;
		public static final long ID = 72002L;

		public String getConfiguredText() {
			return Texts.get("Firmenkarten");
		}

		@Override
		public Long getId() {
			return ID;
		}

	}

}
