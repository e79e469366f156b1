/*
 * Server-side adapter binding attributes to one domain type, where K is its key type and LK the
 * list key type of its multi-value rows. It names an owner entity and a multi-value list entity,
 * and offers loading, storing, removal, counting and uniqueness checks over attribute values of
 * that type. AttributeValueBaseService uses it for uniqueness checks, and
 * ConfigurationFieldAttributePart uses the multi-value entity in listbox queries.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeDomainAdapter;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IListKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;

public interface IAttributeServerDomainAdapter<K extends IDomainKey, LK extends IListKey<K>> extends IAttributeDomainAdapter {

  Class<? extends IPersistenceEntity<K>> getOwnerEntity();

  /**
   * ConfigurationFieldAttributePart uses this class's simple name as the list table in listbox
   * queries.
   */
  Class<? extends IBsiList<K, ? extends IPersistenceEntity<K>, LK>> getMultiValueEntity();

  boolean isUniquenessViolated(AttributeDefinition attributeDefinition, K domainKey, Object eidValue) throws ProcessingException;

  void loadSingleValueAttributeBeans(List<AttributeBean> attributeBeans, K domainKey) throws ProcessingException;

  void storeSingleValueAttributeBean(AttributeBean attributeBean, K domainKey) throws ProcessingException;

  /**
   * Multi-value attributes are read and written as Uid arrays, one array per attribute and domain
   * key.
   */
  Uid[] loadMultiValueAttributeBean(AttributeDefinition attributeDefinition, K domainKey) throws ProcessingException;

  void storeMultiValueAttributeBean(Uid attributeUid, Uid[] attributeValueUids, K domainKey) throws ProcessingException;

  int remove(K domainKey, Uid... attributeUids) throws ProcessingException;

  int countFilledAttributes(AttributeDefinition attributeDefinition) throws ProcessingException;
}
