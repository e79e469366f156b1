/*
 * Describes the persistence mapping of BSI_UC_ADVISOR, which BsiUcAdvisor implements. Each row has
 * a Uid key, a version number, an advised type Uid and five non-null boolean flags. The join
 * metadata ties the key column ADVISOR_UID to UC_UID of IBsiUc and to the ADVISOR_UID columns of
 * the company and person advisor tables. These joins match the private join accessors in
 * BsiUcAdvisor. Rows use single-table inheritance with DTYPE 0.
 */
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.configuration.code.IBsiUc;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
 * The many-to-one compares the advisor's own key with UC_UID, so no separate column holds the uc
 * reference.
 */
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "ADVISOR_UID", toEntity = IBsiUc.class, toColumn = "UC_UID", property = "joinUc")
}, oneToMany = {
    @MetaOneToMany(fromColumn = "ADVISOR_UID", toEntity = IBsiCompanyAdvisor.class, toColumn = "ADVISOR_UID", property = "joinCompanyAdvisors"),
    @MetaOneToMany(fromColumn = "ADVISOR_UID", toEntity = IBsiPersonAdvisor.class, toColumn = "ADVISOR_UID", property = "joinPersonAdvisors")
})
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name = "BSI_UC_ADVISOR")
public interface IBsiUcAdvisor extends IPersistenceEntity<Uid> {
  @Id
  @Type(type = "Uid_113690")
  @Column(name = "ADVISOR_UID", nullable = false)
  Uid getKey();

  @Override
  void setKey(Uid key);

  @Override
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Type(type = "Uid_113696")
  @Column(name = "ADVISED_TYPE_UID", nullable = false)
  Uid getAdvisedTypeUid();

  void setAdvisedTypeUid(Uid advisedTypeUid);

  // Each flag column is a one-digit number with no fraction and no nulls, which BsiUcAdvisor reads
  // back as false when its stored value is absent.
  @Column(name = "IS_REQUIRED", nullable = false, precision = 1, scale = 0)
  boolean isRequired();

  void setRequired(boolean required);

  @Column(name = "IS_UNIQUE_VALUE", nullable = false, precision = 1, scale = 0)
  boolean isUniqueValue();

  void setUniqueValue(boolean uniqueValue);

  @Column(name = "IS_ACCESS_CHECK_ROLE", nullable = false, precision = 1, scale = 0)
  boolean isAccessCheckRole();

  void setAccessCheckRole(boolean accessCheckRole);

  @Column(name = "IS_MARKETING_ROLE", nullable = false, precision = 1, scale = 0)
  boolean isMarketingRole();

  void setMarketingRole(boolean marketingRole);

  @Column(name = "IS_PRESELECTED", nullable = false, precision = 1, scale = 0)
  boolean isPreselected();

  void setPreselected(boolean preselected);

}
