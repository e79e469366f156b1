/*
 * Code type with id 395120 whose four codes appear only as static Uid constants. Each constant is
 * built with this class as its code type, so TargetPlanUtility can look up its text through CODES.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TargetPlanMatrixCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 395120L;

  /**
   * Holder only: the private constructor keeps it from being instantiated, leaving the UID
   * constant as its sole use; the other three codes follow the same pattern.
   */
  public static final class CashCowsCode {
    public static final Uid UID = Uid.create(395127L, TargetPlanMatrixCodeType.class);

    private CashCowsCode() {
    }
  }

  public static final class PoorDogsCode {
    public static final Uid UID = Uid.create(395128L, TargetPlanMatrixCodeType.class);

    private PoorDogsCode() {
    }
  }

  public static final class QuestionMarksCode {
    public static final Uid UID = Uid.create(395125L, TargetPlanMatrixCodeType.class);

    private QuestionMarksCode() {
    }
  }

  public static final class StarsCode {
    public static final Uid UID = Uid.create(395126L, TargetPlanMatrixCodeType.class);

    private StarsCode() {
    }
  }
}
