package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Action Target Group Type codes (maintained in the code table).
 */
public class ActionTargetGroupTypeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 114668L;

  @Override
  public String getConfiguredText() {
    return "Action Target Group Type";
  }

  /**
   * @return true if the recipients of the target group are persons (every group but companies only)
   */
  public static boolean isPerson(Uid targetGroupTypeUid) {
    return !isOnlyCompany(targetGroupTypeUid);
  }

  public static boolean isOnlyPerson(Uid targetGroupTypeUid) {
    return PersonCode.UID.equals(targetGroupTypeUid);
  }

  public static boolean isOnlyCompany(Uid targetGroupTypeUid) {
    return CompanyCode.UID.equals(targetGroupTypeUid);
  }

  /**
   * @return true if the target group reaches persons through their companies (neither persons nor
   *         companies only)
   */
  public static boolean hasPersonCompanyRelation(Uid targetGroupTypeUid) {
    return targetGroupTypeUid != null && !isOnlyPerson(targetGroupTypeUid) && !isOnlyCompany(targetGroupTypeUid);
  }

  /**
   * Company.
   */
  public static final class CompanyCode {
    public static final long ID = 749321918L;
    public static final Uid UID = Uid.create(ID, ActionTargetGroupTypeCodeType.class);

    private CompanyCode() {
    }
  }

  /**
   * Person.
   */
  public static final class PersonCode {
    public static final long ID = 850846718L;
    public static final Uid UID = Uid.create(ID, ActionTargetGroupTypeCodeType.class);

    private PersonCode() {
    }
  }
}
