/*
 * Lists the civil status values for persons as a Scout code type with its own ID, the label key
 * "CivilStatus", the "gear" icon and four nested codes. Each code has a fixed ID and a translation
 * key equal to its class name, and @Order decides the sequence in which they are listed.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class PersonCivilStatusCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonCivilStatusCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 455832;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("CivilStatus");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10)
  public class EnGeschiedenCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 455841;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("EnGeschiedenCode");
    }

  }

  @Order(20)
  public class EnGetrenntCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 455840;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("EnGetrenntCode");
    }

  }

  @Order(30)
  public class EnLedigCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 455837;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("EnLedigCode");
    }

  }

  /**
   * The order numbers only place the codes; any comparison by value uses the ID returned by getId.
   */
  @Order(40)
  public class EnVerheiratetCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 455838;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("EnVerheiratetCode");
    }

  }

}
