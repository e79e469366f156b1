/*
 * Fixed code type, id 332166, offering three search targets: projects, persons and companies. The
 * framework collects the nested AbstractCode classes and sorts them by @Order, so the list reads
 * projects (10), persons (20), companies (30). Each label comes from Texts under the code's class
 * name as key.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class RuleSearchTypeCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(RuleSearchTypeCodeType.class);

  private static final long serialVersionUID = 1L;

  @Order(10.0)
  public class FindProjectsCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 332168L;

    /**
     * Returns this class's own ID, which hides the outer 332166; the long is boxed into a Long on
     * return.
     */
    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("FindProjectsCode");
    }
  }

  @Order(20.0)
  public class FindPersonsCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 332169L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("FindPersonsCode");
    }
  }

  @Order(30.0)
  public class FindCompaniesCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 332167L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("FindCompaniesCode");
    }
  }

  public static final long ID = 332166L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("RuleSearchType");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

}
