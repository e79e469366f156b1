/*
 * Interface type codes come from two sources. execLoadCodes reads this type's rows from ORS_UC
 * through the SQL service, sorts them and converts them into CodeRow objects. The @Order-annotated
 * inner classes declare fixed codes with constant ids. Classes nested inside another code become
 * children of that code in Scout's code tree: LdapUserCode, SiebelExportPartCode and the three
 * classes under DWHCode. getId is both the type's identity and the codeTypeId bind value of the
 * query.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.service.SERVICES;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;
import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;

public class InterfaceTypeCodeType extends AbstractSqlCodeType {

	private static final long serialVersionUID = 1L;

	/**
	 * Public and static, so callers can refer to the type id without an instance; getId returns
	 * this same boxed value.
	 */
	public static final Long ID = 600000L;

	@Override
	public CodeRow[] execLoadCodes() throws ProcessingException {
		// Column order matters: index 0 is the uid, index 1 the display text, and indices 2 to 6
		// are NULL fillers so that ACTIVE, PARENT_UID, EXT_KEY, CALC_VALUE and SORTCODE sit at 7
		// to 11. DECODE leaves the prefix empty when PARENT_UID is 0; otherwise it puts the
		// parent's text and ' - ' first, so a child reads 'Parent - Child' while a root shows only
		// its own text.
		String sql = "SELECT  U.UC_UID,         DECODE (PARENT_UID, 0, '', ORS_UTIL.GET_USER_CODE (PARENT_UID, :languageUid) || ' - ') || ORS_UTIL.GET_USER_CODE (UC_UID, :languageUid),         NULL,         NULL,         NULL,         NULL,         NULL,         U.ACTIVE,         U.PARENT_UID,         U.EXT_KEY,         U.CALC_VALUE,         U.SORTCODE FROM    ORS_UC U WHERE   U.CODE_TYPE=:codeTypeId";

		// codeTypeId is bound from getId(), so the query returns the ORS_UC rows whose CODE_TYPE
		// equals 600000.
		Object[][] data = SERVICES.getService(ISqlService.class).select(sql, new NVPair("codeTypeId", getId()));
		// Indices 11 and 1 are the SORTCODE column and the built display text, and they are handed
		// to sortData in that order before conversion.
		sortData(data, new int[] { 11, 1 });

		return createCodeRowArray(data, 10);
	}

	@Override
	public Long getId() {
		return ID;
	}

	/**
	 * Order values only rank sibling codes; the gaps between 1.0, 2.0, 10.0 and 20.0 leave room to
	 * insert codes without renumbering.
	 */
	@Order(1.0)
	public class AGIOSCode extends AbstractCode<Long> {
		private static final long serialVersionUID = 1L;

		public static final long ID = 600001L;

		public AGIOSCode() {
			super();
		}

		@Override
		public Long getId() {
			return ID;
		}
	}

	@Order(2.0)
	public class VisecaNewsletterCode extends AbstractCode<Long> {
		private static final long serialVersionUID = 1L;

		public static final long ID = 600002L;

		public VisecaNewsletterCode() {
			super();
		}

		@Override
		public Long getId() {
			return ID;
		}
	}

	@Order(10.0)
	public class PostCode extends AbstractCode<Long> {
		private static final long serialVersionUID = 1L;

		public static final long ID = 600010L;

		public PostCode() {
			super();
		}

		@Override
		public Long getId() {
			return ID;
		}
	}

	@Order(20.0)
	public class SICCode extends AbstractCode<Long> {
		private static final long serialVersionUID = 1L;

		public static final long ID = 600020L;

		public SICCode() {
			super();
		}

		@Override
		public Long getId() {
			return ID;
		}
	}

	@Order(30.0)
	public class ADVCode extends AbstractCode<Long> {
		private static final long serialVersionUID = 1L;

		public static final long ID = 600100L;

		public ADVCode() {
			super();
		}

		@Override
		public Long getId() {
			return ID;
		}
	}

	/**
	 * LdapUserCode is declared inside this class, so it is a child of LdapCode, not a top-level
	 * interface type; its Order 10.0 ranks it only among LdapCode's children.
	 */
	@Order(40.0)
	public class LdapCode extends AbstractCode<Long> {
		private static final long serialVersionUID = 1L;

		public static final long ID = 600150L;

		public LdapCode() {
			super();
		}

		@Override
		public Long getId() {
			return ID;
		}

		@Order(10.0)
		public class LdapUserCode extends AbstractCode<Long> {
			private static final long serialVersionUID = 1L;

			public static final long ID = 600151L;

			public LdapUserCode() {
				super();
			}

			@Override
			public Long getId() {
				return ID;
			}
		}
	}

	@Order(60.0)
	public class SiebelCode extends AbstractCode<Long> {
		private static final long serialVersionUID = 1L;

		public static final long ID = 600200L;

		public SiebelCode() {
			super();
		}

		@Override
		public Long getId() {
			return ID;
		}
	}

	@Order(65.0)
	public class SiebelExportCode extends AbstractCode<Long> {
		private static final long serialVersionUID = 1L;

		public static final long ID = 600250L;

		public SiebelExportCode() {
			super();
		}

		@Override
		public Long getId() {
			return ID;
		}

		@Order(10.0)
		public class SiebelExportPartCode extends AbstractCode<Long> {
			private static final long serialVersionUID = 1L;

			public static final long ID = 600251L;

			public SiebelExportPartCode() {
				super();
			}

			@Override
			public Long getId() {
				return ID;
			}
		}
	}

	/**
	 * Parent of three child codes whose ids, 600351 to 600353, come right after this code's
	 * 600350.
	 */
	@Order(70.0)
	public class DWHCode extends AbstractCode<Long> {
		private static final long serialVersionUID = 1L;

		public static final long ID = 600350L;

		public DWHCode() {
			super();
		}

		@Override
		public Long getId() {
			return ID;
		}

		@Order(10.0)
		public class VisitCode extends AbstractCode<Long> {
			private static final long serialVersionUID = 1L;

			public static final long ID = 600351L;

			public VisitCode() {
				super();
			}

			@Override
			public Long getId() {
				return ID;
			}
		}

		@Order(20.0)
		public class CaseCode extends AbstractCode<Long> {
			private static final long serialVersionUID = 1L;

			public static final long ID = 600352L;

			public CaseCode() {
				super();
			}

			@Override
			public Long getId() {
				return ID;
			}
		}

		@Order(30.0)
		public class AdditionalInfoCode extends AbstractCode<Long> {
			private static final long serialVersionUID = 1L;

			public static final long ID = 600353L;

			public AdditionalInfoCode() {
				super();
			}

			@Override
			public Long getId() {
				return ID;
			}
		}

	}
}
