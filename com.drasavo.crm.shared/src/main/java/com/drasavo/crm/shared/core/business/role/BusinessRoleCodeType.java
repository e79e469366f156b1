/*
 * Code type for business roles. Its rows come from IBusinessRoleCodeProcessService as
 * BusinessRoleCodeRow objects, and each row is wrapped into a BusinessRoleCode. getCodes narrows
 * the inherited ICoreCode array to BusinessRoleCode, and the no-argument form asks for active
 * codes only. The static matchingLegalEntityKey compares a code's value uid with the role type
 * constants of BusinessRoleTypeCodeType to decide whether a company or person key fits the role.
 * Nested classes fix the ids and uids of individual roles.
 */
package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Business Role codes (maintained in the code table).
 */
public class BusinessRoleCodeType extends AbstractSqlCodeType<BusinessRoleCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71098L;

  @Override
  public String getConfiguredText() {
    return "Business Role";
  }

  @Override
  protected Class<? extends CoreCodeRow> getConfiguredCodeRowType() {
    return BusinessRoleCodeRow.class;
  }

  @Override
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    // When no process service is registered, loading yields an empty set of codes instead of
    // failing.
    IBusinessRoleCodeProcessService svc = SERVICES.getService(IBusinessRoleCodeProcessService.class);
    if (svc == null) {
      return new CoreCodeRow[0];
    }
    List<BusinessRoleCodeRow> rows = svc.loadBusinessRoleCodes(BusinessRoleCodeRow.class);
    // A null list from the service also becomes an empty array; otherwise the typed list is copied
    // into a CoreCodeRow array of the same size.
    return rows != null ? rows.toArray(new CoreCodeRow[rows.size()]) : new CoreCodeRow[0];
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    // The cast relies on the rows coming from loadBusinessRoleCodes, which execLoadCodes calls
    // with BusinessRoleCodeRow.class.
    return new BusinessRoleCode((BusinessRoleCodeRow) row);
  }

  @Override
  public BusinessRoleCode[] getCodes() {
    // Delegates with activeOnly set to true, so inactive roles are left out of the result.
    return getCodes(true);
  }

  @Override
  public BusinessRoleCode[] getCodes(boolean activeOnly) {
    ICoreCode[] codes = super.getCodes(activeOnly);
    BusinessRoleCode[] result = new BusinessRoleCode[codes.length];
    // System.arraycopy checks each element at runtime and throws ArrayStoreException if the parent
    // returns a code that is not a BusinessRoleCode.
    System.arraycopy(codes, 0, result, 0, codes.length);
    return result;
  }

  /**
   * @return true if the customer fits the role type of the role: a company for company roles, a person
   *         (or user) for person and user roles, anyone for roles of all types
   */
  public static boolean matchingLegalEntityKey(BusinessRoleCode code, Object legalEntityKey) {
    if (code == null || legalEntityKey == null) {
      return false;
    }
    Uid roleTypeUid = code.getValueUid();
    // A code without a role type, or with the All type, matches any non-null key.
    if (roleTypeUid == null || BusinessRoleTypeCodeType.AllCode.UID.equals(roleTypeUid)) {
      return true;
    }
    if (legalEntityKey instanceof CompanyKey) {
      return BusinessRoleTypeCodeType.CompanyCode.UID.equals(roleTypeUid);
    }
    // A key convertible to a person key matches both the Person and the User role type. For
    // example, a role of type User with such a key yields true, while a role of type Company
    // yields false.
    if (legalEntityKey instanceof IConvertibleToPersonKey) {
      return BusinessRoleTypeCodeType.PersonCode.UID.equals(roleTypeUid) || BusinessRoleTypeCodeType.UserCode.UID.equals(roleTypeUid);
    }
    // Any key that is neither a CompanyKey nor convertible to a person key never matches a typed
    // role.
    return false;
  }

  /**
   * Change Request Manager.
   */
  public static final class ChangeRequestManagerCode {
    public static final long ID = 107910L;
    /**
     * Each uid pairs the role's numeric id with this code type class through Uid.create.
     */
    public static final Uid UID = Uid.create(ID, BusinessRoleCodeType.class);

    private ChangeRequestManagerCode() {
    }
  }

  /**
   * Competitor.
   */
  public static final class CompetitorCode {
    public static final long ID = 1035169025L;
    public static final Uid UID = Uid.create(ID, BusinessRoleCodeType.class);

    private CompetitorCode() {
    }
  }

  /**
   * Customer.
   */
  public static final class CustomerCode {
    public static final long ID = 2380L;
    public static final Uid UID = Uid.create(ID, BusinessRoleCodeType.class);

    private CustomerCode() {
    }
  }

  /**
   * Project Manager.
   */
  public static final class ProjectManagerCode {
    public static final long ID = 2443L;
    public static final Uid UID = Uid.create(ID, BusinessRoleCodeType.class);

    private ProjectManagerCode() {
    }
  }

  /**
   * Sales Manager.
   */
  public static final class SalesManagerCode {
    public static final long ID = 2444L;
    public static final Uid UID = Uid.create(ID, BusinessRoleCodeType.class);

    private SalesManagerCode() {
    }
  }
}
