package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EmailRuleCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 465260912L;

  public static final class FilterBounceEmailsCode {
    public static final Uid UID = Uid.create(428337560L, EmailRuleCodeType.class);

    private FilterBounceEmailsCode() {
    }
  }

  public static final class FilterMarketingReplyEmailsCode {
    public static final Uid UID = Uid.create(481515656L, EmailRuleCodeType.class);

    private FilterMarketingReplyEmailsCode() {
    }
  }

  public static final class FilterOpenCaseReplyEmailsCode {
    public static final Uid UID = Uid.create(999317102L, EmailRuleCodeType.class);

    private FilterOpenCaseReplyEmailsCode() {
    }
  }
}
