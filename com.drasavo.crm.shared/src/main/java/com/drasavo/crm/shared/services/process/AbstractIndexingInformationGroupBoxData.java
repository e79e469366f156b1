/*
 * Holds the indexing information of a case as Scout form field data. It has fourteen nested value
 * holders for personal, cardholder and product details, plus three bean properties (case number,
 * availability flag and process type) kept apart from the fields. Field values are read and set
 * through the holder that each getter finds by class. The three properties are plain references,
 * set and read directly with no link to the holders.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public abstract class AbstractIndexingInformationGroupBoxData extends AbstractFormFieldData {

  private static final long serialVersionUID = 1L;

  // begin bsicase metadata
  private Long m_caseNr;
  /**
   * A Boolean wrapper, so besides true and false it can be null, meaning never set, and callers
   * that unbox it must handle that case.
   */
  private Boolean m_indexingInformationAvailable;
  /**
   * Like the case number, a Long that stays null until its setter is called.
   */
  private Long m_processTypeUid;
  // end bsicase metadata

  public AbstractIndexingInformationGroupBoxData() {
  }

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  @BsiCaseBeanProperty
  public Boolean getIndexingInformationAvailable() {
    return m_indexingInformationAvailable;
  }

  /**
   * Stores the value as given, null included, and no check ties it to whether the nested field
   * holders carry any values.
   */
  @BsiCaseBeanProperty
  public void setIndexingInformationAvailable(Boolean indexingInformationAvailable) {
    m_indexingInformationAvailable = indexingInformationAvailable;
  }

  @BsiCaseBeanProperty
  public Long getProcessTypeUid() {
    return m_processTypeUid;
  }

  @BsiCaseBeanProperty
  public void setProcessTypeUid(Long processTypeUid) {
    m_processTypeUid = processTypeUid;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  public Client getClient() {
    return getFieldByClass(Client.class);
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public ProductSchema getProductSchema() {
    return getFieldByClass(ProductSchema.class);
  }

  public AffinityBrandingPartner getAffinityBrandingPartner() {
    return getFieldByClass(AffinityBrandingPartner.class);
  }

  public Campaign getCampaign() {
    return getFieldByClass(Campaign.class);
  }

  public ExpressPriority getExpressPriority() {
    return getFieldByClass(ExpressPriority.class);
  }

  public BankGuarantee getBankGuarantee() {
    return getFieldByClass(BankGuarantee.class);
  }

  public CardholderName getCardholderName() {
    return getFieldByClass(CardholderName.class);
  }

  public DIP getDIP() {
    return getFieldByClass(DIP.class);
  }

  public VirtualTeam getVirtualTeam() {
    return getFieldByClass(VirtualTeam.class);
  }

  public CardholderFirstName getCardholderFirstName() {
    return getFieldByClass(CardholderFirstName.class);
  }

  /**
   * The nested holders are inner classes, so each one belongs to a single instance of this box.
   */
  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class VirtualTeam extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class FirstName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class DIP extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class Birthdate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  public class Client extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class Currency extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * ProductSchema, AffinityBrandingPartner and VirtualTeam hold Long values rather than text. The
   * Boolean holders that follow may also hold null while unset, so a caller must not treat an
   * unset flag as false without checking.
   */
  public class ProductSchema extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class AffinityBrandingPartner extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class Campaign extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class ExpressPriority extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class BankGuarantee extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class CardholderName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class CardholderFirstName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

}
