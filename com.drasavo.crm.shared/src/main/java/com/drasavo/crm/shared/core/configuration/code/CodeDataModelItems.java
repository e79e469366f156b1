/*
 * Marker classes for the data model of codes: one entity and seven attributes.
 * CodeDomainSupport.initialize registers each of the seven attributes under CodeEntity. The
 * classes declare no behaviour of their own; everything they do comes from the core data-model
 * base classes.
 */
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

public class CodeDataModelItems {
  /**
   * Registered with a null parent, so it is a top-level entity.
   */
  public static class CodeEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CodeUidAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CodeActiveAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CodeProtectedAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CodeShortcutAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CodeExtKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CodeDescriptionAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CodeCalcValueAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }
}
