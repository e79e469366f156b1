/*
 * Finds an adapter's key class by walking its generic superclass chain, then looks up the
 * registered descriptor of that class once. getDomainKeyDescriptor caches the descriptor under
 * synchronization and throws if the registry has none. resolveKeyClass binds each superclass's
 * type variables to the actual arguments written by the subclass below it.
 */
package com.drasavo.crm.shared.core.domain;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Key adapter whose key type is the type argument at the given index of the generic superclass chain,
 * e.g. <code>class FooAdapter extends AbstractX&lt;FooKey&gt;</code>.
 */
public abstract class AbstractDomainKeyAdapterWithGenerics<K extends IDomainKey> implements IDomainKeyAdapter {
  private final int m_genericIndex;
  private IDomainKeyDescriptor m_desc;

  protected AbstractDomainKeyAdapterWithGenerics(int genericIndex) {
    m_genericIndex = genericIndex;
  }

  @Override
  public synchronized IDomainKeyDescriptor getDomainKeyDescriptor() {
    if (m_desc == null) {
      Class<?> keyClass = resolveKeyClass();
      m_desc = DomainRegistry.getDomainKeyDescriptor(keyClass);
      if (m_desc == null) {
        throw new IllegalStateException("no domain key descriptor registered for " + keyClass + " (adapter " + getClass().getName() + ")");
      }
    }
    return m_desc;
  }

  /**
   * Follows the superclasses up to this class, resolving type variables on the way.
   */
  protected Class<?> resolveKeyClass() {
    Map<TypeVariable<?>, Type> bindings = new HashMap<TypeVariable<?>, Type>();
    Class<?> c = getClass();
    while (c != null && c != AbstractDomainKeyAdapterWithGenerics.class) {
      Type st = c.getGenericSuperclass();
      Class<?> sc = c.getSuperclass();
      if (st instanceof ParameterizedType) {
        Type[] args = ((ParameterizedType) st).getActualTypeArguments();
        TypeVariable<?>[] vars = sc.getTypeParameters();
        for (int i = 0; i < vars.length && i < args.length; i++) {
          Type a = args[i];
          // Follows variables bound lower in the chain, e.g. Sub extends Mid<FooKey> and Mid<T>
          // extends AbstractDomainKeyAdapterWithGenerics<T>: first Mid.T is bound to FooKey, then
          // at Mid the argument T resolves to FooKey, so K is bound to FooKey.
          while (a instanceof TypeVariable && bindings.containsKey(a)) {
            a = bindings.get(a);
          }
          bindings.put(vars[i], a);
        }
      }
      c = sc;
    }
    // Reads what the parameter at m_genericIndex was bound to; a parameterized argument such as
    // FooKey<X> is reduced to its raw class.
    Type t = bindings.get(AbstractDomainKeyAdapterWithGenerics.class.getTypeParameters()[m_genericIndex]);
    if (t instanceof ParameterizedType) {
      t = ((ParameterizedType) t).getRawType();
    }
    if (t instanceof Class) {
      return (Class<?>) t;
    }
    // Reached when the binding is still a type variable, a wildcard or absent.
    throw new IllegalStateException("cannot resolve the key type of " + getClass().getName());
  }
}
