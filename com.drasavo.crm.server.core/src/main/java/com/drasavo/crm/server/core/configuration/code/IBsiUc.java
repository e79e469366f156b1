/*
 * Maps each BSI_UC row as a code record with a key, a code type, a parent, a sort code, texts, an
 * optional decimal value, a Uid value, and active and builtin flags. Each many-to-one join goes
 * from UC_UID to another entity's own key column. A code and its advisor, country, attribute or
 * other extension row therefore share one Uid value. Currency rows instead point back through
 * CURRENCY_UID, so one code may have many of them. Lookups by parent and by code type are covered
 * by indexes.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.advisor.IBsiUcAdvisor;
import com.drasavo.crm.server.core.business.IBsiUcBusiness;
import com.drasavo.crm.server.core.business.IBsiUcBusinessRole;
import com.drasavo.crm.server.core.communication.IBsiUcReaction;
import com.drasavo.crm.server.core.company.IBsiUcCompany;
import com.drasavo.crm.server.core.company.person.IBsiUcCompanyPersonRole;
import com.drasavo.crm.server.core.emailimport.IBsiUcEmailRule;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.relation.IBsiUcRelation;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Type;

/**
 * The three indexes serve lookups by parent and by code type. BSI_UCX2 makes GLOBAL_KEY unique, so
 * the database rejects a second row whose global key is already in use. Under single-table
 * inheritance every subtype lives in BSI_UC, and the integer DTYPE column tells them apart. This
 * base type writes 0 there.
 */
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_UCX1", columnNames = {"PARENT_UID"}),
  @DatabaseIndex(name = "BSI_UCX2", unique = true, columnNames = {"GLOBAL_KEY"}),
  @DatabaseIndex(name = "BSI_UCX3", columnNames = {"CODE_TYPE"})
})
@Table(name="BSI_UC")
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
         fromColumn="UC_UID",
         toEntity=IBsiUcAdvisor.class,
         toColumn="ADVISOR_UID",
         property="joinUcAdvisor"),
    @MetaManyToOne(
         fromColumn="UC_UID",
         toEntity=IBsiUcCountry.class,
         toColumn="COUNTRY_UID",
         property="joinUcCountry"),
    @MetaManyToOne(
         fromColumn="UC_UID",
         toEntity=IBsiUcRelation.class,
         toColumn="RELATION_UID",
         property="joinUcRelation"),
    @MetaManyToOne(
         fromColumn="UC_UID",
         toEntity=IBsiUcReaction.class,
         toColumn="REACTION_UID",
         property="joinUcReaction"),
    @MetaManyToOne(
         fromColumn="UC_UID",
         toEntity=IBsiUcAttribute.class,
         toColumn="ATTRIBUTE_UID",
         property="joinUcAttribute"),
    @MetaManyToOne(
         fromColumn="UC_UID",
         toEntity=IBsiUcBusiness.class,
         toColumn="BUSINESS_UID",
         property="joinUcBusiness"),
    @MetaManyToOne(
         fromColumn="UC_UID",
         toEntity=IBsiUcBusinessRole.class,
         toColumn="BUSINESS_ROLE_UID",
         property="joinUcBusinessRole"),
    @MetaManyToOne(
         fromColumn="UC_UID",
         toEntity=IBsiUcCompany.class,
         toColumn="COMPANY_UID",
         property="joinUcCompany"),
    @MetaManyToOne(
         fromColumn="UC_UID",
         toEntity=IBsiUcCustomTable.class,
         toColumn="CUSTOM_TABLE_UID",
         property="joinUcCustomTable"),
    @MetaManyToOne(
         fromColumn="UC_UID",
         toEntity=IBsiUcCustomColumn.class,
         toColumn="CUSTOM_COLUMN_UID",
         property="joinUcCustomColumn"),
    @MetaManyToOne(
         fromColumn="UC_UID",
         toEntity=IBsiUcEmailRule.class,
         toColumn="EMAIL_RULE_UID",
         property="joinUcEmailRule"),
    @MetaManyToOne(
         fromColumn="UC_UID",
         toEntity=IBsiUcCompanyPersonRole.class,
         toColumn="COMPANY_PERSON_ROLE_UID",
         property="joinUcCompanyPersonRole"),
    @MetaManyToOne(
         fromColumn="UC_UID",
         toEntity=IBsiUcTemplate.class,
         toColumn="TEMPLATE_UID",
         property="joinUcTemplate")},
    oneToMany = {
    @MetaOneToMany(
         fromColumn="UC_UID",
         toEntity=IBsiUcCurrency.class,
         toColumn="CURRENCY_UID",
         property="joinUcCurrencies")})
public interface IBsiUc extends IPersistenceEntity<Uid> {

    // Primary key in UC_UID. Every join target uses this same value as its own key, so changing it
    // on an existing row would detach the row from its extension rows.
    @Id
    @Column(name="UC_UID", nullable=false)
    @Type(type="Uid_0")
    public Uid getKey();

    public void setKey(Uid key);

    // Version number in VERSION_ID. Because it is a primitive long it can never hold null, which
    // matches the non-null column.
    public void setVersionId(long value);

    @Column(name="VERSION_ID", nullable=false)
    public long getVersionId();

    // Stored with 19 digits and no fraction, which covers the full long range. BSI_UCX3 indexes
    // it, so all codes of one type are found without a full scan.
    @Column(name="CODE_TYPE", nullable=false, precision=19, scale=0)
    public long getCodeType();
    public void setCodeType(long codeType);

    // An SQL default of 1 and a Java default taken from the MasterPartitionCode UID constant are
    // declared together for this one column. Changing either one needs the matching change to the
    // other.
    @Column(name="PARTITION_UID", nullable=false)
    @Type(type="Uid_71063")
    @MetaDefaultValue(
        sql = "1",
        java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID")
    public Uid getPartitionUid();
    public void setPartitionUid(Uid partitionUid);

    // Both flags are stored as one-digit numbers with no fraction and are non-null, so every row
    // states whether it is active and whether it is builtin.
    @Column(name="IS_ACTIVE", nullable=false, precision=1, scale=0)
    public boolean isActive();
    public void setActive(boolean active);

    @Column(name="IS_BUILTIN", nullable=false, precision=1, scale=0)
    public boolean isBuiltin();
    public void setBuiltin(boolean builtin);

    // Non-null, so even a top-level code must carry a Uid here. BSI_UCX1 indexes this column, so
    // the children of one parent are fetched by index.
    @Column(name="PARENT_UID", nullable=false)
    @Type(type="Uid_0")
    public Uid getParentUid();
    public void setParentUid(Uid parentUid);

    // Boxed Integer, so a row may carry no sort code at all.
    @Column(name="SORTCODE", precision=19, scale=0)
    public Integer getSortcode();
    public void setSortcode(Integer sortcode);

    // Shortcut and external key each take at most 60 characters, and the text below takes at most
    // 250.
    @Column(name="SHORTCUT", length=60)
    public String getShortcut();
    public void setShortcut(String shortcut);

    @Column(name="EXT_KEY", length=60)
    public String getExtKey();
    public void setExtKey(String extKey);

    @Column(name="TEXT", length=250)
    public String getText();
    public void setText(String text);

    // Nullable decimal value. VALUE_UID below is non-null by contrast, so a code must still have
    // some Uid set there.
    @Column(name="VALUE_DECIMAL")
    public BigDecimal getValueDecimal();
    public void setValueDecimal(BigDecimal valueDecimal);

    @Column(name="VALUE_UID", nullable=false)
    @Type(type="Uid_0")
    public Uid getValueUid();
    public void setValueUid(Uid valueUid);

    // At most 250 characters, and unique across all BSI_UC rows through BSI_UCX2.
    @Column(name="GLOBAL_KEY", length=250)
    public String getGlobalKey();
    public void setGlobalKey(String globalKey);

}
