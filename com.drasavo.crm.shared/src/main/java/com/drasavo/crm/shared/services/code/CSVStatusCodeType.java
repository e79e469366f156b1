/*
 * Defines ten fixed status codes, each an inner AbstractCode<Long> with a numeric id and a display
 * text looked up by key through Texts. The type id 754100 and the code ids 754101 to 754110 are
 * public constants. Callers can therefore compare a status value against, for example,
 * CSVStatusCodeType.DoneCode.ID without loading the code type. The @Order values 10 to 100 set the
 * sequence in which the codes are listed, and the shown code ids rise in that same sequence.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CSVStatusCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyAddressTypeCodeType.class);

  private static final long serialVersionUID = 1L;

  /**
   * Identifies this code type. Each inner code id below is this value plus a running number, e.g.
   * LoadedCode 754101 = 754100 + 1.
   */
  public static final long ID = 754100L;

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * The order values step by 10, so a new code can be placed between two existing ones, e.g. with
   * 25.0, without renumbering the others.
   */
  @Order(10.0)
  public class LoadedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    /**
     * Ids must stay unique within this type and must not change, because callers refer to these
     * public constants.
     */
    public static final long ID = 754101L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Loaded");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class ReadyCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 754102L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Ready");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class DoneCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 754103L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Done");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class ErrorCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 754104L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Error");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class ParsingCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 754105L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Parsing");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60.0)
  public class InProgressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 754106L;

    @Override
    public String getConfiguredText() {
      // The label comes only from the key "InBearbeitung", not from the class name, so renaming
      // the class leaves the shown text unchanged.
      return Texts.get("InBearbeitung");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(70.0)
  public class ToDeleteCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 754107L;

    @Override
    public String getConfiguredText() {
      // This code uses key "Delete2" while DeletingCode below uses "Delete"; the two codes get
      // different labels only through these keys.
      return Texts.get("Delete2");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(80.0)
  public class DeletingCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 754108L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Delete");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(90.0)
  public class DeletedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 754109L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Deleted");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(100.0)
  public class InterruptedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    /**
     * Last id in the run, 754110 = 754100 + 10, matching order 100.0.
     */
    public static final long ID = 754110L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Interrupted");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

}
