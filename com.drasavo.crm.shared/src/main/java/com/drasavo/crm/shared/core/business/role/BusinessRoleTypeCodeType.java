/*
 * Code type for role types, which state which kind of legal entity may hold a business role; the
 * class overrides only the text. BusinessRoleCodeType.matchingLegalEntityKey compares against the
 * nested constants. All matches any key, Company matches only company keys, and Person and User
 * both match keys convertible to a person key.
 */
package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Business Role Type codes (maintained in the code table).
 */
public class BusinessRoleTypeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 108055L;

  @Override
  public String getConfiguredText() {
    return "Business Role Type";
  }

  /**
   * All.
   */
  public static final class AllCode {
    public static final long ID = 301668098L;
    /**
     * Each uid pairs the numeric id with this code type class through Uid.create, the same way
     * BusinessRoleCodeType builds its role uids.
     */
    public static final Uid UID = Uid.create(ID, BusinessRoleTypeCodeType.class);

    private AllCode() {
    }
  }

  /**
   * Company.
   */
  public static final class CompanyCode {
    public static final long ID = 40475387L;
    public static final Uid UID = Uid.create(ID, BusinessRoleTypeCodeType.class);

    private CompanyCode() {
    }
  }

  /**
   * Person.
   */
  public static final class PersonCode {
    public static final long ID = 111093635L;
    public static final Uid UID = Uid.create(ID, BusinessRoleTypeCodeType.class);

    private PersonCode() {
    }
  }

  /**
   * User.
   */
  public static final class UserCode {
    public static final long ID = 742800719L;
    public static final Uid UID = Uid.create(ID, BusinessRoleTypeCodeType.class);

    private UserCode() {
    }
  }
}
