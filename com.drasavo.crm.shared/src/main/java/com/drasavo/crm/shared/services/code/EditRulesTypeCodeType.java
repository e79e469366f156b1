/*
 * Declares a code type with identifier 703070 and three fixed codes, Risk, Dunning and
 * Autoprocessing, numbered 703071 to 703073 and ordered by their @Order values. The type's text
 * comes from the Texts key "EditRulesType"; the codes override only getId, so this class
 * configures no text for them.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class EditRulesTypeCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  public static final long ID = 703070;

  /**
   * The constructor adds nothing beyond running the superclass constructor; callers must handle
   * the declared ProcessingException.
   */
  public EditRulesTypeCodeType() throws ProcessingException {
  }

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("EditRulesType");
  }

  @Order(10.0)
  public class Risk extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703071;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class Dunning extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703072;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class Autoprocessing extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703073;

    @Override
    public Long getId() {
      return ID;
    }
  }

}
