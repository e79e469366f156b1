/*
 * Fixed code type with Long ID 71102 that lists five data types: Text, Integer, Float, Date and
 * Smartfield. They are numbered 1 to 5 in the same order as their @Order values. The type and each
 * code take their caption from Texts by key, and the type's icon is the string "gear". It extends
 * AbstractCodeType directly, so every code is declared here in Java rather than through the SQL
 * base type the sibling types use.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class DataTypeCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(DataTypeCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 71102;

  @Override
  public Long getId() {
    return ID;
  }

  public String getConfiguredText() {
    return Texts.get("Datatype");
  }

  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10)
  public class TypeText extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Code IDs here are small numbers from 1 to 5, distinct within this type and unrelated to the
     * 71102 of the type ID.
     */
    public static final long ID = 1;

    public String getConfiguredText() {
      return Texts.get("Text");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class TypeInteger extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 2;

    public String getConfiguredText() {
      return Texts.get("Integer");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class TypeFloat extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 3;

    public String getConfiguredText() {
      return Texts.get("Float");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class TypeDate extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 4;

    public String getConfiguredText() {
      return Texts.get("Date");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50)
  public class TypeSmartfield extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 5;

    public String getConfiguredText() {
      return Texts.get("Smartfield");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
