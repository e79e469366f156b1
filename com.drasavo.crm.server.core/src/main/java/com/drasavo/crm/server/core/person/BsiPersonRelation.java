/*
 * Maps rows of BSI_PERSON_RELATION, keyed by PERSON_NR, RELATION_NR and RELATION_UID, as the
 * discriminator-0 base of a single-table hierarchy on the integer DTYPE column. The composite key
 * and versionId live in the base class's property store. The three key-part getters read that key
 * back and yield null while it is unset. Each key part has a loader for its linked entity:
 * BsiPerson, BsiRelation and BsiUcRelation. The static find turns any non-null filters into a
 * query.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.relation.BsiRelation;
import com.drasavo.crm.server.core.person.relation.BsiUcRelation;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonRelationKey;
import com.drasavo.crm.shared.core.person.relation.RelationKey;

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

@Table(name="BSI_PERSON_RELATION")
@DatabaseIndexes(
  indexes = {
    @DatabaseIndex(
      name = "BSI_PERSON_RELATIONX1",
      columnNames = { "RELATION_NR", "RELATION_UID" }
    ),
    @DatabaseIndex(
      name = "BSI_PERSON_RELATIONX2",
      columnNames = { "RELATION_UID" }
    )
  }
)
@MetaFinders(
  @MetaFinder(
//@formatter:off      
    name="find",
    propertyNames = {
     	"personKey", 
     	"relationKey", 
     	"relationUid", 
    }
//@formatter:on      
  )
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPersonRelation extends AbstractPersistenceEntityWithCompositeKey<PersonRelationKey> implements IBsiPersonRelation  {
 private static final long serialVersionUID = 1L;

 @Override
 @Id
 @Columns(
    columns = {
       @Column(
          name = "PERSON_NR",
          nullable = false
       ),
      @Column(
          name = "RELATION_NR",
          nullable = false
       ),
      @Column(
          name = "RELATION_UID",
          nullable = false
       )
    }
 )
 public PersonRelationKey getCompositeKey() {
   // Null until setCompositeKey runs; every key-part getter and loader below checks for that.
   return (PersonRelationKey)getPropertyImpl("compositeKey");
  }

 @Override
 public void setCompositeKey(PersonRelationKey compositeKey) {
   setPropertyImpl("compositeKey", compositeKey);
  }

 @Override
 @Column(
   name = "PERSON_NR",
   nullable = false,
   insertable = false,
   updatable = false
 )
 public PersonKey getPersonKey() {
   // Read-only second mapping of PERSON_NR, which the composite id already writes, hence
   // insertable and updatable false.
   return getCompositeKey()!=null?getCompositeKey().getPersonKey():null;
  }  

 private void setPersonKey(PersonKey personKey) {
 
  }

	
 @Override
 @Column(
   name = "RELATION_NR",
   nullable = false,
   insertable = false,
   updatable = false
 )
 public RelationKey getRelationKey() {
   // Same read-only pattern for RELATION_NR.
   return getCompositeKey()!=null?getCompositeKey().getRelationKey():null;
  }  

 private void setRelationKey(RelationKey relationKey) {
 
  }

	
 @Override
 @Type(type="Uid_71086")
 @Column(
   name = "RELATION_UID",
   nullable = false,
   insertable = false,
   updatable = false
 )
 public Uid getRelationUid() {
   // Same read-only pattern for RELATION_UID.
   return getCompositeKey()!=null?getCompositeKey().getRelationUid():null;
  }  

 private void setRelationUid(Uid relationUid) {
 
  }

	
 @Override
 @Column(
   name = "VERSION_ID",
   nullable = false
 )
 public long getVersionId() {
   // Returns 0 when versionId was never set, since unboxing a null Long would throw.
   Long resultValue = (Long)getPropertyImpl("versionId");
   if (resultValue != null) {
    return (long)resultValue;
   }
   return (long)0;
  } 
 @Override
 public void setVersionId(long versionId) {
   setPropertyImpl("versionId", versionId);
  }

	

/*
 * ##########################################
 * ########## JoinRelations START ###########
 * ##########################################
 */
 /**
  * joinRelation to BsiPerson
  */
 @Transient
 public BsiPerson getBsiPerson() {
   // Looks up the person via JPA.get with the person key; null when no key is set.
   return getPersonKey()==null? null:JPA.get(BsiPerson.class,getPersonKey());
  }
 // Each join mapping in this section ties a key column to the same-named column of its target
 // entity for the persistence layer only. Their getters always return null, so Java code uses the
 // matching getBsi loader instead.
 @ManyToOne
 @ForeignKey(name = "none")// without foreign key
 @JoinColumn(
  name ="PERSON_NR",
  referencedColumnName = "PERSON_NR",
  insertable = false,
  updatable = false
 )
 private BsiPerson getJoinPerson() {
   return null;
  }
 private void setJoinPerson(BsiPerson joinPerson) {
 
  }

 /**
  * joinRelation to BsiRelation
  */
 @Transient
 public BsiRelation getBsiRelation() {
   // Looks up the relation by the RELATION_NR part of the key.
   return getRelationKey()==null? null:JPA.get(BsiRelation.class,getRelationKey());
  }
 @ManyToOne
 @ForeignKey(name = "none")// without foreign key
 @JoinColumn(
  name ="RELATION_NR",
  referencedColumnName = "RELATION_NR",
  insertable = false,
  updatable = false
 )
 private BsiRelation getJoinRelation() {
   return null;
  }
 private void setJoinRelation(BsiRelation joinRelation) {
 
  }

 /**
  * joinRelation to BsiUcRelation
  */
 @Transient
 public BsiUcRelation getBsiUcRelation() {
   // Looks up BsiUcRelation by the RELATION_UID part, independently of the other two key parts.
   return getRelationUid()==null? null:JPA.get(BsiUcRelation.class,getRelationUid());
  }
 @ManyToOne
 @ForeignKey(name = "none")// without foreign key
 @JoinColumn(
  name ="RELATION_UID",
  referencedColumnName = "RELATION_UID",
  insertable = false,
  updatable = false
 )
 private BsiUcRelation getJoinUcRelation() {
   return null;
  }
 private void setJoinUcRelation(BsiUcRelation joinUcRelation) {
 
  }

/*
 * ##########################################
 * ########## JoinRelations END   ###########
 * ##########################################
 */

    public static List<BsiPersonRelation> find(PersonKey personKeyFilter, RelationKey relationKeyFilter, Uid relationUidFilter) {
      // Every filter value is registered in this binds object, and applyQueryParameters hands the
      // same values to the created query, so one instance must serve both steps.
      CoreBinds binds = new CoreBinds();
      IContribution contrib = QL.select(QL.col("*")).from("BsiPersonRelation").toContribution();
      // Each non-null filter adds one equality where part; find(null, relKey, null) adds only the
      // relationKey condition.
      if(personKeyFilter != null ){
        contrib.where(QL.eq("personKey", binds.setPersonKey(personKeyFilter)));
      }
      if(relationKeyFilter != null ){
        contrib.where(QL.eq("relationKey", binds.setRelationKey(relationKeyFilter)));
      }
      if(relationUidFilter != null ){
        contrib.where(QL.eq("relationUid", binds.setUid(relationUidFilter)));
      }
      // In case there is any filters specified, the contribution holds a where clause now.
      if(contrib.getWhereParts().isEmpty()) {
        // All three filters null leaves no where part, so an empty list is returned rather than
        // querying every row.
        return Collections.emptyList();
      }
  // Results are mapped to BsiPersonRelation from the query text built by contrib.
  return binds.applyQueryParameters(JPA.createSQL92Query(BsiPersonRelation.class, contrib.toString())).list();
}
}
