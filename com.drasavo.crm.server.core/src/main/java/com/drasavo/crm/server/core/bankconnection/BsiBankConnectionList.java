/*
 * Maps one row of BSI_BANK_CONNECTION_LIST, which links a bank connection to one attribute value
 * under one attribute UID. The three-part composite key is the only stored identity. The part
 * getters read from it and their setters do nothing, so callers set the whole key through
 * setCompositeKey. Property values live in the superclass store reached by getPropertyImpl and
 * setPropertyImpl. find builds an SQL92 query from whichever key parts are given, and getBsiItem
 * loads the owning bank connection by its item key.
 */
package com.drasavo.crm.server.core.bankconnection;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionKey;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionListKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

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

@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Table(name = "BSI_BANK_CONNECTION_LIST")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaFinders({
    // The finder's property names match the three parameters of the static find method below.
    @MetaFinder(name = "find", propertyNames = {"itemKey","attributeUid","attributeValueKey"}),
})
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_BANK_CONNECTION_LISTX1", columnNames = { "ATTRIBUTE_UID" }),
    @DatabaseIndex(name = "BSI_BANK_CONNECTION_LISTX2", columnNames = { "ATTRIBUTE_VALUE_NR" }),
})
public class BsiBankConnectionList extends AbstractPersistenceEntityWithCompositeKey<BankConnectionListKey> implements IBsiBankConnectionList{

  private static final long serialVersionUID = 1L;

  // These three columns form the primary key. The same columns are mapped again as read-only on
  // the part getters, so inserts and updates write them only through this key.
  @Override
  @Columns(columns = {
      @Column(name = "ITEM_NR",nullable = false),
      @Column(name = "ATTRIBUTE_UID",nullable = false),
      @Column(name = "ATTRIBUTE_VALUE_NR",nullable = false)
  })
  @Id
  public BankConnectionListKey getCompositeKey(){
    return (BankConnectionListKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(BankConnectionListKey key){
    setPropertyImpl("compositeKey",key);
  }

  @Override
  @Type(type = "Uid_112640")
  @Column(name = "ATTRIBUTE_UID",nullable = false,insertable = false,updatable = false)
  public Uid getAttributeUid(){
    // Returns null while no composite key is set, for example on a newly constructed entity that
    // has not been loaded or given a key.
    return getCompositeKey() != null?getCompositeKey().getAttributeUid():null;
  }

  // derived from the composite key, nothing to store
  private void setAttributeUid(Uid value){
  }

  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR",nullable = false,insertable = false,updatable = false)
  public AttributeValueKey getAttributeValueKey(){
    return getCompositeKey() != null?getCompositeKey().getAttributeValueKey():null;
  }

  private void setAttributeValueKey(AttributeValueKey value){
  }

  @Override
  @Column(name = "ITEM_NR",nullable = false,insertable = false,updatable = false)
  public BankConnectionKey getItemKey(){
    return getCompositeKey() != null?getCompositeKey().getItemKey():null;
  }

  private void setItemKey(BankConnectionKey value){
  }

  @Override
  @Column(name = "VERSION_ID",nullable = false)
  public long getVersionId(){
    Long val = (Long)getPropertyImpl("versionId");
    // An unset version reads as 0 instead of failing while unboxing a null Long.
    return val != null?val.longValue():0;
  }

  @Override
  public void setVersionId(long versionId){
    setPropertyImpl("versionId",versionId);
  }

  // Not mapped to a column. Each call goes to JPA.get with the item key, and it returns null when
  // no composite key or item part is set.
  @Transient
  @Override
  public BsiBankConnection getBsiItem(){
    if(getItemKey() == null){
      return null;
    }
    return JPA.get(BsiBankConnection.class,getItemKey());
  }

  // Maps ITEM_NR to BANK_CONNECTION_NR so that queries can join to the bank connection. The getter
  // always returns null, so Java callers reach the row through getBsiItem instead.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR",referencedColumnName = "BANK_CONNECTION_NR",insertable = false,updatable = false)
  private BsiBankConnection getJoinItem(){
    return null;
  }

  private void setJoinItem(BsiBankConnection value){
  }

  // Each non-null argument adds one equality where part, and its value goes through a CoreBinds
  // setter before the query runs. For example, itemKey alone with two nulls selects the list rows
  // of that one bank connection.
  public static List<BsiBankConnectionList> find(BankConnectionKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey){
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiBankConnectionList").toContribution();
    if(itemKey != null){
      contrib.where(QL.eq("itemKey", binds.setBankConnectionKey(itemKey)));
    }
    if(attributeUid != null){
      contrib.where(QL.eq("attributeUid", binds.setUid(attributeUid)));
    }
    if(attributeValueKey != null){
      contrib.where(QL.eq("attributeValueKey", binds.setAttributeValueKey(attributeValueKey)));
    }
    // With all three arguments null there is no filter, so an empty list is returned instead of
    // selecting the whole table.
    if(contrib.getWhereParts().isEmpty()){
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiBankConnectionList.class,contrib.toString())).list();
  }
}
