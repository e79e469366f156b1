package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Code type that can be configured by users (codes of type C maintained in the code table).
 */
public interface ICoreCodeTypeWithConfiguration<C extends ICoreCode> extends ICoreCodeType {

  /**
   * Type of the calculated value of the codes.
   */
  enum CalcValueType {
    /**
     * UID_LOOKUP values are chosen through getCalcValueLookupCall.
     */
    NONE, LONG, DOUBLE, BOOLEAN, UID_LOOKUP
  }

  /**
   * GLOBAL: codes are maintained in the master partition only; GLOBAL_WITH_PARTITION_SPECIFIC_ACTIVATION: maintained
   * in the master partition, activated per partition; PARTITIONED: per partition.
   */
  enum ConfigurationType {
    GLOBAL, GLOBAL_WITH_PARTITION_SPECIFIC_ACTIVATION, PARTITIONED
  }

  /**
   * Places the code folder is shown in.
   */
  enum CodeFolderUse {
    CODE_TRANSFER_ADAPTER, CONFIGURATION_OUTLINE
  }

  CalcValueType getCalcValueType();

  /**
   * Whether the calculated value uses a lookup call.
   */
  boolean isCalcValueLookupCall();

  /**
   * @return the lookup call of the calculated value (type {@link CalcValueType#UID_LOOKUP}), null if none
   */
  LookupCall getCalcValueLookupCall();

  ICodeFolder getCodeFolder();

  /**
   * Tells whether the code folder is shown for the given place.
   */
  boolean isVisibleForUse(CodeFolderUse use);

  /**
   * Decides which partition maintains and activates the codes.
   */
  ConfigurationType getConfigurationType();

  boolean isFixedSorting();

  boolean isMovable();
}
