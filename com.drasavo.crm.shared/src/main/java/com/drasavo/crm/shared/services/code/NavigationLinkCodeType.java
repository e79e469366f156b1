/*
 * Defines a code type (ID 71200) whose codes are read from the database, and declares six
 * navigation-link codes with fixed IDs. execLoadCodes selects the ORS_UC rows of this code type
 * that have a matching ORS_NAVIGATION_LINK row. It takes the localized text from
 * ORS_UTIL.GET_USER_CODE and the icon from the link table. It then sorts the rows and converts
 * them to CodeRow objects through sortData and createCodeRowArray, which are inherited from
 * AbstractSqlCodeType.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;
import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;

public class NavigationLinkCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(GenericWorkflowCodeType.class);

  private static final long serialVersionUID = 1L;

  public static final long ID = 71200;

  /**
   * The inner join on UC_UID = LINK_UID drops any ORS_UC entry of this type that has no link row,
   * so such an entry never becomes a code here.
   */
  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    // Column positions matter. The four NULL columns keep ACTIVE, PARENT_UID, EXT_KEY, CALC_VALUE
    // and SORTCODE at indexes 7 to 11. The sortData call below addresses index 11 (SORTCODE) and
    // index 1 (the localized text), so reordering this select list changes the sort.
    String sql = "SELECT  U.UC_UID, " +
        "        ORS_UTIL.GET_USER_CODE(U.UC_UID, :languageUid), " +
        "        L.ICON, " +
        "        NULL, " +
        "        NULL, " +
        "        NULL, " +
        "        NULL, " +
        "        U.ACTIVE, " +
        "        U.PARENT_UID, " +
        "        U.EXT_KEY, " +
        "        U.CALC_VALUE, " +
        "        U.SORTCODE" +
        " FROM    ORS_UC U, " +
        "       ORS_NAVIGATION_LINK L " +
        "WHERE   U.CODE_TYPE=:codeTypeId AND " +
        "    U.UC_UID = L.LINK_UID ";
     // Only codeTypeId is bound here, taken from getId(), so the query filters on CODE_TYPE 71200.
     Object[][] data = SERVICES.getService(ISqlService.class).select(sql, new Object[]{new NVPair("codeTypeId", getId())});
     // sort by sort code, then by text
     sortData(data, new int[]{11,1});
     return createCodeRowArray(data, 10);
  }



  @Override
  public String getConfiguredText() {
    return Texts.get("NavigationLink");
  }

  @Override
  public Long getId() {
    return ID;
  }



  @Order(10)
  public class EditWorkflowCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 71201;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class NewTaskCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 71202;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class NewContactCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 71203;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class AssignCaseCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 71204;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50)
  public class NewEmailCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 71205;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60)
  public class NewMailCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 71206;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
