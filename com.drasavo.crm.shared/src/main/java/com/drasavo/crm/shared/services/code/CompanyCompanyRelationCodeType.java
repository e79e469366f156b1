/*
 * Declares the company-to-company relation code type, id 71072, on AbstractSqlCodeType, with nine
 * relation codes in @Order sequence. None of the codes configures its own text; each contributes
 * only a fixed id. The type itself supplies its title from Texts and a link icon, and it reports
 * itself as a hierarchy.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CompanyCompanyRelationCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyCompanyRelationCodeType.class);
  private static final long serialVersionUID = 1L;

  public static final long ID = 71072L;
  /**
   * Only code outside the 6201xx block; its id 601105 comes first both numerically and by order.
   */
  @Order(10)
  public class GroupCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 601105L;
    
    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * From here ids rise in steps of two (620100, 620102, ... 620110); the inactive variant takes
   * 620111 and the partner bank 620115.
   */
  @Order(15)
  public class HeadQuarterCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 620100L;

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(20)
  public class HeadEndCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 620102L;

    @Override
    public Long getId() {
      return ID;
    }

  }  
  
  @Order(30)
  public class AbRecipientCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 620104L;

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(40)
  public class AbCopyRecipientCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 620106L;

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(50)
  public class BeRecipientCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 620108L;

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(60)
  public class EconomicAuthorizedCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 620110L;

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(65)
  public class EconomicAuthorizedInactiveCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 620111L;

    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(70)
  public class PartnerbankCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 620115L;

    @Override
    public Long getId() {
      return ID;
    }
  }


  @Override
  public String getConfiguredText() {
    return Texts.get("CompanyCompanyRelation");
  }
  @Override
  public Long getId() {
    return ID;
  }
  @Override
  public String getConfiguredIconId() {
    return "link";
  }
  public boolean getConfiguredIsHierarchy() {
    return true;
  }
}
