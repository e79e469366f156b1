/*
 * Maps one country row of the BSI_UC_COUNTRY table as a JPA entity keyed by a Uid. Each row holds
 * an address format, ISO and phone codes, a formatting-locale flag, a version number and the key
 * of a default PO box text. Each getter and setter reads or writes one value through the inherited
 * property store, keyed by the name constants of BsiUcCountry_, so renaming a property means
 * changing both places. The private join accessors carry only mapping annotations for queries. The
 * two public lookup methods resolve related rows on demand through JPA.get.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.address.BsiUcCountryPoBox;
import com.drasavo.crm.server.core.configuration.text.BsiGlobalText;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance keyed by the integer DTYPE column; rows whose DTYPE is 0 load as this
 * class.
 */
@Table(name = "BSI_UC_COUNTRY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcCountry extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcCountry {

  private static final long serialVersionUID = 1L;

  /* begin properties */

  @Override
  @Type(type = "Uid_71078")
  @Id
  @Column(name = "COUNTRY_UID", nullable = false)
  public Uid getKey() {
    // The same Uid is the primary key COUNTRY_UID and, through the joinUc mapping, the key of a
    // BsiUc row; getBsiUc treats a null here as no related row.
    return (Uid) getPropertyImpl(BsiUcCountry_.key);
  }

  @Override
  public void setKey(final Uid key) {
    setPropertyImpl(BsiUcCountry_.key, key);
  }

  @Override
  @Column(name = "ADDRESS_FORMAT", length = 250)
  public String getAddressFormat() {
    return (String) getPropertyImpl(BsiUcCountry_.addressFormat);
  }

  @Override
  public void setAddressFormat(final String addressFormat) {
    setPropertyImpl(BsiUcCountry_.addressFormat, addressFormat);
  }

  @Override
  @Column(name = "DEFAULT_PO_BOX_GLOBA_TEXT_NR", nullable = false)
  public GlobalTextKey getDefaultPoBoxGlobalTextKey() {
    return (GlobalTextKey) getPropertyImpl(BsiUcCountry_.defaultPoBoxGlobalTextKey);
  }

  @Override
  public void setDefaultPoBoxGlobalTextKey(final GlobalTextKey defaultPoBoxGlobalTextKey) {
    setPropertyImpl(BsiUcCountry_.defaultPoBoxGlobalTextKey, defaultPoBoxGlobalTextKey);
  }

  @Override
  @Column(name = "IS_FORMATTING_LOCALE", nullable = false, precision = 1, scale = 0)
  public boolean isFormattingLocale() {
    // A missing stored value reads as false, so a flag that was never set reports false instead of
    // failing on unboxing a null Boolean.
    Boolean value = (Boolean) getPropertyImpl(BsiUcCountry_.formattingLocale);
    return value != null ? value : false;
  }

  @Override
  public void setFormattingLocale(final boolean formattingLocale) {
    setPropertyImpl(BsiUcCountry_.formattingLocale, formattingLocale);
  }

  @Override
  @Column(name = "ISO_CODE", length = 60)
  public String getIsoCode() {
    return (String) getPropertyImpl(BsiUcCountry_.isoCode);
  }

  @Override
  public void setIsoCode(final String isoCode) {
    setPropertyImpl(BsiUcCountry_.isoCode, isoCode);
  }

  @Override
  @Column(name = "PHONE_CODE", length = 60)
  public String getPhoneCode() {
    return (String) getPropertyImpl(BsiUcCountry_.phoneCode);
  }

  @Override
  public void setPhoneCode(final String phoneCode) {
    setPropertyImpl(BsiUcCountry_.phoneCode, phoneCode);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 rather than throwing on unboxing a null Long.
    Long value = (Long) getPropertyImpl(BsiUcCountry_.versionId);
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(final long versionId) {
    setPropertyImpl(BsiUcCountry_.versionId, versionId);
  }

  /* end properties */
  /* begin sql joins */

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "FROM_COUNTRY_UID", referencedColumnName = "COUNTRY_UID", insertable = false, updatable = false)
  private List<BsiUcCountryNameRule> getJoinFromUcCountryNameRules() {
    // The getter returns null; its annotations alone declare a lazy one-to-many join from this
    // country's COUNTRY_UID to FROM_COUNTRY_UID of the name rules. Insertable and updatable are
    // false, so this mapping never writes that column, and joinFromUcCountryNameRules in
    // BsiUcCountry_ names it for queries.
    return null;
  }

  /**
   * The empty setter pairs with the getter for property access; any value passed in is dropped.
   */
  private void setJoinFromUcCountryNameRules(List<BsiUcCountryNameRule> joinFromUcCountryNameRules) {
  }

  /**
   * Same pattern for name rules whose TO_COUNTRY_UID is this country.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "TO_COUNTRY_UID", referencedColumnName = "COUNTRY_UID", insertable = false, updatable = false)
  private List<BsiUcCountryNameRule> getJoinToUcCountryNameRules() {
    return null;
  }

  private void setJoinToUcCountryNameRules(List<BsiUcCountryNameRule> joinToUcCountryNameRules) {
  }

  /**
   * Same pattern for PO box rows whose COUNTRY_UID equals this country's key.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "COUNTRY_UID", referencedColumnName = "COUNTRY_UID", insertable = false, updatable = false)
  private List<BsiUcCountryPoBox> getJoinUcCountryPoBoxes() {
    return null;
  }

  private void setJoinUcCountryPoBoxes(List<BsiUcCountryPoBox> joinUcCountryPoBoxes) {
  }

  /**
   * Safe call for property joinDefaultPoBoxGlobalText
   *
   * @see #getJoinDefaultPoBoxGlobalText()
   */
  @Transient
  public BsiGlobalText getBsiDefaultPoBoxGlobalText() {
    // check for null key
    if (getDefaultPoBoxGlobalTextKey() == null) {
      // A country without a default PO box text key yields null rather than handing a null id to
      // JPA.get.
      return null;
    }
    // call get
    return JPA.get(BsiGlobalText.class, getDefaultPoBoxGlobalTextKey());
  }

  /**
   * Mapping-only many-to-one from DEFAULT_PO_BOX_GLOBA_TEXT_NR to GLOBAL_TEXT_NR. The column is
   * written through the defaultPoBoxGlobalTextKey property, hence insertable and updatable are
   * false here.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "DEFAULT_PO_BOX_GLOBA_TEXT_NR", referencedColumnName = "GLOBAL_TEXT_NR", insertable = false, updatable = false)
  private BsiGlobalText getJoinDefaultPoBoxGlobalText() {
    return null;
  }

  private void setJoinDefaultPoBoxGlobalText(BsiGlobalText joinDefaultPoBoxGlobalText) {
  }

  /**
   * Safe call for property joinUc
   *
   * @see #getJoinUc()
   */
  @Transient
  public BsiUc getBsiUc() {
    // check for null key
    if (getKey() == null) {
      // With no key there is nothing to look up, so no BsiUc is loaded.
      return null;
    }
    // call get
    return JPA.get(BsiUc.class, getKey());
  }

  /**
   * Joins the primary key column COUNTRY_UID to UC_UID, so a country row and its BsiUc row share
   * one Uid; the getter returns null and serves only as mapping.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COUNTRY_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUc() {
    return null;
  }

  private void setJoinUc(BsiUc joinUc) {
  }

  /* end sql joins */
}
