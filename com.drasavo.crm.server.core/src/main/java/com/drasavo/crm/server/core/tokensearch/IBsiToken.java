/*
 * Describes a persisted token entity keyed by a composite token key tied to one item key, exposing
 * that item and its cleaned and phonetic token text.
 */
package com.drasavo.crm.server.core.tokensearch;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.tokensearch.ITokenKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;

/**
 * TOKEN_KEY must be a token key over the same ITEM_KEY type.
 */
public interface IBsiToken<ITEM_KEY extends IDomainKey, TOKEN_KEY extends ITokenKey<ITEM_KEY>>
extends IPersistenceEntity<TOKEN_KEY>{

  TOKEN_KEY getCompositeKey();

  void setCompositeKey(TOKEN_KEY compositeKey);

  ITEM_KEY getItemKey();

  Object getBsiItem();

  String getTokenClean();

  String getTokenPhonetic();

}
