/*
 * Cache service that hands item lookups and reloads to an AbstractPartitionedCacheServiceSupport
 * set by a subclass. After every reload it tells the registered item changed listeners which
 * classes were reloaded. It also works out the item base class from the generic type argument of
 * the concrete service class.
 */
package com.drasavo.crm.shared.core.common.cache;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.eclipse.scout.service.AbstractService;

/**
 * Service that delegates its partitioned cache to a support object ({@link #setSupport}).
 */
public abstract class AbstractPartitionedCacheServiceSupportWrapper<S> extends AbstractService implements IPartitionedCacheProviderService<S> {
  /**
   * Must be set through setSupport before any lookup or reload method is called, otherwise
   * getSupport returns null and those calls throw a NullPointerException.
   */
  private AbstractPartitionedCacheServiceSupport<S> m_support;
  /**
   * A copy-on-write list lets listeners be added while a reload is walking the list, without a
   * ConcurrentModificationException.
   */
  private final List<IPartitionedItemChangedListener> m_itemChangedListeners = new CopyOnWriteArrayList<IPartitionedItemChangedListener>();

  protected void setSupport(AbstractPartitionedCacheServiceSupport<S> support) {
    m_support = support;
  }

  protected AbstractPartitionedCacheServiceSupport<S> getSupport() {
    return m_support;
  }

  @Override
  public <T extends S> T getItem(Class<T> itemClass) {
    return getSupport().getItem(itemClass);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends S> T reloadItem(Class<T> itemClass) {
    // A null class returns null at once, so nothing is dropped from the cache and no listener is
    // told.
    if (itemClass == null) {
      return null;
    }
    List<S> list = reloadItems(Collections.<Class<? extends S>> singletonList(itemClass));
    // The support returns one element per requested class, which may itself be null, so for one
    // class this is that class's rebuilt item or null.
    return list.isEmpty() ? null : (T) list.get(0);
  }

  /**
   * Reloads the items, then tells the item changed listeners.
   */
  @Override
  public List<S> reloadItems(List<Class<? extends S>> itemClasses) {
    List<S> result = getSupport().reloadItems(itemClasses);
    // Listeners run only after the items have been rebuilt, and each one gets the same class list
    // that was passed in. That list may be null, in which case the support returns an empty list.
    for (IPartitionedItemChangedListener l : m_itemChangedListeners) {
      l.itemsChanged(itemClasses);
    }
    return result;
  }

  public void addItemChangedListener(IPartitionedItemChangedListener listener) {
    m_itemChangedListeners.add(listener);
  }

  public PartitionedCacheValue<S> getPartitionedCacheValue(Class<S> itemClass) {
    return getSupport().getPartitionedCacheValue(itemClass);
  }

  /**
   * @return the class of the items (the type argument S of the service class)
   */
  @Override
  public Class<?> getUpperBoundClass() {
    // Walks up from the concrete class and stops at the first generic superclass whose raw type is
    // this wrapper or a subclass of it. For example, with Foo extends
    // AbstractPartitionedCacheServiceSupportWrapper<Item<X>>, the argument Item<X> is reduced to
    // its raw class Item.
    for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
      Type t = c.getGenericSuperclass();
      if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() instanceof Class && AbstractPartitionedCacheServiceSupportWrapper.class.isAssignableFrom((Class<?>) ((ParameterizedType) t).getRawType())) {
        Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType) {
          arg = ((ParameterizedType) arg).getRawType();
        }
        if (arg instanceof Class) {
          return (Class<?>) arg;
        }
      }
    }
    // Reached when the first type argument found is not a class, for instance when it is a type
    // variable, or when no parameterized wrapper supertype is found.
    return Object.class;
  }
}
