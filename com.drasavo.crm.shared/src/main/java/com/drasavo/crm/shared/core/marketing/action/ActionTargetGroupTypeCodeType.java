package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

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
   * @return true if the recipients of the target group are persons: the group is a person group (below
   *         {@link PersonCode})
   */
  public static boolean isPerson(Uid targetGroupTypeUid) {
    // True for PersonCode itself, for its two child codes and for any loaded code whose parent
    // chain reaches PersonCode. A null uid gives false.
    return isBelow(targetGroupTypeUid, PersonCode.UID);
  }

  /**
   * @return true if the target group addresses persons directly (without their companies)
   */
  public static boolean isOnlyPerson(Uid targetGroupTypeUid) {
    // Only the exact PersonDirect uid counts. equals is called on the constant, so null gives
    // false without a check.
    return PersonCode.PersonDirectCode.UID.equals(targetGroupTypeUid);
  }

  /**
   * @return true if the target group addresses companies directly (without their persons)
   */
  public static boolean isOnlyCompany(Uid targetGroupTypeUid) {
    return CompanyCode.CompanyDirectCode.UID.equals(targetGroupTypeUid);
  }

  /**
   * @return true if the target group links persons and companies (every group but the direct ones)
   */
  public static boolean hasPersonCompanyRelation(Uid targetGroupTypeUid) {
    // The null check is needed because both direct checks return false for null. Without it, a
    // null uid would count as linking persons and companies.
    return targetGroupTypeUid != null && !isOnlyPerson(targetGroupTypeUid) && !isOnlyCompany(targetGroupTypeUid);
  }

  /**
   * True if uid equals parentUid or lies below it in the parent chain of the loaded code type. A
   * null uid gives false. parentUid must not be null, since it is dereferenced once uid is set.
   */
  private static boolean isBelow(Uid uid, Uid parentUid) {
    if (uid == null) {
      return false;
    }
    // The two person child codes are matched without a lookup. isPerson therefore stays true for
    // them even when the code type or the parent link in the code table is missing.
    if (uid.equals(parentUid) || uid.equals(PersonCode.PersonDirectCode.UID) && parentUid.equals(PersonCode.UID)
        || uid.equals(PersonCode.PersonInCompanyReducedCode.UID) && parentUid.equals(PersonCode.UID)) {
      return true;
    }
    // If the code type or the code is not loaded, the loop does not run and the result is false.
    // The walk starts at the parent, because uid itself was checked above.
    ActionTargetGroupTypeCodeType codeType = CODES.getCodeType(ActionTargetGroupTypeCodeType.class);
    ICoreCode code = codeType != null ? codeType.getCode(uid) : null;
    for (ICoreCode p = code != null ? code.getParentCode() : null; p != null; p = p.getParentCode()) {
      if (parentUid.equals(p.getId())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Company.
   */
  public static final class CompanyCode {
    public static final long ID = 749321918L;
    public static final Uid UID = Uid.create(ID, ActionTargetGroupTypeCodeType.class);

    private CompanyCode() {
    }

    /**
     * Company Direct.
     */
    public static final class CompanyDirectCode {
      public static final long ID = 114674L;
      public static final Uid UID = Uid.create(ID, ActionTargetGroupTypeCodeType.class);

      private CompanyDirectCode() {
      }
    }

    /**
     * Company Personal Reduced.
     */
    public static final class CompanyPersonalReducedCode {
      public static final long ID = 114676L;
      public static final Uid UID = Uid.create(ID, ActionTargetGroupTypeCodeType.class);

      private CompanyPersonalReducedCode() {
      }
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

    /**
     * Person Direct.
     */
    public static final class PersonDirectCode {
      public static final long ID = 114670L;
      public static final Uid UID = Uid.create(ID, ActionTargetGroupTypeCodeType.class);

      private PersonDirectCode() {
      }
    }

    /**
     * Person In Company Reduced.
     */
    public static final class PersonInCompanyReducedCode {
      public static final long ID = 114672L;
      public static final Uid UID = Uid.create(ID, ActionTargetGroupTypeCodeType.class);

      private PersonInCompanyReducedCode() {
      }
    }
  }
}
