/*
 * Collects maximum character counts for form text fields as int constants, grouped by the kind of
 * data they limit. The class has no state or behavior of its own. The values are compile-time
 * constants, so Java inlines them into the code that uses them, and a changed value takes effect
 * only after that code is recompiled.
 */
package com.drasavo.crm.shared.services.common.workflow;

/**
 * Storage for common sizes for input text fields of formfields.
 */
public class FieldLengthConstraints {

  // SME Fields
  public static final int COMPANY_SHORT_NAME = 30; // Name length
  public static final int COMPANY_NAME = 30; // Name length
  public static final int COMPANY_CONTACT_NAME = 40; // Name length
  public static final int COMPANY_CONTACT_TITLE = 40; // Title length
  public static final int COMPANY_CONTACT_PHONE = 16;
  public static final int COMPANY_IMAGE_REF = 15;

  // PERSON Fields
  public static final int TITLE = 20;
  public static final int FIRST_NAME = 30;
  public static final int MIDDLE_NAME = 30;
  public static final int LAST_NAME = 30;
  public static final int HOMETOWN = 17;

  public static final int EMPLOYEE_NO = 10;
  public static final int CUSTOMER_EMPLOYER = 60;

  // ADDRESS Fields
  public static final int PHONE_NUMBER = 14;
  public static final int FAX_NUMBER = 14;
  public static final int MOBILE_NUMBER = 14;
  public static final int PHONE_DIRECT = 4;
  public static final int EMAIL_ADDRESS = 50;

  // BANKSTFCSE
  public static final int EMPLOYEE_BANK = 30;

  // BONUSPGME
  public static final int EMPLOYEE_USER_ID = 8;
  public static final int EMPLOYEE_ACCOUNT_MANAGER_NAME = 30;
  public static final int EMPLOYEE_ACCOUNT_MANAGER_PHONE = 20;
  public static final int EMPLOYEE_ACCOUNT_MANAGER_NOTES = 75;

  public static final int BANK_CLEARING_NR = 9;
  public static final int BANK_ACCOUNT_NR = 17;
  /**
   * Evaluates to 54, written as three times 18.
   */
  public static final int BANK_ACCOUNT_OWNER = 3 * 18;

  // General
  public static final int EMBOSSING_LINE = 26;
  public static final int PICTURE_REF = 9;
  public static final int ZIP_CODE = 9;
  public static final int CITY = 25;

  public static final int LOYALTY_ACCOUNT_ID = 12;
  public static final int STORE_CD = 3;
  public static final int SECTOR_CD = 2;
  public static final int LOYALTY_ID = 10;
  public static final int LOYALTY_CD = 8;

}
