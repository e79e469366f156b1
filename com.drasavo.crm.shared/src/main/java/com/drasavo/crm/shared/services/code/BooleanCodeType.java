/*
 * Defines a code type with id 71101 that has two nested codes, True and False. They are keyed by
 * Boolean ids true and false, and each gets a yes or no label from Texts. Scout sorts the codes by
 * their @Order values, so True (10) comes before False (20).
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

//Boolean-CodeType
public class BooleanCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(BooleanCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 71101;

  /**
   * Returns the long constant 71101 boxed as Long. The type is keyed by Long even though its
   * nested codes use Boolean ids.
   */
  @Override
  public Long getId() {
    return ID;
  }

  public String getConfiguredText() {
    return Texts.get("Boolean");
  }

  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10.0)
  public class True extends AbstractCode<Boolean> {

    private static final long serialVersionUID = 1L;

    /**
     * ID here resolves to this nested class's own boolean constant, which shadows the outer long
     * ID, so the result is Boolean.TRUE.
     */
    @Override
    public Boolean getId() {
      return ID;
    }

    public static final boolean ID = true;

    public String getConfiguredText() {
      return Texts.get("BooleanYes");
    }
  }

  @Order(20.0)
  public class False extends AbstractCode<Boolean> {

    private static final long serialVersionUID = 1L;

    /**
     * Resolves to the nested constant false, boxed to Boolean.FALSE, not to the outer type's
     * 71101.
     */
    @Override
    public Boolean getId() {
      return ID;
    }

    public static final boolean ID = false;

    public String getConfiguredText() {
      return Texts.get("BooleanNo");
    }
  }

}
