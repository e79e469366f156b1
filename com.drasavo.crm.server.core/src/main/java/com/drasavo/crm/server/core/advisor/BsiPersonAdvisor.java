/*
 * Maps one row of BSI_PERSON_ADVISOR, which links an advised person number, an advisor user number
 * and an advisor code uid, as a JPA entity keyed by a PersonAdvisorKey over all three columns. The
 * key is kept in the inherited property store. The person, user and uid getters read their parts
 * from it, while their setters ignore input. Transient getters fetch the related advisor person,
 * advisor user, advised person and code entity through JPA.get. Private null-returning mappings
 * provide join paths for queries. The static find queries by any combination of the three keys.
 */
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.advisor.PersonAdvisorKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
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
 * The finder's property names follow the parameter order of the static find method: person,
 * advisor user, advisor uid.
 */
@MetaFinders({
    @MetaFinder(name="find",
          propertyNames={BsiPersonAdvisor_.personKey,
                         BsiPersonAdvisor_.advisorUserKey,
                         BsiPersonAdvisor_.advisorUid})
})
@Entity
@Table(name="BSI_PERSON_ADVISOR")
@DatabaseIndexes(indexes={
   @DatabaseIndex(name="BSI_PERSON_ADVISORX1", columnNames={"ADVISOR_USER_NR"}),
   @DatabaseIndex(name="BSI_PERSON_ADVISORX2", columnNames={"ADVISOR_UID"})
})
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE",
                     discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiPersonAdvisor extends AbstractPersistenceEntityWithCompositeKey<PersonAdvisorKey> implements IBsiPersonAdvisor {
  private static final long serialVersionUID = 1L;

  public BsiPersonAdvisor() {
    super();
  }
  
  // The three id columns reappear below as read-only columns. Only this key object writes them.
  @Id
  @Columns(columns = {
    @Column(name="PERSON_NR", nullable=false),
    @Column(name="ADVISOR_USER_NR", nullable=false),
    @Column(name="ADVISOR_UID", nullable=false)})
  @Override
  public PersonAdvisorKey getCompositeKey() {
    // Returns null until setCompositeKey has stored a key under the compositeKey name.
    return (PersonAdvisorKey) getPropertyImpl(BsiPersonAdvisor_.compositeKey);   
  }
  
  @Override
  public void setCompositeKey(PersonAdvisorKey compositeKey) {
    setPropertyImpl(BsiPersonAdvisor_.compositeKey, compositeKey);
  }
  
  // Shared fields
  
  @Type(type="Uid_113690")
  @Column(name="ADVISOR_UID", nullable = false, insertable=false, updatable=false)
  @Override
  public Uid getAdvisorUid() {
    // Each part getter returns null when no key is set, which the lookup getters rely on to skip
    // loading.
    return this.getCompositeKey() != null ? this.getCompositeKey().getAdvisorUid() : null;
  }
  
  // The value is derived from the composite key, so this setter discards its argument.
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
  
  @Column(name="PERSON_NR", nullable = false, insertable=false, updatable=false)
  @Override
  public PersonKey getPersonKey() {
    return this.getCompositeKey() != null ? this.getCompositeKey().getPersonKey() : null;
  }
  
  private void setPersonKey(PersonKey personKey) {
    // read-only
  }  
  
  
  @Column(name="VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    final Long o = (Long) getPropertyImpl(BsiPersonAdvisor_.versionId);
    // A missing stored value reads as 0 instead of failing when the Long is unboxed.
    return o != null ? o.longValue() : 0L;
  }
  
  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiPersonAdvisor_.versionId, versionId);
  }
  
  // joins
  
  /**
   * Advisor person for this person advisor association.
   */
  @Transient
  public BsiPerson getBsiAdvisorPerson() {    
    if (this.getAdvisorUserKey() == null) { return null; }
    // ADVISOR_USER_NR is joined to PERSON_NR, so the advisor's user number is converted with
    // toPersonKey to find the same party as a person.
    return JPA.get(BsiPerson.class, this.getAdvisorUserKey().toPersonKey());    
  }  
  
  // This getter always returns null at runtime. The mapping only makes joinAdvisorPerson usable as
  // a query join path.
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
   * Advisor user for this person advisor association.
   */
  @Transient
  public BsiUser getBsiAdvisorUser() {
    if (this.getAdvisorUserKey() == null) { return null; }    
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
   * Advisee Person for this person advisor association.
   */
  @Transient
  public BsiPerson getBsiPerson() {
    if (this.getPersonKey() == null) { return null; }    
    // Loads the advised person, as opposed to the advisor person above, by the person part of the
    // key.
    return JPA.get(BsiPerson.class, this.getPersonKey());
  }  
  
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="PERSON_NR", referencedColumnName="PERSON_NR", insertable=false, updatable=false)
  private BsiPerson getJoinPerson() {
    // query hook
    return null;    
  }  
  
  @SuppressWarnings("unused") 
  private void setJoinPerson(BsiPerson joinPerson) {
    // query hook
  }  
  
  /**
   * Generic relationship to code for this advisor association.
   */
  @Transient
  public BsiUcAdvisor getBsiUcAdvisor() {
    if (this.getAdvisorUid() == null) { return null; }    
    // Resolves the advisor code entity by the uid part of the key, or returns null when it is
    // absent.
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

  public static List<BsiPersonAdvisor> find(PersonKey personKeyFilter, UserKey advisorUserKeyFilter, Uid advisorUidFilter) {

    // The binds must stay paired with this query: each set call records a value that
    // applyQueryParameters later assigns.
    CoreBinds binds = new CoreBinds();
    
    IContribution contrib = QL.select(QL.col("*"))
       .from(BsiPersonAdvisor_.TABLE)
       .toContribution();

    // Each non-null filter adds one equality where part. For example, find(null, userKey, null)
    // returns every person row advised by that user.
    if (personKeyFilter != null) {
      contrib.where(
          QL.eq(BsiPersonAdvisor_.personKey, binds.setPersonKey(personKeyFilter)));       
    }

    if (advisorUserKeyFilter != null) {      
      contrib.where(
          QL.eq(BsiPersonAdvisor_.advisorUserKey, binds.setUserKey(advisorUserKeyFilter)));     
    }

    if (advisorUidFilter != null) {      
      contrib.where(
          QL.eq(BsiPersonAdvisor_.advisorUid, binds.setUid(advisorUidFilter)) );     
    }
    
    // Without any filter, return an empty result instead of querying
    if (contrib.getWhereParts().isEmpty()) { 
      return Collections.emptyList(); 
    }
    
    // Renders the built contribution to SQL, applies the recorded binds and returns the rows as
    // BsiPersonAdvisor entities.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiPersonAdvisor.class, contrib.toString())).list();
  }
  
}
