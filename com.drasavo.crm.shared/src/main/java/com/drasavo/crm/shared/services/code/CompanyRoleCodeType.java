/*
 * Declares the company role code type, id 71097, on AbstractSqlCodeType, with fourteen role codes
 * listed in @Order sequence. Some codes set a Texts-based label or an office-building icon,
 * several set neither and carry only a fixed id, and one is configured inactive. The display order
 * follows the @Order values, not the ids, so codes with lower ids can appear later. The type
 * itself takes its title from the ProjectCompanyRelation key and shows a link icon.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CompanyRoleCodeType extends AbstractSqlCodeType{
  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyRoleCodeType.class);
  private static final long serialVersionUID = 1L;

  public static final long ID = 71097L;

  
  /**
   * The first two codes keep small ids, 2379 and 2380, unlike the 624xxx ids of most later codes.
   */
  @Order(10)
  public class CompetitorCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 2379L;

    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("CompetitorCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(20)
  public class CustomerCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 2380L;

    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("CustomerCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(30)
  public class TopLevelCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 624007L;

    public String getConfiguredIconId() {
      return "office-building";
    }
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("TopLevel");
    }
    
    @Override
    public Long getId() {
      return ID;
    }
  }
  /**
   * getConfiguredActive returns false, so Scout creates this code inactive: views that hide
   * inactive codes leave it out, while the code and its id 624006 stay part of the type.
   */
  @Order(40)
  public class KarteninhaberCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 624006L;

    public String getConfiguredIconId() {
      return "office-building";
    }
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("Cardholder");
    }
    public boolean getConfiguredActive() {
      return false;
    }
    
    @Override
    public Long getId() {
      return ID;
    }
  }
  /**
   * AntragstellerTL, FremdkundeTL and InteressentTL use the consecutive ids 624016 to 624018; only
   * the first of them sets an icon.
   */
  @Order(50)
  public class AntragstellerTL extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 624016L;

    public String getConfiguredIconId() {
      return "office-building";
    }
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("AntragstellerTL");
    }
    
    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60)
  public class FremdkundeTL extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 624017L;

    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("FremdkundeTL");
    }
    
    @Override
    public Long getId() {
      return ID;
    }
  }
  
  @Order(70)
  public class InteressentTL extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 624018L;

    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("InteressentTL");
    }
    
    @Override
    public Long getId() {
      return ID;
    }
  }
  
  /**
   * Its id 601102 sits outside the 624xxx block used by the codes around it.
   */
  @Order(80)
  public class PartnerCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 601102L;

    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("Partner");
    }
    
    @Override
    public Long getId() {
      return ID;
    }
  }
  
  /**
   * Configures an icon but no label of its own.
   */
  @Order(90)
  public class WirtschaftlichBerechtigterCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 624027L;

    @Override 
    public Long getId() {
      return ID;
    }
    
    public String getConfiguredIconId() {
      return "office-building";
    }
  }
  
  /**
   * From here on the codes carry only ids, 624036 to 624040 consecutively, with no text or icon of
   * their own.
   */
  @Order(100)
  public class ComplianceCustomerTL extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 624036L;
    
    @Override 
    public Long getId() {
      return ID;
    }
  }
  
  @Order(110)
  public class FraudSpecialCaseTL extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 624037L;

    @Override 
    public Long getId() {
      return ID;
    }
  }
  
  @Order(120)
  public class InkassoTL extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 624038L;

    @Override 
    public Long getId() {
      return ID;
    }
  }

  @Order(130)
  public class NoUserTL extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 624039L;

    @Override 
    public Long getId() {
      return ID;
    }
  }

  @Order(140)
  public class ABBEAlternativeRecipient extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 624040L;

    @Override 
    public Long getId() {
      return ID;
    }
  }
  
  @Override
  public String getConfiguredText() {
    return com.drasavo.crm.shared.Texts.get("ProjectCompanyRelation");
  }

  /**
   * getId returns the outer type id 71097; inside each inner class, that class's own ID hides this
   * one.
   */
  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredIconId() {
    return "link";
  }
  
}
