/*
 * Maps BSI_UC_COUNTRY rows holding per-country data: ISO and phone codes, an address format, a
 * default PO box text and a formatting-locale flag. COUNTRY_UID is both the key and the join to
 * UC_UID, so a country row shares its Uid with its code row in BSI_UC. Further joins lead to the
 * name rules where this country is the source or the target, to its IBsiUcCountryPoBox rows, and
 * to the global text for the default PO box.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.address.IBsiUcCountryPoBox;
import com.drasavo.crm.server.core.configuration.text.IBsiGlobalText;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Type;

/**
 * The global text join sets requiresReverseJoin to false, so no reverse join from IBsiGlobalText
 * is required. The two name-rule joins reach the same entity through different columns,
 * FROM_COUNTRY_UID and TO_COUNTRY_UID, so each has its own property name.
 */
@Table(name="BSI_UC_COUNTRY")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
  name="DTYPE",
  discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
        superClass = AbstractPersistenceEntityWithSingleKey.class,
        jpaWrapperClass = JPA.class,
        bindsClass = CoreBinds.class)
@MetaJoins(
    manyToOne = {
    @MetaManyToOne(
         fromColumn="COUNTRY_UID",
         toEntity=IBsiUc.class,
         toColumn="UC_UID",
         property="joinUc"),
    @MetaManyToOne(
         fromColumn="DEFAULT_PO_BOX_GLOBA_TEXT_NR",
         toEntity=IBsiGlobalText.class,
         toColumn="GLOBAL_TEXT_NR",
         property="joinDefaultPoBoxGlobalText",
         requiresReverseJoin=false)},
    oneToMany = {
    @MetaOneToMany(
         fromColumn="COUNTRY_UID",
         toEntity=IBsiUcCountryNameRule.class,
         toColumn="FROM_COUNTRY_UID",
         property="joinFromUcCountryNameRules"),
    @MetaOneToMany(
         fromColumn="COUNTRY_UID",
         toEntity=IBsiUcCountryNameRule.class,
         toColumn="TO_COUNTRY_UID",
         property="joinToUcCountryNameRules"),
    @MetaOneToMany(
         fromColumn="COUNTRY_UID",
         toEntity=IBsiUcCountryPoBox.class,
         toColumn="COUNTRY_UID",
         property="joinUcCountryPoBoxes")})
public interface IBsiUcCountry extends IPersistenceEntity<Uid> {

    // The key is also the fromColumn of joinUc, so it must equal the UC_UID of this country's code
    // row.
    @Id
    @Column(name="COUNTRY_UID", nullable=false)
    @Type(type="Uid_71078")
    public Uid getKey();

    public void setKey(Uid key);

    public void setVersionId(long value);

    @Column(name="VERSION_ID", nullable=false)
    public long getVersionId();

    // ISO and phone codes are free strings of at most 60 characters, and the address format takes
    // at most 250.
    @Column(name="ISO_CODE", length=60)
    public String getIsoCode();
    public void setIsoCode(String isoCode);

    @Column(name="PHONE_CODE", length=60)
    public String getPhoneCode();
    public void setPhoneCode(String phoneCode);

    @Column(name="ADDRESS_FORMAT", length=250)
    public String getAddressFormat();
    public void setAddressFormat(String addressFormat);

    // The column name DEFAULT_PO_BOX_GLOBA_TEXT_NR must match the join's fromColumn character for
    // character. The value is a non-null GlobalTextKey rather than a Uid.
    @Column(name="DEFAULT_PO_BOX_GLOBA_TEXT_NR", nullable=false)
    public GlobalTextKey getDefaultPoBoxGlobalTextKey();
    public void setDefaultPoBoxGlobalTextKey(GlobalTextKey defaultPoBoxGlobalTextKey);

    // A non-null flag stored as a one-digit number.
    @Column(name="IS_FORMATTING_LOCALE", nullable=false, precision=1, scale=0)
    public boolean isFormattingLocale();
    public void setFormattingLocale(boolean formattingLocale);

}
