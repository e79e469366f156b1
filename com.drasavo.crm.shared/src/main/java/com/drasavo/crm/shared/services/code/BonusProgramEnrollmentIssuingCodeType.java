/*
 * Declares an issuing code type keyed by an IssuingCodeId on "INB_ENROLL" with the long text
 * choice. Its three enrollment codes, active, enforced and passive, carry string ids "643" to
 * "645" in @Order sequence.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class BonusProgramEnrollmentIssuingCodeType extends AbstractIssuingCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    // A fresh IssuingCodeId is created on each call. It uses the same IdChoice and TextChoice
    // values as the bonus program category type and differs only in the key.
    return new IssuingCodeId("INB_ENROLL", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.LONG);
  }

  @Order(10)
  public class ActiveEnrollment extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "643";

    @Override
    public String getId() {
      return ID;
    }

  }

  @Order(20)
  public class EnforcedEnrollment extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "644";

    @Override
    public String getId() {
      return ID;
    }

  }

  @Order(30)
  public class PassiveEnrollment extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "645";

    @Override
    public String getId() {
      return ID;
    }
  }
}
