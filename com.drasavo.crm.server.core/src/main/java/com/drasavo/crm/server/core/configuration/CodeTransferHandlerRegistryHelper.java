/*
 * Keeps a registry of code transfer handler classes for each code type and picks the one to use
 * when a code type is exported. Registering a handler stores it under its class name and in a
 * per-code-type list ordered by its @Priority value, and unregistering undoes both. Lookup walks
 * the exported code type's interfaces and superclasses from nearest to farthest. At each level it
 * tries handlers from highest to lowest priority until one accepts the export. Handlers are
 * instantiated afresh on every lookup, so each needs a public no-argument constructor.
 */
package com.drasavo.crm.server.core.configuration;

import com.drasavo.crm.server.core.configuration.code.ICodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.scout.commons.BeanUtility;
import org.eclipse.scout.commons.CompositeObject;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.ServiceUtility;

public class CodeTransferHandlerRegistryHelper {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CodeTransferHandlerRegistryHelper.class);

  /**
   * For each code type, its registered handler classes in descending priority order; a code type
   * is dropped once its list becomes empty.
   */
  private final Map<Class<? extends ICodeType>, PriorityList<Class<? extends ICodeTransferHandler>>> m_codeTypeToCodeTransferHandlerMap = new HashMap<Class<? extends ICodeType>, PriorityList<Class<? extends ICodeTransferHandler>>>();
  /**
   * Looks up handlers by fully qualified class name; registering a class with the same name again
   * replaces the earlier entry.
   */
  private final Map<String, Class<? extends ICodeTransferHandler>> m_nameToCodeTransferHandlerMap = new HashMap<String, Class<? extends ICodeTransferHandler>>();

  public CodeTransferHandlerRegistryHelper() {
  }

  public void registerCodeTransferHandler(Class<? extends ICodeType> codeType, Class<? extends ICodeTransferHandler> handlerClass) {
    m_nameToCodeTransferHandlerMap.put(handlerClass.getName(), handlerClass);
    PriorityList<Class<? extends ICodeTransferHandler>> prioList = m_codeTypeToCodeTransferHandlerMap.get(codeType);
    if (prioList == null) {
      prioList = new PriorityList<Class<? extends ICodeTransferHandler>>();
      m_codeTypeToCodeTransferHandlerMap.put(codeType, prioList);
    }
    // A handler without @Priority gets priority 0, so one annotated with 10 is tried before it and
    // one annotated with -1 after it.
    Priority priorityAnn = ((Class<?>) handlerClass).getAnnotation(Priority.class);
    prioList.add(handlerClass, (priorityAnn != null ? priorityAnn.value() : 0));

  }

  /**
   * Removes the handler from every code type's list, not only from the list of the code type it
   * was registered for.
   */
  public void unregisterCodeTransferHandler(Class<? extends ICodeTransferHandler> handlerClass) {
    m_nameToCodeTransferHandlerMap.remove(handlerClass.getName());
    for (Iterator<PriorityList<Class<? extends ICodeTransferHandler>>> it = m_codeTypeToCodeTransferHandlerMap.values().iterator(); it.hasNext();) {
      PriorityList<Class<? extends ICodeTransferHandler>> prioList = it.next();
      prioList.remove(handlerClass);
      // Dropping empty lists keeps the map free of code types that no longer have any handler.
      if (prioList.isEmpty()) {
        it.remove();
      }
    }
  }

  /**
   * Returns null for an unknown name; otherwise returns a new instance on each call.
   */
  public ICodeTransferHandler getCodeTransferHandler(String codeTransferHandlerClass) {
    Class<? extends ICodeTransferHandler> handlerClass = m_nameToCodeTransferHandlerMap.get(codeTransferHandlerClass);
    if (handlerClass == null) {
      return null;
    }

    try {
      return handlerClass.newInstance();
    }
    catch (Throwable t) {
      throw new IllegalArgumentException("Cannot create a new instance of " + handlerClass, t);
    }
  }

  /**
   * Returns null when codeTypeClass is null or when no type level yields a handler that accepts
   * the export.
   */
  public ICodeTransferHandler getBestMatchingCodeTransferHandler(ConfigurationExportSession session, Class<? extends ICoreCodeType> codeTypeClass, Uid sourceSystemUid) throws ProcessingException {
    if (codeTypeClass == null) {
      return null;
    }
    // TreeMap (distance:Set (class))
    TreeMap<Integer, Set<Class<?>>> sortedClassHierarchy = new TreeMap<Integer, Set<Class<?>>>();
    // check interfaces
    for (Class<?> interfaceClass : ServiceUtility.getInterfacesHierarchy(codeTypeClass, ICodeType.class)) {
      // Groups types by their distance from the code type; several types can share one distance
      // and are then considered together.
      int distance = BeanUtility.computeTypeDistance(interfaceClass, codeTypeClass);
      Set<Class<?>> classes = sortedClassHierarchy.get(distance);
      if (classes == null) {
        classes = new HashSet<Class<?>>();
        sortedClassHierarchy.put(distance, classes);
      }
      classes.add(interfaceClass);
    }
    // check class hierarchy
    int distance = 0;
    for (Class<?> currentClass = codeTypeClass;
        currentClass != null && ICodeType.class.isAssignableFrom(currentClass);
        currentClass = currentClass.getSuperclass()) {
      Set<Class<?>> classes = sortedClassHierarchy.get(distance);
      if (classes == null) {
        classes = new HashSet<Class<?>>();
        sortedClassHierarchy.put(distance, classes);
      }
      classes.add(currentClass);
      distance++;
    }
    // TreeMap iterates in ascending distance, so nearer types win over farther ones regardless of
    // handler priority.
    for (Set<Class<?>> classes : sortedClassHierarchy.values()) {
      ICodeTransferHandler handler = getBestMatchingCodeTransferHandlerInternal(session, codeTypeClass, sourceSystemUid, classes);
      if (handler != null) {
        return handler;
      }
    }
    return null;
  }

  /**
   * Merges the handler lists of all types at one distance into a single priority order and returns
   * the first handler whose acceptExport agrees.
   */
  private ICodeTransferHandler getBestMatchingCodeTransferHandlerInternal(ConfigurationExportSession session, Class<? extends ICoreCodeType> codeTypeClass, Uid sourceSystemUid, Set<Class<?>> classes) throws ProcessingException {
    PriorityList<Class<? extends ICodeTransferHandler>> mergedHandlers = new PriorityList<Class<? extends ICodeTransferHandler>>();
    for (Class<?> c : classes) {
      // Types without registered handlers yield null, which addAll ignores.
      mergedHandlers.addAll(m_codeTypeToCodeTransferHandlerMap.get(c));
    }
    for (Class<? extends ICodeTransferHandler> handlerClass : mergedHandlers) {
      ICodeTransferHandler handler;
      try {
        // Any failure to instantiate, including a missing no-argument constructor, surfaces as an
        // IllegalArgumentException instead of skipping to the next handler.
        handler = handlerClass.newInstance();
      }
      catch (Throwable t) {
        throw new IllegalArgumentException("Cannot create a new instance of " + handlerClass, t);
      }
      if (handler.acceptExport(session, codeTypeClass, sourceSystemUid)) {
        return handler;
      }
    }
    return null;
  }

  /**
   * Ordered set of entries keyed by the negated priority plus the entry itself, so iteration runs
   * from highest to lowest priority.
   */
  private static class PriorityList<T> implements Iterable<T> {
    private final TreeMap<CompositeObject, T> m_prioMap = new TreeMap<CompositeObject, T>();

    @Override
    public Iterator<T> iterator() {
      // Hands out a read-only view, so callers cannot remove entries while iterating.
      return Collections.unmodifiableCollection(m_prioMap.values()).iterator();
    }

    public boolean isEmpty() {
      return m_prioMap.isEmpty();
    }

    public void add(T t, float prio) {
      if (t == null) {
        return;
      }
      CompositeObject newKey = new CompositeObject(-prio, t);
      // When an equal key already exists, a warning is logged and the put then replaces the
      // existing entry.
      if (m_prioMap.containsKey(newKey)) {
        LOG.warn("Multiple entries are registered with the same priority. new entry [" + t + "], existing entry [" + m_prioMap.get(newKey) + "]");
      }
      m_prioMap.put(newKey, t);
    }

    public void addAll(PriorityList<T> otherList) {
      if (otherList == null) {
        return;
      }
      // Copies the keys unchanged, so merged entries keep their original priorities and relative
      // order.
      m_prioMap.putAll(otherList.m_prioMap);
    }

    /**
     * Removes only the first matching entry and reports whether one was found.
     */
    public boolean remove(T handlerClass) {
      for (Iterator<T> it = m_prioMap.values().iterator(); it.hasNext();) {
        T handler = it.next();
        if (handler == handlerClass || handler.equals(handlerClass)) {
          it.remove();
          return true;
        }
      }
      return false;
    }
  }
}
