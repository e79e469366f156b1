/*
 * Builds PermissionDescriptor records for the permission classes DomainRegistry reports and for
 * the codes of CustomPermissionCodeType, and resolves one descriptor by name.
 * getPermissionDescriptor first fills a static descriptor map once, under a lock, keyed by each
 * class's simple name and also by its other key variations. Custom permissions are never put in
 * that map, so a lookup that misses it scans the code type each time. normalize turns a class's
 * PermissionLevels annotation, or the lack of one, into a level collection ordered by value, and
 * caches each distinct set of level values in a static TreeMap.
 */
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CustomPermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.common.security.IPermissionInventoryService;
import com.drasavo.crm.shared.core.common.security.IPermissionLevel;
import com.drasavo.crm.shared.core.common.security.PermissionDescriptor;
import com.drasavo.crm.shared.core.common.security.PermissionLevels;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.role.CustomPermissionCodeType;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.AbstractService;

@SuppressWarnings("deprecation")
public class PermissionInventoryService extends AbstractService implements IPermissionInventoryService {

  /**
   * Shared unmodifiable level lists in NONE, OWN, ALL order; normalize hands the same instances to
   * many descriptors.
   */
  private static final Collection<IPermissionLevel> PERMISSION_LEVELS_ALL_OWN_NONE = Collections.<IPermissionLevel> unmodifiableCollection(Arrays.asList(IPermissionLevel.NONE, IPermissionLevel.OWN, IPermissionLevel.ALL));
  private static final Collection<IPermissionLevel> PERMISSION_LEVELS_ALL_NONE = Collections.<IPermissionLevel> unmodifiableCollection(Arrays.asList(IPermissionLevel.NONE, IPermissionLevel.ALL));

  /**
   * Cache from a set of level values to its resolved collection, seeded with two preset value
   * arrays. Arrays have identity equality, so the comparator below is what lets a lookup with a
   * new array find an existing key.
   */
  private static final Map<Integer[], Collection<IPermissionLevel>> S_PERMISSION_COLLECTION_MAP;
  static {
    S_PERMISSION_COLLECTION_MAP = new TreeMap<Integer[], Collection<IPermissionLevel>>(new Comparator<Integer[]>() {

      @Override
      public int compare(Integer[] o1, Integer[] o2) {
        if (o1 == null && o2 == null) {
          return 0;
        }
        if (o1 == null) {
          return -1;
        }
        if (o2 == null) {
          return 1;
        }
        // Both arrays are sorted in place and then compared as text, so arrays holding the same
        // values in any order compare equal: {100, 0} and {0, 100} both become "[0, 100]".
        Arrays.sort(o1);
        String s1 = Arrays.toString(o1);
        Arrays.sort(o2);
        String s2 = Arrays.toString(o2);
        return s1.compareTo(s2);
      }
    });
    S_PERMISSION_COLLECTION_MAP.put(new Integer[]{0, 10, 100}, PERMISSION_LEVELS_ALL_OWN_NONE);
    S_PERMISSION_COLLECTION_MAP.put(new Integer[]{0, 100}, PERMISSION_LEVELS_ALL_NONE);
  }

  /**
   * Filled once by ensurePermissionDescriptorMapLoaded; an empty map means "not loaded yet", so
   * the load runs again on every call while no classes are found.
   */
  private static final Map<String, PermissionDescriptor> S_PERMISSION_DESCRIPTOR_MAP = new HashMap<String, PermissionDescriptor>();
  private static final Object S_PERMISSION_DESCRIPTOR_MAP_LOCK = new Object();

  /**
   * Builds the descriptors into a scratch map, then copies them into the static map under both the
   * main key and every differing key variation. Readers take the lock through this method before
   * they read the map.
   */
  protected void ensurePermissionDescriptorMapLoaded() {
    synchronized (S_PERMISSION_DESCRIPTOR_MAP_LOCK) {
      if (S_PERMISSION_DESCRIPTOR_MAP.size() > 0) {
        return;
      }
      Map<String, PermissionDescriptor> map = new HashMap<String, PermissionDescriptor>();
      for (Class<? extends Permission> c : DomainRegistry.getAllPermissionClasses()) {
        if (CustomPermission.class == c) {
          continue;
        }
        addPermissionDescriptor(map, c);
      }
      for (PermissionDescriptor desc : map.values()) {
        String key = desc.getPermissionKey();
        S_PERMISSION_DESCRIPTOR_MAP.put(key, desc);
        // Each variation points to the same descriptor object, so a class can be found by its
        // simple name or by its fully qualified name; a variation shared by two classes ends up
        // pointing to the one copied last.
        for (String permissionKeyVariation : desc.getPermissionKeyVariations()) {
          String alternativeKey = permissionKeyVariation;
          if (CompareUtility.notEquals(key, alternativeKey)) {
            S_PERMISSION_DESCRIPTOR_MAP.put(alternativeKey, desc);
          }
        }
      }
    }
  }

  /**
   * Joins the distinct permission names stored for roles in BsiUcRolePermission with the text of
   * each custom permission code; duplicates across the two sources are kept.
   */
  public String[] getUsedPermissions() throws ProcessingException {
    String[] array = JPA.createSuperUserSQL92Query(String.class, QL.selectDistinct("permissionName").from("BsiUcRolePermission")).arrayResult();
    //consider custom permissions as well
    List<String> usedPermissions = new ArrayList<String>(Arrays.asList(array));
    for (ICode<Uid> code : CODES.getCodeType(CustomPermissionCodeType.class).getCodes()) {
      usedPermissions.add(code.getText());
    }
    return usedPermissions.toArray(new String[0]);
  }

  @Override
  public PermissionDescriptor[] getAllPermissionDescriptors() {
    Map<String, PermissionDescriptor> map = new HashMap<String, PermissionDescriptor>();
    for (Class<? extends Permission> c : DomainRegistry.getAllPermissionClasses()) {
      addPermissionDescriptor(map, c);
    }
    addCustomPermissionDescriptors(map);
    return map.values().toArray(new PermissionDescriptor[map.size()]);
  }

  @Override
  public PermissionDescriptor getPermissionDescriptor(String permissionName) {
    ensurePermissionDescriptorMapLoaded();
    if (StringUtility.isNullOrEmpty(permissionName)) {
      return null;
    }
    PermissionDescriptor desc = S_PERMISSION_DESCRIPTOR_MAP.get(permissionName);
    if (desc != null) {
      return desc;
    }
    for (ICode<Uid> code : CODES.getCodeType(CustomPermissionCodeType.class).getCodes(false)) {
      String customName = CustomPermission.createPermissionName(code.getId());
      if (CompareUtility.equals(customName, permissionName)) {
        // A new descriptor is built for each such lookup; custom permissions only offer the NONE
        // and ALL levels.
        return new PermissionDescriptor(customName, new String[]{customName}, code.getText(), null, PERMISSION_LEVELS_ALL_NONE);
      }
    }
    return null;
  }

  /**
   * The key is the simple class name, and both simple and fully qualified names are variations.
   * Two classes that share a simple name in different packages collide, and the one added later
   * wins.
   */
  protected void addPermissionDescriptor(Map<String, PermissionDescriptor> map, Class<? extends Permission> c) {
    if (CustomPermission.class == c) {
      //custom permissions are added separately
      return;
    }
    PermissionDescriptor desc = new PermissionDescriptor(
        c.getSimpleName(),
        new String[]{c.getSimpleName(), c.getName()},
        CoreUtility.getPermissionName(c.getSimpleName()),
        null,
        normalize(c));
    map.put(desc.getPermissionKey(), desc);
  }

  /**
   * Without an annotation, row-level permission classes get NONE, OWN, ALL and all other classes
   * get NONE, ALL. With one, the declared values are deduplicated and sorted through a TreeSet and
   * then looked up in the cache. For example, levels {100, 0, 100} become [0, 100], which matches
   * a preset and returns the shared NONE, ALL list.
   */
  protected Collection<IPermissionLevel> normalize(Class<? extends Permission> c) {
    if (c == null) {
      return PERMISSION_LEVELS_ALL_NONE;
    }
    PermissionLevels annotation = c.getAnnotation(PermissionLevels.class);
    if (annotation == null && ICoreRowLevelPermission.class.isAssignableFrom(c)) {
      return PERMISSION_LEVELS_ALL_OWN_NONE;
    }
    if (annotation == null) {
      return PERMISSION_LEVELS_ALL_NONE;
    }
    TreeSet<Integer> set = new TreeSet<Integer>();
    for (int level : annotation.levels()) {
      set.add(level);
    }
    Collection<IPermissionLevel> collection = S_PERMISSION_COLLECTION_MAP.get(set.toArray(new Integer[set.size()]));
    if (collection == null) {
      // On a cache miss, each value is resolved through DomainRegistry and values it does not know
      // are dropped, so the collection may hold fewer levels than the key has values.
      Set<IPermissionLevel> plSet = new HashSet<IPermissionLevel>();
      for (int level : set) {
        IPermissionLevel permissionLevel = DomainRegistry.getPermissionLevel(level);
        if (permissionLevel != null) {
          plSet.add(permissionLevel);
        }
      }
      IPermissionLevel[] array = plSet.toArray(new IPermissionLevel[plSet.size()]);
      // The HashSet has no order, so the array is sorted by numeric level value to give a stable
      // ascending order.
      Arrays.sort(array, new Comparator<IPermissionLevel>() {

        @Override
        public int compare(IPermissionLevel o1, IPermissionLevel o2) {
          if (o1 == null && o2 == null) {
            return 0;
          }
          if (o1 == null) {
            return -1;
          }
          if (o2 == null) {
            return 1;
          }
          return Integer.valueOf(o1.getValue()).compareTo(Integer.valueOf(o2.getValue()));
        }
      });
      collection = Collections.unmodifiableCollection(Arrays.asList(array));
      // The collection is cached under the full value set, including any values that were dropped,
      // so the next class with the same annotation skips resolution.
      S_PERMISSION_COLLECTION_MAP.put(set.toArray(new Integer[set.size()]), collection);
      return collection;
    }
    else {
      return collection;
    }
  }

  /**
   * One descriptor for each custom permission code: its key and only variation are built from the
   * code id, its display text is the code text, and its levels are NONE and ALL.
   */
  protected void addCustomPermissionDescriptors(Map<String, PermissionDescriptor> map) {
    for (ICode<Uid> code : CODES.getCodeType(CustomPermissionCodeType.class).getCodes()) {
      PermissionDescriptor desc = new PermissionDescriptor(
          CustomPermission.createPermissionName(code.getId()),
          new String[]{CustomPermission.createPermissionName(code.getId())},
          code.getText(),
          null,
          PERMISSION_LEVELS_ALL_NONE);
      map.put(desc.getPermissionKey(), desc);
    }
  }

}
