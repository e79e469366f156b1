/*
 * Defines a Scout code type, ID 710048, whose 31 inner codes are the questions used to check a
 * caller's identity. Each code pairs a numeric ID with a caption looked up through Texts when
 * getConfiguredText is called. Scout collects the @Order-annotated inner classes and lists them by
 * that value, so the visible sequence follows @Order while the IDs only tell codes apart. Most
 * codes map to a single text key. NameBirthDateAddress instead joins three keys that single codes
 * also use into one multi-line caption, and two payment-type codes share one key.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class IdentificationQuestionCodeType extends AbstractCodeType {

  private static final long serialVersionUID = 1L;
  /**
   * The type ID 710048 lies below every code ID here; those run from 710069 to 710121.
   */
  public static final Long ID = 710048L;

  /**
   * The constructor has an empty body, so only the implicit super() runs. Because it declares the
   * checked ProcessingException, any code that constructs this type directly must catch or rethrow
   * it.
   */
  public IdentificationQuestionCodeType() throws ProcessingException {
  }

  @Override
  public String getConfiguredText() {
    // The caption is fetched from Texts with the key "Identifikationsfrage" on every call.
    return Texts.get("Identifikationsfrage");
  }

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * Order 9 puts this combined question ahead of CustomerNameCode (10), the first of the three
   * single questions whose texts it merges.
   */
  @Order(9)
  public class NameBirthDateAddress extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710069L;

    @Override
    public String getConfiguredText() {
      // Joins the name, birth date and address texts with newline characters, giving three lines
      // with no trailing newline. For example, if the keys resolve to "Name", "Birthdate" and
      // "Address", the result is "Name\nBirthdate\nAddress". The keys are the same ones
      // CustomerNameCode, CustomerBirthdate and CustomerAddress use, so any change to those texts
      // shows up in both places.
      StringBuffer sb = new StringBuffer();
      sb.append(Texts.get("qa_CustomerName"))
          .append('\n')
          .append(Texts.get("qa_CustomerBitrhdate"))
          .append('\n')
          .append(Texts.get("qa_CustomerAddress"));
      return sb.toString();
    }

    @Override
    public Long getId() {
      // Autoboxes the primitive ID into the Long that AbstractCode<Long> returns; every code in
      // this type does the same.
      return ID;
    }
  }

  @Order(10)
  public class CustomerNameCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710070L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_CustomerName");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class CustomerBirthdate extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710072L;

    @Override
    public String getConfiguredText() {
      // Shares this key, spelled as it stands, with the middle line of NameBirthDateAddress, so
      // the two captions stay in step.
      return Texts.get("qa_CustomerBitrhdate");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class CustomerAddress extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710073L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_CustomerAddress");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class CustomerTransactions extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710074L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_CustomerTransactions");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50)
  public class CustomerCardExpiryDate extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710075L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_CustomerCardExpiryDate");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Order 55 places MobileNumber between CustomerCardExpiryDate (50, ID 710075) and
   * CustomerPaymentType (60, ID 710076), even though its own ID, 710082, is higher than both.
   */
  @Order(55)
  public class MobileNumber extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710082L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_Mobile_Number");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60)
  public class CustomerPaymentType extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710076L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_CustomerPaymentType");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Uses the same key as CustomerPaymentType, so both codes show identical captions. They differ
   * only by ID (710121 against 710076) and by position (65 against 60), and anything that must
   * tell them apart has to use getId.
   */
  @Order(65)
  public class CustomerPaymentNewType extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710121L;
    @Override
    public String getConfiguredText() {
      return Texts.get("qa_CustomerPaymentType");
    }
    @Override
    public Long getId() {
      return ID;
    }
  }
  
  @Order(70)
  public class CustomerHasPhotoCard extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710077L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_CustomerHasPhotoCard");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
  
  /**
   * Order 75 sets CardHolderCard right after CustomerHasPhotoCard (70), although its ID 710120 is
   * among the highest in the type.
   */
  @Order(75)
  public class CardHolderCard extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710120L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_CardholderCard");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(80)
  public class BankPassword extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710078L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_BankPassword");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(90)
  public class CustomerAdditionalActiveCard extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710079L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_CustomerAdditionalActiveCard");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(100)
  public class CompanyNameAndAddress extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710080L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_CompanyNameAndAddress");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(110)
  public class CompanyCallerNameMatch extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710081L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_CompanyTLCallerNameMatch");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

  /**
   * Orders jump from 110 to 140 here, so no code occupies 120 or 130 and a new one can be placed
   * between CompanyCallerNameMatch and CardNumber without renumbering.
   */
  @Order(140)
  public class CardNumber extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710084L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_CardNumber");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(150)
  public class CheckCardNumber extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710085L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_CheckCardNumber");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * The next four codes, at orders 160 to 190 with IDs 710086 to 710089, pair a name check with a
   * birth-date check, first for a delegate and then for a legal guardian.
   */
  @Order(160)
  public class CheckDelegateNameCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710086L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_delegateName");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(170)
  public class CheckDelegateBirthDateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710087L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_delegateBirthdate");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(180)
  public class CheckLegalGuardianNameCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710088L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_legalGuardianName");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(190)
  public class CheckLegalGuardianBirthDateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710089L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_legalGuardianBirthdate");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(200)
  public class BankIndication extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710110L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_BankIndication");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(210)
  public class WriterCompanyPersonMatch extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710111L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_WriterCompanyPersonMatch");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(220)
  public class SignatureAvailable extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710112L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_SignatureAvailable");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * SignaturesAvailable sits right after SignatureAvailable (220 then 225) but has its own key and
   * ID (710117 against 710112), so the two captions can differ.
   */
  @Order(225)
  public class SignaturesAvailable extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710117L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_SignaturesAvailable");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(230)
  public class StampHeaderBank extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710113L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_StampHeaderBank");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(240)
  public class BankAccountNumber extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710114L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_BankAccountNumber");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(250)
  public class CustomerStatementLastAmounts extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710115L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_StatementsLastamounts");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Kept separate from CustomerTransactions (ID 710074); this code uses ID 710116 and its own key
   * "qa_TransactionsGanz".
   */
  @Order(260)
  public class CustomerTransactionsGanz extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710116L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_TransactionsGanz");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(270)
  public class CustomerBillAddress extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710118L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_BillAddress");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * The highest order, 280, makes this the last code listed, yet its ID 710119 is not the highest;
   * that ID is 710121, held by CustomerPaymentNewType.
   */
  @Order(280)
  public class CustomerBillCopyAddress extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 710119L;

    @Override
    public String getConfiguredText() {
      return Texts.get("qa_BillCopyAddress");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
