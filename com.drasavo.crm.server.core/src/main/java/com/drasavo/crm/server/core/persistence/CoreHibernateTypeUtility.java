/*
 * Static helpers that register custom Hibernate types as overrides on a Configuration's type
 * resolver. Each type is registered under one or more alias names, so mappings can refer to domain
 * keys, key descriptors and Uid values by name. getType resolves a name back through the same
 * resolver.
 */
package com.drasavo.crm.server.core.persistence;

import com.drasavo.crm.server.core.persistence.htypes.DomainCompositeKeyHibernateType;
import com.drasavo.crm.server.core.persistence.htypes.DomainKeyDescriptorHibernateType;
import com.drasavo.crm.server.core.persistence.htypes.DomainRootKeyHibernateType;
import com.drasavo.crm.server.core.persistence.htypes.DynamicDomainKeyHibernateType;
import com.drasavo.crm.server.core.persistence.htypes.DynamicDomainRootKeyHibernateType;
import com.drasavo.crm.server.core.persistence.htypes.UidHibernateType;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.hibernate.HibernateException;
import org.hibernate.cfg.Configuration;
import org.hibernate.type.Type;

public final class CoreHibernateTypeUtility {

  /**
   * Private, so the class cannot be instantiated from outside.
   */
  private CoreHibernateTypeUtility() {
  }

  /**
   * Registers the root key type as DynamicDomainRootKey and one composite key type per arity from
   * 2 to 5. These are named DynamicDomainKey2 through DynamicDomainKey5, and the arity is passed
   * to each type's constructor.
   */
  public static void registerTypeForDynamicDomainKeys(Configuration config) {
    // key
    config.getTypeResolver().registerTypeOverride(
        new DynamicDomainRootKeyHibernateType(),
        new String[]{"DynamicDomainRootKey"});
    // compound key
    for (int k = 2; k <= 5; k++) {
      config.getTypeResolver().registerTypeOverride(
          new DynamicDomainKeyHibernateType(k),
          new String[]{
              "DynamicDomainKey" + k
          });
    }
  }

  /**
   * The interface's simple name and its fully qualified name both map to the same descriptor type.
   */
  public static void registerTypeForKeyDescriptor(Configuration config) {
    config.getTypeResolver().registerTypeOverride(
        new DomainKeyDescriptorHibernateType(),
        new String[]{
            IDomainKeyDescriptor.class.getSimpleName(),
            IDomainKeyDescriptor.class.getName(),
        });
  }

  /**
   * With a code type class the aliases carry its code type id, so id 12 gives Uid_12 and the
   * qualified Uid name plus _12. A failure while reading the id is rethrown as a
   * HibernateException.
   */
  public static void registerTypeForUid(Configuration config, Class<? extends ICodeType<?>> codeTypeClass) {
    if (codeTypeClass != null) {
      long codeTypeId;
      try {
        codeTypeId = CoreUtility.getCodeTypeId(codeTypeClass);
      }
      catch (Throwable t) {
        throw new HibernateException("cannot read ID on " + codeTypeClass, t);
      }
      config.getTypeResolver().registerTypeOverride(
          new UidHibernateType(codeTypeClass),
          new String[]{
              Uid.class.getSimpleName() + "_" + codeTypeId,
              Uid.class.getName() + "_" + codeTypeId,
          });
    }
    else {
      // Without a code type class the type is registered under the bare names and under the _0
      // suffix, so Uid and Uid_0 resolve to the same type.
      config.getTypeResolver().registerTypeOverride(
          new UidHibernateType(codeTypeClass),
          new String[]{
              Uid.class.getSimpleName(),
              Uid.class.getSimpleName() + "_" + 0,
              Uid.class.getName(),
              Uid.class.getName() + "_" + 0,
          });
    }
  }

  public static void registerTypeForDomainKey(Configuration config, IDomainKeyDescriptor desc) {
    // Uid's own descriptor is skipped here, since Uid types are registered through
    // registerTypeForUid.
    if (desc == Uid.DESCRIPTOR) {
      return;
    }
    Class<?> keyClass = desc.getKeyClass();
    // The root-key test comes first, so a key class implementing both interfaces gets the root key
    // type.
    if (IDomainRootKey.class.isAssignableFrom(keyClass)) {
      config.getTypeResolver().registerTypeOverride(
          new DomainRootKeyHibernateType(desc),
          new String[]{
              keyClass.getSimpleName(),
              keyClass.getName(),
          });
    }
    else if (IDomainCompositeKey.class.isAssignableFrom(keyClass)) {
      config.getTypeResolver().registerTypeOverride(
          new DomainCompositeKeyHibernateType(desc),
          new String[]{
              keyClass.getSimpleName(),
              keyClass.getName(),
          });
    }
    else {
      // A key class that is neither a root key nor a composite key stops registration with an
      // exception.
      throw new HibernateException("Don't know how to register the domain key: " + keyClass);
    }
  }

  // helpers

  public static Type getType(Configuration config, String hibernateTypeName) {
    // Resolves a type by name through the same resolver, so names registered by the methods above
    // are found.
    return config.getTypeResolver().heuristicType(hibernateTypeName);
  }

}
