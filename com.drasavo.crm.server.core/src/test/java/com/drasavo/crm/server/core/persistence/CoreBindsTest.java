/*
 * Tests that CoreBinds passes the Hibernate type registered for ResourceKey when it applies a
 * bound resource key to a query. Types for two key descriptors are registered on a Configuration,
 * and CoreBinds gets a type locator over that configuration's resolver. A dynamic proxy Query
 * records the type of each three-argument setParameter call.
 */
package com.drasavo.crm.server.core.persistence;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.core.employee.resource.ResourceKey;
import com.drasavo.crm.shared.core.person.relation.RelationKey;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.cfg.Configuration;
import org.hibernate.internal.TypeLocatorImpl;
import org.hibernate.type.Type;
import org.junit.Test;

/**
 * The Hibernate types the core binds give the keys they bind.
 */
public class CoreBindsTest {

  @Test
  public void aResourceKeyIsBoundWithTheResourceKeyType() {
    Configuration config = new Configuration();
    // Both key types are registered, so the assertion can tell the resource key type apart from
    // the relation key type.
    CoreHibernateTypeUtility.registerTypeForDomainKey(config, RelationKey.DESCRIPTOR);
    CoreHibernateTypeUtility.registerTypeForDomainKey(config, ResourceKey.DESCRIPTOR);
    CoreBinds binds = new CoreBinds(new TypeLocatorImpl(config.getTypeResolver()), "b");
    binds.setResourceKey(ResourceKey.create(7L));

    final List<Type> types = new ArrayList<Type>();
    // Reports a single named parameter "b1" and returns itself from every other call, so chained
    // setter calls keep working.
    Query query = (Query) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Query.class}, (proxy, method, args) -> {
      if ("getNamedParameters".equals(method.getName())) {
        return new String[]{"b1"};
      }
      if ("setParameter".equals(method.getName()) && args.length == 3) {
        types.add((Type) args[2]);
      }
      return proxy;
    });
    binds.applyQueryParameters(query);

    // Exactly one typed setParameter call was made, for the one bound key.
    assertEquals(1, types.size());
    assertEquals(ResourceKey.class, types.get(0).getReturnedClass());
  }
}
