/*
 * Holds a reference number together with its type code, both checked as non-empty when the object
 * is built and offered only through getters afterwards; the constants list the type codes callers
 * pass as the second argument. No lookup here ties a number to a type.
 */
package com.drasavo.crm.shared.services.custom.fdi.ref;

import org.eclipse.scout.commons.StringUtility;

import java.io.Serializable;

public class FdiRefNumber implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String AGENCY_REF_TYPE = "03";
  public static final String APPLICATION_SOURCE_REF_TYPE = "04";
  public static final String APPLICATION_REF_TYPE = "05";
  public static final String AFFINITY_BRANDING_PARTNER_REF_TYPE = "10";
  public static final String AFFINITY_BRANDING_CUSTOMER_NUMBER_REF_TYPE = "11";
  public static final String CO_ISSUER_NUMBER_CARDHOLDER_REF_TYPE = "12";
  public static final String CO_ISSUER_NUMBER_MCTL_REF_TYPE = "13";
  public static final String EMPLOYMENT_NUMBER_REF_TYPE = "30";
  public static final String COMPANY_NAME_EMBOSSING_LINE_TWO_TYPE = "31";
  public static final String EBPP_PARTICIPANT_REF_TYPE = "80";
  public static final String EBPP_PARTICIPANT_IND_REF_TYPE = "81";
  public static final String CAMS_NUMBER_REF_TYPE = "90";
  
  /**
   * The COBRA codes share one string space with the codes above, and COBRA_AFFINITY_CD_TYPE equals
   * AFFINITY_BRANDING_CUSTOMER_NUMBER_REF_TYPE ("11"), so a type string alone cannot tell which
   * constant was meant.
   */
  public static final String COBRA_LOYALTY_ID_TYPE = "23";
  public static final String COBRA_STORE_CD_TYPE = "25";
  public static final String COBRA_AFFINITY_CD_TYPE = "11";
  public static final String COBRA_REQUEST_NR_TYPE = "06";
  public static final String COBRA_CHECK_CODE_1 = "21";
  public static final String COBRA_CHECK_CODE_2 = "22";

  private String refNumberType;
  private String refNumber;

  /**
   * The number comes first and the type second; swapping them still passes both checks, since only
   * a null or empty string is rejected, with IllegalArgumentException.
   */
  public FdiRefNumber(String refNumber, String refNumberType) {
    if (StringUtility.isNullOrEmpty(refNumber)) {
      throw new IllegalArgumentException("refNumber must not be empty or null");
    }
    if (StringUtility.isNullOrEmpty(refNumberType)) {
      throw new IllegalArgumentException("refNumberType must not be empty or null");
    }
    this.refNumber = refNumber;
    this.refNumberType = refNumberType;
  }

  public String getRefNumberType() {
    return refNumberType;
  }

  public String getRefNumber() {
    return refNumber;
  }

}
