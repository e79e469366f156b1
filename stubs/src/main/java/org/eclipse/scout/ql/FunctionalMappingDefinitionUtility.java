// Stand-in for the framework class org.eclipse.scout.ql.FunctionalMappingDefinitionUtility, written from its callers.
package org.eclipse.scout.ql;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads functional mappings from a holder class.
 */
public final class FunctionalMappingDefinitionUtility {

  private FunctionalMappingDefinitionUtility() {
  }

  /**
   * @return the public static {@link FunctionalMappingDefinition} constants of the class that support the dialect
   */
  public static List<FunctionalMappingDefinition> collectDefinitions(Class<?> holderClass, SqlDialect dialect) {
    List<FunctionalMappingDefinition> list = new ArrayList<FunctionalMappingDefinition>();
    for (Field f : holderClass.getFields()) {
      if (Modifier.isStatic(f.getModifiers()) && FunctionalMappingDefinition.class.isAssignableFrom(f.getType())) {
        try {
          FunctionalMappingDefinition def = (FunctionalMappingDefinition) f.get(null);
          if (def != null && def.supports(dialect)) {
            list.add(def);
          }
        }
        catch (IllegalAccessException e) {
          throw new IllegalStateException("cannot read " + f, e);
        }
      }
    }
    return list;
  }
}
