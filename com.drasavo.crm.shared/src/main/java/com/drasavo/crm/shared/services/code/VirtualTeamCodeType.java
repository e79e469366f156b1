/*
 * Builds the team codes at runtime from one SQL query in execLoadCodes, which selects every team
 * row, sorts the rows and converts them into code rows. The nested code classes carry no text or
 * order; they only pin fixed long ids so other code can name particular teams, and RISK_TEAMS
 * bundles four of those ids for membership checks.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.CollectionUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;
import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;

import java.util.Collections;
import java.util.Set;

/**
 * NOTE: The teams of this code type are loaded from table [ORS_TEAM]. To add a new team, insert it into that table.
 */
public class VirtualTeamCodeType extends AbstractCodeType<Long> {
  /**
   * Holds 703039, 703045, 703046 and 703047 boxed as Long; contains must be called with a Long,
   * since an Integer 703039 is not equal to it, and the unmodifiable wrapper makes add or remove
   * throw UnsupportedOperationException.
   */
  public static final Set<Long> RISK_TEAMS = Collections.unmodifiableSet(CollectionUtility.hashSet(RiskCode.ID, RiskHighCode.ID, RiskKeyAccountCode.ID, RiskPlatinumCode.ID));

  private static final long serialVersionUID = 1L;
  public static final Long ID = 703030L;

  @Override
  public Long getId() {
    return ID;
  }

  public String getConfiguredText() {
    return Texts.get("Team");
  }

  // This method overrides automaticly loaded codes of CodeType.
  // Codes are herefor loaded explicitly using a special sql
  public CodeRow[] execLoadCodes() throws ProcessingException {
    // The query has no WHERE clause, so inactive teams are loaded too; the NULL placeholders keep
    // each real column at a fixed index, putting TEAM_NR at 0, CODE_NAME at 1, ACTIVE at 7 and
    // again at 11, and EXT_KEY at 9, so inserting or dropping a column shifts every later index.
    String sqlEnitity =
        "SELECT  T.TEAM_NR," +
        "         T.CODE_NAME," +
        "         NULL," +
        "         NULL," +
        "         NULL," +
        "         NULL," +
        "         NULL," +
        "         T.ACTIVE," +
        "         NULL," +
        "         T.EXT_KEY," +
        "         NULL," +
        "         T.ACTIVE " +
        "FROM    ORS_TEAM T ";
    // Each returned row is an Object[] whose entries follow the SELECT column order, so the
    // indexes passed to sortData and createCodeRowArray refer to the positions listed above.
    Object[][] data = SERVICES.getService(ISqlService.class).select(sqlEnitity, new NVPair("codeTypeId", getId()));
    // Sort by active flag, then by code name
    sortData(data, 11, 1);

    // Rows are converted only after sorting, so the returned array, and the order callers see,
    // follows the sorted row order.
    return createCodeRowArray(data, 10);
  }

  public class ProcessingCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703038L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  public class OperationsProcessing extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703041L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  public class CompanyCardProcessingCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703034L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  public class PrivateCardQualityCheckCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703035L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  public class CompanyCardQualityCheckCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703036L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * RiskCode and the three Risk classes after it supply the ids in RISK_TEAMS;
   * RiskQualityCheckCode, 703042, is not in that set, and a new risk team is only included once
   * its ID is added there.
   */
  public class RiskCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703039L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  public class RiskHighCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703045L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  public class RiskKeyAccountCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703046L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  public class RiskPlatinumCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703047L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  public class BackofficeECode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703040L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  public class BackofficeGCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703043L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  public class BackofficeSCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703044L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  public class RiskQualityCheckCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703042L;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
