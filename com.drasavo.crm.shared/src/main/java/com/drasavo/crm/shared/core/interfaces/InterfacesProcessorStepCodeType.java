/*
 * Code type listing the steps of an interfaces processor: an import step, stage 1 with its
 * preprocessing and chunk preprocessing, and stage 2 with its postprocessing and chunk
 * postprocessing. ID identifies the code type itself. Each step is a nested holder with one
 * constant Uid, built from a fixed number and this code type class. A private constructor keeps
 * each holder from being instantiated. The holders are declared in alphabetical order, which says
 * nothing about the order the steps run in.
 */
package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class InterfacesProcessorStepCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Number of the code type as a whole, separate from the uid numbers of its codes.
   */
  public static final long ID = 113238L;

  public static final class ImportCode {
    /**
     * Constant uid of the step; compare step values against these constants, never against the
     * holder class.
     */
    public static final Uid UID = Uid.create(540119357L, InterfacesProcessorStepCodeType.class);

    private ImportCode() {
    }
  }

  public static final class Stage1ChunkPreprocessingCode {
    public static final Uid UID = Uid.create(676551622L, InterfacesProcessorStepCodeType.class);

    private Stage1ChunkPreprocessingCode() {
    }
  }

  public static final class Stage1Code {
    public static final Uid UID = Uid.create(841306622L, InterfacesProcessorStepCodeType.class);

    private Stage1Code() {
    }
  }

  public static final class Stage1PreprocessingCode {
    public static final Uid UID = Uid.create(875940223L, InterfacesProcessorStepCodeType.class);

    private Stage1PreprocessingCode() {
    }
  }

  public static final class Stage2ChunkPostprocessingCode {
    public static final Uid UID = Uid.create(494643182L, InterfacesProcessorStepCodeType.class);

    private Stage2ChunkPostprocessingCode() {
    }
  }

  public static final class Stage2Code {
    public static final Uid UID = Uid.create(627728430L, InterfacesProcessorStepCodeType.class);

    private Stage2Code() {
    }
  }

  public static final class Stage2PostprocessingCode {
    public static final Uid UID = Uid.create(201929690L, InterfacesProcessorStepCodeType.class);

    private Stage2PostprocessingCode() {
    }
  }
}
