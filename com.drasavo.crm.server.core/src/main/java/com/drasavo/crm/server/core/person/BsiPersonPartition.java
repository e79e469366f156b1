/*
 * Maps rows of BSI_PERSON_PARTITION, keyed by PERSON_NR and PARTITION_UID, as the discriminator-0
 * base of a single-table hierarchy on the integer DTYPE column. The composite key and versionId
 * sit in the base class's property store. getPersonKey and getPartitionUid read parts of that key
 * back and return null while it is unset. getBsiPerson loads the linked BsiPerson, and the static
 * find builds a query from whichever of its two filters are non-null.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonPartitionKey;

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

@Table(name="BSI_PERSON_PARTITION")
@MetaFinders(
  @MetaFinder(
//@formatter:off      
    name="find",
    propertyNames = {
     	"personKey", 
     	"partitionUid", 
    }
//@formatter:on      
  )
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPersonPartition extends AbstractPersistenceEntityWithCompositeKey<PersonPartitionKey> implements IBsiPersonPartition  {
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
          name = "PARTITION_UID",
          nullable = false
       )
    }
 )
 public PersonPartitionKey getCompositeKey() {
   return (PersonPartitionKey)getPropertyImpl("compositeKey");
  }

 @Override
 public void setCompositeKey(PersonPartitionKey compositeKey) {
   setPropertyImpl("compositeKey", compositeKey);
  }

 @Override
 @Type(type="Uid_71063")
 @Column(
   name = "PARTITION_UID",
   nullable = false,
   insertable = false,
   updatable = false
 )
 public Uid getPartitionUid() {
   // Read-only: PARTITION_UID is already written through the composite id, so this second mapping
   // is insertable and updatable false.
   return getCompositeKey()!=null?getCompositeKey().getPartitionUid():null;
  }  

 private void setPartitionUid(Uid partitionUid) {
 
  }

	
 @Override
 @Column(
   name = "PERSON_NR",
   nullable = false,
   insertable = false,
   updatable = false
 )
 public PersonKey getPersonKey() {
   // Same read-only pattern for PERSON_NR.
   return getCompositeKey()!=null?getCompositeKey().getPersonKey():null;
  }  

 private void setPersonKey(PersonKey personKey) {
 
  }

	
 @Override
 @Column(
   name = "VERSION_ID",
   nullable = false
 )
 public long getVersionId() {
   // An unset versionId reads as 0, since casting a null Long straight to long would throw.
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
   // Looks up the person via JPA.get with the person key, or returns null when no key is set.
   return getPersonKey()==null? null:JPA.get(BsiPerson.class,getPersonKey());
  }
 // Join mapping from PERSON_NR to BsiPerson for the persistence layer only; its getter always
 // returns null, so Java code uses getBsiPerson.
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

/*
 * ##########################################
 * ########## JoinRelations END   ###########
 * ##########################################
 */

    public static List<BsiPersonPartition> find(PersonKey personKeyFilter, Uid partitionUidFilter) {
      // Filter values are registered in binds and applied to the created query at the end, so both
      // steps need this one instance.
      CoreBinds binds = new CoreBinds();
      IContribution contrib = QL.select(QL.col("*")).from("BsiPersonPartition").toContribution();
      // Each non-null filter adds one equality where part; find(key, null) adds only the personKey
      // condition.
      if(personKeyFilter != null ){
        contrib.where(QL.eq("personKey", binds.setPersonKey(personKeyFilter)));
      }
      if(partitionUidFilter != null ){
        contrib.where(QL.eq("partitionUid", binds.setUid(partitionUidFilter)));
      }
      // In case there is any filters specified, the contribution holds a where clause now.
      if(contrib.getWhereParts().isEmpty()) {
        // Both filters null leaves no where part, so an empty list is returned without querying.
        return Collections.emptyList();
      }
  return binds.applyQueryParameters(JPA.createSQL92Query(BsiPersonPartition.class, contrib.toString())).list();
}
}
