package com.drasavo.crm.db.export;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Builds StoredProcedureDefinition entries from StoredProcedure annotations by reflection.
 */
public final class StoredProcedureDefinitionUtility {

  private StoredProcedureDefinitionUtility() {
  }

  /**
   * @return the definitions of all public static methods of the class annotated with
   *         {@link StoredProcedure}, ordered by function name
   */
  public static List<StoredProcedureDefinition> collectDefinitions(Class<?> udfClass) {
    List<StoredProcedureDefinition> list = new ArrayList<StoredProcedureDefinition>();
    // getMethods lists only public methods, inherited ones included, so non-public annotated
    // methods are never seen. Annotated instance methods are skipped, and duplicate names are all
    // kept.
    for (Method m : udfClass.getMethods()) {
      StoredProcedure ann = m.getAnnotation(StoredProcedure.class);
      if (ann != null && Modifier.isStatic(m.getModifiers())) {
        list.add(new StoredProcedureDefinition(ann.name(), m, ann.influencedTables()));
      }
    }
    list.sort(Comparator.comparing(StoredProcedureDefinition::getFunctionName));
    return list;
  }
}
