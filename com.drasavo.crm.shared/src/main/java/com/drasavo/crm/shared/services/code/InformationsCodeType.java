/*
 * Declares an information-type code type on AbstractSqlCodeType with four fixed Long codes,
 * InfoCode, AlertCode, PolePositionCode and ComplianceCode, whose IDs run 703210 to 703213 in
 * declaration order. The type's label comes from Texts under the key InformationType.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class InformationsCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  /**
   * Declared as a boxed Long, unlike the primitive long IDs of the nested codes, so getId returns
   * this same object on every call.
   */
  public static final Long ID = 703200L;

  public InformationsCodeType() throws ProcessingException {
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("InformationType");
  }

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10.0)
  public class InfoCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703210L;

    public String getConfiguredText() {
      return Texts.get("Info");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(10.0)
  public class AlertCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703211L;

    public String getConfiguredText() {
      return Texts.get("Alert");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(10.0)
  public class PolePositionCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703212L;

    public String getConfiguredText() {
      // Looked up under the key Pole Position, including the space, which differs from the class
      // name.
      return Texts.get("Pole Position");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(10.0)
  public class ComplianceCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703213L;

    public String getConfiguredText() {
      return Texts.get("Compliance");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
