/*
 * Holds an entity reference paired with a hierarchy type code, where the constants give the codes
 * for customer, parent, leading, billing, fee, fraud and combo account links. Both strings are
 * checked as non-empty at construction and are exposed only through getters.
 */
package com.drasavo.crm.shared.services.custom.fdi.ref;

import org.eclipse.scout.commons.StringUtility;

import java.io.Serializable;
import java.util.Date;

public class FdiReferencedEntity implements Serializable {

  private static final long serialVersionUID = 1L;

  private String hierarchyType;
  private String entityRef;
  private Date validFrom;

  public final static String MC_TL_CUSTOMER_REF_TYPE = "01";
  public final static String PARENT_CARD_ID_REF_TYPE = "02";
  public final static String PARENT_ACCOUNT_ID_REF_TYPE = "03";
  public final static String LEADING_ACCOUNT_ID_REF_TYPE = "10";
  public final static String BILLING_ACCOUNT_ID_REF_TYPE = "11";
  public final static String FEE_ACCOUNT_ID_REF_TYPE = "12";
  public final static String FRAUD_ACCOUNT_ID_REF_TYPE = "13";
  public final static String COMBO_CREDIT_ACCOUNT_ID_REF_TYPE = "20";
  public final static String COMBO_DEBIT_ACCOUNT_ID_REF_TYPE = "21";

  /**
   * The reference comes first and the hierarchy type second; a null or empty value for either
   * throws IllegalArgumentException before any field is assigned.
   */
  public FdiReferencedEntity(String entityRef, String hierarchyType) {
    if (StringUtility.isNullOrEmpty(entityRef)) {
      throw new IllegalArgumentException("refNumber must not be empty or null");
    }
    if (StringUtility.isNullOrEmpty(hierarchyType)) {
      throw new IllegalArgumentException("refNumberType must not be empty or null");
    }
    this.entityRef = entityRef;
    this.hierarchyType = hierarchyType;
  }

  public String getHierarchyType() {
    return hierarchyType;
  }

  public String getEntityRef() {
    return entityRef;
  }

  public Date getValidFrom() {
    return validFrom;
  }
}
