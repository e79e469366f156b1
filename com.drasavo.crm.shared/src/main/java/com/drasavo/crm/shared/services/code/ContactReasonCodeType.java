/*
 * Defines a contact-reason code type (ID 71075) with five Long-keyed inner codes ordered 10
 * through 50. Neither the type nor any of its codes overrides getConfiguredText here, so this
 * class sets no labels. The only thing configured beyond the IDs is the icon id "gear".
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ContactReasonCodeType extends com.drasavo.crm.shared.services.code.AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ContactReasonCodeType.class);

  private static final long serialVersionUID = 1L;

  public static final long ID = 71075l;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10.0)
  public class ConfirmPaymentCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753501l;

    /**
     * Each getId returns the class's primitive long ID autoboxed to Long, which matches the Long
     * key type of AbstractCode<Long>.
     */
    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class AffidavitCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753502l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class OfficialDocumentsCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753503l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class OthersCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753504l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * The IDs run 753501 to 753504 and then continue at 753506 for this code. Code that matches
   * stored values must use the constants and must not assume the numbers are consecutive.
   */
  @Order(50.0)
  public class EditRulesCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753506l;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
