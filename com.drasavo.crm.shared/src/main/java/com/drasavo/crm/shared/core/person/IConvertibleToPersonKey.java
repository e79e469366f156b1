package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.domain.IDomainKey;

/**
 * Key that stands for a person.
 */
public interface IConvertibleToPersonKey extends IDomainKey {

  /**
   * Lets callers accept several key types; ChoosePersonMainAccountManagerPermission calls it once,
   * at construction.
   */
  PersonKey toPersonKey();
}
