/*
 * Defines the relation types between two persons as a hierarchical code type with a "link" icon;
 * each relation is a nested code with a fixed ID and a translation key. Besides the codes,
 * isRelationTypeEditable tells callers whether a given relation type ID may be edited. It checks
 * the ID against a fixed list of four code IDs, answering false for those and true for everything
 * else. Several codes come in active and inactive pairs with separate IDs.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

import java.util.Arrays;

public class PersonPersonRelationCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonPersonRelationCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 71086;
  
  @Override
  public String getConfiguredIconId() {
    return "link";
  }
  
  public boolean getConfiguredIsHierarchy() {
    return true;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("PersonPersonRelation");
  }

  @Override
  public Long getId() {
    return ID;
  
  }
  
  
  @Order(10)
  public class ReportsToCode extends AbstractCode<Long>{
  
    private static final long serialVersionUID = 1L;
    public static final long ID = 134573;
  
    @Override
    public Long getId() {
      return ID;
    }
  
    public String getConfiguredText() {
      return Texts.get("ReportsToCode");
    }
  }
  
  @Order(20)
  public class PrimaryAccountManagerCode extends AbstractCode<Long>{
  
    private static final long serialVersionUID = 1L;
    public static final long ID = 126595;
  
    @Override
    public Long getId() {
      return ID;
    }
  
    public String getConfiguredText() {
      return Texts.get("PrimaryAccountManagerCode");
    }
  }

  @Order(30)
  public class MainCustomerRelationCode extends AbstractCode<Long>{
    private static final long serialVersionUID = 1L;
    public static final long ID = 134575;
    
    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("MainCustomer");
    }
  }
  
  /**
   * WirtschaftlichBerCode and WirtschaftlichBerInactiveCode are separate codes with IDs 134577 and
   * 134579, and only the inactive one is in the non-editable list below.
   */
  @Order(40)
  public class WirtschaftlichBerCode extends AbstractCode<Long>{
    private static final long serialVersionUID = 1L;
    public static final long ID = 134577;
    
    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("WirtschaftlichBer");
    }
  }
  
  @Order(45)
  public class WirtschaftlichBerInactiveCode extends AbstractCode<Long>{
    private static final long serialVersionUID = 1L;
    public static final long ID = 134579;
    
    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("EconomicalAuthorizedInactive");
    }
  }
  
  @Order(50)
  public class LegalGuardianCode extends AbstractCode<Long>{
	    private static final long serialVersionUID = 1L;
	    public static final long ID = 134578;
	    
	    @Override
	    public Long getId() {
	      return ID;
	    }
	      
	    public String getConfiguredText() {
	      return Texts.get("LegalGuardian");
	    }
  }
  
  @Order(50)
  public class DelegateCode extends AbstractCode<Long>{
	    private static final long serialVersionUID = 1L;
	    public static final long ID = 703123;
	    
	    @Override
	    public Long getId() {
	      return ID;
	    }
	      
	    public String getConfiguredText() {
	      return Texts.get("procurator");
	    }
  }
  
  /**
   * Unlike the inactive WirtschaftlichBer code, this inactive delegate code, 755612, is not in the
   * non-editable list, so isRelationTypeEditable returns true for it.
   */
  @Order(50)
  public class DelegateInactiveCode extends AbstractCode<Long>{
	    private static final long serialVersionUID = 1L;
	    public static final long ID = 755612;
	    
	    @Override
	    public Long getId() {
	      return ID;
	    }
	      
	    public String getConfiguredText() {
	      return Texts.get("procuratorInactive");
	    }
}

  /**
   * Only ReportsToCode, PrimaryAccountManagerCode, MainCustomerRelationCode and
   * WirtschaftlichBerInactiveCode are reported not editable.
   */
  public boolean isRelationTypeEditable(Long relationType) {
    // The long IDs are autoboxed into Long values and contains compares with equals, so a Long
    // argument matches by value whatever its instance. For example, 134579 returns false, while
    // 134577 or an ID not defined here returns true. A null argument matches nothing and also
    // returns true. The list is rebuilt on every call.
    if (Arrays.asList(new Long[]{
    		ReportsToCode.ID, 
    		PrimaryAccountManagerCode.ID, 
    		MainCustomerRelationCode.ID, 
    		WirtschaftlichBerInactiveCode.ID
        }).contains(relationType)) {
      return false;
    }
    return true;
  }
}
