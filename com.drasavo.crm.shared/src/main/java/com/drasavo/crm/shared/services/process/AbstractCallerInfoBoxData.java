/*
 * Carries the values of a caller information box between client and server as Scout form field
 * data. It holds five nested value holders (role, last name, name, search constraints and notes)
 * and three bean properties (person number, company number and update timestamp) that are kept
 * outside any field. Each typed getter finds its nested holder by class, and callers read and
 * write a field's value through the holder it returns.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public abstract class AbstractCallerInfoBoxData extends AbstractFormFieldData {

  private static final long serialVersionUID = 1L;

  // begin bsicase metadata
  private Long m_personNr;
  /**
   * Primitive, so it starts at 0 and can never be null, unlike the person and company numbers
   * beside it, which stay null until set.
   */
  private long m_updateTimestamp;
  private Long m_companyNr;
  // end bsicase metadata

  public AbstractCallerInfoBoxData() {
  }

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public long getUpdateTimestamp() {
    return m_updateTimestamp;
  }

  @BsiCaseBeanProperty
  public void setUpdateTimestamp(long updateTimestamp) {
    m_updateTimestamp = updateTimestamp;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  public Role getRole() {
    return getFieldByClass(Role.class);
  }

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public SearchConstraints getSearchConstraints() {
    return getFieldByClass(SearchConstraints.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  /**
   * Role holds a Long in this box, while other boxes in this package define their own Role with a
   * different value type, so code must use the nested class of the box it works on.
   */
  public class Role extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class LastName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class SearchConstraints extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class Notes extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

}
