/*
 * Maps the BSI_UC table as a JPA entity for codes, each with a Uid key, parent Uid, code-type
 * number, texts, sort and value fields, a partition and a version id. Every accessor reads or
 * writes a named property through the inherited getPropertyImpl and setPropertyImpl, so a getter
 * and its setter must use the same string, such as "key". Single-table inheritance keeps any
 * subclasses in this table, told apart by the integer DTYPE column. The private getJoin methods
 * always return null and their setters drop the argument; they carry only read-only join mappings.
 * The public getBsiUc methods load a companion entity whose key equals this code's key through
 * JPA.get.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;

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

import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * BSI_UCX2 is flagged unique on GLOBAL_KEY; the indexes on PARENT_UID and CODE_TYPE are not.
 */
@Table(name="BSI_UC")
@DatabaseIndexes(indexes={
        @DatabaseIndex(name="BSI_UCX1", columnNames={"PARENT_UID"}),
        @DatabaseIndex(name="BSI_UCX2", unique=true, columnNames={"GLOBAL_KEY"}),
        @DatabaseIndex(name="BSI_UCX3", columnNames={"CODE_TYPE"})
    }
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUc extends org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey<com.drasavo.crm.shared.core.configuration.code.Uid> implements com.drasavo.crm.server.core.configuration.code.IBsiUc {

  private static final long serialVersionUID = 1L;

  // New codes start in the master partition, the same value named as the Java default on
  // getPartitionUid; call setPartitionUid afterwards to place a code elsewhere.
  public BsiUc() {
      setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // UC_UID is converted by the Hibernate type Uid_0, which PARENT_UID and VALUE_UID also use,
  // while PARTITION_UID uses Uid_71063.
  @Override
  @Type(type = "Uid_0")
  @Id
  @Column(name="UC_UID", nullable=false)
  public com.drasavo.crm.shared.core.configuration.code.Uid getKey() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid)getPropertyImpl("key");
  }

  @Override
  public void setKey(com.drasavo.crm.shared.core.configuration.code.Uid key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name="IS_ACTIVE", nullable=false, precision=1, scale=0)
  public boolean isActive() {
    // The stored Boolean is null until setActive is called, and returning false avoids the
    // NullPointerException that unboxing null would throw; since the mapping annotations sit on
    // the getters, JPA reads through them and persists an unset flag as false.
    Boolean v = (Boolean)getPropertyImpl("active");
    return v != null ? v : false;
  }

  @Override
  public void setActive(boolean active) {
    setPropertyImpl("active", active);
  }

  @Override
  @Column(name="IS_BUILTIN", nullable=false, precision=1, scale=0)
  public boolean isBuiltin() {
    // Same null-to-false fallback as isActive.
    Boolean v = (Boolean)getPropertyImpl("builtin");
    return v != null ? v : false;
  }

  @Override
  public void setBuiltin(boolean builtin) {
    setPropertyImpl("builtin", builtin);
  }

  @Override
  @Column(name="CODE_TYPE", nullable=false, precision=19, scale=0)
  public long getCodeType() {
    // An unset code type reads as 0, just like one explicitly set to 0.
    Long v = (Long)getPropertyImpl("codeType");
    return v != null ? v : 0L;
  }

  @Override
  public void setCodeType(long codeType) {
    // The long is boxed to Long, the type the getter casts back to; storing any other type under
    // "codeType" would make that cast fail.
    setPropertyImpl("codeType", codeType);
  }

  @Override
  @Column(name="EXT_KEY", length=60)
  public String getExtKey() {
    return (String)getPropertyImpl("extKey");
  }

  @Override
  public void setExtKey(String extKey) {
    setPropertyImpl("extKey", extKey);
  }

  @Override
  @Column(name="GLOBAL_KEY", length=250, nullable=true, precision=0, scale=0)
  public String getGlobalKey() {
    return (String)getPropertyImpl("globalKey");
  }

  @Override
  public void setGlobalKey(String globalKey) {
    setPropertyImpl("globalKey", globalKey);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name="PARENT_UID", nullable=false)
  public com.drasavo.crm.shared.core.configuration.code.Uid getParentUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid)getPropertyImpl("parentUid");
  }

  @Override
  public void setParentUid(com.drasavo.crm.shared.core.configuration.code.Uid parentUid) {
    setPropertyImpl("parentUid", parentUid);
  }

  @Override
  @Type(type = "Uid_71063")
  @Column(name="PARTITION_UID", nullable=false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public com.drasavo.crm.shared.core.configuration.code.Uid getPartitionUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid)getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(com.drasavo.crm.shared.core.configuration.code.Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  @Override
  @Column(name="SHORTCUT", length=60)
  public String getShortcut() {
    return (String)getPropertyImpl("shortcut");
  }

  @Override
  public void setShortcut(String shortcut) {
    setPropertyImpl("shortcut", shortcut);
  }

  @Override
  @Column(name="SORTCODE", nullable=true, precision=19, scale=0)
  public Integer getSortcode() {
    return (Integer)getPropertyImpl("sortcode");
  }

  @Override
  public void setSortcode(Integer sortcode) {
    setPropertyImpl("sortcode", sortcode);
  }

  @Override
  @Column(name="TEXT", length=250, nullable=true, precision=0, scale=0)
  public String getText() {
    return (String)getPropertyImpl("text");
  }

  @Override
  public void setText(String text) {
    setPropertyImpl("text", text);
  }

  @Override
  @Column(name="VALUE_DECIMAL")
  public java.math.BigDecimal getValueDecimal() {
    return (java.math.BigDecimal)getPropertyImpl("valueDecimal");
  }

  @Override
  public void setValueDecimal(java.math.BigDecimal valueDecimal) {
    setPropertyImpl("valueDecimal", valueDecimal);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name="VALUE_UID", nullable=false)
  public com.drasavo.crm.shared.core.configuration.code.Uid getValueUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid)getPropertyImpl("valueUid");
  }

  @Override
  public void setValueUid(com.drasavo.crm.shared.core.configuration.code.Uid valueUid) {
    setPropertyImpl("valueUid", valueUid);
  }

  @Override
  @Column(name="VERSION_ID", nullable=false)
  public long getVersionId() {
    // An unset version id reads as 0.
    Long v = (Long)getPropertyImpl("versionId");
    return v != null ? v : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Maps BsiUcCurrency rows whose CURRENCY_UID equals this UC_UID, with insert and update off and,
  // through the Hibernate foreign key named "none", no generated constraint; the getter always
  // returns null and the setter below drops the list, so it holds no data in Java.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="CURRENCY_UID", referencedColumnName="UC_UID", insertable=false, updatable=false)
  private java.util.List<com.drasavo.crm.server.core.configuration.code.BsiUcCurrency> getJoinUcCurrencies() {
    return null;
  }

  private void setJoinUcCurrencies(java.util.List<com.drasavo.crm.server.core.configuration.code.BsiUcCurrency> joinUcCurrencies) {
  }

  // @Transient keeps this lookup out of the mapping; it returns the BsiUcAdvisor whose key equals
  // this code's key, and the lookups below for the other companion classes work the same way.
  @Transient
  public com.drasavo.crm.server.core.advisor.BsiUcAdvisor getBsiUcAdvisor() {
    // A code without a key, such as one not yet assigned one, has nothing to look up, so JPA.get
    // is never called with null.
    if (getKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.advisor.BsiUcAdvisor.class, getKey());
  }

  // Read-only join from UC_UID to ADVISOR_UID; like each getJoin method it returns null and pairs
  // with a setter that does nothing.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="UC_UID", referencedColumnName="ADVISOR_UID", insertable=false, updatable=false)
  private com.drasavo.crm.server.core.advisor.BsiUcAdvisor getJoinUcAdvisor() {
    return null;
  }

  private void setJoinUcAdvisor(com.drasavo.crm.server.core.advisor.BsiUcAdvisor joinUcAdvisor) {
  }

  // Loads the BsiUcAttribute keyed by this code's key; its join maps UC_UID to ATTRIBUTE_UID.
  @Transient
  public com.drasavo.crm.server.core.configuration.code.BsiUcAttribute getBsiUcAttribute() {
    if (getKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.configuration.code.BsiUcAttribute.class, getKey());
  }

  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="UC_UID", referencedColumnName="ATTRIBUTE_UID", insertable=false, updatable=false)
  private com.drasavo.crm.server.core.configuration.code.BsiUcAttribute getJoinUcAttribute() {
    return null;
  }

  private void setJoinUcAttribute(com.drasavo.crm.server.core.configuration.code.BsiUcAttribute joinUcAttribute) {
  }

  // Loads the BsiUcBusiness keyed by this code's key; its join maps UC_UID to BUSINESS_UID.
  @Transient
  public com.drasavo.crm.server.core.business.BsiUcBusiness getBsiUcBusiness() {
    if (getKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.business.BsiUcBusiness.class, getKey());
  }

  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="UC_UID", referencedColumnName="BUSINESS_UID", insertable=false, updatable=false)
  private com.drasavo.crm.server.core.business.BsiUcBusiness getJoinUcBusiness() {
    return null;
  }

  private void setJoinUcBusiness(com.drasavo.crm.server.core.business.BsiUcBusiness joinUcBusiness) {
  }

  // Loads the BsiUcBusinessRole keyed by this code's key; its join targets BUSINESS_ROLE_UID.
  @Transient
  public com.drasavo.crm.server.core.business.BsiUcBusinessRole getBsiUcBusinessRole() {
    if (getKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.business.BsiUcBusinessRole.class, getKey());
  }

  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="UC_UID", referencedColumnName="BUSINESS_ROLE_UID", insertable=false, updatable=false)
  private com.drasavo.crm.server.core.business.BsiUcBusinessRole getJoinUcBusinessRole() {
    return null;
  }

  private void setJoinUcBusinessRole(com.drasavo.crm.server.core.business.BsiUcBusinessRole joinUcBusinessRole) {
  }

  // Loads the BsiUcCompany keyed by this code's key; its join targets COMPANY_UID.
  @Transient
  public com.drasavo.crm.server.core.company.BsiUcCompany getBsiUcCompany() {
    if (getKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.company.BsiUcCompany.class, getKey());
  }

  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="UC_UID", referencedColumnName="COMPANY_UID", insertable=false, updatable=false)
  private com.drasavo.crm.server.core.company.BsiUcCompany getJoinUcCompany() {
    return null;
  }

  private void setJoinUcCompany(com.drasavo.crm.server.core.company.BsiUcCompany joinUcCompany) {
  }

  // Loads the BsiUcCompanyPersonRole keyed by this code's key; its join targets
  // COMPANY_PERSON_ROLE_UID.
  @Transient
  public com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole getBsiUcCompanyPersonRole() {
    if (getKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole.class, getKey());
  }

  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="UC_UID", referencedColumnName="COMPANY_PERSON_ROLE_UID", insertable=false, updatable=false)
  private com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole getJoinUcCompanyPersonRole() {
    return null;
  }

  private void setJoinUcCompanyPersonRole(com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole joinUcCompanyPersonRole) {
  }

  // Loads the BsiUcCountry keyed by this code's key; its join targets COUNTRY_UID.
  @Transient
  public com.drasavo.crm.server.core.configuration.code.BsiUcCountry getBsiUcCountry() {
    if (getKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.configuration.code.BsiUcCountry.class, getKey());
  }

  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="UC_UID", referencedColumnName="COUNTRY_UID", insertable=false, updatable=false)
  private com.drasavo.crm.server.core.configuration.code.BsiUcCountry getJoinUcCountry() {
    return null;
  }

  private void setJoinUcCountry(com.drasavo.crm.server.core.configuration.code.BsiUcCountry joinUcCountry) {
  }

  // Loads the BsiUcCustomColumn keyed by this code's key; its join targets CUSTOM_COLUMN_UID.
  @Transient
  public com.drasavo.crm.server.core.configuration.code.BsiUcCustomColumn getBsiUcCustomColumn() {
    if (getKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.configuration.code.BsiUcCustomColumn.class, getKey());
  }

  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="UC_UID", referencedColumnName="CUSTOM_COLUMN_UID", insertable=false, updatable=false)
  private com.drasavo.crm.server.core.configuration.code.BsiUcCustomColumn getJoinUcCustomColumn() {
    return null;
  }

  private void setJoinUcCustomColumn(com.drasavo.crm.server.core.configuration.code.BsiUcCustomColumn joinUcCustomColumn) {
  }

  // Loads the BsiUcCustomTable keyed by this code's key; its join targets CUSTOM_TABLE_UID.
  @Transient
  public com.drasavo.crm.server.core.configuration.code.BsiUcCustomTable getBsiUcCustomTable() {
    if (getKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.configuration.code.BsiUcCustomTable.class, getKey());
  }

  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="UC_UID", referencedColumnName="CUSTOM_TABLE_UID", insertable=false, updatable=false)
  private com.drasavo.crm.server.core.configuration.code.BsiUcCustomTable getJoinUcCustomTable() {
    return null;
  }

  private void setJoinUcCustomTable(com.drasavo.crm.server.core.configuration.code.BsiUcCustomTable joinUcCustomTable) {
  }

  // Loads the BsiUcEmailRule keyed by this code's key; its join targets EMAIL_RULE_UID.
  @Transient
  public com.drasavo.crm.server.core.emailimport.BsiUcEmailRule getBsiUcEmailRule() {
    if (getKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.emailimport.BsiUcEmailRule.class, getKey());
  }

  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="UC_UID", referencedColumnName="EMAIL_RULE_UID", insertable=false, updatable=false)
  private com.drasavo.crm.server.core.emailimport.BsiUcEmailRule getJoinUcEmailRule() {
    return null;
  }

  private void setJoinUcEmailRule(com.drasavo.crm.server.core.emailimport.BsiUcEmailRule joinUcEmailRule) {
  }

  // Loads the BsiUcReaction keyed by this code's key; its join targets REACTION_UID.
  @Transient
  public com.drasavo.crm.server.core.communication.BsiUcReaction getBsiUcReaction() {
    if (getKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.communication.BsiUcReaction.class, getKey());
  }

  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="UC_UID", referencedColumnName="REACTION_UID", insertable=false, updatable=false)
  private com.drasavo.crm.server.core.communication.BsiUcReaction getJoinUcReaction() {
    return null;
  }

  private void setJoinUcReaction(com.drasavo.crm.server.core.communication.BsiUcReaction joinUcReaction) {
  }

  // Loads the BsiUcRelation keyed by this code's key; its join targets RELATION_UID.
  @Transient
  public com.drasavo.crm.server.core.person.relation.BsiUcRelation getBsiUcRelation() {
    if (getKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.person.relation.BsiUcRelation.class, getKey());
  }

  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="UC_UID", referencedColumnName="RELATION_UID", insertable=false, updatable=false)
  private com.drasavo.crm.server.core.person.relation.BsiUcRelation getJoinUcRelation() {
    return null;
  }

  private void setJoinUcRelation(com.drasavo.crm.server.core.person.relation.BsiUcRelation joinUcRelation) {
  }

  // Loads the BsiUcTemplate keyed by this code's key; its join targets TEMPLATE_UID.
  @Transient
  public com.drasavo.crm.server.core.configuration.code.BsiUcTemplate getBsiUcTemplate() {
    if (getKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.configuration.code.BsiUcTemplate.class, getKey());
  }

  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="UC_UID", referencedColumnName="TEMPLATE_UID", insertable=false, updatable=false)
  private com.drasavo.crm.server.core.configuration.code.BsiUcTemplate getJoinUcTemplate() {
    return null;
  }

  // Does nothing, like every other join setter here, so JPA cannot change this code through the
  // join.
  private void setJoinUcTemplate(com.drasavo.crm.server.core.configuration.code.BsiUcTemplate joinUcTemplate) {
  }
}
