/*
 * Maps one row of BSI_COMPANY_ADVISOR, which links a company number, an advisor user number and an
 * advisor code uid, as a JPA entity whose identity is a CompanyAdvisorKey spanning all three
 * columns. The key lives in the inherited property store, and the getters for its three parts read
 * from it, so setCompositeKey is the only way these values change. Transient getters load the
 * related company, person, user and code entities by key through JPA.get. Private null-returning
 * mappings expose the same relations as join paths for queries. The static find builds and runs a
 * SQL query from any subset of the three keys.
 */
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.advisor.CompanyAdvisorKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Declares a finder named find whose property names match, in order, the three parameters of the
 * static find method below.
 */
@MetaFinders({
    @MetaFinder(name="find",
          propertyNames={BsiCompanyAdvisor_.companyKey,
                         BsiCompanyAdvisor_.advisorUserKey,
                         BsiCompanyAdvisor_.advisorUid})
})
@Entity
@Table(name="BSI_COMPANY_ADVISOR")
@DatabaseIndexes(indexes= {
  @DatabaseIndex(name="BSI_COMPANY_ADVISORX1", columnNames={"ADVISOR_USER_NR"}),
  @DatabaseIndex(name="BSI_COMPANY_ADVISORX2", columnNames={"ADVISOR_UID"})
})
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE",
                     discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiCompanyAdvisor extends AbstractPersistenceEntityWithCompositeKey<CompanyAdvisorKey> implements IBsiCompanyAdvisor {
  private static final long serialVersionUID = 1L;

  public BsiCompanyAdvisor() {
    super();
  }
  
  // The id spans three columns. The same columns are mapped again, read-only, by the three shared
  // getters, so writes reach them only through this key.
  @Id
  @Columns(columns = {
    @Column(name="COMPANY_NR", nullable=false),
    @Column(name="ADVISOR_USER_NR", nullable=false),
    @Column(name="ADVISOR_UID", nullable=false)})
  @Override
  public CompanyAdvisorKey getCompositeKey() {    
    // Reads the key from the property store under the compositeKey name. It is null until
    // setCompositeKey has been called.
    return (CompanyAdvisorKey) getPropertyImpl(BsiCompanyAdvisor_.compositeKey);
  }
  
  @Override
  public void setCompositeKey(CompanyAdvisorKey compositeKey) {
    setPropertyImpl(BsiCompanyAdvisor_.compositeKey, compositeKey);
  }
  
  // Shared fields
  
  @Type(type="Uid_113690")
  @Column(name="ADVISOR_UID", nullable = false, insertable=false, updatable=false)
  @Override
  public Uid getAdvisorUid() {
    // A fresh entity with no key yields null here rather than throwing. The same holds for the
    // user and company getters below.
    return this.getCompositeKey() != null ? this.getCompositeKey().getAdvisorUid() : null;    
  }
  
  // Gives the mapped property a setter while its value stays derived from the composite key. Any
  // argument is discarded.
  private void setAdvisorUid(Uid advisorUid) {
    // read-only
  }
  
  @Column(name="ADVISOR_USER_NR", nullable = false, insertable=false, updatable=false)
  @Override
  public UserKey getAdvisorUserKey() {
    return this.getCompositeKey() != null ? this.getCompositeKey().getAdvisorUserKey() : null;    
  }
  
  private void setAdvisorUserKey(UserKey advisorUserKey) {
    // read-only
  }
  
  @Column(name="COMPANY_NR", nullable = false, insertable=false, updatable=false)
  @Override
  public CompanyKey getCompanyKey() {
    return this.getCompositeKey() != null ? this.getCompositeKey().getCompanyKey() : null;    
  }
  
  private void setCompanyKey(CompanyKey companyKey) {
    // read-only
  }  
  
  // Stored in the property store as a Long.
  @Column(name="VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    final Long o = (Long) getPropertyImpl(BsiCompanyAdvisor_.versionId);
    // An unset value reads as 0, so a new entity reports version 0 rather than failing on a null
    // unboxing.
    return o != null ? o.longValue() : 0L;
  }
  
  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiCompanyAdvisor_.versionId, versionId);
  }
  
  // internal joins
  
  /**
   * Advisor person for this company advisor association.
   */
  @Transient
  public BsiPerson getBsiAdvisorPerson() {    
    // Both lookup getters for the advisor return null when no key is set, before any database
    // access.
    if (this.getAdvisorUserKey() == null) { return null; }      
    // The join below maps ADVISOR_USER_NR onto PERSON_NR, so the advisor's user number is also
    // used as a person number, converted by toPersonKey.
    return JPA.get(BsiPerson.class, this.getAdvisorUserKey().toPersonKey());    
  }  
  
  // At runtime this mapping always yields null. It exists so the joinAdvisorPerson name can serve
  // as a join path in queries; code that needs the person calls getBsiAdvisorPerson.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="ADVISOR_USER_NR", referencedColumnName="PERSON_NR", insertable=false, updatable=false)
  private BsiPerson getJoinAdvisorPerson() {
    // query hook
    return null;    
  }  
  
  @SuppressWarnings("unused")
  private void setJoinAdvisorPerson(BsiPerson joinAdvisorPerson) {
    // query hook
  }  
  
  
  /**
   * Advisor user for this company advisor association.
   */
  @Transient
  public BsiUser getBsiAdvisorUser() {
    if (this.getAdvisorUserKey() == null) { return null; }    
    // Loads the user directly by the advisor user key, which is the same column that the person
    // lookup converts.
    return JPA.get(BsiUser.class, this.getAdvisorUserKey());
  }  
  
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="ADVISOR_USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
  private BsiUser getJoinAdvisorUser() {
    // query hook
    return null;    
  }  
  
  @SuppressWarnings("unused")
  private void setJoinAdvisorUser(BsiUser joinAdvisorUser) {
    // query hook
  }  

  
  /**
   * Company for this advisor company association.
   */
  @Transient
  public BsiCompany getBsiCompany() {
    if (this.getCompanyKey() == null) { return null; }    
    // Loads the company by the company part of the composite key.
    return JPA.get(BsiCompany.class, this.getCompanyKey());
  }  
  
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR", referencedColumnName="COMPANY_NR", insertable=false, updatable=false)
  private BsiCompany getJoinCompany() {
    // query hook
    return null;    
  }  
  
  @SuppressWarnings("unused") 
  private void setJoinCompany(BsiCompany joinCompany) {
    // query hook
  }  
  
  /**
   * Generic relationship to code for this advisor association.
   */
  @Transient
  public BsiUcAdvisor getBsiUcAdvisor() {
    if (this.getAdvisorUid() == null) { return null; }    
    // Resolves the advisor code entity by uid. Its join column maps ADVISOR_UID to the code
    // table's ADVISOR_UID.
    return JPA.get(BsiUcAdvisor.class, this.getAdvisorUid());
  }  
  
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="ADVISOR_UID", referencedColumnName="ADVISOR_UID", insertable=false, updatable=false)
  private BsiUcAdvisor getJoinUcAdvisor() {
    // query hook
    return null;    
  }  
  
  @SuppressWarnings("unused") 
  private void setJoinUcAdvisor(BsiUcAdvisor joinUcAdvisor) {
    // query hook
  }  
  
  // ======================================================
  // Custom finder methods
  // ======================================================

  public static List<BsiCompanyAdvisor> find(CompanyKey companyKeyFilter, UserKey advisorUserKeyFilter, Uid advisorUidFilter) {

    // Collects the bound values while the where parts are built. It must be applied to the
    // finished query, as on the last line, for the placeholders to receive values.
    CoreBinds binds = new CoreBinds();
    
    // Selects all columns of the entity's table, so rows map back into full BsiCompanyAdvisor
    // instances.
    IContribution contrib = QL.select(QL.col("*"))
                              .from(BsiCompanyAdvisor_.TABLE)
                              .toContribution();
    
    // Each non-null filter adds one equality where part on its key property. For example,
    // find(companyKey, null, null) adds only a company condition and returns every advisor row for
    // that company.
    if (companyKeyFilter != null) {
      contrib.where(
          QL.eq(BsiCompanyAdvisor_.companyKey, binds.setCompanyKey(companyKeyFilter)));             
    }

    if (advisorUserKeyFilter != null) {      
      contrib.where(
          QL.eq(BsiCompanyAdvisor_.advisorUserKey, binds.setUserKey(advisorUserKeyFilter)));     
    }

    if (advisorUidFilter != null) {      
      contrib.where(
          QL.eq(BsiCompanyAdvisor_.advisorUid, binds.setUid(advisorUidFilter)));     
    }
    
    
    // Without any filter, return an empty result instead of querying
    if (contrib.getWhereParts().isEmpty()) { return Collections.emptyList(); }
    
    // The contribution is rendered to SQL text, the collected binds are set on the resulting
    // query, and the rows are returned as entities.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCompanyAdvisor.class, contrib.toString())).list();
  }
  
}
