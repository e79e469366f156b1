/*
 * Code type extending AbstractSqlCodeType, with id 740000 and icon gear, that lists eight Long
 * relation codes with ids 740010 to 740080 in steps of 10. Neither the type nor any of its codes
 * declares a text, so every label comes from inherited defaults.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CodeCodeRelationCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CodeCodeRelationCodeType.class);
  private static final long serialVersionUID = 1L;
  /**
   * Base of the code ids: RolePersonaddressRelationCode at order 10 takes 740000 + 10 = 740010.
   */
  public static final long ID = 740000L;

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * For the first seven codes, id equals type id plus order, so order 20 gives 740020 and order 70
   * gives 740070.
   */
  @Order(10.0)
  public class RolePersonaddressRelationCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 740010L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class RoleCompanyaddressRelationCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 740020L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class RoleRolestatusRelationCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 740030L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Unlike its siblings, the name has no RelationCode suffix, but the id still follows type id
   * plus order: 740000 + 40 = 740040.
   */
  @Order(40.0)
  public class DocumentBuildingBlockTbsCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 740040L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class StepNavigationLinkRelationCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 740050L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60.0)
  public class StepDocumentSetRelationCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 740060L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(70.0)
  public class RelatedProcessesRelationCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 740070L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Id 740080 keeps the step of 10 after RelatedProcessesRelationCode's 740070.
   */
  @Order(70.0)
  public class RelatedReasonsRelationCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 740080L;

    @Override
    public Long getId() {
      return ID;
    }
  }

}
