/*
 * Describes a persistence entity keyed by a list key over item keys. It links one item, reachable
 * both by its key and as a loaded bean, to an attribute value key and an attribute uid. The
 * composite key can be read and replaced.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IListKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;

public interface IBsiList<ITEM_KEY extends IDomainKey, ITEM_BEAN extends IPersistenceEntity<ITEM_KEY>, LIST_KEY extends IListKey<ITEM_KEY>> extends IPersistenceEntity<LIST_KEY> {

  public LIST_KEY getCompositeKey();

  public void setCompositeKey(LIST_KEY key);

  public AttributeValueKey getAttributeValueKey();

  public Uid getAttributeUid();

  public ITEM_KEY getItemKey();

  public ITEM_BEAN getBsiItem();
}
