/*
 * Carries the data of the address dialog wizard between client and server. Two bean properties
 * travel alongside fifteen value-field holders, one per inner class. The properties are a flag for
 * whether the main address may be set, and the array of address types already in use. Each field
 * getter returns the holder of its inner class through the inherited getFieldByClass. Values are
 * read and written on those holders, not on this class.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class AddressDialogWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * A primitive boolean, so it starts as false and can never be null, unlike the Boolean field
   * holders.
   */
  private boolean m_mainAddressSettable;
  /**
   * Stays null until the setter is called, so readers must allow for a missing array as well as an
   * empty one.
   */
  private Long[] m_usedAddressTypes;

  /**
   * @return the m_mainAddressSettable
   */
  @BsiCaseBeanProperty
  public boolean isMainAddressSettable() {
    return m_mainAddressSettable;
  }

  /**
   * @param mainAddressSettable
   *          the m_mainAddressSettable to set
   */
  @BsiCaseBeanProperty
  public void setMainAddressSettable(boolean mainAddressSettable) {
    this.m_mainAddressSettable = mainAddressSettable;
  }

  /**
   * @return the m_usedAddressTypes
   */
  @BsiCaseBeanProperty
  public Long[] getUsedAddressTypes() {
    // Returns the stored array reference itself, so a caller that changes its elements changes
    // this object's state.
    return m_usedAddressTypes;
  }

  /**
   * @param usedAddressTypes
   *          the m_usedAddressTypes to set
   */
  @BsiCaseBeanProperty
  public void setUsedAddressTypes(Long[] usedAddressTypes) {
    // Keeps the caller's array reference without copying it, so later writes into that array show
    // through the getter.
    this.m_usedAddressTypes = usedAddressTypes;
  }

  // Sort: 1 Getter 2 Field-Class

  public AddressType getAddressType() {
    return getFieldByClass(AddressType.class);
  }

  public AddressTypeListBox getAddressTypeListBox() {
    // Returns the holder of the multi-value Long[] field, which is separate from the single-value
    // AddressType holder.
    return getFieldByClass(AddressTypeListBox.class);
  }

  public AdditionalName getAdditionalName() {
    return getFieldByClass(AdditionalName.class);
  }

  public Street getStreet() {
    return getFieldByClass(Street.class);
  }

  public POBox getPOBox() {
    return getFieldByClass(POBox.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public MainAddress getMainAddress() {
    return getFieldByClass(MainAddress.class);
  }

  public UseAlternativeAddressFields getUseAlternativeAddressFields() {
    return getFieldByClass(UseAlternativeAddressFields.class);
  }

  public Temporary getTemporary() {
    return getFieldByClass(Temporary.class);
  }

  public ValidFrom getValidFrom() {
    return getFieldByClass(ValidFrom.class);
  }

  public ValidTo getValidTo() {
    return getFieldByClass(ValidTo.class);
  }

  public Salutation getSalutation() {
    return getFieldByClass(Salutation.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public MiddleName getMiddleName() {
    return getFieldByClass(MiddleName.class);
  }

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  /**
   * Holds one Long, while AddressTypeListBox holds a whole Long[] array; the two are independent
   * and are not kept in step.
   */
  public class AddressType extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class AddressTypeListBox extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class AdditionalName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Street extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class POBox extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a Long, like AddressDetailFormData.City but unlike the String City in AddressFormData.
   */
  public class City extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class MainAddress extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class UseAlternativeAddressFields extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class Temporary extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class ValidFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * This form names the end date ValidTo, where AddressDetailFormData names it ValidUntil, so code
   * that maps between them must pair the two by hand.
   */
  public class ValidTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class Salutation extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class FirstName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class MiddleName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class LastName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
