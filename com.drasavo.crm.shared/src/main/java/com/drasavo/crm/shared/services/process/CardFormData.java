/*
 * Holds the values of a card form as typed field objects, so they travel as one serializable unit
 * between the form and the services that read or store a card. Each getter returns the nested
 * field object for its class through getFieldByClass. The caller then reads or writes the value on
 * that object, not on this class. Most fields hold a single String, Boolean, java.util.Date,
 * Double or Long value. BonusProgram is the only table: its rows have five columns, read and
 * written by row index and column position.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class CardFormData extends AbstractFormData {

  /**
   * Fixed serialization version; changing it makes instances serialized under the old value
   * unreadable.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The superclass constructor builds the nested field objects that the getters look up by class,
   * so they exist before any getter is called.
   */
  public CardFormData() {
    super();
  }

  /**
   * Returns the field holder, not the card number; the String itself is read with getValue() on
   * the result and written with setValue().
   */
  public CardNumber getCardNumber() {
    return getFieldByClass(CardNumber.class);
  }
  
  public CardCategory getCardCategory() {
    return getFieldByClass(CardCategory.class);
  }
  
  public Cardholder getCardholder() {
    return getFieldByClass(Cardholder.class);
  }
  
  public MainCustomerTopLevel getMainCustomerTopLevel() {
    return getFieldByClass(MainCustomerTopLevel.class);
  }
  
  public CardOpeningDate getCardOpeningDate() {
    return getFieldByClass(CardOpeningDate.class);
  }
  
  /**
   * Purged is a Boolean field and can also hold null, so unboxing its value straight into a
   * boolean throws NullPointerException when it is null.
   */
  public Purged getPurged() {
    return getFieldByClass(Purged.class);
  }
  
  /**
   * Returns the nested class named Date, not java.util.Date; the value that field carries is a
   * java.util.Date.
   */
  public Date getDate() {
    return getFieldByClass(Date.class);
  }
  

  /**
   * Returns the nested String field called Currency, not java.util.Currency, which this file does
   * not import.
   */
  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }
  
  public PinStatus getPinStatus() {
    return getFieldByClass(PinStatus.class);
  }
  
  public SuperproduktID getSuperproduktID() {
    return getFieldByClass(SuperproduktID.class);
  }
  
  public VipTyp getVipTyp() {
    return getFieldByClass(VipTyp.class);
  }
  
  public AclTyp getAclTyp() {
    return getFieldByClass(AclTyp.class);
  }
  
  public AtmDirectDebit getAtmDirectDebit() {
    return getFieldByClass(AtmDirectDebit.class);
  }
  
  public CardDestroyed getCardDestroyed() {
    return getFieldByClass(CardDestroyed.class);
  }
  
  public Am getAm() {
    return getFieldByClass(Am.class);
  }
  
  public OmnibusAccount getOmnibusAccount() {
    return getFieldByClass(OmnibusAccount.class);
  }
  
  public ClearingAccount getClearingAccount() {
    return getFieldByClass(ClearingAccount.class);
  }
  
  public FraudAccount getFraudAccount() {
    return getFieldByClass(FraudAccount.class);
  }
  
  public CustomerCategory getCustomerCategory() {
    return getFieldByClass(CustomerCategory.class);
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
  
  public ExpiryDate getExpiryDate() {
    return getFieldByClass(ExpiryDate.class);
  }
  
  /**
   * The two embosser lines are separate String fields rather than a list, so each is read and
   * written on its own.
   */
  public EmbosserLine1 getEmbosserLine1() {
    return getFieldByClass(EmbosserLine1.class);
  }
  
  public EmbosserLine2 getEmbosserLine2() {
    return getFieldByClass(EmbosserLine2.class);
  }
  
  public PlasticType getPlasticType() {
    return getFieldByClass(PlasticType.class);
  }
  
  public CompanyPrint getCompanyPrint() {
    return getFieldByClass(CompanyPrint.class);
  }
  
  /**
   * Unlike the other getters, this returns a table holder whose rows are addressed by index
   * through the methods on BonusProgram.
   */
  public BonusProgram getBonusProgram() {
    return getFieldByClass(BonusProgram.class);
  }
  
  /**
   * ComputedStatus, Status and InheritedStatus are three independent String fields; nothing in
   * this class derives one from another.
   */
  public ComputedStatus getComputedStatus() {
    return getFieldByClass(ComputedStatus.class);
  }
  
  public Status getStatus() {
    return getFieldByClass(Status.class);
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
  
  public DeactivationDate getDeactivationDate() {
    return getFieldByClass(DeactivationDate.class);
  }
  
  public DeactivationReason getDeactivationReason() {
    return getFieldByClass(DeactivationReason.class);
  }
  
  public DeactivationIndication getDeactivationIndication() {
    return getFieldByClass(DeactivationIndication.class);
  }
  
  public PictureIndicator getPictureIndicator() {
    return getFieldByClass(PictureIndicator.class);
  }
  
  public Barcode getBarcode() {
    return getFieldByClass(Barcode.class);
  }
  
  /**
   * The four fee fields hold Double values stored side by side; nothing here computes AnnualFee
   * from the initial or renewal amounts.
   */
  public AnnualFee getAnnualFee() {
    return getFieldByClass(AnnualFee.class);
  }
  
  public AnnualFeeInitial getAnnualFeeInitial() {
    return getFieldByClass(AnnualFeeInitial.class);
  }
  
  public AnnualFeeRenewal getAnnualFeeRenewal() {
    return getFieldByClass(AnnualFeeRenewal.class);
  }
  
  public ReplacementCardFee getReplacementCardFee() {
    return getFieldByClass(ReplacementCardFee.class);
  }
  
  /**
   * PreviousCardNo and NewCardNo are plain Strings; nothing in this class links them to CardNumber
   * or to each other.
   */
  public PreviousCardNo getPreviousCardNo() {
    return getFieldByClass(PreviousCardNo.class);
  }
  
  public NewCardNo getNewCardNo() {
    return getFieldByClass(NewCardNo.class);
  }
  
  /**
   * The transfer dates are stored independently; any ordering between the from and until values is
   * up to the code that fills them.
   */
  public TransferDateFrom getTransferDateFrom() {
    return getFieldByClass(TransferDateFrom.class);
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
  
  public MyAccount getMyAccount() {
    return getFieldByClass(MyAccount.class);
  }
  
  public SMSService getSMSService() {
    return getFieldByClass(SMSService.class);
  }
  
  /**
   * Sender and DestroyedBy return Long-valued fields, unlike StatusUpdateUser, whose value is a
   * String.
   */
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

  /**
   * Each nested class is a non-static inner class, so every instance belongs to one enclosing
   * CardFormData. Its generic argument fixes the type that getValue returns and setValue accepts.
   */
  public class CardNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class CardCategory extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class Cardholder extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class MainCustomerTopLevel extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  /**
   * Date-valued fields spell out java.util.Date because inside this class the simple name Date
   * means the nested Date field class.
   */
  public class CardOpeningDate extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }
  public class Purged extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
  /**
   * Declaring this class shadows java.util.Date throughout CardFormData, including inside
   * BonusProgram. Dropping the qualification on any other field would silently switch it to this
   * nested class.
   */
  public class Date extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }
  public class Currency extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class PinStatus extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class SuperproduktID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class VipTyp extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class AclTyp extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  /**
   * Like the other Boolean fields, AtmDirectDebit distinguishes null from false, so unset and
   * explicitly false are different states.
   */
  public class AtmDirectDebit extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
  public class CardDestroyed extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
  public class Am extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }
  public class OmnibusAccount extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class ClearingAccount extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class FraudAccount extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class CustomerCategory extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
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
  public class LeadingCardOrDouble extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class FirstUseDate extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }
  public class ExpiryDate extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }
  public class EmbosserLine1 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class EmbosserLine2 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class PlasticType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class CompanyPrint extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Table of bonus program rows with five columns at positions 0 to 4: program id, reference
   * number, status, enrollment date and cancellation date. The typed accessors and
   * getValueAt/setValueAt all use the same positions, so moving a column means changing all of
   * them together.
   */
  public class BonusProgram extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Stores the value at column 0 of the given row through the superclass row storage;
     * getProgramId casts it back to String.
     */
    public void setProgramId(int row, String programId) {
      setValueInternal(row, 0, programId);
    }
    /**
     * Casts the stored Object back to String; a value of another type placed in column 0 through
     * setValueInternal would fail here with ClassCastException.
     */
    public String getProgramId(int row) {
      return (String) getValueInternal(row, 0);
    }
    
    public void setReferenceNo(int row, String referenceNo) {
      setValueInternal(row, 1, referenceNo);
    }
    public String getReferenceNo(int row) {
      return (String) getValueInternal(row, 1);
    }
    
    /**
     * This status belongs to one bonus program row and is separate from the form-level Status
     * field.
     */
    public void setStatus(int row, String status) {
      setValueInternal(row, 2, status);
    }
    public String getStatus(int row) {
      return (String) getValueInternal(row, 2);
    }
    
    /**
     * Columns 3 and 4 use the qualified java.util.Date because Date inside this class refers to
     * the nested field class.
     */
    public void setEnrollmentDate(int row, java.util.Date enrollmentDate) {
      setValueInternal(row, 3, enrollmentDate);
    }
    public java.util.Date getEnrollmentDate(int row) {
      return (java.util.Date) getValueInternal(row, 3);
    }
    
    public void setCancellationDate(int row, java.util.Date cancellationDate) {
      setValueInternal(row, 4, cancellationDate);
    }
    public java.util.Date getCancellationDate(int row) {
      return (java.util.Date) getValueInternal(row, 4);
    }
    
    /**
     * Dispatches by column position to the typed getter, so getValueAt(2, 0) returns
     * getProgramId(2). A column outside 0 to 4 yields null rather than an exception.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getProgramId(row);
        case 1:
          return getReferenceNo(row);
        case 2:
          return getStatus(row);
        case 3:
          return getEnrollmentDate(row);
        case 4:
          return getCancellationDate(row);

        default:
          return null;
      }
    }

    /**
     * Casts value to the column's type before calling the typed setter. For example, setValueAt(1,
     * 3, "x") throws ClassCastException at the cast, not the declared IllegalArgumentException. A
     * column outside 0 to 4 falls to default, and the value is dropped without error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setProgramId(row, (String) value);
          break;
        case 1:
          setReferenceNo(row, (String) value);
          break;
        case 2:
          setStatus(row, (String) value);
          break;
        case 3:
          setEnrollmentDate(row, (java.util.Date) value);
          break;
        case 4:
          setCancellationDate(row, (java.util.Date) value);
          break;

        default:
          break;
      }
    }

    /**
     * Must match the positions 0 to 4 handled in both switches; adding a column means raising this
     * count and adding a case to each switch.
     */
    @Override
    public int getColumnCount() {
      return 5;
    }
  }

  public class ComputedStatus extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class Status extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class InheritedStatus extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class LastStatusUpdate extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }
  public class StatusUpdateUser extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class DeactivationStatus extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class DeactivationDate extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }
  public class DeactivationReason extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class DeactivationIndication extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class PictureIndicator extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class Barcode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  /**
   * Fee amounts are Double; a caller reading them into a primitive double must handle a null value
   * first.
   */
  public class AnnualFee extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }
  public class AnnualFeeInitial extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }
  public class AnnualFeeRenewal extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }
  public class ReplacementCardFee extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }
  public class PreviousCardNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class NewCardNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class TransferDateFrom extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }
  public class TransferDateUntil extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }
  public class TransferReason extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  public class FraudDate extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }
  /**
   * MyAccount and SMSService are Boolean flags, with the same null-versus-false distinction as the
   * other Boolean fields.
   */
  public class MyAccount extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
  public class SMSService extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
  /**
   * Holds a Long rather than a name, like DestroyedBy below.
   */
  public class Sender extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
  public class DestroyedBy extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
  public class DestructionDate extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }
  public class Referencing extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
