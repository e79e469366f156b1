/*
 * Search criteria for a person, kept in six field-data entries looked up by class, together with a
 * read-only flag held as an annotated bean property. All the criteria are Strings except
 * Birthdate, which is a Date.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class SurprizeSearchFormData extends AbstractFormData
{
  private static final long serialVersionUID = 1L;
  /**
   * A boxed Boolean, so the flag has three states: true, false and null (never set).
   */
  private Boolean m_readOnly;

  @BsiCaseBeanProperty
  public Boolean getReadOnly()
  {
    return m_readOnly;
  }

  @BsiCaseBeanProperty
  public void setReadOnly(Boolean readOnly)
  {
    m_readOnly = readOnly;
  }

  public LoyaltyId getLoyaltyId()
  {
    return getFieldByClass(LoyaltyId.class);
  }

  public Name getName()
  {
    return getFieldByClass(Name.class);
  }

  public FirstName getFirstName()
  {
    return getFieldByClass(FirstName.class);
  }

  public Birthdate getBirthdate()
  {
    return getFieldByClass(Birthdate.class);
  }

  /**
   * Kept as a String, so leading zeros survive and postcodes that are not numeric can still be
   * held.
   */
  public ZipCode getZipCode()
  {
    return getFieldByClass(ZipCode.class);
  }

  public SurprizePlace getSurprizePlace()
  {
    return getFieldByClass(SurprizePlace.class);
  }

  public class LoyaltyId extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class Name extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class FirstName extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The only criterion typed as a java.util.Date; every other criterion is a String.
   */
  public class Birthdate extends AbstractValueFieldData<java.util.Date>
  {
    private static final long serialVersionUID = 1L;
  }

  public class ZipCode extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class SurprizePlace extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

}
