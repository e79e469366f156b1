/*
 * Carries eight Boolean flags and a company number as Scout form data. The flags form two parallel
 * groups of four, one suffixed AB and one BE, each with Collection, Exclusion, HeadendCollection
 * and HeadquarterCollection entries. Each flag sits in its own inner field-data class and is
 * fetched by class through the base. The company number is an annotated bean property beside the
 * fields.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ABBEFlagsFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Boxed, so it is null until setCompanyNr is called; it is not one of the field-data entries
   * that the getters below return.
   */
  private Long m_companyNr;

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  /**
   * The AB and BE getters follow the same four-entry pattern, so a new flag added to one group
   * needs its own inner class and getter if the other group is to match it.
   */
  public CollectionAB getCollectionAB() {
    return getFieldByClass(CollectionAB.class);
  }

  public ExclusionAB getExclusionAB() {
    return getFieldByClass(ExclusionAB.class);
  }

  public HeadendCollectionAB getHeadendCollectionAB() {
    return getFieldByClass(HeadendCollectionAB.class);
  }

  public HeadquarterCollectionAB getHeadquarterCollectionAB() {
    return getFieldByClass(HeadquarterCollectionAB.class);
  }

  public CollectionBE getCollectionBE() {
    return getFieldByClass(CollectionBE.class);
  }

  public ExclusionBE getExclusionBE() {
    return getFieldByClass(ExclusionBE.class);
  }

  public HeadendCollectionBE getHeadendCollectionBE() {
    return getFieldByClass(HeadendCollectionBE.class);
  }

  public HeadquarterCollectionBE getHeadquarterCollectionBE() {
    return getFieldByClass(HeadquarterCollectionBE.class);
  }

  /**
   * Each flag holds a Boolean wrapper, so an unset flag reads as null rather than false, and
   * unboxing it into a primitive boolean throws NullPointerException.
   */
  public class CollectionAB extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class ExclusionAB extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class HeadendCollectionAB extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class HeadquarterCollectionAB extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class CollectionBE extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class ExclusionBE extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class HeadendCollectionBE extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class HeadquarterCollectionBE extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }
}
