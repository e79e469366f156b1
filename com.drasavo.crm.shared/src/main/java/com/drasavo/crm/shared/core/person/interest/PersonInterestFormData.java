/*
 * Form data for one person-interest record. Value fields for person, company, interest Uid,
 * address bean, quantity and self-assigned flag are reached by class through getFieldByClass. Next
 * to them is a ReporterTable whose rows pair a person with a registration date. The
 * PersonInterestKey is a plain property rather than a field class, so it travels with the form
 * data without being a form field. The Person field also keeps an old value, so both a previous
 * and a current PersonKey can be carried together.
 */
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.interest.PersonInterestKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class PersonInterestFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Inner table field data; its overrides narrow the base results to ReporterTableRowData.
   */
  public class ReporterTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ReporterTableRowData addRow() {
      return (ReporterTableRowData) super.addRow();
    }

    @Override
    public ReporterTableRowData addRow(int rowState) {
      return (ReporterTableRowData) super.addRow(rowState);
    }

    @Override
    public ReporterTableRowData createRow() {
      return new ReporterTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ReporterTableRowData.class;
    }

    @Override
    public ReporterTableRowData[] getRows() {
      return (ReporterTableRowData[]) super.getRows();
    }

    @Override
    public ReporterTableRowData rowAt(int index) {
      return (ReporterTableRowData) super.rowAt(index);
    }

    /**
     * Each row holds a reporter's PersonKey and the java.util.Date it was registered on.
     */
    public class ReporterTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private PersonKey m_person;

      public PersonKey getPerson() {
        return m_person;
      }

      public void setPerson(PersonKey person) {
        m_person = person;
      }

      private Date m_registeredOn;

      /**
       * Returns the stored Date object itself, so a caller who changes it also changes the row.
       */
      public Date getRegisteredOn() {
        return m_registeredOn;
      }

      public void setRegisteredOn(Date registeredOn) {
        m_registeredOn = registeredOn;
      }
    }
  }

  public class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;

    /**
     * Kept in its own private field apart from the value held by AbstractValueFieldData, so
     * setting one never changes the other.
     */
    private PersonKey m_oldValue;

    public PersonKey getOldValue() {
      return m_oldValue;
    }

    public void setOldValue(PersonKey oldValue) {
      m_oldValue = oldValue;
    }
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public ReporterTable getReporterTable() {
    return getFieldByClass(ReporterTable.class);
  }

  public Address getAddress() {
    return getFieldByClass(Address.class);
  }

  /**
   * The field value is an AbstractAddressBean, so this form field carries a whole address object.
   */
  public class Address extends AbstractValueFieldData<AbstractAddressBean> {
    private static final long serialVersionUID = 1L;
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public Interest getInterest() {
    return getFieldByClass(Interest.class);
  }

  /**
   * Holds the Uid of the selected interest; together with the person this matches the two parts of
   * PersonInterestKey.
   */
  public class Interest extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Null until setPersonInterestKey is called, for example when the form has no stored record yet.
   */
  private PersonInterestKey m_personInterestKey;

  public PersonInterestKey getPersonInterestKey() {
    return m_personInterestKey;
  }

  public void setPersonInterestKey(PersonInterestKey personInterestKey) {
    m_personInterestKey = personInterestKey;
  }

  public Quantity getQuantity() {
    return getFieldByClass(Quantity.class);
  }

  /**
   * A boxed Integer, so the field can hold null as well as a number.
   */
  public class Quantity extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public SelfAssigned getSelfAssigned() {
    return getFieldByClass(SelfAssigned.class);
  }

  /**
   * A boxed Boolean, so besides true and false the field can be null.
   */
  public class SelfAssigned extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
