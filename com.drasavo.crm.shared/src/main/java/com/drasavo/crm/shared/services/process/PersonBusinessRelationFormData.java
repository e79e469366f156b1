/*
 * Holds the values of a person's business relation form: fifteen single-value fields and two row
 * tables. All single-value fields are Strings except Birthdate, which is a Date. Each getter
 * fetches its nested field object by class from AbstractFormData. In both tables, named per-row
 * accessors and the generic getValueAt/setValueAt switches use the same column indexes, bounded by
 * getColumnCount. None of the nested classes here carries an Order annotation.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class PersonBusinessRelationFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Every field getter in this class uses the same class lookup, so a renamed nested class needs
   * its getter changed with it.
   */
  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public EMail getEMail() {
    return getFieldByClass(EMail.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public FaxPrivate getFaxPrivate() {
    return getFieldByClass(FaxPrivate.class);
  }

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  public Client getClient() {
    return getFieldByClass(Client.class);
  }

  public FaxCompany getFaxCompany() {
    return getFieldByClass(FaxCompany.class);
  }

  public ScoringAndPotential getScoringAndPotential() {
    return getFieldByClass(ScoringAndPotential.class);
  }

  public Middlename getMiddlename() {
    return getFieldByClass(Middlename.class);
  }

  public PhonePrivate getPhonePrivate() {
    return getFieldByClass(PhonePrivate.class);
  }

  public BusinessUnit getBusinessUnit() {
    return getFieldByClass(BusinessUnit.class);
  }

  public PhoneCompany getPhoneCompany() {
    return getFieldByClass(PhoneCompany.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public BusinessRelations getBusinessRelations() {
    return getFieldByClass(BusinessRelations.class);
  }

  public PhoneMobile getPhoneMobile() {
    return getFieldByClass(PhoneMobile.class);
  }

  /**
   * Name, FirstName and Middlename are separate String fields; no code here joins them.
   */
  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Company extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Type extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class EMail extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Language extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class FaxPrivate extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The only value field here that is not a String, holding a java.util.Date.
   */
  public class Birthdate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class Client extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class FaxCompany extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Six cells per row: 0 business unit, 1 customer score, 2 RiscValueChf, 3 AbsprungRisiko, 4
   * potential score, 5 marketing affinity. Every column except column 2 is a String, so the score
   * columns hold text, not numbers.
   */
  public class ScoringAndPotential extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    public void setBusinessUnitColumn(int row, String businessUnitColumn) {
      setValueInternal(row, 0, businessUnitColumn);
    }

    public String getBusinessUnitColumn(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setCustomerScoreColumn(int row, String customerScoreColumn) {
      setValueInternal(row, 1, customerScoreColumn);
    }

    public String getCustomerScoreColumn(int row) {
      return (String) getValueInternal(row, 1);
    }

    /**
     * Column 2 is the only Double cell in this table; a String sent here through setValueAt fails
     * the cast.
     */
    public void setRiscValueChfColumn(int row, Double riscValueChfColumn) {
      setValueInternal(row, 2, riscValueChfColumn);
    }

    public Double getRiscValueChfColumn(int row) {
      return (Double) getValueInternal(row, 2);
    }

    public void setAbsprungRisikoColumn(int row, String absprungRisikoColumn) {
      setValueInternal(row, 3, absprungRisikoColumn);
    }

    public String getAbsprungRisikoColumn(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setPotentialScoreColumn(int row, String potentialScoreColumn) {
      setValueInternal(row, 4, potentialScoreColumn);
    }

    public String getPotentialScoreColumn(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setMarketingAffinityColumn(int row, String marketingAffinityColumn) {
      setValueInternal(row, 5, marketingAffinityColumn);
    }

    public String getMarketingAffinityColumn(int row) {
      return (String) getValueInternal(row, 5);
    }

    /**
     * For example, getValueAt(1, 2) returns getRiscValueChfColumn(1) as a Double; a column outside
     * 0 to 5 gives null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getBusinessUnitColumn(row);
        case 1:
          return getCustomerScoreColumn(row);
        case 2:
          return getRiscValueChfColumn(row);
        case 3:
          return getAbsprungRisikoColumn(row);
        case 4:
          return getPotentialScoreColumn(row);
        case 5:
          return getMarketingAffinityColumn(row);
        default:
          return null;
      }
    }

    /**
     * Casts before storing, so a value of the wrong type throws ClassCastException and null is
     * stored as is; a column outside 0 to 5 matches no case and the call does nothing.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setBusinessUnitColumn(row, (String) value);
          break;
        case 1:
          setCustomerScoreColumn(row, (String) value);
          break;
        case 2:
          setRiscValueChfColumn(row, (Double) value);
          break;
        case 3:
          setAbsprungRisikoColumn(row, (String) value);
          break;
        case 4:
          setPotentialScoreColumn(row, (String) value);
          break;
        case 5:
          setMarketingAffinityColumn(row, (String) value);
          break;
      }
    }

    /**
     * 6 must match the cases in both switches; adding a column means changing the accessors, the
     * switches and this count together.
     */
    @Override
    public int getColumnCount() {
      return 6;
    }
  }

  public class Middlename extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class PhonePrivate extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * This single-value field is separate from the business unit columns of the two tables; nothing
   * here keeps them in agreement.
   */
  public class BusinessUnit extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class PhoneCompany extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class FirstName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Three String cells per row: 0 ZalvovioBusinessUnit, 1 client, 2 type; each is read and written
   * through a cast to String.
   */
  public class BusinessRelations extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    public void setZalvovioBusinessUnitColumn(int row, String zalvovioBusinessUnitColumn) {
      setValueInternal(row, 0, zalvovioBusinessUnitColumn);
    }

    public String getZalvovioBusinessUnitColumn(int row) {
      return (String) getValueInternal(row, 0);
    }

    public void setClientColumn(int row, String clientColumn) {
      setValueInternal(row, 1, clientColumn);
    }

    public String getClientColumn(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setTypeColumn(int row, String typeColumn) {
      setValueInternal(row, 2, typeColumn);
    }

    public String getTypeColumn(int row) {
      return (String) getValueInternal(row, 2);
    }

    /**
     * For example, getValueAt(0, 1) returns getClientColumn(0); indexes above 2 or below 0 give
     * null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getZalvovioBusinessUnitColumn(row);
        case 1:
          return getClientColumn(row);
        case 2:
          return getTypeColumn(row);
        default:
          return null;
      }
    }

    /**
     * A non-String value throws ClassCastException and null is stored; a column outside 0 to 2 is
     * ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setZalvovioBusinessUnitColumn(row, (String) value);
          break;
        case 1:
          setClientColumn(row, (String) value);
          break;
        case 2:
          setTypeColumn(row, (String) value);
          break;
      }
    }

    /**
     * 3 matches cases 0 to 2 in both switches.
     */
    @Override
    public int getColumnCount() {
      return 3;
    }
  }

  public class PhoneMobile extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
