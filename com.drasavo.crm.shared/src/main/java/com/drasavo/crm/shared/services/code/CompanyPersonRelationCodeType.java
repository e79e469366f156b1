/*
 * Declares the company-to-person relation code type, id 71073, on AbstractSqlCodeType, with twelve
 * relation codes in @Order sequence. Seven ids sit in the run 3230..3236; the delegate and
 * controlling-owner pairs use much larger ids, and one inactive code uses 2335. Several codes come
 * as an active and an inactive variant placed next to each other by @Order. Codes without
 * getConfiguredText define no label of their own.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CompanyPersonRelationCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyPersonRelationCodeType.class);
  private static final long serialVersionUID = 1L;

  public static final long ID = 71073L;

  @Order(10)
  public class PrimaryAccountManagerCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 3230L;

    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("PrimaryAccountManagerCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(20)
  public class TopLevelRelationCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 3231L;

    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("TopLevel");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(30)
  public class WirtschaftlichBerCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 3233L;

    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("WirtschaftlichBer");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
  /**
   * Its id 2335 falls outside the 3230..3236 run used by its neighbours, so lookups by id must use
   * 2335, not a value next to 3233.
   */
  @Order(35)
  public class WirtschaftlichBerInactiveCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 2335L;

    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("EconomicalAuthorizedInactive");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }  
  @Order(40)
  public class CompanyRepresentativCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 3235L;

    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("CompanyRepresentatives");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(50)
  public class ContactPersonCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 3234L;

    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("ContactInformations");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
  /**
   * This code and the next define no text of their own, only the ids 3236 and 3232.
   */
  @Order(60)
  public class AuthorizedSignatory extends AbstractCode<Long>{
    private static final long serialVersionUID = 1L;

    public static final long ID = 3236L;
    
    @Override
    public Long getId() {
      return ID;
    }
    
  }
  @Order(70)
  public class SuplementaryCustomer extends AbstractCode<Long>{
    private static final long serialVersionUID = 1L;

    public static final long ID = 3232L;
    
    @Override
    public Long getId() {
      return ID;
    }
    
  }
  /**
   * Ids here jump to a much larger range: 703125 for the active delegate and 755611 for its
   * inactive variant.
   */
  @Order(80)
  public class DelegateCode extends AbstractCode<Long>{
    private static final long serialVersionUID = 1L;

    public static final long ID = 703125L;
    
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("procurator");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(80)
  public class DelegateInactiveCode extends AbstractCode<Long>{
    private static final long serialVersionUID = 1L;

    public static final long ID = 755611L;
    
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("procuratorInactive");
    }

    @Override
    public Long getId() {
      return ID;
    }
    
  }
  /**
   * The active and inactive controlling-owner codes use the consecutive ids 755970 and 755971 and
   * define no text.
   */
  @Order(90)
  public class ControllingOwnerCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 755970L;

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(100)
  public class ControllingOwnerInactiveCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 755971L;

    @Override
    public Long getId() {
      return ID;
    }
  }
  
  /**
   * Type-level settings: a link icon, a title from the CompanyPersonRelation key, and getId
   * returning the outer ID 71073.
   */
  @Override
  public String getConfiguredIconId() {
    return "link";
  }
  @Override
  public String getConfiguredText() {
    return com.drasavo.crm.shared.Texts.get("CompanyPersonRelation");
  }

  @Override
  public Long getId() {
    return ID;
  }
}
