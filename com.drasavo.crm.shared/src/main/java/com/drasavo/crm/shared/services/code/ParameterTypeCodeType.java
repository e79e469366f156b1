/*
 * Declares a fixed list of parameter value types. Unlike the SQL-backed code types, it loads
 * nothing from a database. Each of the six nested codes supplies its own ID and gets its localized
 * label through Texts.get. The type itself is labeled with the "ParameterType" text and given the
 * "gear" icon ID.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class ParameterTypeCodeType extends AbstractCodeType<Long> {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ParameterTypeCodeType.class);

  private static final long serialVersionUID = 1L;

  /**
   * The nested code IDs, 118081 to 118086, all sit directly above this type ID.
   */
  public static final long ID = 118080;

  @Override
  public Long getId() {
    return ID;
  }

  public String getConfiguredText() {
    return Texts.get("ParameterType");
  }

  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10)
  public class DateWithTimeCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 118085;

    public String getConfiguredText() {
      return Texts.get("DateWithTimeCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class IntegerCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 118081;

    public String getConfiguredText() {
      return Texts.get("IntegerCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class StringCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 118083;

    public String getConfiguredText() {
      return Texts.get("StringCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class DoubleCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 118082;

    public String getConfiguredText() {
      return Texts.get("DoubleCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50)
  public class ListCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 118086;

    public String getConfiguredText() {
      return Texts.get("ListCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60)
  public class DateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 118084;

    public String getConfiguredText() {
      return Texts.get("DateCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
