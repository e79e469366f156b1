/*
 * SQL-backed code type for email rules, identified by ID, with three predefined codes whose Uids
 * are bound to this code type class.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EmailRuleCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 105870L;

  /**
   * Each holder class exposes only a constant Uid and has a private constructor, so it is never
   * instantiated; code refers to a code through its UID, such as FilterBounceEmailsCode.UID.
   */
  public static final class FilterBounceEmailsCode {
    public static final Uid UID = Uid.create(106773L, EmailRuleCodeType.class);

    private FilterBounceEmailsCode() {
    }
  }

  public static final class FilterMarketingReplyEmailsCode {
    public static final Uid UID = Uid.create(106775L, EmailRuleCodeType.class);

    private FilterMarketingReplyEmailsCode() {
    }
  }

  public static final class FilterOpenCaseReplyEmailsCode {
    public static final Uid UID = Uid.create(106774L, EmailRuleCodeType.class);

    private FilterOpenCaseReplyEmailsCode() {
    }
  }
}
