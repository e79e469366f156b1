/*
 * Maps BSI_UC_COUNTRY_NAME_RULE rows, each giving a name for an ordered pair of countries, a
 * source and a target, both joined to IBsiUcCountry. The pair forms the composite primary key, so
 * each ordered pair has at most one row. The pairs A to B and B to A are separate rows. The
 * declared finder "find" looks rows up by fromCountryUid and toCountryUid.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcCountryNameRuleKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Unlike the other code tables, this entity names AbstractPersistenceEntityWithCompositeKey as its
 * superclass, because its key spans two columns.
 */
@Table(name="BSI_UC_COUNTRY_NAME_RULE")
@MetaFinders(
  @MetaFinder(
    name = "find",
    propertyNames = {
      "fromCountryUid",
      "toCountryUid"}))
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
  name="DTYPE",
  discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
        superClass = AbstractPersistenceEntityWithCompositeKey.class,
        jpaWrapperClass = JPA.class,
        bindsClass = CoreBinds.class)
@MetaJoins(
    manyToOne = {
    @MetaManyToOne(
         fromColumn="FROM_COUNTRY_UID",
         toEntity=IBsiUcCountry.class,
         toColumn="COUNTRY_UID",
         property="joinFromUcCountry"),
    @MetaManyToOne(
         fromColumn="TO_COUNTRY_UID",
         toEntity=IBsiUcCountry.class,
         toColumn="COUNTRY_UID",
         property="joinToUcCountry")},
    oneToMany = {
})
public interface IBsiUcCountryNameRule extends IPersistenceEntity<UcCountryNameRuleKey> {

    // The composite key covers both country columns and is the only writable path to them.
    @Id
    @Columns(columns={
      @Column(name="FROM_COUNTRY_UID", nullable=false),
      @Column(name="TO_COUNTRY_UID", nullable=false)})
    public UcCountryNameRuleKey getCompositeKey();

    public void setCompositeKey(UcCountryNameRuleKey ucCountryNameRuleKey);

    public void setVersionId(long value);

    @Column(name="VERSION_ID", nullable=false)
    public long getVersionId();

    // Read-only views of the key columns: insertable and updatable are false and no setters exist.
    // To change either country, set a new composite key. Both columns use the country key's Uid
    // type name.
    @Column(name="FROM_COUNTRY_UID", nullable=false, insertable=false, updatable=false)
    @Type(type="Uid_71078")
    public Uid getFromCountryUid();

    @Column(name="TO_COUNTRY_UID", nullable=false, insertable=false, updatable=false)
    @Type(type="Uid_71078")
    public Uid getToCountryUid();

    // The name is nullable and takes at most 250 characters.
    @Column(name="NAME", length=250)
    public String getName();
    public void setName(String name);

}
