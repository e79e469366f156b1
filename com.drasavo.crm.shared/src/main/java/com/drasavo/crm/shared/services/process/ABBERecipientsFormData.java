/*
 * Carries the values of a recipients form in two shapes: fourteen plain bean properties, each
 * getter and setter marked @BsiCaseBeanProperty, and a set of value field data objects reached
 * through getFieldByClass. The bean properties form an AB override group and a BE override group
 * of six each, plus two company numbers. They are bare get/set pairs with no validation or
 * cross-field logic. The field data objects cover company header values, then AB flags, company,
 * payer, alternative person and recipient settings, then a smaller BE set. Nothing links a bean
 * property to a field data value, so callers must fill and read each side themselves.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ABBERecipientsFormData extends AbstractFormData {

  /**
   * AbstractFormData is Serializable. A fixed UID keeps stored or transmitted instances readable
   * while the field layout stays the same, and every nested field data class below repeats the
   * constant for the same reason.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Every property uses a wrapper type (String or Long), so each starts as null and can be set
   * back to null. Readers must handle null and must not assume an empty string or 0.
   */
  private String m_beOverrideCompanyName;
  /**
   * The six m_abOverride* fields form one group: a number, a company number, a company name and
   * short name, and a BC number and branch number held as Strings. They share names with the
   * ABCompanyName, ABCompanyShortName, ABBCNR and ABFilialID field data but are stored separately,
   * so setting one leaves the other unchanged.
   */
  private Long m_abOverrideNr;
  /**
   * m_recipientCompanyNr and m_companyNr are two independent Long values. No code here copies one
   * into the other, so each must be set on its own.
   */
  private Long m_recipientCompanyNr;
  private String m_abOverrideBranchNo;
  private String m_abOverrideBcNo;
  /**
   * The six m_beOverride* fields mirror the AB override group one for one: number, company number,
   * name, short name, BC number and branch number.
   */
  private String m_beOverrideBranchNo;
  private Long m_beOverrideCompanyNr;
  private Long m_beOverrideNr;
  private String m_abOverrideCompanyShortName;
  private String m_abOverrideCompanyName;
  private String m_beOverrideBcNo;
  private Long m_abOverrideCompanyNr;
  private Long m_companyNr;
  private String m_beOverrideCompanyShortName;

  @BsiCaseBeanProperty
  public String getBeOverrideCompanyName() {
    return m_beOverrideCompanyName;
  }

  @BsiCaseBeanProperty
  public void setBeOverrideCompanyName(String beOverrideCompanyName) {
    m_beOverrideCompanyName = beOverrideCompanyName;
  }

  @BsiCaseBeanProperty
  public Long getAbOverrideNr() {
    return m_abOverrideNr;
  }

  /**
   * The parameter is named abOverrideId, but the value is stored in m_abOverrideNr and read back
   * with getAbOverrideNr. setBeOverrideNr follows the same pattern.
   */
  @BsiCaseBeanProperty
  public void setAbOverrideNr(Long abOverrideId) {
    m_abOverrideNr = abOverrideId;
  }

  @BsiCaseBeanProperty
  public Long getRecipientCompanyNr() {
    return m_recipientCompanyNr;
  }

  @BsiCaseBeanProperty
  public void setRecipientCompanyNr(Long recipientCompanyNr) {
    m_recipientCompanyNr = recipientCompanyNr;
  }

  @BsiCaseBeanProperty
  public String getAbOverrideBranchNo() {
    return m_abOverrideBranchNo;
  }

  @BsiCaseBeanProperty
  public void setAbOverrideBranchNo(String abOverrideBranchNo) {
    m_abOverrideBranchNo = abOverrideBranchNo;
  }

  @BsiCaseBeanProperty
  public String getAbOverrideBcNo() {
    return m_abOverrideBcNo;
  }

  @BsiCaseBeanProperty
  public void setAbOverrideBcNo(String abOverrideBcNo) {
    m_abOverrideBcNo = abOverrideBcNo;
  }

  @BsiCaseBeanProperty
  public String getBeOverrideBranchNo() {
    return m_beOverrideBranchNo;
  }

  @BsiCaseBeanProperty
  public void setBeOverrideBranchNo(String beOverrideBranchNo) {
    m_beOverrideBranchNo = beOverrideBranchNo;
  }

  @BsiCaseBeanProperty
  public Long getBeOverrideCompanyNr() {
    return m_beOverrideCompanyNr;
  }

  @BsiCaseBeanProperty
  public void setBeOverrideCompanyNr(Long beOverrideCompanyNr) {
    m_beOverrideCompanyNr = beOverrideCompanyNr;
  }

  @BsiCaseBeanProperty
  public Long getBeOverrideNr() {
    return m_beOverrideNr;
  }

  @BsiCaseBeanProperty
  public void setBeOverrideNr(Long beOverrideId) {
    m_beOverrideNr = beOverrideId;
  }

  @BsiCaseBeanProperty
  public String getAbOverrideCompanyShortName() {
    return m_abOverrideCompanyShortName;
  }

  @BsiCaseBeanProperty
  public void setAbOverrideCompanyShortName(String abOverrideCompanyShortName) {
    m_abOverrideCompanyShortName = abOverrideCompanyShortName;
  }

  @BsiCaseBeanProperty
  public String getAbOverrideCompanyName() {
    return m_abOverrideCompanyName;
  }

  @BsiCaseBeanProperty
  public void setAbOverrideCompanyName(String abOverrideCompanyName) {
    m_abOverrideCompanyName = abOverrideCompanyName;
  }

  @BsiCaseBeanProperty
  public String getBeOverrideBcNo() {
    return m_beOverrideBcNo;
  }

  @BsiCaseBeanProperty
  public void setBeOverrideBcNo(String beOverrideBcNo) {
    m_beOverrideBcNo = beOverrideBcNo;
  }

  @BsiCaseBeanProperty
  public Long getAbOverrideCompanyNr() {
    return m_abOverrideCompanyNr;
  }

  @BsiCaseBeanProperty
  public void setAbOverrideCompanyNr(Long abOverrideCompanyNr) {
    m_abOverrideCompanyNr = abOverrideCompanyNr;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  @BsiCaseBeanProperty
  public String getBeOverrideCompanyShortName() {
    return m_beOverrideCompanyShortName;
  }

  @BsiCaseBeanProperty
  public void setBeOverrideCompanyShortName(String beOverrideCompanyShortName) {
    m_beOverrideCompanyShortName = beOverrideCompanyShortName;
  }

  /**
   * Returns the CompanyName instance that the form data holds for that class, found by
   * getFieldByClass. Each field getter below works the same way, so callers read and write the
   * value through the returned object rather than through a field of this class.
   */
  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  public CompanyShortName getCompanyShortName() {
    return getFieldByClass(CompanyShortName.class);
  }

  public ClientID getClientID() {
    return getFieldByClass(ClientID.class);
  }

  public Activ getActiv() {
    return getFieldByClass(Activ.class);
  }

  public BCNumber getBCNumber() {
    return getFieldByClass(BCNumber.class);
  }

  public BCFilialId getBCFilialId() {
    return getFieldByClass(BCFilialId.class);
  }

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

  public ABCompanyName getABCompanyName() {
    return getFieldByClass(ABCompanyName.class);
  }

  public ABCompanyShortName getABCompanyShortName() {
    return getFieldByClass(ABCompanyShortName.class);
  }

  public ABBCNR getABBCNR() {
    return getFieldByClass(ABBCNR.class);
  }

  public ABFilialID getABFilialID() {
    return getFieldByClass(ABFilialID.class);
  }

  public ABPayerIID getABPayerIID() {
    return getFieldByClass(ABPayerIID.class);
  }

  public ABPayerIIDBranch getABPayerIIDBranch() {
    return getFieldByClass(ABPayerIIDBranch.class);
  }

  public ABAlternativePersonLastName getABAlternativePersonLastName() {
    return getFieldByClass(ABAlternativePersonLastName.class);
  }

  public ABAlternativePersonFirstName getABAlternativePersonFirstName() {
    return getFieldByClass(ABAlternativePersonFirstName.class);
  }

  public ABAlternativePersonOrganizationalUnit getABAlternativePersonOrganizationalUnit() {
    return getFieldByClass(ABAlternativePersonOrganizationalUnit.class);
  }

  public ABAlternativePersonSalutation getABAlternativePersonSalutation() {
    return getFieldByClass(ABAlternativePersonSalutation.class);
  }

  public ABAlternativePersonInfo getABAlternativePersonInfo() {
    return getFieldByClass(ABAlternativePersonInfo.class);
  }

  public ABRecipientAddress getABRecipientAddress() {
    return getFieldByClass(ABRecipientAddress.class);
  }

  public ABRecipientUseFlagsCheck getABRecipientUseFlagsCheck() {
    return getFieldByClass(ABRecipientUseFlagsCheck.class);
  }

  public ABRecipientUsePartnerCheck getABRecipientUsePartnerCheck() {
    return getFieldByClass(ABRecipientUsePartnerCheck.class);
  }

  public ABRecipientUseCompanyCheck getABRecipientUseCompanyCheck() {
    return getFieldByClass(ABRecipientUseCompanyCheck.class);
  }

  public ABAlternativePersonIsActiv getABAlternativePersonIsActiv() {
    return getFieldByClass(ABAlternativePersonIsActiv.class);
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

  public BECompanyName getBECompanyName() {
    return getFieldByClass(BECompanyName.class);
  }

  public BECompanyShortName getBECompanyShortName() {
    return getFieldByClass(BECompanyShortName.class);
  }

  public BEBCNR getBEBCNR() {
    return getFieldByClass(BEBCNR.class);
  }

  public BEFilialID getBEFilialID() {
    return getFieldByClass(BEFilialID.class);
  }

  public BERecipientAddress getBERecipientAddress() {
    return getFieldByClass(BERecipientAddress.class);
  }

  /**
   * The nested field data classes are non-static inner classes, so each instance holds a reference
   * to its enclosing ABBERecipientsFormData, and serializing one writes the whole form data with
   * it. Each adds nothing beyond its value type, which is String here.
   */
  public class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class CompanyShortName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class ClientID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * The value is a Boolean and so has three states: null, TRUE and FALSE. Unboxing it straight
   * into a boolean throws NullPointerException when it was never set.
   */
  public class Activ extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * BCNumber and BCFilialId are Strings, like the BcNo and BranchNo override properties, so
   * leading zeros and any non-digit text are kept exactly as entered.
   */
  public class BCNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class BCFilialId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * This is the first of four nullable Boolean flags for the AB side. CollectionBE, ExclusionBE,
   * HeadendCollectionBE and HeadquarterCollectionBE repeat the same four for BE.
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

  /**
   * The AB company name, short name, BC number and branch fields hold the same kinds of values as
   * the m_abOverride* properties. They are read and written through the field map, not through the
   * bean accessors.
   */
  public class ABCompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class ABCompanyShortName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class ABBCNR extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class ABFilialID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * The payer values and their branch exist only on the AB side; the BE group has no counterpart.
   */
  public class ABPayerIID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class ABPayerIIDBranch extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * This starts the alternative-person block: five String fields and the Boolean
   * ABAlternativePersonIsActiv. None of these has a BE counterpart.
   */
  public class ABAlternativePersonLastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class ABAlternativePersonFirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class ABAlternativePersonOrganizationalUnit extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class ABAlternativePersonSalutation extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class ABAlternativePersonInfo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * The recipient address is a single String. BERecipientAddress at the end of the class holds the
   * BE equivalent.
   */
  public class ABRecipientAddress extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * There are three nullable Boolean checks for the AB recipient; null, TRUE and FALSE must each
   * be handled when reading them.
   */
  public class ABRecipientUseFlagsCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

  }

  public class ABRecipientUsePartnerCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

  }

  public class ABRecipientUseCompanyCheck extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

  }

  public class ABAlternativePersonIsActiv extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * The BE flags match the four AB flags in name pattern and type.
   */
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

  /**
   * The BE company fields match the AB ones except that the BE side has no payer or
   * alternative-person data.
   */
  public class BECompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class BECompanyShortName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class BEBCNR extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class BEFilialID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class BERecipientAddress extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

}
