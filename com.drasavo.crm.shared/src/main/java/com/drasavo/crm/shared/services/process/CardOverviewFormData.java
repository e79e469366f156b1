/*
 * Carries the values of a card overview form as a Scout form data object. Each getter looks up,
 * through getFieldByClass, the one field data instance registered for a nested class, so callers
 * reach a value by its type and use getValue()/setValue(...) on it. Most nested classes are typed
 * single-value holders of String, Date or Double. LastCases is a three-column table whose typed
 * row accessors and generic getValueAt/setValueAt must agree on the same column indices 0 to 2.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class CardOverviewFormData extends AbstractFormData {
  /**
   * Java serialization rejects a stream whose class carries a different value, so changing this
   * number makes older serialized instances unreadable.
   */
  private static final long serialVersionUID = 1L;

  /**
   * No Java field backs this getter. The instance is found by its class, and every getter in this
   * class uses the same lookup pattern.
   */
  public ADVCustomerNumber getADVCustomerNumber() {
    return getFieldByClass(ADVCustomerNumber.class);
  }

  public Data getData() {
    return getFieldByClass(Data.class);
  }

  public Services getServices() {
    return getFieldByClass(Services.class);
  }

  public StatusPer getStatusPer() {
    return getFieldByClass(StatusPer.class);
  }

  public BusinessProduct getBusinessProduct() {
    return getFieldByClass(BusinessProduct.class);
  }

  public CardLimit getCardLimit() {
    return getFieldByClass(CardLimit.class);
  }

  public PaymentType getPaymentType() {
    return getFieldByClass(PaymentType.class);
  }

  public LeadingAccount getLeadingAccount() {
    return getFieldByClass(LeadingAccount.class);
  }

  public AvailableAmount getAvailableAmount() {
    return getFieldByClass(AvailableAmount.class);
  }

  public Interest getInterest() {
    return getFieldByClass(Interest.class);
  }

  public TaxPer getTaxPer() {
    return getFieldByClass(TaxPer.class);
  }

  public CardholderNameAndAddress getCardholderNameAndAddress() {
    return getFieldByClass(CardholderNameAndAddress.class);
  }

  public StatusMC getStatusMC() {
    return getFieldByClass(StatusMC.class);
  }

  public CustomerType getCustomerType() {
    return getFieldByClass(CustomerType.class);
  }

  public CardStatus getCardStatus() {
    return getFieldByClass(CardStatus.class);
  }

  public ACLCode getACLCode() {
    return getFieldByClass(ACLCode.class);
  }

  public Cycle getCycle() {
    return getFieldByClass(Cycle.class);
  }

  public Folgejahresgebuehr getFolgejahresgebuehr() {
    return getFieldByClass(Folgejahresgebuehr.class);
  }

  public LastCases getLastCases() {
    return getFieldByClass(LastCases.class);
  }

  public SettlementAccount getSettlementAccount() {
    return getFieldByClass(SettlementAccount.class);
  }

  /**
   * A non-static inner class, so each instance belongs to one enclosing CardOverviewFormData;
   * every nested holder below is built the same way.
   */
  public class Data extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Data() {
    }
  }

  public class Services extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Services() {
    }
  }

  /**
   * Holds a Date rather than text, so formatting is left to whoever reads the value.
   */
  public class StatusPer extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    public StatusPer() {
    }
  }

  public class BusinessProduct extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BusinessProduct() {
    }
  }

  /**
   * Boxed Double, so a null value is possible and must be checked before unboxing into a
   * primitive.
   */
  public class CardLimit extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

    public CardLimit() {
    }
  }

  public class PaymentType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public PaymentType() {
    }
  }

  public class LeadingAccount extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public LeadingAccount() {
    }
  }

  public class AvailableAmount extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

    public AvailableAmount() {
    }
  }

  public class Interest extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Interest() {
    }
  }

  public class TaxPer extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    public TaxPer() {
    }
  }

  public class CardholderNameAndAddress extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public CardholderNameAndAddress() {
    }
  }

  public class StatusMC extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public StatusMC() {
    }
  }

  public class CustomerType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public CustomerType() {
    }
  }

  public class CardStatus extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public CardStatus() {
    }
  }

  public class ACLCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public ACLCode() {
    }
  }

  public class Cycle extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Cycle() {
    }
  }

  public class Folgejahresgebuehr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Folgejahresgebuehr() {
    }
  }

  public class ADVCustomerNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public ADVCustomerNumber() {
    }
  }

  /**
   * Table data with three columns: index 0 is a Date, and indices 1 and 2 are Strings. The typed
   * accessors and the generic getValueAt/setValueAt both address cells by these indices.
   */
  public class LastCases extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public LastCases() {
    }

    /**
     * Stores the cell at column 0. getDateColumn casts it back to Date, so a non-Date value placed
     * at index 0 by another path would fail with ClassCastException when read.
     */
    public void setDateColumn(int row, Date dateColumn) {
      setValueInternal(row, 0, dateColumn);
    }

    public Date getDateColumn(int row) {
      return (Date) getValueInternal(row, 0);
    }

    /**
     * Column 1 holds a String and is independent of the status text in column 2.
     */
    public void setTypColumn(int row, String typColumn) {
      setValueInternal(row, 1, typColumn);
    }

    public String getTypColumn(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setStatusColumn(int row, String statusColumn) {
      setValueInternal(row, 2, statusColumn);
    }

    public String getStatusColumn(int row) {
      return (String) getValueInternal(row, 2);
    }

    /*
     * Custom Generated 
     */
    @Override
    public int getColumnCount() {
      // Must equal the number of indices the accessors use, 0 through 2. Adding a column means
      // raising this count, adding an accessor pair and extending both switches together.
      return 3;
    }

    @Override
    public Object getValueAt(int row, int column) {
      // Sends the index to the typed getter. An index outside 0..2 returns null instead of
      // throwing; for example, getValueAt(r, 3) gives null.
      switch (column) {
        case 0:
          return getDateColumn(row);
        case 1:
          return getTypColumn(row);
        case 2:
          return getStatusColumn(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // Casts the value to the column's type before storing it. setValueAt(r, 0, "x") throws
      // ClassCastException, while null passes any cast and clears the cell. Indices outside 0..2
      // are ignored silently.
      switch (column) {
        case 0:
          setDateColumn(row, (Date) value);
          break;
        case 1:
          setTypColumn(row, (String) value);
          break;
        case 2:
          setStatusColumn(row, (String) value);
          break;
        default:
          break;
      }
    }
    /*
     * end Custom Generated 
     */
  }

  public class SettlementAccount extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public SettlementAccount() {
    }
  }

}
