/*
 * Carries the detail values of one card as a single serializable form data object. Two plain bean
 * properties, card number and client id, identify the card, and every other value lives in its own
 * inner field data class. A caller reaches a field through its accessor, which looks the instance
 * up by class via getFieldByClass, then reads or writes the value on that returned object. The
 * Bonus and Waiver tables store rows of cells addressed by row and fixed column index. Their typed
 * per-column accessors and the generic getValueAt and setValueAt methods route to the same cells
 * by column number.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * Form data carrying the details of a card, identified by its card number and
 * client id.
 */
public class CardDetailFormData extends AbstractFormData {

  /**
   * Fixed version id for Java serialization; it stays the same when fields are added or removed,
   * so Java's own version check will not reject data written with a different layout.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Card number kept as a plain field rather than as field data, so it is not one of the objects
   * getFieldByClass returns; it is null until setCardNr is called.
   */
  private Long m_cardNr;
  /**
   * Client id stored beside the card number; also a plain field, and null until set.
   */
  private String m_clientId;

  /**
   * Nothing is set here, so both bean properties start as null and any field setup comes from the
   * inherited AbstractFormData construction.
   */
  public CardDetailFormData() {
  }

  /**
   * Stores the card number as given, null included; no range or format check is made.
   */
  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    m_cardNr = cardNr;
  }

  /**
   * Returns the stored card number, or null if it was never set.
   */
  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  /**
   * Stores the client id unchanged; empty or null text is accepted as is.
   */
  @BsiCaseBeanProperty
  public void setClientId(String clientId) {
    m_clientId = clientId;
  }

  /**
   * Returns the stored client id, or null if it was never set.
   */
  @BsiCaseBeanProperty
  public String getClientId() {
    return m_clientId;
  }

  /**
   * Looks up the MainCustomer instance by its class; read or write the Long through the returned
   * object, since the outer class has no direct setter for it. Each accessor below works the same
   * way for its own inner class, so renaming or removing an inner class means changing its
   * accessor too.
   */
  public MainCustomer getMainCustomer() {
    return getFieldByClass(MainCustomer.class);
  }

  public TopLevel getTopLevel() {
    return getFieldByClass(TopLevel.class);
  }

  public Purged getPurged() {
    return getFieldByClass(Purged.class);
  }

  public ClearingAccount getClearingAccount() {
    return getFieldByClass(ClearingAccount.class);
  }

  public LeadingAccount getLeadingAccount() {
    return getFieldByClass(LeadingAccount.class);
  }

  public OmnibusAccount getOmnibusAccount() {
    return getFieldByClass(OmnibusAccount.class);
  }

  public SettlementType getSettlementType() {
    return getFieldByClass(SettlementType.class);
  }

  public FraudAccount getFraudAccount() {
    return getFieldByClass(FraudAccount.class);
  }

  public AccountCurrency getAccountCurrency() {
    return getFieldByClass(AccountCurrency.class);
  }

  public CardNumber getCardNumber() {
    return getFieldByClass(CardNumber.class);
  }

  public CardCategory getCardCategory() {
    return getFieldByClass(CardCategory.class);
  }

  public SuperproduktID getSuperproduktID() {
    return getFieldByClass(SuperproduktID.class);
  }

  public CustomerCategory getCustomerCategory() {
    return getFieldByClass(CustomerCategory.class);
  }

  public GreifenderStatus getGreifenderStatus() {
    return getFieldByClass(GreifenderStatus.class);
  }

  public ExpiryDate getExpiryDate() {
    return getFieldByClass(ExpiryDate.class);
  }

  public Cardholder getCardholder() {
    return getFieldByClass(Cardholder.class);
  }

  public CardholderFirstName getCardholderFirstName() {
    return getFieldByClass(CardholderFirstName.class);
  }

  public CardholderSurname getCardholderSurname() {
    return getFieldByClass(CardholderSurname.class);
  }

  public CardholderIdReference getCardholderIdReference() {
    return getFieldByClass(CardholderIdReference.class);
  }

  public CardholderId getCardholderId() {
    return getFieldByClass(CardholderId.class);
  }

  public CustomerId getCustomerId() {
    return getFieldByClass(CustomerId.class);
  }

  public RelationshipId getRelationshipId() {
    return getFieldByClass(RelationshipId.class);
  }

  public SpecialCustomerMark getSpecialCustomerMark() {
    return getFieldByClass(SpecialCustomerMark.class);
  }

  public Role getRole() {
    return getFieldByClass(Role.class);
  }

  public AccountOwnerStatus getAccountOwnerStatus() {
    return getFieldByClass(AccountOwnerStatus.class);
  }

  public CardholderVIPType getCardholderVIPType() {
    return getFieldByClass(CardholderVIPType.class);
  }

  public Preferred getPreferred() {
    return getFieldByClass(Preferred.class);
  }

  public CardScheme getCardScheme() {
    return getFieldByClass(CardScheme.class);
  }

  public ProductLine getProductLine() {
    return getFieldByClass(ProductLine.class);
  }

  public ProductSubline getProductSubline() {
    return getFieldByClass(ProductSubline.class);
  }

  public ProductType getProductType() {
    return getFieldByClass(ProductType.class);
  }

  public ProductTypeCard getProductTypeCard() {
    return getFieldByClass(ProductTypeCard.class);
  }

  public LeadingCardOrDouble getLeadingCardOrDouble() {
    return getFieldByClass(LeadingCardOrDouble.class);
  }

  public FirstUseDate getFirstUseDate() {
    return getFieldByClass(FirstUseDate.class);
  }

  public CardOpeningDate getCardOpeningDate() {
    return getFieldByClass(CardOpeningDate.class);
  }

  public AtmDirectDebit getAtmDirectDebit() {
    return getFieldByClass(AtmDirectDebit.class);
  }

  public ActivationDateAt getActivationDateAt() {
    return getFieldByClass(ActivationDateAt.class);
  }

  public ActivationDateUntil getActivationDateUntil() {
    return getFieldByClass(ActivationDateUntil.class);
  }

  public VIPType getVIPType() {
    return getFieldByClass(VIPType.class);
  }

  public ACLCode getACLCode() {
    return getFieldByClass(ACLCode.class);
  }

  public PinStatusUid getPinStatusUid() {
    return getFieldByClass(PinStatusUid.class);
  }

  public PlasticType getPlasticType() {
    return getFieldByClass(PlasticType.class);
  }

  public EmbosserLine1 getEmbosserLine1() {
    return getFieldByClass(EmbosserLine1.class);
  }

  public EmbosserLine2 getEmbosserLine2() {
    return getFieldByClass(EmbosserLine2.class);
  }

  public LastEmbossingDate getLastEmbossingDate() {
    return getFieldByClass(LastEmbossingDate.class);
  }

  public CompanyPrint getCompanyPrint() {
    return getFieldByClass(CompanyPrint.class);
  }

  public PictureIndicator getPictureIndicator() {
    return getFieldByClass(PictureIndicator.class);
  }

  public PictureReferenceNo getPictureReferenceNo() {
    return getFieldByClass(PictureReferenceNo.class);
  }

  public FuturePlasticTypeRenewal getFuturePlasticTypeRenewal() {
    return getFieldByClass(FuturePlasticTypeRenewal.class);
  }

  public AnnualFeeOptionInitial getAnnualFeeOptionInitial() {
    return getFieldByClass(AnnualFeeOptionInitial.class);
  }

  public AnnualFeeOptionRenewal getAnnualFeeOptionRenewal() {
    return getFieldByClass(AnnualFeeOptionRenewal.class);
  }

  public ReplacementCardFeeOption getReplacementCardFeeOption() {
    return getFieldByClass(ReplacementCardFeeOption.class);
  }

  /**
   * Returns the Double fee field; its value is null when no amount was set, so unboxing it without
   * a check would throw.
   */
  public AnnualFee2 getAnnualFee2() {
    return getFieldByClass(AnnualFee2.class);
  }

  public LoyaltyId getLoyaltyId() {
    return getFieldByClass(LoyaltyId.class);
  }

  public LoyaltyCode1 getLoyaltyCode1() {
    return getFieldByClass(LoyaltyCode1.class);
  }

  public LoyaltyCode2 getLoyaltyCode2() {
    return getFieldByClass(LoyaltyCode2.class);
  }

  public PaidByInstitute getPaidByInstitute() {
    return getFieldByClass(PaidByInstitute.class);
  }

  public AnnualFeeOptionInitialWaiver getAnnualFeeOptionInitialWaiver() {
    return getFieldByClass(AnnualFeeOptionInitialWaiver.class);
  }

  public AnnualFeeOptionRenewalWaiver getAnnualFeeOptionRenewalWaiver() {
    return getFieldByClass(AnnualFeeOptionRenewalWaiver.class);
  }

  public ReplacementCardFeeOptionWaiver getReplacementCardFeeOptionWaiver() {
    return getFieldByClass(ReplacementCardFeeOptionWaiver.class);
  }

  public TransactionFeeWaiver getTransactionFeeWaiver() {
    return getFieldByClass(TransactionFeeWaiver.class);
  }

  public ComputedStatus getComputedStatus() {
    return getFieldByClass(ComputedStatus.class);
  }

  public DirectlySetStatus getDirectlySetStatus() {
    return getFieldByClass(DirectlySetStatus.class);
  }

  public InheritedStatus getInheritedStatus() {
    return getFieldByClass(InheritedStatus.class);
  }

  public LastStatusUpdate getLastStatusUpdate() {
    return getFieldByClass(LastStatusUpdate.class);
  }

  public StatusUpdateUser getStatusUpdateUser() {
    return getFieldByClass(StatusUpdateUser.class);
  }

  public DeactivationStatus getDeactivationStatus() {
    return getFieldByClass(DeactivationStatus.class);
  }

  /**
   * Returns a field whose value is text, not a Date, so it must be converted before comparing it
   * with Date fields such as the one from getFraudDate.
   */
  public DeactivationDate getDeactivationDate() {
    return getFieldByClass(DeactivationDate.class);
  }

  public DeactivationReason getDeactivationReason() {
    return getFieldByClass(DeactivationReason.class);
  }

  public DeactivationIndication getDeactivationIndication() {
    return getFieldByClass(DeactivationIndication.class);
  }

  /**
   * Returns the Bonus table rather than a single value; its cells are addressed by row and column,
   * as with the Waiver table below.
   */
  public Bonus getBonus() {
    return getFieldByClass(Bonus.class);
  }

  public Waiver getWaiver() {
    return getFieldByClass(Waiver.class);
  }

  public ShipmentTypeCard getShipmentTypeCard() {
    return getFieldByClass(ShipmentTypeCard.class);
  }

  public ShipmentTypePinMailer getShipmentTypePinMailer() {
    return getFieldByClass(ShipmentTypePinMailer.class);
  }

  public CentralCardShipment getCentralCardShipment() {
    return getFieldByClass(CentralCardShipment.class);
  }

  public PreviousCardNo getPreviousCardNo() {
    return getFieldByClass(PreviousCardNo.class);
  }

  public TransferDateFrom getTransferDateFrom() {
    return getFieldByClass(TransferDateFrom.class);
  }

  public NewCardNo getNewCardNo() {
    return getFieldByClass(NewCardNo.class);
  }

  public TransferDateUntil getTransferDateUntil() {
    return getFieldByClass(TransferDateUntil.class);
  }

  public TransferReason getTransferReason() {
    return getFieldByClass(TransferReason.class);
  }

  public FraudDate getFraudDate() {
    return getFieldByClass(FraudDate.class);
  }

  public CardDestroyed getCardDestroyed() {
    return getFieldByClass(CardDestroyed.class);
  }

  public Sender getSender() {
    return getFieldByClass(Sender.class);
  }

  public DestroyedBy getDestroyedBy() {
    return getFieldByClass(DestroyedBy.class);
  }

  public DestructionDate getDestructionDate() {
    return getFieldByClass(DestructionDate.class);
  }

  public Referencing getReferencing() {
    return getFieldByClass(Referencing.class);
  }

  public AffinityBrandingPartner getAffinityBrandingPartner() {
    return getFieldByClass(AffinityBrandingPartner.class);
  }

  public MarketingReferenceNumber getMarketingReferenceNumber() {
    return getFieldByClass(MarketingReferenceNumber.class);
  }

  public DIPNumber getDIPNumber() {
    return getFieldByClass(DIPNumber.class);
  }

  public DISNumber getDISNumber() {
    return getFieldByClass(DISNumber.class);
  }

  public DICNumber getDICNumber() {
    return getFieldByClass(DICNumber.class);
  }

  /**
   * Table of bonus entries with five columns.
   */
  public class Bonus extends AbstractTableFieldData {
    /**
     * Own fixed serialization id for the table, including the row cells kept by the base class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Writes the programme id into column 0 of the given row; indexes 0 to 4 are fixed here, in
     * getValueAt and in setValueAt, so reordering columns means changing all three places
     * together.
     */
    public void setBonusProgrammID(int row, String bonusProgrammID) {
      setValueInternal(row, 0, bonusProgrammID);
    }

    /**
     * Casts column 0 to String; a cell holding any other type makes the cast throw
     * ClassCastException, while a null cell returns null.
     */
    public String getBonusProgrammID(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setBonusReferenzNumber(int row, String bonusReferenzNumber) {
      setValueInternal(row, 1, bonusReferenzNumber);
    }

    public String getBonusReferenzNumber(int row) {
      return (String) getValueInternal(row, 1);
    }

    /**
     * Status is kept as a Long in column 2, unlike the text in columns 0 and 1.
     */
    public void setBonusStatus(int row, Long bonusStatus) {
      setValueInternal(row, 2, bonusStatus);
    }

    public Long getBonusStatus(int row) {
      return (Long) getValueInternal(row, 2);
    }

    /**
     * Columns 3 and 4 hold the enrollment and cancellation Dates; either may be null, and nothing
     * checks their order.
     */
    public void setEnrollmentDate(int row, Date enrollmentDate) {
      setValueInternal(row, 3, enrollmentDate);
    }

    public Date getEnrollmentDate(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setCancellationDate(int row, Date cancellationDate) {
      setValueInternal(row, 4, cancellationDate);
    }

    public Date getCancellationDate(int row) {
      return (Date) getValueInternal(row, 4);
    }

    /**
     * Generic read for code that walks the table by index; it hands off to the typed getter, e.g.
     * getValueAt(2, 3) returns getEnrollmentDate(2), the Date in row 2, column 3.
     */
    @Override
    public Object getValueAt(int row, int col) {
      switch (col) {
        case 0:
          return getBonusProgrammID(row);
        case 1:
          return getBonusReferenzNumber(row);
        case 2:
          return getBonusStatus(row);
        case 3:
          return getEnrollmentDate(row);
        case 4:
          return getCancellationDate(row);
      }
      // Any column outside 0 to 4, such as 5 or -1, matches no case and yields null instead of an
      // error.
      return null;
    }

    /**
     * Generic write that casts the value to the column's type and delegates, e.g. setValueAt(0, 2,
     * 7L) stores Long 7 in row 0, column 2. Passing the String 7 there throws ClassCastException,
     * not the declared IllegalArgumentException, while a null value passes every cast.
     */
    @Override
    public void setValueAt(int row, int col, Object value) throws IllegalArgumentException {
      // An unknown column index matches no case, so the write is dropped without an exception.
      switch (col) {
        case 0:
          setBonusProgrammID(row, (String) value);
          break;
        case 1:
          setBonusReferenzNumber(row, (String) value);
          break;
        case 2:
          setBonusStatus(row, (Long) value);
          break;
        case 3:
          setEnrollmentDate(row, (Date) value);
          break;
        case 4:
          // The last case needs no break, but any case added after it requires a break here, or
          // column 4 writes would fall through into it.
          setCancellationDate(row, (Date) value);
      }
    }

    /**
     * Must equal the number of columns the switches handle; they cover indexes 0 to 4, which gives
     * 5.
     */
    @Override
    public int getColumnCount() {
      return 5;
    }
  }

  /**
   * Table of waiver entries with six columns.
   */
  public class Waiver extends AbstractTableFieldData {
    /**
     * Own fixed serialization id for this table and its row cells.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Type sits in column 0 as a Long; the other five values follow at indexes 1 to 5 in
     * declaration order.
     */
    public void setType(int row, Long type) {
      setValueInternal(row, 0, type);
    }

    public Long getType(int row) {
      return (Long) getValueInternal(row, 0);
    }

    /**
     * Temporary is stored as a String, not a Boolean, so callers pass and get back text rather
     * than a flag.
     */
    public void setTemporary(int row, String temporary) {
      setValueInternal(row, 1, temporary);
    }

    public String getTemporary(int row) {
      return (String) getValueInternal(row, 1);
    }

    /**
     * The validity range uses column 2 for its start and column 3 for its end; no check that the
     * start precedes the end is made, so any pair of Dates or nulls is kept.
     */
    public void setWaiverValidFrom(int row, Date waiverValidFrom) {
      setValueInternal(row, 2, waiverValidFrom);
    }

    public Date getWaiverValidFrom(int row) {
      return (Date) getValueInternal(row, 2);
    }

    public void setWaiverValidUntil(int row, Date waiverValidUntil) {
      setValueInternal(row, 3, waiverValidUntil);
    }

    public Date getWaiverValidUntil(int row) {
      return (Date) getValueInternal(row, 3);
    }

    /**
     * Columns 4 and 5 record when and by whom the entry was set, as a Date and a String.
     */
    public void setSetAt(int row, Date setAt) {
      setValueInternal(row, 4, setAt);
    }

    public Date getSetAt(int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setSetBy(int row, String setBy) {
      setValueInternal(row, 5, setBy);
    }

    public String getSetBy(int row) {
      return (String) getValueInternal(row, 5);
    }

    /**
     * Dispatches by column, e.g. getValueAt(1, 5) returns getSetBy(1); indexes beyond 5 or below 0
     * reach the null return.
     */
    @Override
    public Object getValueAt(int row, int col) {
      switch (col) {
        case 0:
          return getType(row);
        case 1:
          return getTemporary(row);
        case 2:
          return getWaiverValidFrom(row);
        case 3:
          return getWaiverValidUntil(row);
        case 4:
          return getSetAt(row);
        case 5:
          return getSetBy(row);
      }
      return null;
    }

    /**
     * Casts the value to the column type before delegating, e.g. setValueAt(3, 0, 2L) stores Long
     * 2 as the type of row 3; a wrongly typed value raises ClassCastException and an unknown
     * column is ignored.
     */
    @Override
    public void setValueAt(int row, int col, Object value) throws IllegalArgumentException {
      switch (col) {
        case 0:
          setType(row, (Long) value);
          break;
        case 1:
          setTemporary(row, (String) value);
          break;
        case 2:
          setWaiverValidFrom(row, (Date) value);
          break;
        case 3:
          setWaiverValidUntil(row, (Date) value);
          break;
        case 4:
          setSetAt(row, (Date) value);
          break;
        // As in Bonus, the final case has no break; add one if another column is placed after it.
        case 5:
          setSetBy(row, (String) value);
      }
    }

    /**
     * Six columns, indexes 0 to 5, matching both switches.
     */
    @Override
    public int getColumnCount() {
      return 6;
    }
  }

  /**
   * Each class below is one value field, looked up by its own class, and its type parameter fixes
   * what its value holds, e.g. text here and a Long in CardCategory. They are non-static inner
   * classes, so an instance can exist only with an enclosing CardDetailFormData.
   */
  public class CardNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CardCategory extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class SuperproduktID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CustomerCategory extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class GreifenderStatus extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a java.util.Date, like FirstUseDate and the other date fields, but unlike
   * DeactivationDate and LastStatusUpdate, which hold text.
   */
  public class ExpiryDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Cardholder holds a Long, while the holder's first name and surname are separate String fields.
   */
  public class Cardholder extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class CardholderFirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CardholderSurname extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CardholderIdReference extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * CardholderId is text, kept apart from the CardholderIdReference text above and from the Long
   * in Cardholder.
   */
  public class CardholderId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CustomerId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class LoyaltyId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class LoyaltyCode1 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class LoyaltyCode2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class RelationshipId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SpecialCustomerMark extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Role extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountOwnerStatus extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class CardholderVIPType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A Boolean field that is not set holds null, not false, so callers reading it must handle three
   * states.
   */
  public class Preferred extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class CardScheme extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ProductLine extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ProductSubline extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ProductType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ProductTypeCard extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class LeadingCardOrDouble extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class FirstUseDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class CardOpeningDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class AtmDirectDebit extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class ActivationDateAt extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class ActivationDateUntil extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class VIPType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ACLCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PinStatusUid extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class PlasticType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class EmbosserLine1 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class EmbosserLine2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class LastEmbossingDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyPrint extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PictureIndicator extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class PictureReferenceNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class FuturePlasticTypeRenewal extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class AnnualFeeOptionInitial extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class AnnualFeeOptionRenewal extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ReplacementCardFeeOption extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * AnnualFee2 holds a Double, the only floating-point field in this form data.
   */
  public class AnnualFee2 extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class PaidByInstitute extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * These waiver flags are Boolean fields separate from the Waiver table rows, and nothing in this
   * class keeps the two consistent.
   */
  public class AnnualFeeOptionInitialWaiver extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class AnnualFeeOptionRenewalWaiver extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class ReplacementCardFeeOptionWaiver extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class TransactionFeeWaiver extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The computed, directly set and inherited statuses are each stored as a Long; this class does
   * not derive one from the others.
   */
  public class ComputedStatus extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class DirectlySetStatus extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class InheritedStatus extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * LastStatusUpdate is a String field, so the update time arrives as text rather than as a Date.
   */
  public class LastStatusUpdate extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class StatusUpdateUser extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class DeactivationStatus extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * DeactivationDate also holds text, unlike TransferDateFrom or FraudDate, which hold Date
   * values.
   */
  public class DeactivationDate extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class DeactivationReason extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class DeactivationIndication extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Both shipment types are Long values, while CentralCardShipment below is a Boolean.
   */
  public class ShipmentTypeCard extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class ShipmentTypePinMailer extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class CentralCardShipment extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The previous and new card numbers are text fields, paired with the TransferDateFrom and
   * TransferDateUntil Dates and a String reason.
   */
  public class PreviousCardNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class TransferDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class NewCardNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class TransferDateUntil extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class TransferReason extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class FraudDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * CardDestroyed is a Boolean flag; DestroyedBy and DestructionDate hold text and a Date, and no
   * rule here ties them to the flag.
   */
  public class CardDestroyed extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Sender extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class DestroyedBy extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class DestructionDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class Referencing extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class AffinityBrandingPartner extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class MarketingReferenceNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * DIPNumber, DISNumber and DICNumber are three independent String fields with no format
   * enforced.
   */
  public class DIPNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class DISNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class DICNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Declared last although its accessor comes first in the outer class; because lookup goes by
   * class, the order of declaration does not affect getFieldByClass.
   */
  public class MainCustomer extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class TopLevel extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Purged is a Boolean and stays null until set.
   */
  public class Purged extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * ClearingAccount, LeadingAccount and FraudAccount hold Long values, while OmnibusAccount holds
   * a String, so the account fields do not share one type.
   */
  public class ClearingAccount extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class LeadingAccount extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class OmnibusAccount extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SettlementType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class FraudAccount extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds the currency as text; this class enforces no code length or format.
   */
  public class AccountCurrency extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

}
