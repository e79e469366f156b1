/*
 * Defines code type 711038 with six nested codes: AB, BE, the combined ABBE, and three codes whose
 * text keys concern ABBE computation. Each code returns a fixed ID, a text looked up in Texts by
 * key, and, except the combined ABBE code, an icon id; the @Order values set their display
 * sequence.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ABBECodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Code type ID; the nested codes use 711039 to 711041 and 711056 to 711058.
   */
  public static final Long ID = 711038L;

  @Override
  public String getConfiguredText() {
    return Texts.get("ABBE");
  }

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * Order 10 places AB first among the nested codes.
   */
  @Order(10.0)
  public class ABCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 711039L;

    @Override
    public String getConfiguredText() {
      return Texts.get("AB");
    }

    @Override
    public Long getId() {
      // Boxes the primitive long ID into the Long that AbstractCode<Long> requires.
      return ID;
    }

    @Override
    public String getConfiguredIconId() {
      // AB shows gear while BE shows gears.
      return "gear";
    }
  }

  @Order(20.0)
  public class BECode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 711040L;

    @Override
    public String getConfiguredText() {
      return Texts.get("BE");
    }

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredIconId() {
      return "gears";
    }
  }

  /**
   * Overrides no icon, so it keeps whatever icon the base code supplies.
   */
  @Order(30.0)
  public class ABBECode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 711041L;

    @Override
    public String getConfiguredText() {
      return Texts.get("ABBE");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Order 40 follows the three plain codes.
   */
  @Order(40.0)
  public class ABBEReadyForComputation extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 711056L;

    @Override
    public String getConfiguredText() {
      return Texts.get("ABBEReadyForComputation");
    }

    @Override
    public Long getId() {
      return ID;
    }

    /**
     * Icons for the last three codes run score_increasing, score_stable and score_decreasing in
     * order.
     */
    @Override
    public String getConfiguredIconId() {
      return "score_increasing";
    }
  }

  /**
   * Carries order 50, the same value as ABBEComputationError below.
   */
  @Order(50.0)
  public class ABBENotComputable extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 711057L;

    @Override
    public String getConfiguredText() {
      return Texts.get("ABBENotComputable");
    }

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredIconId() {
      return "score_stable";
    }
  }

  @Order(50.0)
  public class ABBEComputationError extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 711058L;

    @Override
    public String getConfiguredText() {
      return Texts.get("ABBEComputationError");
    }

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredIconId() {
      return "score_decreasing";
    }
  }

}
