/*
 * Maps rows of BSI_PERSON_LIST, keyed by ITEM_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR, as the
 * discriminator-0 base of a single-table hierarchy on the integer DTYPE column. The composite key
 * and versionId are kept in the persistence base class's property store through setPropertyImpl.
 * The item, attribute and value getters only read parts of that key back. getBsiItem loads the
 * linked BsiPerson by the item key, and the static find turns optional filters on the three key
 * parts into a query.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonListKey;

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

@Table(name="BSI_PERSON_LIST")
@DatabaseIndexes(
  indexes = {
    @DatabaseIndex(
      name = "BSI_PERSON_LISTX1",
      columnNames = { "ATTRIBUTE_UID" }
    ),
    @DatabaseIndex(
      name = "BSI_PERSON_LISTX2",
      columnNames = { "ATTRIBUTE_VALUE_NR" }
    )
  }
)
@MetaFinders(
  @MetaFinder(
//@formatter:off      
    name="find",
    propertyNames = {
     	"itemKey", 
     	"attributeUid", 
     	"attributeValueKey", 
    }
//@formatter:on      
  )
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPersonList extends AbstractPersistenceEntityWithCompositeKey<PersonListKey> implements IBsiPersonList  {
 private static final long serialVersionUID = 1L;

 @Override
 @Id
 @Columns(
    columns = {
       @Column(
          name = "ITEM_NR",
          nullable = false
       ),
      @Column(
          name = "ATTRIBUTE_UID",
          nullable = false
       ),
      @Column(
          name = "ATTRIBUTE_VALUE_NR",
          nullable = false
       )
    }
 )
 public PersonListKey getCompositeKey() {
   // Null until setCompositeKey runs; the three key-part getters below check for that before
   // reading from the key.
   return (PersonListKey)getPropertyImpl("compositeKey");
  }

 @Override
 public void setCompositeKey(PersonListKey compositeKey) {
   setPropertyImpl("compositeKey", compositeKey);
  }

 @Override
 @Type(type="Uid_108195")
 @Column(
   name = "ATTRIBUTE_UID",
   nullable = false,
   insertable = false,
   updatable = false
 )
 public Uid getAttributeUid() {
   // Read-only second mapping of ATTRIBUTE_UID, which the composite id already writes, hence
   // insertable and updatable false; yields null on an entity without a key instead of throwing.
   return getCompositeKey()!=null?getCompositeKey().getAttributeUid():null;
  }  

 private void setAttributeUid(Uid attributeUid) {
 
  }

	
 @Override
 @Column(
   name = "ATTRIBUTE_VALUE_NR",
   nullable = false,
   insertable = false,
   updatable = false
 )
 public AttributeValueKey getAttributeValueKey() {
   // Same read-only pattern for ATTRIBUTE_VALUE_NR.
   return getCompositeKey()!=null?getCompositeKey().getAttributeValueKey():null;
  }  

 private void setAttributeValueKey(AttributeValueKey attributeValueKey) {
 
  }

	
 @Override
 @Column(
   name = "ITEM_NR",
   nullable = false,
   insertable = false,
   updatable = false
 )
 public PersonKey getItemKey() {
   // Same read-only pattern for ITEM_NR, the person part of the key.
   return getCompositeKey()!=null?getCompositeKey().getItemKey():null;
  }  

 private void setItemKey(PersonKey itemKey) {
 
  }

	
 @Override
 @Column(
   name = "VERSION_ID",
   nullable = false
 )
 public long getVersionId() {
   // The stored property is a boxed Long; a versionId that was never set reads as 0, because
   // casting a null Long to long would throw.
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
 public BsiPerson getBsiItem() {
   // Looks up the person via JPA.get with the item key; returns null without a lookup when no item
   // key is available.
   return getItemKey()==null? null:JPA.get(BsiPerson.class,getItemKey());
  }
 // Maps ITEM_NR to BsiPerson.PERSON_NR for the persistence layer only; the getter always returns
 // null, so Java code reaches the person through getBsiItem.
 @ManyToOne
 @ForeignKey(name = "none")// without foreign key
 @JoinColumn(
  name ="ITEM_NR",
  referencedColumnName = "PERSON_NR",
  insertable = false,
  updatable = false
 )
 private BsiPerson getJoinItem() {
   return null;
  }
 private void setJoinItem(BsiPerson joinItem) {
 
  }

/*
 * ##########################################
 * ########## JoinRelations END   ###########
 * ##########################################
 */

    public static List<BsiPersonList> find(PersonKey itemKeyFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
      // Each binds.setX call registers a filter value and returns the term handed to QL.eq;
      // applyQueryParameters later supplies those values to the query, so this one instance must
      // serve both steps.
      CoreBinds binds = new CoreBinds();
      IContribution contrib = QL.select(QL.col("*")).from("BsiPersonList").toContribution();
      // Each non-null filter adds one equality where part on its property name, and a null filter
      // adds nothing; find(null, uid, null) adds only the attributeUid condition.
      if(itemKeyFilter != null ){
        contrib.where(QL.eq("itemKey", binds.setPersonKey(itemKeyFilter)));
      }
      if(attributeUidFilter != null ){
        contrib.where(QL.eq("attributeUid", binds.setUid(attributeUidFilter)));
      }
      if(attributeValueKeyFilter != null ){
        contrib.where(QL.eq("attributeValueKey", binds.setAttributeValueKey(attributeValueKeyFilter)));
      }
      // In case there is any filters specified, the contribution holds a where clause now.
      if(contrib.getWhereParts().isEmpty()) {
        // All three filters null leaves no where part, so an empty list is returned instead of
        // querying every row.
        return Collections.emptyList();
      }
  return binds.applyQueryParameters(JPA.createSQL92Query(BsiPersonList.class, contrib.toString())).list();
}
}
